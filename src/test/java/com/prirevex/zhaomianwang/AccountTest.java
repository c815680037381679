/*
 * Runs the account screens end to end under Robolectric against a server that Platform.restart
 * creates anew before each test. The helpers type into fields and tap buttons, then let replies
 * land with Platform.settle, and open follows the next started intent into a real activity. Both
 * tests reach XiugaimimaActivity, pass setPassword's mismatch-then-match check, and prove the new
 * password by logging in through DengluActivity. HomeTest reuses login, tap and open.
 */
package com.prirevex.zhaomianwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.prirevex.zhaomianwang.utils.MyCookieStore;

import java.time.Duration;

import org.apache.http.cookie.Cookie;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.PlatformServer;

/** Register and forgotten password: both end in XiugaimimaActivity, whose password then logs in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		// A new server for each test keeps registrations and password changes from leaking into
		// the next test.
		server = Platform.restart();
	}

	/** Logs in through DengluActivity; returns the activity it started (null when refused). */
	static Intent login(String mobile, String password) {
		// Builds a new DengluActivity for each login, so intents started by earlier screens cannot
		// be taken for this one.
		DengluActivity activity = Robolectric.buildActivity(DengluActivity.class).setup().get();
		type(activity, R.id.et_dengluactivity_zhanghao, mobile);
		type(activity, R.id.et_dengluactivity_mima, password);
		tap(activity, R.id.bt_dengluactivity_denglu);
		return shadowOf(activity).getNextStartedActivity();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Settling after the click lets any request the click sent finish, and its reply run,
		// before the caller asserts.
		Platform.settle();
	}

	static <T extends Activity> T open(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails here if the next started activity is some other screen; getNextStartedActivity
		// also takes that intent off the queue.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Starting from the same intent carries its extras, such as mobile, into the new activity.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Sets the password twice on XiugaimimaActivity: a mismatch is refused, a match is stored. */
	private void setPassword(XiugaimimaActivity xiugai, String password) {
		type(xiugai, R.id.et_xiugaimima_password, password);
		// A confirmation that differs by one trailing character must be refused before the
		// matching one is accepted.
		type(xiugai, R.id.et_xiugaimima_querenpassword, password + "x");
		tap(xiugai, R.id.bt_xiugaimima_xiugaimima);
		assertEquals("密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
		type(xiugai, R.id.et_xiugaimima_querenpassword, password);
		tap(xiugai, R.id.bt_xiugaimima_xiugaimima);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(xiugai.isFinishing());
	}

	@Test
	public void registerThenSetPasswordThenLogIn() {
		DengluActivity denglu = Robolectric.buildActivity(DengluActivity.class).setup().get();
		denglu.findViewById(R.id.bt_dengluactivity_zhuce).performClick();
		ZhuCeActivity zhuce = open(denglu, ZhuCeActivity.class);
		type(zhuce, R.id.et_zhuceactivity_shoujihao, "13800000001");
		tap(zhuce, R.id.bt_zhuceactivity_yanzhengma);
		// A number the server already knows is refused, and no code is sent.
		assertEquals("号码有误或已被注册", ShadowToast.getTextOfLatestToast());

		type(zhuce, R.id.et_zhuceactivity_shoujihao, "13912345678");
		tap(zhuce, R.id.bt_zhuceactivity_yanzhengma);
		assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
		// Picks a code that cannot equal the real one: 111111 when the real code is 000000,
		// otherwise 000000.
		type(zhuce, R.id.et_zhuceactivity_yanzhengma, "000000".equals(server.smsCode("13912345678")) ? "111111" : "000000");
		tap(zhuce, R.id.bt_zhuceactivity_zhuce);
		assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
		// After the failed verification no login succeeds for the new number.
		assertEquals(null, login("13912345678", ""));

		type(zhuce, R.id.et_zhuceactivity_yanzhengma, server.smsCode("13912345678"));
		tap(zhuce, R.id.bt_zhuceactivity_zhuce);
		XiugaimimaActivity xiugai = open(zhuce, XiugaimimaActivity.class);
		// The registration screen closes itself once it hands the number on.
		assertTrue(zhuce.isFinishing());
		assertEquals("13912345678", xiugai.getIntent().getStringExtra("mobile"));
		setPassword(xiugai, "xinmima1");
		// MainActivity as the next screen proves the stored password works.
		assertEquals(MainActivity.class.getName(), login("13912345678", "xinmima1").getComponent().getClassName());
	}

	@Test
	public void forgottenPasswordHandsTheSessionOnAndTheNewPasswordLogsIn() {
		DengluActivity denglu = Robolectric.buildActivity(DengluActivity.class).setup().get();
		denglu.findViewById(R.id.tv_dengluactivity_wangjimima).performClick();
		WangjimimaActivity wangji = open(denglu, WangjimimaActivity.class);
		tap(wangji, R.id.bt_wangjimimaactivity_yanzhengma);
		assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
		type(wangji, R.id.et_wangjimimaactivity_shoujihao, "13899999999");
		tap(wangji, R.id.bt_wangjimimaactivity_yanzhengma);
		assertEquals("号码有误或未被注册", ShadowToast.getTextOfLatestToast());

		type(wangji, R.id.et_wangjimimaactivity_shoujihao, "13800000002");
		tap(wangji, R.id.bt_wangjimimaactivity_yanzhengma);
		assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
		Button send = (Button) wangji.findViewById(R.id.bt_wangjimimaactivity_yanzhengma);
		// While counting down, the send button shows a number of seconds, such as 59秒.
		assertTrue(send.getText().toString().matches("\\d+秒"));
		// Advances the main looper by 61 seconds of simulated time so every pending countdown step
		// runs and the button resets.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重新验证", send.getText().toString());
		// Read after the SMS request, so the store holds that request's session.
		String session = sessionCookie();

		type(wangji, R.id.et_wangjimimaactivity_yanzhegnma, server.smsCode("13800000002"));
		tap(wangji, R.id.bt_wangjimimaactivity_gaimima);
		XiugaimimaActivity xiugai = open(wangji, XiugaimimaActivity.class);
		// the SMS step's session, read back from the cookie store the verify request was given
		assertEquals(session, xiugai.getIntent().getStringExtra("wangjimimacookie"));
		setPassword(xiugai, "newpass789");
		assertEquals(MainActivity.class.getName(), login("13800000002", "newpass789").getComponent().getClassName());
		// A different password is still refused, so the login really checks the new one.
		assertEquals(null, login("13800000002", "baimian456"));
	}

	private static String sessionCookie() {
		assertNotNull(MyCookieStore.cookieStore);
		for (Cookie cookie : MyCookieStore.cookieStore.getCookies()) {
			if (cookie.getName().equals("JSESSIONID")) {
				return cookie.getValue();
			}
		}
		// Always fails with this message when no JSESSIONID cookie is found; the null return is
		// never reached.
		assertFalse("no JSESSIONID in the cookie store", true);
		return null;
	}
}
