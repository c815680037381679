/*
 * Covers the purchase tab's request list and the supply offer, entrust-to-buy and entrust-to-sell
 * forms against a freshly restarted server. purchaseTab builds MainActivity, switches to the
 * fourth tab and stores the activity, the pull-to-refresh view and its inner list in fields, and
 * the row helpers read those fields. So purchaseTab must run before rows, row or tapRow. Tests log
 * in through the real login screen, submit forms, wait on Platform.until for the screen to finish,
 * then check the records the server stored, often by opening My purchases or My supplies to see
 * the result.
 */
package com.prirevex.zhaomianwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prirevex.zhaomianwang.fragment.MainFragment4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.PlatformServer;

/** Purchase tab and supply offer, entrust to buy, entrust to sell. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		server = Platform.restart();
		// This sets guideBoolean before MainActivity is built; commit writes it synchronously.
		RuntimeEnvironment.getApplication().getSharedPreferences("Guide_Login", Context.MODE_PRIVATE).edit()
				.putBoolean("guideBoolean", true).commit();
	}

	private void login() {
		DengluActivity activity = Robolectric.buildActivity(DengluActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.et_dengluactivity_zhanghao)).setText("13800000001");
		((EditText) activity.findViewById(R.id.et_dengluactivity_mima)).setText("mianhua123");
		activity.findViewById(R.id.bt_dengluactivity_denglu).performClick();
		// Waiting for the login screen to finish shows that the reply has landed and the session
		// has been stored.
		assertTrue(Platform.until(() -> activity.isFinishing()));
		// Draining the queued starts keeps the login's own MainActivity start from being read
		// later as the start a test expects.
		while (shadowOf(activity).getNextStartedActivity() != null) {
			// the login screen's own start of MainActivity
		}
	}

	/**
	 * These three fields are set by purchaseTab and are null until it runs; a second call replaces
	 * them with a new screen.
	 */
	private MainActivity main;
	private PullToRefreshListView ptr;
	private ListView list;

	/** Opens the fourth tab and waits for its first page. */
	private void purchaseTab() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.rb_main_caigou).performClick();
		Platform.settle();
		ptr = (PullToRefreshListView) main.findViewById(R.id.lv_fragment_caigouxinxi);
		list = ptr.getRefreshableView();
		// The first page holds 10 requests; waiting for that count means later row reads see real
		// data.
		assertTrue(Platform.until(() -> rows() == 10));
	}

	private int rows() {
		// A null adapter counts as zero rows, so until can poll before the list is bound.
		return list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private View row(int i) {
		// Rows are built fresh from the adapter at the header-adjusted position.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	private String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private void tapRow(int i) {
		// The item id is passed as the data index i, while the position includes the header.
		list.performItemClick(row(i), i + list.getHeaderViewsCount(), i);
		Platform.settle();
	}

	private String set(android.app.Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
		// The value entered is returned so a test can compare it with what is stored later.
		return value;
	}

	/** The first row that a My purchases / My supplies screen shows once its reply has landed. */
	private View firstRow(android.app.Activity activity, int listId) {
		ListView rows = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
		assertTrue(Platform.until(() -> rows.getAdapter() != null
				&& rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount()));
		return rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
	}

	private JsonObject last(String key) {
		// The last record is taken as the one the preceding submit added.
		return server.records(key).get(server.records(key).size() - 1).getAsJsonObject();
	}

	@Test
	public void purchaseTabListsRequestsWithBadgesAndLoadsMoreToTheEnd() throws Exception {
		purchaseTab();
		// newest first: 9013 (status 9), 9011 (status 3), 9004 (status 3, price 电议)
		assertEquals("交易完成", text(row(0), R.id.tv_caigouxinxi_zhuangtai));
		// Row 0 is request 9013.
		assertEquals("所在地：阿克苏", text(row(0), R.id.tv_caigouxinxi_didian));
		assertEquals("我要供货", text(row(2), R.id.tv_caigouxinxi_zhuangtai));
		assertEquals("14600元/吨", text(row(2), R.id.tv_caigouxinxi_jiage));
		// Row 9 is 9004, whose price is shown as 电议 rather than a figure.
		assertEquals("电议", text(row(9), R.id.tv_caigouxinxi_jiage));

		// a pull-up, as the library reports it to the app's listener
		Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		// The listener field is private in the library, so reflection is needed to reach the app's
		// OnRefreshListener2.
		field.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener2) field.get(ptr)).onPullUpToRefresh(ptr);
		// The second page adds 4 requests: 10 + 4 = 14.
		assertTrue(Platform.until(() -> rows() == 14));
		assertEquals("所在地：巴州", text(row(13), R.id.tv_caigouxinxi_didian));
		assertEquals("我要供货", text(row(13), R.id.tv_caigouxinxi_zhuangtai));

		// the last row comes into view on the last page: pull-up is turned off
		int all = list.getAdapter().getCount();
		// First visible 0 with a visible count equal to the total puts the last item on screen;
		// the idle scroll state then runs the app's end check.
		ptr.onScroll(list, 0, all, all);
		ptr.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("加载到最后一项", ShadowToast.getTextOfLatestToast());
		// The mode drops to pull-from-start only, so no further pull-up can start.
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, ptr.getMode());

		// a pull-down's reload shows no row that a tap could no longer read until its reply lands
		MainFragment4 tab = (MainFragment4) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
		// Calling the reload directly shows that it clears the rows at once, before its reply
		// arrives.
		tab.initDataListview0();
		assertEquals(0, rows());
		assertTrue(Platform.until(() -> rows() == 10));
	}

	@Test
	public void supplyAsksToLogInThenSendsTheOfferForThatAccount() {
		purchaseTab();
		// Row 2 is 9011. Tapping it while logged out raises a dialog instead of opening the offer
		// form.
		tapRow(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Platform.settle();
		// The positive button leads to the login screen.
		assertEquals(DengluActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		login();
		// A new tab is built so it reads the session that login just stored.
		purchaseTab();
		tapRow(2);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(CaigouxinxiActivity.class.getName(), intent.getComponent().getClassName());
		// Robolectric only records starts, so the form is built from the captured intent.
		CaigouxinxiActivity offer = Robolectric.buildActivity(CaigouxinxiActivity.class, intent).setup().get();
		assertEquals("价格：14600", text(offer.getWindow().getDecorView(), R.id.tv_caigouxinxiactivity_jiage));
		String message = set(offer, R.id.et_caigouxinxiactivity_message, "新疆棉100吨，库尔勒提货");
		offer.findViewById(R.id.bt_caigouxinxiactivity_fabu).performClick();
		// The form finishes once the server has accepted the offer.
		assertTrue(Platform.until(() -> offer.isFinishing()));

		// the offer shows in My supplies, under the request it answers
		View mine = firstRow(Robolectric.buildActivity(MyGonghuoActivity.class).setup().get(), R.id.mygonghuo_list);
		assertEquals(message, text(mine, R.id.tv_gonghuo_content1));
		// The offer's row shows the description of request 9011, the request that row 2 answered.
		assertEquals(server.find("purchases", "id", "9011").get("description").getAsString(),
				text(mine, R.id.tv_gonghuo_content));
	}

	@Test
	public void finishedRequestSaysTradeIsDone() {
		login();
		purchaseTab();
		tapRow(0);
		// Row 0 is a finished request, so tapping it only toasts.
		assertEquals("交易已完成", ShadowToast.getTextOfLatestToast());
		// Nothing is started for a finished request.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void entrustToBuyIsPrefilledAndStoredForThatAccount() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeituocaigouActivity.class)
				.putExtra("pihao", "批号:65595141266").putExtra("jiage", "13600元/吨")
				.putExtra("zhiliangbiaoshi", "白棉1级 27mm A").putExtra("dunshu", "45.620吨");
		WeituocaigouActivity activity = Robolectric.buildActivity(WeituocaigouActivity.class, intent).setup().get();
		// The price comes from the extras the form was opened with.
		assertEquals("13600元/吨", text(activity.getWindow().getDecorView(), R.id.et_weituocaigou_jiage));
		set(activity, R.id.et_weituocaigou_dunshu, "30吨");
		// The count before submitting shows later that the refused submit added nothing.
		int before = server.records("purchases").size();

		// no session: refused, the form stays
		activity.findViewById(R.id.bt_weituocaigou_tijiao).performClick();
		// The refused submit still makes a request, so it is settled before the toast is read.
		Platform.settle();
		assertEquals("提交失败，请检查后重新提交", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// No purchase record was added without a session.
		assertEquals(before, server.records("purchases").size());

		login();
		activity.findViewById(R.id.bt_weituocaigou_tijiao).performClick();
		// The same form is submitted again after login, with its fields kept.
		assertTrue(Platform.until(() -> activity.isFinishing()));
		JsonObject purchase = last("purchases");
		// the request shows in My purchases
		View mine = firstRow(Robolectric.buildActivity(MyCaigouActivity.class).setup().get(), R.id.mycaigou_list);
		// The quality string passed in the intent extras reaches the stored request's text.
		assertTrue(text(mine, R.id.tv_gonghuo_oldcontent).contains("白棉1级 27mm A"));
		assertEquals("13600", purchase.get("price").getAsString());
		// The weight "30吨" is stored as "30" without the unit; the price likewise drops its unit.
		assertEquals("30", purchase.get("weight").getAsString());
		assertEquals("阿克苏", purchase.get("producting_area").getAsString());
	}

	@Test
	public void entrustToSellChecksAKnownBatchAndStoresTheLot() throws Exception {
		login();
		// The restart replaces the server's records, so the session stored by the login is no
		// longer known to the server.
		server = Platform.restart(); // the stored session has gone: the form logs in again
		WeituomaihuoActivity activity = Robolectric.buildActivity(WeituomaihuoActivity.class).setup().get();
		// Settling lets the form's own login and loading finish before any field is filled.
		Platform.settle();
		set(activity, R.id.et_weituomaihuo1_pihao, "65595141266");
		activity.findViewById(R.id.bt_weituomaihuo1_jiance).performClick();
		// The batch check is a network call, so quantity and warehouse are filled only after it
		// settles.
		Platform.settle();
		View form = activity.getWindow().getDecorView();
		assertEquals("45.620", text(form, R.id.et_weituomaihuo1_shuliang));
		assertEquals("中储棉库尔勒库", text(form, R.id.et_weituomaihuo1_changku));
		set(activity, R.id.et_weituo_jianshu, "203");
		set(activity, R.id.et_weituomaihuo1_jiage, "13900");
		set(activity, R.id.et_weituo1_zhongliangfangshi, "公重");
		set(activity, R.id.et_weituo1_jiaoyidi, "库尔勒");
		// This radio choice is stored as priceType 送到价.
		activity.findViewById(R.id.rb_weituo1_songdaojia).performClick();
		activity.findViewById(R.id.bt_weituo1_tijiao).performClick();
		assertTrue(Platform.until(() -> activity.isFinishing()));

		JsonObject lot = last("lots");
		// The lot is stored for account 1001, the account of the login used.
		assertEquals("1001", lot.get("accountId").getAsString());
		assertEquals("65595141266", lot.get("batchNo").getAsString());
		assertEquals("送到价", lot.get("priceType").getAsString());
		assertEquals("中储棉库尔勒库", lot.get("warehouse").getAsString());
		assertEquals("45.620", lot.get("weight").getAsString());
	}

	@Test
	public void unknownBatchIsRegisteredAndComesBackPrefilled() throws Exception {
		login();
		WeituomaihuoActivity activity = Robolectric.buildActivity(WeituomaihuoActivity.class).setup().get();
		Platform.settle();
		// Restarting after the form has loaded forces the second fragment to log in again on its
		// own.
		server = Platform.restart(); // the session has gone again: fragment 2 logs in again
		set(activity, R.id.et_weituomaihuo1_pihao, "65000000001");
		activity.findViewById(R.id.bt_weituomaihuo1_jiance).performClick();
		Platform.settle();
		// An unknown batch number switches the form to the registration fragment with the number
		// carried over.
		assertEquals("该批号没有被注册", ShadowToast.getTextOfLatestToast());
		assertEquals("65000000001", text(activity.getWindow().getDecorView(), R.id.et_weituo2_pihao));

		set(activity, R.id.et_weituo2_yanse, "白棉2级");
		set(activity, R.id.et_weituo_gongzhong, "40.125");
		set(activity, R.id.et_weituo_changku, "阿克苏专储库");
		set(activity, R.id.et_weituo_chandi, "阿克苏");
		// Adding registers the batch, and the form returns to the first fragment prefilled with
		// its data.
		activity.findViewById(R.id.bt_weituo2_tianjia).performClick();
		Platform.settle();
		View form = activity.getWindow().getDecorView();
		// The submit button of the first fragment exists again, showing the form switched back.
		assertNotNull(form.findViewById(R.id.bt_weituo1_tijiao));
		assertEquals("65000000001", text(form, R.id.et_weituomaihuo1_pihao));
		assertEquals("40.125", text(form, R.id.et_weituomaihuo1_shuliang));
		assertEquals("阿克苏专储库", text(form, R.id.et_weituomaihuo1_changku));

		JsonObject batch = server.find("batches", "batchNo", "65000000001");
		assertEquals("白棉2级", batch.get("mainColorLevelZh").getAsString());
		// The new batch is owned by account 1001, the one logged in.
		assertEquals("1001", batch.get("ownerId").getAsString());

		// its details' summary tab reads every field of the batch
		PihaoxiangqingActivity details = Robolectric.buildActivity(PihaoxiangqingActivity.class,
				new Intent().putExtra("batchNo", "65000000001")).setup().get();
		// The summary tab loads asynchronously, so the check below polls.
		details.findViewById(R.id.rb_pihaoxiangqing_huizong).performClick();
		View summary = details.getWindow().getDecorView();
		// The null check keeps text() from running before the tab's views exist.
		assertTrue(Platform.until(() -> summary.findViewById(R.id.tv_pihaohuizong_pihao) != null
				&& text(summary, R.id.tv_pihaohuizong_pihao).equals("65000000001")));
	}
}
