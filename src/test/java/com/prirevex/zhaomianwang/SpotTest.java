/*
 * Robolectric tests of the spot-lot tab of MainActivity: the list's paging, the area and condition
 * filters, keyword search and the lot detail screen, all run against the PlatformServer that
 * Platform.restart returns before each test. The expected rows are never written out. lots()
 * derives them from the server's "lots" and "batches" records: it filters by the lot's batch,
 * sorts newest first and caps the count. They are then compared with the batch numbers the list
 * adapter renders. Popups are read through the window manager's shadow. Pulls are sent straight to
 * the app's refresh listener, which is read by reflection.
 */
package com.prirevex.zhaomianwang;

import static com.prirevex.zhaomianwang.AccountTest.login;
import static com.prirevex.zhaomianwang.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.PlatformServer;

/** Spot-lot list and paging, area filter, condition filter, keyword search, lot detail. */
@RunWith(RobolectricTestRunner.class)
public class SpotTest {
	/** The cities of 新疆 that batches name. */
	static final List<String> XINJIANG = Arrays.asList("巴州", "库尔勒", "喀什", "阿克苏", "昌吉", "石河子");

	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		server = Platform.restart();
		// With guideBoolean unset, MainActivity opens GuideActivity and finishes, as StartTest
		// shows; setting it lets every test reach the tabs.
		RuntimeEnvironment.getApplication().getSharedPreferences("Guide_Login", Context.MODE_PRIVATE)
				.edit().putBoolean("guideBoolean", true).commit();
	}

	/** MainActivity with its second tab tapped and the first page shown. */
	private static MainActivity spotTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		tap(main, R.id.rb_main_xianhuo);
		// The first page holds five rows, so every test here needs at least five lots in the data.
		assertTrue(Platform.until(() -> batchNos(main).size() == 5));
		return main;
	}

	private static PullToRefreshListView list(Activity activity) {
		return (PullToRefreshListView) activity.findViewById(R.id.lv_fragment_xianhuoziyuan);
	}

	/** Data row i (after the pull-to-refresh header) as the adapter shows it. */
	private static View row(Activity activity, int i) {
		ListView list = list(activity).getRefreshableView();
		// The position is offset by the header that PullToRefreshListView adds. A null convertView
		// makes the adapter build a fresh row, so the text does not depend on which rows are laid
		// out on screen.
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	/** The batch numbers of the rows shown. */
	private static List<String> batchNos(Activity activity) {
		ListView list = list(activity).getRefreshableView();
		List<String> shown = new ArrayList<String>();
		// Headers and footers are not data rows. Before the first reply sets an adapter the list
		// counts as 0 rows instead of throwing.
		int rows = list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
		for (int i = 0; i < rows; i++) {
			shown.add(text(row(activity, i), R.id.tv_xianhuoziyuan_shengcanpihao));
		}
		return shown;
	}

	/**
	 * The batch numbers of the data file's lots whose batch passes, newest first, at most max: what
	 * the list shows (the data file is shared, so the expected rows come from its records).
	 */
	private List<String> lots(Predicate<JsonObject> batch, int max) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject lot : server.list("lots")) {
			// The predicate tests the lot's batch record, found by batchNo, not the lot itself;
			// filters on area, grade or colour live on the batch.
			if (batch.test(server.find("batches", "batchNo", lot.get("batchNo").getAsString()))) {
				found.add(lot);
			}
		}
		// Newest first; for example, create_time values 100, 300 and 200 come out as 300, 200,
		// 100.
		found.sort(Comparator.comparingLong((JsonObject lot) -> lot.get("create_time").getAsLong()).reversed());
		List<String> batchNos = new ArrayList<String>();
		// Caps at max: 3 matching lots with max 5 give all 3, and none give an empty list.
		for (JsonObject lot : found.subList(0, Math.min(max, found.size()))) {
			batchNos.add(lot.get("batchNo").getAsString());
		}
		return batchNos;
	}

	/** The newest lot: the first row. */
	private JsonObject newestLot() {
		// Same order as lots(), so this is the lot behind row 0; get() throws if the data holds no
		// lots.
		return server.list("lots").stream().max(Comparator.comparingLong((JsonObject lot) -> lot.get("create_time").getAsLong())).get();
	}

	private static String field(JsonObject record, String key) {
		return record.get(key).getAsString();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The rows shown once the reply has landed. */
	private static void shows(Activity activity, List<String> batchNos) {
		// The wait's result is ignored and assertEquals follows, so a mismatch fails with both
		// lists in its message instead of a bare false.
		Platform.until(() -> batchNos(activity).equals(batchNos));
		assertEquals(batchNos, batchNos(activity));
	}

	/** A view in a shown popup window (through the window manager, as the popup adds it). */
	private static View popup(Activity activity, int id) {
		// A popup is added to the window manager as its own root view, outside the activity's
		// hierarchy, so activity.findViewById cannot reach it.
		ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
		for (View root : windows.getViews()) {
			// A dismissed popup's root may still hold the id; only an attached root counts as
			// shown.
			if (root.findViewById(id) != null && root.isAttachedToWindow()) {
				return root.findViewById(id);
			}
		}
		throw new AssertionError("no popup shows " + activity.getResources().getResourceEntryName(id));
	}

	/** The app's own pull listener, which the library calls. */
	private static PullToRefreshBase.OnRefreshListener2 listener(Activity activity) throws Exception {
		// Reads the library's private field by name, so the test calls the app's own
		// onPullUp/onPullDown code without simulating a drag.
		Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		listener.setAccessible(true);
		return (PullToRefreshBase.OnRefreshListener2) listener.get(list(activity));
	}

	/** A pull-up, as the library reports it to the app's own listener, and its page landed. */
	private static void pullUp(Activity activity, int rows) throws Exception {
		listener(activity).onPullUpToRefresh(list(activity));
		// The caller passes the row count the page should bring; pullUp returns only once exactly
		// that many rows are shown.
		assertTrue(Platform.until(() -> batchNos(activity).size() == rows));
	}

	/** The list scrolled to its end, as the library reports it: the last page shows a toast. */
	private static void scrollToEnd(Activity activity) {
		PullToRefreshListView ptr = list(activity);
		ListView list = ptr.getRefreshableView();
		// The first visible item is 0 and the visible count equals the total, so every item, the
		// last one included, counts as on screen. The idle state then lets the library report the
		// end to the app.
		ptr.onScroll(list, 0, list.getCount(), list.getCount());
		ptr.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Opens the area popup, taps the province and then the place in its list. */
	private static void pickArea(Activity activity, int province, String place) {
		tap(activity, R.id.tv_mainfragment2_diqu);
		popup(activity, province).performClick();
		ListView places = (ListView) popup(activity, R.id.lv_mainfragment2_popupwindowdiqu2);
		for (int i = 0; i < places.getAdapter().getCount(); i++) {
			View placeRow = places.getAdapter().getView(i, null, places);
			// Place rows are trimmed before comparing, so padded names still match.
			if (text(placeRow, R.id.tv_mainfragment_diquname).trim().equals(place)) {
				// Uses the row index as the item id, the same as its position.
				places.performItemClick(placeRow, i, i);
				return;
			}
		}
		throw new AssertionError(place);
	}

	@Test
	public void listLoadsAndPullsUpPageByPageToTheLast() throws Exception {
		MainActivity main = spotTab();
		// A cap of 99 is meant to take every lot, so that `all` is the whole list in the order it
		// shows.
		List<String> all = lots(batch -> true, 99);
		assertEquals(all.subList(0, 5), batchNos(main));
		JsonObject newest = newestLot();
		View first = row(main, 0);
		// Row 0 formats the newest lot's price, weight and place; the colour grade comes from its
		// batch record.
		assertEquals("¥" + field(newest, "price") + "/吨", text(first, R.id.tv_xianhuoziyuan_jiage));
		assertEquals(field(newest, "weight") + "吨", text(first, R.id.tv_xianhuoziyuan_zhongliang));
		assertEquals("所在地：" + field(newest, "deliveryPlace"), text(first, R.id.tv_xianhuoziyuan_diqu));
		assertEquals(field(server.find("batches", "batchNo", all.get(0)), "mainColorLevelZh"),
				text(first, R.id.tv_xianhuoziyuan_yansedengji));

		scrollToEnd(main);
		// Scrolling to the end before the last page has loaded shows no toast.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		// Each pull expects five more rows, or only the remainder: with 12 lots the list goes 5,
		// 10, 12.
		while (batchNos(main).size() < all.size()) {
			pullUp(main, Math.min(all.size(), batchNos(main).size() + 5));
		}
		assertEquals(all, batchNos(main));
		scrollToEnd(main);
		assertEquals("加载到最后一项", ShadowToast.getTextOfLatestToast());
		// Once everything is loaded, pull-up is switched off. A pull-down then reloads the first
		// page and gives back both modes.
		assertEquals(Mode.PULL_FROM_START, list(main).getMode());

		listener(main).onPullDownToRefresh(list(main));
		assertTrue(Platform.until(() -> batchNos(main).size() == 5));
		assertEquals(Mode.BOTH, list(main).getMode());
	}

	@Test
	public void areaPickNarrowsToACityAndToAProvince() {
		MainActivity main = spotTab();
		// Picking a city narrows to that city's batches; picking the province's own name takes in
		// every city in XINJIANG.
		pickArea(main, R.id.bt_mainfragment2_xinjiang, "阿克苏");
		shows(main, lots(batch -> field(batch, "productingArea").equals("阿克苏"), 5));
		scrollToEnd(main);
		assertEquals("加载到最后一项", ShadowToast.getTextOfLatestToast());
		pickArea(main, R.id.bt_mainfragment2_xinjiang, "新疆");
		shows(main, lots(batch -> XINJIANG.contains(field(batch, "productingArea")), 5));
		pickArea(main, R.id.bt_mainfragment2_shanxi, "运城");
		shows(main, lots(batch -> field(batch, "productingArea").equals("运城"), 5));
	}

	@Test
	public void pullUpAfterAnAreaPickAsksForThatQuerysSecondPage() throws Exception {
		MainActivity main = spotTab();
		// Ten unfiltered rows are loaded first, so the next pull-up has to start the new query's
		// paging again, not go on to page 3 of the old one.
		pullUp(main, 10);
		pickArea(main, R.id.bt_mainfragment2_xinjiang, "新疆");
		List<String> xinjiang = lots(batch -> XINJIANG.contains(field(batch, "productingArea")), 10);
		// Guarantees that the filtered query has a second page for the pull to fetch.
		assertTrue(xinjiang.size() > 5);
		shows(main, xinjiang.subList(0, 5));
		pullUp(main, xinjiang.size());
		assertEquals(xinjiang, batchNos(main));
	}

	@Test
	public void conditionFilterNarrowsByMicronaireLengthAndGrade() {
		MainActivity main = spotTab();
		tap(main, R.id.tv_mainfragment2_tiaojian);
		popup(main, R.id.rb_mainfragment_tiaojiao401).performClick();
		((SeekBar) popup(main, R.id.sb_mainfragment2_seekbar1)).setProgress(3);
		assertEquals("长度为：27", ((TextView) popup(main, R.id.tv_mainfragment2_progress)).getText().toString());
		popup(main, R.id.tv_mainfragment_popupwindowbutton).performClick();
		Predicate<JsonObject> a27 = batch -> field(batch, "mainMicronaireLevel").equals("A") && field(batch, "mainLengthLevel").equals("27");
		// This expects grade A and length 27 together, matching what the submitted popup sets.
		shows(main, lots(a27, 5));

		tap(main, R.id.tv_mainfragment2_tiaojian);
		popup(main, R.id.rb_mainfragment_tiaojiao101).performClick();
		popup(main, R.id.tv_mainfragment_popupwindowbutton).performClick();
		// The second submit keeps the earlier conditions and adds the colour; the strictly smaller
		// count below proves it narrowed the list.
		shows(main, lots(a27.and(batch -> field(batch, "mainColorLevelZh").equals("白棉1级")), 5));
		assertTrue(batchNos(main).size() < lots(a27, 5).size());
		scrollToEnd(main);
		assertEquals("加载到最后一项", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void keywordSearchFindsALotByItsBatchNumber() {
		MainActivity main = spotTab();
		((EditText) main.findViewById(R.id.et_mainfragment2_searchcontent)).setText("65224151040");
		tap(main, R.id.ib_mainfragment2_searchbutton1);
		// An exact batch number gives a single-query result, and scrolling to its end shows the
		// last-item toast.
		shows(main, lots(batch -> field(batch, "batchNo").equals("65224151040"), 5));
		scrollToEnd(main);
		assertEquals("加载到最后一项", ShadowToast.getTextOfLatestToast());
		search(main, "白棉");
		// A colour word matches batches whose colour starts with it, and the list can still be
		// pulled both ways.
		shows(main, lots(batch -> field(batch, "mainColorLevelZh").startsWith("白棉"), 5));
		assertEquals(Mode.BOTH, list(main).getMode());
	}

	/** Types the keyword into the search box and taps the magnifier. */
	private static void search(Activity activity, String keyword) {
		((EditText) activity.findViewById(R.id.et_mainfragment2_searchcontent)).setText(keyword);
		tap(activity, R.id.ib_mainfragment2_searchbutton1);
	}

	@Test
	public void pullUpPagesTheSearchAfterAnAreaPickAndTheFullListAfterPullDown() throws Exception {
		MainActivity main = spotTab();
		pickArea(main, R.id.bt_mainfragment2_xinjiang, "新疆");
		// The search after this pick is expected over all regions: `white` does not test the area.
		shows(main, lots(batch -> XINJIANG.contains(field(batch, "productingArea")), 5));
		search(main, "白棉");
		List<String> white = lots(batch -> field(batch, "mainColorLevelZh").startsWith("白棉"), 10);
		shows(main, white.subList(0, 5));
		pullUp(main, 10);
		assertEquals(white, batchNos(main));
		// A pull-down drops the search as well and goes back to the unfiltered list, which then
		// pages as normal.
		listener(main).onPullDownToRefresh(list(main));
		List<String> all = lots(batch -> true, 10);
		shows(main, all.subList(0, 5));
		pullUp(main, 10);
		assertEquals(all, batchNos(main));
	}

	@Test
	public void searchWithoutRowsKeepsTheShownListLoadingMore() throws Exception {
		MainActivity main = spotTab();
		pickArea(main, R.id.bt_mainfragment2_xinjiang, "新疆");
		List<String> xinjiang = lots(batch -> XINJIANG.contains(field(batch, "productingArea")), 10);
		shows(main, xinjiang.subList(0, 5));
		// A keyword that matches nothing leaves the Xinjiang rows in place, and the next pull-up
		// goes on with the Xinjiang query.
		search(main, "无此货");
		Platform.settle();
		assertEquals("没有找到对应的数据", ShadowToast.getTextOfLatestToast());
		pullUp(main, xinjiang.size());
		assertEquals(xinjiang, batchNos(main));
	}

	@Test
	public void pullUpAfterAConditionSubmitPagesAllRegionsAsItsFirstPage() throws Exception {
		MainActivity main = spotTab();
		pickArea(main, R.id.bt_mainfragment2_shandong, "山东");
		tap(main, R.id.tv_mainfragment2_tiaojian);
		popup(main, R.id.rb_mainfragment_tiaojiao201).performClick();
		popup(main, R.id.tv_mainfragment_popupwindowbutton).performClick();
		// The expected rows ignore the Shandong pick, so submitting conditions pages across all
		// regions.
		List<String> saw = lots(batch -> field(batch, "cottonTypeZh").equals("锯齿细绒棉"), 10);
		shows(main, saw.subList(0, 5));
		pullUp(main, saw.size());
		assertEquals(saw, batchNos(main));
	}

	/** Taps data row i of the spot tab; returns the detail screen it opens, loaded. */
	private static XianhuoziyuanActivity openRow(MainActivity main, int i) {
		ListView list = list(main).getRefreshableView();
		// The click position counts the header rows, as the list's own clicks do.
		int position = list.getHeaderViewsCount() + i;
		list.performItemClick(row(main, i), position, position);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(XianhuoziyuanActivity.class.getName(), intent.getComponent().getClassName());
		XianhuoziyuanActivity detail = Robolectric.buildActivity(XianhuoziyuanActivity.class, intent).setup().get();
		// The origin field reads "--" until the detail reply arrives; waiting for it to change
		// means every field is loaded.
		assertTrue(Platform.until(() -> !text(detail.getWindow().getDecorView(), R.id.tv_xianhuoziyuan_chandi).equals("--")));
		return detail;
	}

	@Test
	public void rowOpensDetailWhose委托洽谈AsksLoggedOutToLogInAndLoggedInOpensEntrusting() {
		MainActivity main = spotTab();
		XianhuoziyuanActivity detail = openRow(main, 0);
		View screen = detail.getWindow().getDecorView();
		JsonObject lot = newestLot();
		JsonObject batch = server.find("batches", "batchNo", field(lot, "batchNo"));
		assertEquals(field(lot, "batchNo"), text(screen, R.id.tv_xianhuoziyuan_pihao));
		// The origin comes from the seller's account record, found by the lot's accountId, not
		// from the batch.
		assertEquals(field(server.find("accounts", "id", field(lot, "accountId")), "city"), text(screen, R.id.tv_xianhuoziyuan_chandi));
		assertEquals(field(lot, "warehouse"), text(screen, R.id.tv_xianhuoziyuan_changku));
		assertEquals(field(lot, "packageNum"), text(screen, R.id.tv_xianhuoziyuan_baoshu));
		assertEquals(field(batch, "companyProduceZh"), text(screen, R.id.tv_xianhuoziyuan_jiagongchang));
		assertEquals(field(batch, "weightNetPackageD"), text(screen, R.id.tv_xianhuoziyuan_jingzhong));
		assertEquals(field(batch, "mainColorLevelZh"), text(screen, R.id.tv_xianhuoziyuan_yansejibie));
		assertEquals(field(batch, "pctAvgLengthD"), text(screen, R.id.tv_xianhuoziyuan_changduzhengqidu));

		tap(detail, R.id.bt_xianhuoziyuan_weituoqiatan);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您没有登录，登录后才能发布委托消息，是否登录", shadowOf(dialog).getTitle().toString());
		// Confirming the login prompt starts DengluActivity and finishes the detail screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Platform.settle();
		assertEquals(DengluActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertTrue(detail.isFinishing());

		login("13800000001", "mianhua123");
		// Once logged in, the same row opens a new detail screen whose button goes straight to
		// WeituocaigouActivity. The lot's labelled fields travel as string extras.
		detail = openRow(main, 0);
		tap(detail, R.id.bt_xianhuoziyuan_weituoqiatan);
		Intent entrust = shadowOf(detail).getNextStartedActivity();
		assertEquals(WeituocaigouActivity.class.getName(), entrust.getComponent().getClassName());
		assertEquals("批号:" + field(lot, "batchNo"), entrust.getStringExtra("pihao"));
		assertEquals(field(lot, "price") + "元/吨", entrust.getStringExtra("jiage"));
		assertEquals(field(batch, "description"), entrust.getStringExtra("zhiliangbiaoshi"));
		assertEquals(field(lot, "weight") + "吨", entrust.getStringExtra("dunshu"));
	}
}
