/*
 * Exercises the quotation tab's company list, its area and type filters, a company's quotation
 * list, one quotation's detail screen and the entrust button, against a freshly restarted server.
 * Helpers read rows past the pull-to-refresh header, tap them, and simulate a scroll to the end so
 * the app's last-item check runs. assertCompany compares a row with the account record held by the
 * server, so expected values follow the data rather than being repeated here. Filters are picked
 * through the app's popup windows, and every network step is awaited with Platform.until or settle
 * before assertions run.
 */
package com.prirevex.zhaomianwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.PlatformServer;

/** Company list, area and type filters, a company's quotations, one quotation, 委托洽谈. */
@RunWith(RobolectricTestRunner.class)
public class QuotationTest {
	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		server = Platform.restart();
		// This sets guideBoolean before MainActivity is built; commit writes synchronously.
		RuntimeEnvironment.getApplication().getSharedPreferences("Guide_Login", Context.MODE_PRIVATE)
				.edit().putBoolean("guideBoolean", true).commit();
	}

	/** MainActivity on its third tab, its first page of companies shown. */
	private static PullToRefreshListView quotationTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.rb_main_baojia).performClick();
		// The result of until is not checked here; callers that depend on the rows assert the
		// count themselves.
		Platform.until(() -> main.findViewById(R.id.lv_fragment_baojiadan) != null
				&& rows((PullToRefreshListView) main.findViewById(R.id.lv_fragment_baojiadan)) > 0);
		return (PullToRefreshListView) main.findViewById(R.id.lv_fragment_baojiadan);
	}

	private static int rows(PullToRefreshListView ptr) {
		ListView list = ptr.getRefreshableView();
		// A null adapter counts as zero rows, so polling can start before the list is bound.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static View row(PullToRefreshListView ptr, int i) {
		ListView list = ptr.getRefreshableView();
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	private static void tapRow(PullToRefreshListView ptr, int i) {
		ListView list = ptr.getRefreshableView();
		int position = list.getHeaderViewsCount() + i;
		// The position is used as both position and id, header included.
		list.performItemClick(row(ptr, i), position, position);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Scrolls to the end: the app's last-item check runs. */
	private static void scrollToEnd(PullToRefreshListView ptr) {
		ListView list = ptr.getRefreshableView();
		// Passing the full count as both visible and total count puts the last item on screen.
		ptr.onScroll(list, 0, list.getCount(), list.getCount());
		// The idle state is what triggers the app's end check after the scroll.
		ptr.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private static String date(long ms) {
		// The format uses the default time zone, the same as the row is checked against.
		return new SimpleDateFormat("yy-MM-dd").format(new Date(ms));
	}

	/** Row i shows that account's company, contact, phone, the given type, its registration date and id. */
	private void assertCompany(PullToRefreshListView ptr, int i, String id, String type) {
		// Each expected value is read from the server's account record with the given id.
		JsonObject account = server.find("accounts", "id", id);
		View row = row(ptr, i);
		assertEquals(account.get("companyName").getAsString(), text(row, R.id.tv_mainfragment3_gongsiname));
		assertEquals(account.get("name").getAsString(), text(row, R.id.tv_mainfragment3_name));
		assertEquals(account.get("mobile").getAsString(), text(row, R.id.tv_mainfragment3_telnumber));
		assertEquals(type, text(row, R.id.tv_mainfragment3_leixing));
		// For example, a registerTime is formatted by date() as yy-MM-dd before comparison.
		assertEquals(date(account.get("registerTime").getAsLong()), text(row, R.id.tv_mainfragment3_shijian));
		assertEquals(id, text(row, R.id.tv_caigouxinxi_id));
	}

	@Test
	public void companyListShowsEachRowsOwnTypeAndDateRefreshesAndLoadsMore() throws Exception {
		PullToRefreshListView ptr = quotationTab();
		// The first page holds 5 companies.
		assertEquals(5, rows(ptr));
		String[] types = {"锯齿细绒棉", "皮辊细绒棉", "长绒棉", "锯齿细绒棉", "皮辊细绒棉"};
		for (int i = 0; i < 5; i++) {
			// Ids run 1001 to 1005, 1001 + i, each with the type listed at the same index.
			assertCompany(ptr, i, String.valueOf(1001 + i), types[i]);
		}

		// true is a pull-up, which loads the second page and brings the list to 10 rows.
		Platform.pull(ptr, true);
		assertTrue(Platform.until(() -> rows(ptr) == 10));
		// An account with no type shows an empty type text.
		assertCompany(ptr, 5, "1006", "");
		assertCompany(ptr, 6, "1007", "长绒棉");
		assertCompany(ptr, 7, "1008", "皮辊细绒棉");
		// Row 8 is not checked; row 9 is 1010.
		assertCompany(ptr, 9, "1010", "锯齿细绒棉");

		Platform.pull(ptr, false);
		// A pull-down reloads the first page only, so the count drops back to 5.
		assertTrue(Platform.until(() -> rows(ptr) == 5));
		assertCompany(ptr, 4, "1005", "皮辊细绒棉");
	}

	@Test
	public void anEmptyFirstPageOnRefreshOrAtStartShowsAnEmptyList() throws Exception {
		PullToRefreshListView ptr = quotationTab();
		// Gson's add replaces the existing lots member, so no company has anything on sale.
		server.data.add("lots", new JsonArray()); // no company has a lot on sale
		Platform.pull(ptr, false);
		// A refresh that finds nothing must leave an empty list.
		assertTrue(Platform.until(() -> rows(ptr) == 0));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.rb_main_baojia).performClick();
		Platform.settle();
		// On a fresh screen whose first load finds nothing, the content3 layout is shown.
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mainfragment3_content3).getVisibility());
		assertEquals(0, rows((PullToRefreshListView) main.findViewById(R.id.lv_fragment_baojiadan)));
	}

	@Test
	public void areaPickNarrowsTheListAndItsPullUpBringsThatAreasSecondPage() throws Exception {
		PullToRefreshListView ptr = quotationTab();
		View screen = ptr.getRootView();
		screen.findViewById(R.id.tv_mainfragment3_diqu).performClick();
		// The area text opens a popup, and the latest popup is the one just shown.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.bt_mainfragment2_xinjiang).performClick();
		ListView cities = (ListView) popup.getContentView().findViewById(R.id.lv_mainfragment2_popupwindowdiqu2);
		// The city at index 3 of the province list is picked.
		cities.performItemClick(cities.getAdapter().getView(3, null, cities), 3, 3);
		// Picking a city closes the popup.
		assertFalse(popup.isShowing());
		// The wait is on row 1 because 1001 heads both the unfiltered and the filtered list, so
		// row 0 cannot show the change.
		assertTrue(Platform.until(() -> text(row(ptr, 1), R.id.tv_caigouxinxi_id).equals("1101")));
		assertEquals(5, rows(ptr));
		for (int i = 0; i < 5; i++) {
			// Row 0 is 1001; rows 1 to 4 are 1101 to 1104, 1100 + i.
			assertEquals(i == 0 ? "1001" : String.valueOf(1100 + i), text(row(ptr, i), R.id.tv_caigouxinxi_id));
		}

		Platform.pull(ptr, true);
		assertTrue(Platform.until(() -> rows(ptr) >= 6));
		Platform.settle();
		// Waiting for at least 6, then settling and asserting exactly 6, catches any extra page
		// that lands late.
		assertEquals(6, rows(ptr));
		assertCompany(ptr, 5, "1105", "皮辊细绒棉");
		scrollToEnd(ptr);
		assertEquals("加载到最后一项", ShadowToast.getTextOfLatestToast());
		// After the end check the mode is pull-from-start only, so no further pull-up can start.
		assertEquals(Mode.PULL_FROM_START, ptr.getMode());

		// 山西's one city is " 运城", with its space
		screen.findViewById(R.id.tv_mainfragment3_diqu).performClick();
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.bt_mainfragment2_shanxi).performClick();
		// The first city of the province is picked.
		cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
		assertTrue(Platform.until(() -> rows(ptr) == 1));
		// One company matches, and its type is empty.
		assertCompany(ptr, 0, "1012", "");
	}

	@Test
	public void checkedTypeNarrowsTheList() {
		PullToRefreshListView ptr = quotationTab();
		View screen = ptr.getRootView();
		screen.findViewById(R.id.tv_mainfragment3_tiaojian).performClick();
		View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The third checkbox is checked before OK applies the filter.
		content.findViewById(R.id.cb_fragment3_popupwindow3).performClick();
		content.findViewById(R.id.tv_mainfragment3_OK).performClick();
		// The wait ends when row 0 shows 1003, the first company of the checked type.
		assertTrue(Platform.until(() -> text(row(ptr, 0), R.id.tv_caigouxinxi_id).equals("1003")));
		String[] crm = {"1003", "1007", "1011", "1103", "1104"};
		// Every company of that type fits on one page.
		assertEquals(crm.length, rows(ptr));
		for (int i = 0; i < crm.length; i++) {
			assertCompany(ptr, i, crm[i], "长绒棉");
		}
		// one page: its end is reached
		scrollToEnd(ptr);
		// The end check runs on the filtered list too.
		assertEquals("加载到最后一项", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRegionPickDropsTheTypeFilterAndATypeFilterTheRegionSoPullUpPagesTheShownList() throws Exception {
		PullToRefreshListView ptr = quotationTab();
		View screen = ptr.getRootView();
		screen.findViewById(R.id.tv_mainfragment3_tiaojian).performClick();
		View conditions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		CheckBox jcxrm = (CheckBox) conditions.findViewById(R.id.cb_fragment3_popupwindow1);
		jcxrm.performClick();
		conditions.findViewById(R.id.tv_mainfragment3_OK).performClick();
		// Row 2 becomes 1004 once the type filter is applied.
		assertTrue(Platform.until(() -> text(row(ptr, 2), R.id.tv_caigouxinxi_id).equals("1004")));

		// the region 阿克苏 (two pages): its pull-up brings its own second page
		screen.findViewById(R.id.tv_mainfragment3_diqu).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.bt_mainfragment2_xinjiang).performClick();
		ListView cities = (ListView) popup.getContentView().findViewById(R.id.lv_mainfragment2_popupwindowdiqu2);
		cities.performItemClick(cities.getAdapter().getView(3, null, cities), 3, 3);
		assertTrue(Platform.until(() -> text(row(ptr, 1), R.id.tv_caigouxinxi_id).equals("1101")));
		// Picking an area unchecks the type checkbox, so the two filters do not combine.
		assertFalse(jcxrm.isChecked());
		Platform.pull(ptr, true);
		assertTrue(Platform.until(() -> rows(ptr) >= 6));
		Platform.settle();
		assertEquals(6, rows(ptr));
		// The sixth row comes from the area's second page, not from the type list.
		assertCompany(ptr, 5, "1105", "皮辊细绒棉");

		// OK with no type checked shows the whole list: its pull-up brings the whole list's second page
		screen.findViewById(R.id.tv_mainfragment3_tiaojian).performClick();
		// With the box now unchecked, OK applies no type and reloads the whole list.
		conditions.findViewById(R.id.tv_mainfragment3_OK).performClick();
		// Row 1 is 1002 again, as in the unfiltered list.
		assertTrue(Platform.until(() -> rows(ptr) == 5 && text(row(ptr, 1), R.id.tv_caigouxinxi_id).equals("1002")));
		Platform.pull(ptr, true);
		assertTrue(Platform.until(() -> rows(ptr) >= 6));
		Platform.settle();
		// Two pages of the whole list make 10 rows, not the 6 of the area list.
		assertEquals(10, rows(ptr));
		assertCompany(ptr, 5, "1006", "");
	}

	@Test
	public void aCompanysQuotationsLoadOnPullUpAfterTheirFirstLoadFailed() throws Exception {
		// With the server stopped, the screen's first load fails.
		server.stop();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaojiadanLiebiaoActivity.class)
				.putExtra("baojiadanId", "1001").putExtra("baojiadangongsi", "新疆棉业有限公司");
		Activity liebiao = Robolectric.buildActivity(BaojiadanLiebiaoActivity.class, intent).setup().get();
		Platform.settle();
		// The restart keeps the same port, so the screen's addresses reach the new server.
		server = Platform.restart();
		PullToRefreshListView ptr = (PullToRefreshListView) liebiao.findViewById(R.id.lv_activity_baojiadanliebiao);
		Platform.pull(ptr, true);
		// The pull-up must load the first page even though the earlier load failed.
		assertTrue(Platform.until(() -> rows(ptr) == 5));
		assertEquals("65523938499", text(row(ptr, 0), R.id.tv_baojiadanliebiao_shengcanpihao));
	}

	@Test
	public void rowOpensTheCompanysQuotationsAndAQuotationItsDetailsAndEntrusting() throws Exception {
		PullToRefreshListView tab = quotationTab();
		tapRow(tab, 0);
		Intent intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
		// Tapping a company opens its quotation list.
		assertEquals(BaojiadanLiebiaoActivity.class.getName(), intent.getComponent().getClassName());
		Activity liebiao = Robolectric.buildActivity(BaojiadanLiebiaoActivity.class, intent).setup().get();
		// The company name shown comes from the intent extras.
		assertEquals("新疆棉业有限公司", text(liebiao.getWindow().getDecorView(), R.id.tv_baojiadanliebiao_gongsi));
		PullToRefreshListView ptr = (PullToRefreshListView) liebiao.findViewById(R.id.lv_activity_baojiadanliebiao);
		assertTrue(Platform.until(() -> rows(ptr) == 5));
		Platform.pull(ptr, true);
		// The second page adds one quotation, 5 + 1 = 6.
		assertTrue(Platform.until(() -> rows(ptr) == 6));
		View last = row(ptr, 5);
		assertEquals("65595141266", text(last, R.id.tv_baojiadanliebiao_shengcanpihao));
		assertEquals("质量标识：白棉1级 27mm A", text(last, R.id.tv_baojiadanliebiao_zhiliangbiaoshi2));
		assertEquals("45.620吨", text(last, R.id.tv_baojiadanliebiao_zhongliang));
		assertEquals("产地：阿克苏", text(last, R.id.tv_baojiadanliebiao_diqu));
		assertEquals("13600元/吨", text(last, R.id.tv_baojiadanliebiao_jiage));

		// the batch number opens its details
		row(ptr, 2).findViewById(R.id.ll_baojiadanliebiao_pihao).performClick();
		// Tapping the batch number area opens the batch details rather than the quotation.
		Intent batch = shadowOf(liebiao).getNextStartedActivity();
		assertEquals(PihaoxiangqingActivity.class.getName(), batch.getComponent().getClassName());
		// The batch number of row 2 goes as the batchNo extra.
		assertEquals("41981836553", batch.getStringExtra("batchNo"));

		// the rest of the row opens the quotation (lot 7102)
		tapRow(ptr, 2);
		// A tap elsewhere on the row opens BaojiadanActivity.
		Intent quotation = shadowOf(liebiao).getNextStartedActivity();
		Activity baojiadan = Robolectric.buildActivity(BaojiadanActivity.class, quotation).setup().get();
		View screen = baojiadan.getWindow().getDecorView();
		int[] ids = {R.id.tv_baojiadan_pihao, R.id.tv_baojiadan_gongzhong, R.id.tv_baojiadan_zhiliangbiaoshi,
				R.id.tv_baojiadan_chandi, R.id.tv_baojiadan_jiage, R.id.tv_baojiadan_cangku, R.id.tv_baojiadan_suozaidi,
				R.id.tv_baojiadan_fabushijian, R.id.tv_baojiadan_baoshu, R.id.tv_baojiadan_baojialeixing,
				R.id.tv_baojiadan_jiesuanfangshi};
		String[] values = {"41981836553", "35.957", "白棉2级 27mm C2", "南阳", "14650", "中储棉库尔勒库", "阿克苏",
				date(1453000000000L), "160", "车版价", "公重"};
		for (int i = 0; i < ids.length; i++) {
			// Each value is compared with the text of the view at the same index.
			assertEquals(values[i], text(screen, ids[i]));
		}

		// logged out, 委托洽谈 asks to log in
		baojiadan.findViewById(R.id.bt_baojiadan_weituoqiatan).performClick();
		// Logged out, the button asks in a dialog before doing anything.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您没有登录，登录后才能发布委托消息，是否登录", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Platform.settle();
		// Confirming finishes the quotation screen and starts the login screen.
		assertTrue(baojiadan.isFinishing());
		assertEquals(DengluActivity.class.getName(), shadowOf(baojiadan).getNextStartedActivity().getComponent().getClassName());

		// logged in, it opens WeituocaigouActivity filled in
		AccountTest.login("13800000001", "mianhua123");
		// A new screen from the same intent reads the session that the login stored.
		baojiadan = Robolectric.buildActivity(BaojiadanActivity.class, quotation).setup().get();
		baojiadan.findViewById(R.id.bt_baojiadan_weituoqiatan).performClick();
		Intent entrust = shadowOf(baojiadan).getNextStartedActivity();
		assertEquals(WeituocaigouActivity.class.getName(), entrust.getComponent().getClassName());
		// The extras add the 批号 prefix and the 元/吨 and 吨 units to the quotation's values.
		assertEquals("批号:41981836553", entrust.getStringExtra("pihao"));
		assertEquals("14650元/吨", entrust.getStringExtra("jiage"));
		assertEquals("35.957吨", entrust.getStringExtra("dunshu"));
		// The quality string passes through unchanged.
		assertEquals("白棉2级 27mm C2", entrust.getStringExtra("zhiliangbiaoshi"));
	}
}
