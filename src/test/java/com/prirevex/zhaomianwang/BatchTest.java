/*
 * Drives the batch screens under Robolectric against a fresh server: PihaochaxunActivity's paged
 * list with keyword search and pull-to-refresh, the details and summary tabs of
 * PihaoxiangqingActivity, and DuibipihaoActivity's comparison text. The row helpers count and
 * render adapter rows minus header and footer views, so a position equals a data index. Pulls go
 * straight into the listener the app registered, and Platform.until or settle waits for replies
 * before asserting. Where possible, expected values are read from the server's own records.
 */
package com.prirevex.zhaomianwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.PlatformServer;

/** Batch lookup, batch details and summary, the comparison screen. */
@RunWith(RobolectricTestRunner.class)
public class BatchTest {
	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		// Each test gets its own records, so the deletions in one test do not affect the others.
		server = Platform.restart();
	}

	private PihaochaxunActivity lookup() {
		PihaochaxunActivity activity = Robolectric.buildActivity(PihaochaxunActivity.class).setup().get();
		// The first request runs during setup, so this waits until that page has rendered.
		Platform.until(() -> rows(activity) > 0);
		return activity;
	}

	private static PullToRefreshListView list(Activity activity) {
		return (PullToRefreshListView) activity.findViewById(R.id.lv_activity_pihaochaxun);
	}

	private static int rows(Activity activity) {
		ListView list = list(activity).getRefreshableView();
		// The pull-to-refresh list adds header and footer views, which are subtracted; an adapter
		// count of 12 with one header and one footer gives 10 rows. A missing adapter counts as no
		// rows.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Data row i as the adapter shows it. */
	private static View row(Activity activity, int i) {
		ListView list = list(activity).getRefreshableView();
		// Offsets by the header count so i indexes data rows; a null convertView makes the adapter
		// build a new row.
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private void search(PihaochaxunActivity activity, String keyword) {
		((EditText) activity.findViewById(R.id.et_pihaochaxun_searchcontent)).setText(keyword);
		activity.findViewById(R.id.ib_pihaochaxun_searchbutton1).performClick();
		// Settling lets the search reply replace the list before the caller asserts.
		Platform.settle();
	}

	@Test
	public void lookupShowsTotalAndFirstPageThenLoadsMoreToTheLast() throws Exception {
		PihaochaxunActivity activity = lookup();
		// The total of 14 comes from the server, while only the first page of 10 is listed.
		assertEquals("14", text(activity.getWindow().getDecorView(), R.id.tv_pihaochaxun_pihaoshuliang));
		assertEquals(10, rows(activity));
		assertEquals("65595141266", text(row(activity, 0), R.id.tv_pihaochaxunlist_pihao));
		assertEquals("阿克苏", text(row(activity, 0), R.id.tv_pihaochaxunlist_diqu));

		// a pull-up, as the library reports it to the app's own listener
		PullToRefreshListView ptr = list(activity);
		// Reads the library's private listener field by reflection, so the app's own pull-up code
		// runs without a touch gesture.
		Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		listener.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener2) listener.get(ptr)).onPullUpToRefresh(ptr);
		// 14 rows means the second page added the remaining 4 after the first 10; row 0 below
		// shows the first page was kept in place.
		assertTrue(Platform.until(() -> rows(activity) == 14));
		assertEquals("65595141266", text(row(activity, 0), R.id.tv_pihaochaxunlist_pihao));
		assertEquals("62725763863", text(row(activity, 13), R.id.tv_pihaochaxunlist_pihao));

		// scrolled to the end: the last page is reached
		ListView list = ptr.getRefreshableView();
		// Reports a scroll that ends on the last item: first visible 5 plus count - 5 visible
		// equals the count, e.g. items 5 to 15 of 16.
		ptr.onScroll(list, 5, list.getCount() - 5, list.getCount());
		// Going idle after reaching the end is when end-of-list handling runs; the asserts expect
		// a toast and pulls switched off.
		ptr.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("加载到最后一项", ShadowToast.getTextOfLatestToast());
		assertEquals(Mode.DISABLED, ptr.getMode());
	}

	@Test
	public void keywordNarrowsTheListAndNoMatchIsEmpty() {
		PihaochaxunActivity activity = lookup();
		// A batch-number prefix matches the two batches that begin with it.
		search(activity, "6522415104");
		assertEquals(2, rows(activity));
		assertEquals("65224151041", text(row(activity, 0), R.id.tv_pihaochaxunlist_pihao));
		assertEquals("65224151040", text(row(activity, 1), R.id.tv_pihaochaxunlist_pihao));

		// A region name also works as a keyword and matches one batch here.
		search(activity, "喀什");
		assertEquals(1, rows(activity));
		assertEquals("65261973069", text(row(activity, 0), R.id.tv_pihaochaxunlist_pihao));

		// No match shows the empty-result toast and clears the old rows instead of leaving them.
		search(activity, "99999");
		assertEquals("查询结果为空", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(activity));
	}

	/** A pull, as the library reports it to the app's own listener; lets the reply land. */
	private static void pull(PihaochaxunActivity activity, boolean up) throws Exception {
		Platform.pull(list(activity), up);
		Platform.settle();
	}

	@Test
	public void searchAfterTheLastPageLoadsMoreAgain() throws Exception {
		PihaochaxunActivity activity = lookup();
		pull(activity, true);
		assertEquals(14, rows(activity));
		// Puts the list in the state the last page leaves it, so the test can show that a new
		// search switches pulls back on.
		list(activity).setMode(Mode.DISABLED); // as the last page leaves it

		search(activity, "棉");
		// A new search restarts at one page of 10 rows, and mode BOTH lets the next pull-up add
		// the other 4.
		assertEquals(10, rows(activity));
		assertEquals(Mode.BOTH, list(activity).getMode());
		pull(activity, true);
		assertEquals(14, rows(activity));
	}

	@Test
	public void emptyFirstLoadStillLoadsMoreAndAFailedRefreshLeavesNoOldRows() throws Exception {
		// Keeps a separate copy so the records can be restored after the first load sees none.
		JsonArray batches = server.records("batches").deepCopy();
		// Empties the server's own array in place, so the running server answers with no batches.
		while (server.records("batches").size() > 0) {
			server.records("batches").remove(0);
		}
		PihaochaxunActivity activity = Robolectric.buildActivity(PihaochaxunActivity.class).setup().get();
		Platform.settle();
		assertEquals("查询结果为空", ShadowToast.getTextOfLatestToast());

		server.records("batches").addAll(batches);
		// After an empty first load, a pull-up still requests data and fills one page of 10.
		pull(activity, true);
		assertEquals(10, rows(activity));

		// With the server stopped, a pull-down fails; the 10 old rows are cleared instead of kept,
		// and an error toast shows.
		server.stop();
		pull(activity, false);
		assertEquals(0, rows(activity));
		assertEquals("加载失败，请检查网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rowOpensDetailsTabAndSummaryTab() {
		PihaochaxunActivity lookup = lookup();
		ListView list = list(lookup).getRefreshableView();
		// Item clicks use adapter positions, so the header count is added to data row 1; the same
		// value serves as the id.
		int position = list.getHeaderViewsCount() + 1;
		list.performItemClick(row(lookup, 1), position, position);
		Intent intent = shadowOf(lookup).getNextStartedActivity();
		assertEquals(PihaoxiangqingActivity.class.getName(), intent.getComponent().getClassName());

		JsonObject batch = server.find("batches", "batchNo", "65224151041");
		PihaoxiangqingActivity activity = Robolectric.buildActivity(PihaoxiangqingActivity.class, intent).setup().get();
		View screen = activity.getWindow().getDecorView();
		// Details load after setup, so this waits for the batch number before checking the other
		// fields.
		assertTrue(Platform.until(() -> text(screen, R.id.tv_pihaoxiangqing_pihao).equals("65224151041")));
		assertEquals("库尔勒", text(screen, R.id.tv_pihaoxiangqing_chandi));
		assertEquals("皮辊细绒棉", text(screen, R.id.tv_pihaoxiangqing_mianhualeixing));
		assertEquals(batch.get("weightPublic").getAsString(), text(screen, R.id.tv_pihaoxiangqing_gongzhong));
		assertEquals(batch.get("pctAvgStrength").getAsString(), text(screen, R.id.tv_pihaoxiangqing_duanliebi));

		activity.findViewById(R.id.rb_pihaoxiangqing_huizong).performClick();
		// The summary tab's views exist only once that tab is built, hence the null check inside
		// the wait.
		assertTrue(Platform.until(() -> screen.findViewById(R.id.tv_pihaohuizong_pihao) != null
				&& text(screen, R.id.tv_pihaohuizong_pihao).equals("65224151041")));
		// Bale counts show as two server values joined by a slash, e.g. 200 and 198 give 200/198.
		assertEquals(batch.get("numberProduceL").getAsString() + "/" + batch.get("numberCheckedL").getAsString(),
				text(screen, R.id.tv_pihaohuizong_baoshu));
		// Gross weight gets a t suffix, while the fields asserted as - show that placeholder for
		// this batch.
		assertEquals(batch.get("weightGross").getAsString() + "t", text(screen, R.id.tv_pihaohuizong_hejimaozhong));
		assertEquals("-", text(screen, R.id.tv_pihaohuizong_baimianyiji));
		assertEquals(batch.get("whiteLevel2D").getAsString(), text(screen, R.id.tv_pihaohuizong_baimianerji));
		assertEquals("-", text(screen, R.id.tv_pihaohuizong_changdu25));
		assertEquals(batch.get("mm31LengthD").getAsString(), text(screen, R.id.tv_pihaohuizong_changdu31));
		assertEquals("-", text(screen, R.id.tv_pihaohuizong_makelonga));
		assertEquals(batch.get("micronaireLevelb1D").getAsString(), text(screen, R.id.tv_pihaohuizong_makelongb1));
		assertEquals(batch.get("pctAvgStrength").getAsString(), text(screen, R.id.tv_pihaohuizong_duanliebipingjunzhi));
	}

	@Test
	public void comparisonScreenShowsTheServersComparisonOfItsBatches() {
		Activity activity = Robolectric.buildActivity(DuibipihaoActivity.class).setup().get();
		EditText shown = (EditText) activity.findViewById(R.id.et_duibipihao);
		assertTrue(Platform.until(() -> shown.getText().length() > 0));
		// The screen shows the raw comparison JSON, so the test parses it and checks its result
		// array.
		JsonArray result = JsonParser.parseString(shown.getText().toString()).getAsJsonObject().getAsJsonArray("result");
		// The three batches being compared, in the order the result lists them.
		String[] compared = {"65595141266", "65224151041", "65224151040"};
		assertEquals(3, result.size());
		for (int i = 0; i < 3; i++) {
			JsonObject row = result.get(i).getAsJsonObject();
			JsonObject batch = server.find("batches", "batchNo", compared[i]);
			// Each result row joins a batch's quality fields with the price from its lot record.
			JsonObject lot = server.find("lots", "batchNo", compared[i]);
			assertEquals(compared[i], row.get("batch_no").getAsString());
			assertEquals(batch.get("mainColorLevelZh").getAsString(), row.get("main_color_level_zh").getAsString());
			// Compared as doubles with zero tolerance, so text such as 28.0 and 28 agree but the
			// value must match exactly.
			assertEquals(batch.get("pctAvgStrength").getAsDouble(), row.get("pct_avg_strength").getAsDouble(), 0);
			assertEquals(lot.get("price").getAsInt(), row.get("price").getAsInt());
		}
	}
}
