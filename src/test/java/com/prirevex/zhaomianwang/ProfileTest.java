/*
 * Exercises the profile tab and the screens it opens against a freshly restarted server, using the
 * login, open and tap helpers from AccountTest. The helpers here read list rows by skipping the
 * pull-to-refresh header, tap a row and confirm its call dialog, and fire a pull through
 * Platform.pull. The list tests then edit the server's records in place and pull again, so the
 * following reload sees the changed data. The order matters: login must come before building an
 * activity that reads the session, and every network step is followed by Platform.settle before
 * anything is asserted.
 */
package com.prirevex.zhaomianwang;

import static com.prirevex.zhaomianwang.AccountTest.login;
import static com.prirevex.zhaomianwang.AccountTest.open;
import static com.prirevex.zhaomianwang.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PlatformServer;

/** Profile tab, My purchases, My supplies, About us, settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		server = Platform.restart();
		// This sets guideBoolean before any activity is built; commit writes synchronously, so the
		// first MainActivity already reads the value.
		RuntimeEnvironment.getApplication().getSharedPreferences("Guide_Login", Context.MODE_PRIVATE)
				.edit().putBoolean("guideBoolean", true).commit();
	}

	private static MainActivity profileTab() {
		// setup drives the activity through create, start and resume, so the tab bar exists before
		// the tap.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		tap(main, R.id.rb_main_wode);
		return main;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String opened(Activity from) {
		// This only reads the next queued start intent and builds no activity; calling it again
		// returns the start after that one.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	/** The list's data rows (after the pull-to-refresh header), each as its row view. */
	private static View[] rows(Activity activity, int listId) {
		ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
		int headers = list.getHeaderViewsCount();
		// Data rows are the adapter count minus headers and footers. For example, 7 adapter items
		// with 1 header and 1 footer give 5 rows.
		View[] rows = new View[list.getAdapter().getCount() - headers - list.getFooterViewsCount()];
		for (int i = 0; i < rows.length; i++) {
			// Passing null as convertView builds a fresh row view, so the text read back is
			// whatever the adapter binds for that position now.
			rows[i] = list.getAdapter().getView(headers + i, null, list);
		}
		return rows;
	}

	/** Taps a data row; the dialog offers to call its agent, and 确定 calls. */
	private static void tapRowAndCall(Activity activity, int listId, int row, String agent, String phone) {
		ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
		// Positions in the ListView include the header, so data row 1 is at adapter position
		// headers + 1.
		int position = list.getHeaderViewsCount() + row;
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog message joins the agent and the phone with a newline; the exact format is
		// part of what is checked.
		assertEquals("跟进交易员：" + agent + "\n电话：" + phone, shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Settling lets any work posted by the positive button run before the call intent is read.
		Platform.settle();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + phone, call.getDataString());
	}

	/** Pulls the list down (refresh) or up (load more), as a finger does, and lets the reply land. */
	private static void pull(Activity activity, int listId, boolean down) throws Exception {
		// Platform.pull takes an up flag, so down is negated: down=true fires onPullDownToRefresh
		// and false fires onPullUpToRefresh.
		Platform.pull((PullToRefreshListView) activity.findViewById(listId), !down);
		Platform.settle();
	}

	@Test
	public void loggedInShowsPhoneAndCompanyAndOpensOwnScreens() {
		login("13800000002", "baimian456");
		MainActivity main = profileTab();
		// The phone and company shown come from the profile the login stored, not from a separate
		// request, since no settle runs after profileTab.
		assertEquals("13800000002", text(main.getWindow().getDecorView(), R.id.tv_fragment5_callnumber));
		assertEquals("山东纺织贸易公司", text(main.getWindow().getDecorView(), R.id.tv_fragment5_gongsi));
		tap(main, R.id.tv_mainfragment5_caigou);
		assertEquals(MyCaigouActivity.class.getName(), opened(main));
		tap(main, R.id.tv_mainfragment5_gonghuo);
		assertEquals(MyGonghuoActivity.class.getName(), opened(main));
		tap(main, R.id.tv_mainfragment5_shezhi);
		assertEquals(ShezhiActivity.class.getName(), opened(main));
		// Unlike the logged-out case, opening these screens leaves MainActivity running.
		assertFalse(main.isFinishing());
	}

	@Test
	public void loggedOutAsksToLogInAndOffersTheServiceCall() {
		MainActivity main = profileTab();
		// Opening the tab while logged out toasts at once.
		assertEquals("您还未登录，请点击头像登录或注册", ShadowToast.getTextOfLatestToast());
		tap(main, R.id.tv_mainfragment5_lianxikefu);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The call button of the service dialog is reached through the dialog's own view tree, not
		// through a standard AlertDialog button.
		dialog.findViewById(R.id.call_button1).performClick();
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals("android.intent.action.CALL", call.getAction());
		assertEquals("tel:010-55501234", call.getDataString());
		// The same click also dismisses the dialog.
		assertFalse(dialog.isShowing());
		tap(main, R.id.tv_mainfragment5_gonghuo);
		assertEquals(DengluActivity.class.getName(), opened(main));
		// While logged out, the supplies entry sends the user to DengluActivity and finishes
		// MainActivity.
		assertTrue(main.isFinishing());
	}

	@Test
	public void aboutUsShowsItsFourTexts() {
		MainActivity main = profileTab();
		tap(main, R.id.tv_mainfragment5_guanyuwomen);
		// open turns the intent queued on main into a built GuanyuwomenActivity.
		GuanyuwomenActivity about = open(main, GuanyuwomenActivity.class);
		View root = about.getWindow().getDecorView();
		assertTrue(text(root, R.id.guanyuwomen_text1).contains("棉花全产业链一站式服务平台"));
		assertTrue(text(root, R.id.guanyuwomen_text2).contains("总部"));
		assertTrue(text(root, R.id.guanyuwomen_text3).contains("产品"));
		assertTrue(text(root, R.id.guanyuwomen_text4).contains("业务合作"));
	}

	@Test
	public void myPurchasesListTheAccountsOwnRequests() throws Exception {
		login("13800000001", "mianhua123");
		MyCaigouActivity activity = Robolectric.buildActivity(MyCaigouActivity.class).setup().get();
		// The list's first page comes over HTTP, so it is settled before the rows are read.
		Platform.settle();
		View[] rows = rows(activity, R.id.mycaigou_list);
		// Expected serial numbers for this account, in descending order.
		String[] ids = { "9012", "9009", "9006", "9003", "9000" };
		// Checking the count first means no extra or missing row can hide behind the loop.
		assertEquals(ids.length, rows.length);
		for (int i = 0; i < ids.length; i++) {
			assertEquals("采购单流水号：" + ids[i], text(rows[i], R.id.tv_gonghuo_id));
		}
		assertEquals("审核不通过", text(rows[0], R.id.tv_gonghuo_zhuangtai));
		assertEquals("待审核", text(rows[1], R.id.tv_gonghuo_zhuangtai));
		assertEquals("淡点污棉1级，长度28mm，马值B2", text(rows[0], R.id.tv_gonghuo_oldcontent));
		assertTrue(text(rows[1], R.id.tv_gonghuo_content).contains("价格：电议元"));
		// Row 1 is the second data row, 9009, whose agent and phone the dialog must show.
		tapRowAndCall(activity, R.id.mycaigou_list, 1, "钱交易", "0530-5551234");

		// a refresh that finds none shows none: no stale row is left to tap
		for (JsonElement purchase : server.records("purchases")) {
			// Moving every purchase to account "0" leaves none for the logged-in account, so the
			// refresh must empty the list instead of keeping the old rows.
			purchase.getAsJsonObject().addProperty("accountId", "0");
		}
		pull(activity, R.id.mycaigou_list, true);
		// A fresh rows() call re-reads the adapter, so stale views are not counted.
		assertEquals(0, rows(activity, R.id.mycaigou_list).length);

		// This account has no purchases, so a new screen's first load finds nothing and toasts.
		login("13800000004", "pass0004");
		Robolectric.buildActivity(MyCaigouActivity.class).setup();
		Platform.settle();
		assertEquals("暂无采购信息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mySuppliesListTheAccountsOwnOffers() throws Exception {
		login("13800000001", "mianhua123");
		MyGonghuoActivity activity = Robolectric.buildActivity(MyGonghuoActivity.class).setup().get();
		Platform.settle();
		View[] rows = rows(activity, R.id.mygonghuo_list);
		assertEquals(2, rows.length);
		assertEquals("供货单流水号：9502", text(rows[0], R.id.tv_mygonghuo_id));
		assertEquals("交易成功", text(rows[0], R.id.tv_mygonghuo_zhuangtai));
		assertEquals("黄染棉1级，长度29mm，马值B2", text(rows[0], R.id.tv_gonghuo_content));
		assertEquals("黄染棉1级库存240吨，荆州库交货", text(rows[0], R.id.tv_gonghuo_content1));
		assertEquals("供货单流水号：9500", text(rows[1], R.id.tv_mygonghuo_id));
		assertEquals("待审核", text(rows[1], R.id.tv_mygonghuo_zhuangtai));
		tapRowAndCall(activity, R.id.mygonghuo_list, 1, "赵交易", "0991-6661234");

		server.records("supplies").remove(2);
		// Index 2 is removed before index 0. Removing 0 first would shift the old index 2 down to
		// 1 and delete the wrong record.
		server.records("supplies").remove(0);
		pull(activity, R.id.mygonghuo_list, true);
		// The pull-down refresh then finds none of this account's offers, and the list must show
		// zero rows.
		assertEquals(0, rows(activity, R.id.mygonghuo_list).length);

		login("13800000004", "pass0004");
		MyGonghuoActivity empty = Robolectric.buildActivity(MyGonghuoActivity.class).setup().get();
		Platform.settle();
		assertEquals("暂无供货信息", ShadowToast.getTextOfLatestToast());
		// an offer made since then shows on pull-up, though the first load found none
		server.records("supplies").get(0).getAsJsonObject().addProperty("accountId", "1004");
		// down=false is a pull-up, so this checks that load-more works even when the first load
		// returned nothing.
		pull(empty, R.id.mygonghuo_list, false);
		assertEquals("供货单流水号：9501", text(rows(empty, R.id.mygonghuo_list)[0], R.id.tv_mygonghuo_id));
	}

	@Test
	public void settingsChecksTheVersionAndLogsOut() {
		login("13800000001", "mianhua123");
		ShezhiActivity shezhi = Robolectric.buildActivity(ShezhiActivity.class).setup().get();
		tap(shezhi, R.id.tv_shezhi_jiancebanben);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The server's version record is newer here, so the check opens the update dialog.
		assertEquals("发现新版本1.1", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The download intent is started only after the button's work has settled.
		Platform.settle();
		Intent download = shadowOf(shezhi).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://downloads.example/app-release.apk", download.getDataString());

		// Setting the server's versionCode to 1 turns the same tap into the already-latest toast
		// instead of the dialog.
		server.records("version").get(0).getAsJsonObject().addProperty("versionCode", 1);
		tap(shezhi, R.id.tv_shezhi_jiancebanben);
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

		tap(shezhi, R.id.tv_shezhi_tuichudenglu);
		// Logging out clears every entry in LOGIN_STATUS, not only the cookie.
		assertTrue(shezhi.getSharedPreferences("LOGIN_STATUS", Context.MODE_PRIVATE).getAll().isEmpty());
		assertEquals(MainActivity.class.getName(), opened(shezhi));
		assertTrue(shezhi.isFinishing());
		// A new MainActivity reads the cleared preferences, so the tab shows the logged-out toast
		// again.
		profileTab();
		assertEquals("您还未登录，请点击头像登录或注册", ShadowToast.getTextOfLatestToast());
	}
}
