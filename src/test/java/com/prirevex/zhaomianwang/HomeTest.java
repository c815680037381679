/*
 * Checks the home tab of MainActivity under Robolectric against a fresh server: the carousel and
 * the ad screen it opens, the six quote rows, the order ticker web view, the entrust buttons that
 * need a login, batch lookup, the trader call dialog and the freight screen. Before each test the
 * guideBoolean preference is stored as true. home builds the activity and settles so every reply
 * has landed, and offline removes the active network so screens take their no-network path.
 * Tapping, opening and logging in come from AccountTest.
 */
package com.prirevex.zhaomianwang;

import static com.prirevex.zhaomianwang.AccountTest.login;
import static com.prirevex.zhaomianwang.AccountTest.open;
import static com.prirevex.zhaomianwang.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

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

/** Carousel and ad screen, today's quotes, order ticker, shortcuts, freight. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * What a quote row shows when its feed is short or unreachable.
	 */
	private static final String UPDATING = "正在更新中，请稍后";
	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		server = Platform.restart();
		// commit writes the preference synchronously, so it is stored before any activity reads
		// it.
		RuntimeEnvironment.getApplication().getSharedPreferences("Guide_Login", Context.MODE_PRIVATE)
				.edit().putBoolean("guideBoolean", true).commit();
	}

	/** MainActivity on its first tab, the home tab, with the replies landed. */
	private static MainActivity home() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Platform.settle();
		return main;
	}

	private static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the app sees no connection, and this lasts for the rest of
		// the test.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private static String text(MainActivity main, String idName) {
		// Looks ids up by name so numbered rows such as tv_homepager_focusname1 to 6 can be
		// checked in a loop.
		int id = main.getResources().getIdentifier(idName, "id", main.getPackageName());
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/** The carousel's page i as it shows: the pager's child at its scroll position. */
	private static ImageView page(ViewPager pager, int i) {
		// Jumps without animation and idles the looper so the pager lays out that page.
		pager.setCurrentItem(i, false);
		shadowOf(Looper.getMainLooper()).idle();
		for (int c = 0; c < pager.getChildCount(); c++) {
			// The shown child is the one whose left edge equals the pager's scroll offset, since
			// child order does not follow page order.
			if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
				return (ImageView) pager.getChildAt(c);
			}
		}
		throw new AssertionError("page " + i + " not shown");
	}

	private static Bitmap bitmap(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void carouselShowsServerImagesAndImage1OpensTheAd() {
		MainActivity main = home();
		// ImageCycleView adds its ViewPager as its first child, so child 0 is the pager.
		ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.ad_view)).getChildAt(0);
		String[] names = { "4.pic_hd.jpg", "5.pic_hd.jpg", "6.pic_hd.jpg" };
		assertEquals(names.length, pager.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			JsonObject image = server.find("images", "name", names[i]);
			Bitmap shown = bitmap(page(pager, i));
			// Matching each decoded size against the server's image record shows every page holds
			// its own downloaded image.
			assertEquals(image.get("width").getAsInt(), shown.getWidth());
			assertEquals(image.get("height").getAsInt(), shown.getHeight());
		}
		page(pager, 2).performClick();
		// Tapping the third image starts nothing; only the first opens the ad screen below.
		assertNull(shadowOf(main).getNextStartedActivity());

		page(pager, 0).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The ad screen gets the tapped position as ppt, 0 for the first image; the default of -1
		// would mean the extra was missing.
		assertEquals(0, intent.getIntExtra("ppt", -1));
		FragmentAdvertisement ad = Robolectric.buildActivity(FragmentAdvertisement.class, intent).setup().get();
		// The loading image shows until the ad image arrives, and then it is hidden.
		assertEquals(View.VISIBLE, ad.findViewById(R.id.iv_loading_image).getVisibility());
		Platform.settle();
		Bitmap shown = bitmap((ImageView) ad.findViewById(R.id.iv_fragment_advertisement));
		JsonObject image = server.find("images", "name", "ppt01_check.png");
		assertEquals(image.get("width").getAsInt(), shown.getWidth());
		// The top-left pixel matching the record's colour shows the real image content was
		// decoded.
		assertEquals(Color.parseColor("#" + image.get("color").getAsString()), shown.getPixel(0, 0));
		assertEquals(View.GONE, ad.findViewById(R.id.iv_loading_image).getVisibility());
	}

	@Test
	public void quoteRowsShowTheServersValuesAndTime() {
		MainActivity main = home();
		// Today's date in the default time zone, with a four-digit year.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(main, "tv_fragment1_jinrijiaodiantime"));
		String[][] rows = { { "中国棉花价格指数3128B", "13245", "+35" }, { "中国棉花价格指数2227B", "11960", "-15" },
				{ "郑棉期货CF605", "10650", "+65" }, { "ICE期货5月", "58.42", "-0.35" }, { "进口棉指数M", "68.90", "0.00" },
				{ "新疆机采棉3128B", "12900", "+50" } };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(rows[i][0], text(main, "tv_homepager_focusname" + (i + 1)));
			assertEquals(rows[i][1], text(main, "tv_homepager_focusnum" + (i + 1)));
			assertEquals(rows[i][2], text(main, "tv_homepager_focusnumb" + (i + 1)));
		}
	}

	@Test
	public void aShortOrFailedFeedShowsUpdatingInItsOwnRows() {
		// With one record removed, both rows of that feed show the placeholder and empty values,
		// including the date, while the other feeds still fill their rows.
		server.records("market").remove(1); // the index feed keeps one entry of the two it needs
		MainActivity main = home();
		assertEquals(UPDATING, text(main, "tv_homepager_focusname1"));
		assertEquals(UPDATING, text(main, "tv_homepager_focusname2"));
		assertEquals("", text(main, "tv_homepager_focusnum1"));
		assertEquals("", text(main, "tv_fragment1_jinrijiaodiantime"));
		assertEquals("郑棉期货CF605", text(main, "tv_homepager_focusname3"));

		// With the server down, every row falls back to the placeholder with an empty change
		// value.
		server.stop();
		main = home();
		for (int i = 1; i <= 6; i++) {
			assertEquals(UPDATING, text(main, "tv_homepager_focusname" + i));
			assertEquals("", text(main, "tv_homepager_focusnumb" + i));
		}
	}

	@Test
	public void tickerLoadsItsPageOnlineAndShowsTheFallbackOffline() {
		MainActivity main = home();
		WebView ticker = (WebView) main.findViewById(R.id.wv_mainfragment1_dingdandongtai);
		// Online, the ticker loads its page and the fallback image stays hidden.
		assertEquals("http://www.cotton-market.example/marquee/index.html", shadowOf(ticker).getLastLoadedUrl());
		assertEquals(View.GONE, main.findViewById(R.id.iv_fragment1_webviewbad).getVisibility());

		offline();
		main = home();
		ticker = (WebView) main.findViewById(R.id.wv_mainfragment1_dingdandongtai);
		// Offline, the web view loads nothing and the fallback image takes its place.
		assertNull(shadowOf(ticker).getLastLoadedUrl());
		assertEquals(View.GONE, ticker.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_fragment1_webviewbad).getVisibility());
	}

	@Test
	public void entrustingAsksToLogInThenOpensItsScreens() {
		MainActivity main = home();
		tap(main, R.id.bt_mainfragment1_weituomaihuo);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您没有登录，登录后才能发布委托消息，是否登录", shadowOf(ask).getTitle().toString());
		// Declining the login prompt starts nothing.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Platform.settle();
		assertNull(shadowOf(main).getNextStartedActivity());
		tap(main, R.id.bt_mainfragment1_weituocaigou);
		// Accepting the prompt opens the login screen and closes MainActivity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Platform.settle();
		assertEquals(DengluActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());

		// After a successful login, a new home screen opens both entrust screens directly.
		login("13800000001", "mianhua123");
		main = home();
		tap(main, R.id.bt_mainfragment1_weituomaihuo);
		Intent maihuo = shadowOf(main).getNextStartedActivity();
		assertEquals(WeituomaihuoActivity.class.getName(), maihuo.getComponent().getClassName());
		// Selling gets no extras, and buying gets four empty strings, so nothing is prefilled from
		// the home screen.
		assertNull(maihuo.getExtras());
		tap(main, R.id.bt_mainfragment1_weituocaigou);
		Intent caigou = shadowOf(main).getNextStartedActivity();
		assertEquals(WeituocaigouActivity.class.getName(), caigou.getComponent().getClassName());
		for (String key : new String[] { "pihao", "jiage", "zhiliangbiaoshi", "dunshu" }) {
			assertEquals("", caigou.getStringExtra(key));
		}
		assertFalse(main.isFinishing());
	}

	@Test
	public void batchLookupNeedsTheNetworkAndTheTraderCallIsPlaced() {
		MainActivity main = home();
		tap(main, R.id.bt_mainfragment_pihaochaxun);
		assertEquals(PihaochaxunActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Once offline, the lookup button only shows a toast and starts nothing.
		offline();
		tap(main, R.id.bt_mainfragment_pihaochaxun);
		assertEquals("网络未连接，请检测网络", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		tap(main, R.id.bt_mainfragment_lianxijiaoyiyuan);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.call_button1).performClick();
		Intent call = shadowOf(main).getNextStartedActivity();
		// The call is placed directly with ACTION_CALL to the trader's number, and the dialog is
		// dismissed afterwards.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:010-12345678", call.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void freightOpensHuoyunWhoseButtonSendsTheDownloadAddress() {
		MainActivity main = home();
		tap(main, R.id.bt_mainfragment_weituozhaoche);
		HuoyunActivity huoyun = open(main, HuoyunActivity.class);
		tap(huoyun, R.id.bt_huoyun_xiazai);
		Intent download = shadowOf(huoyun).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The freight screen's button opens the download address with ACTION_VIEW.
		assertEquals("http://downloads.example/app-release.apk", download.getDataString());
	}
}
