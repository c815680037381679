/*
 * Drives the login screen under Robolectric against a server restarted before each test. The login
 * helper fills the account and password fields, clicks the login button and settles until the
 * reply has landed, then returns the screen so each test can check the outcome. A right password
 * must start MainActivity and leave a session cookie and the profile JSON in the LOGIN_STATUS
 * preferences, with no password stored there; a wrong one must only toast.
 */
package com.prirevex.zhaomianwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login stores the session and the profile and opens MainActivity; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void startServer() throws Exception {
		// Each test gets fresh server records, so one test's login leaves nothing behind for the
		// next.
		Platform.restart();
	}

	private DengluActivity login(String mobile, String password) {
		DengluActivity activity = Robolectric.buildActivity(DengluActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.et_dengluactivity_zhanghao)).setText(mobile);
		((EditText) activity.findViewById(R.id.et_dengluactivity_mima)).setText(password);
		activity.findViewById(R.id.bt_dengluactivity_denglu).performClick();
		// Without settling, the HTTP reply would still be in flight, and the assertions would see
		// no started activity and no stored preferences.
		Platform.settle();
		return activity;
	}

	@Test
	public void rightPasswordStoresSessionAndOpensMain() {
		DengluActivity activity = login("13800000001", "mianhua123");
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		SharedPreferences sp = activity.getSharedPreferences("LOGIN_STATUS", Context.MODE_PRIVATE);
		// A length above 8 only shows that a real cookie was stored; its exact value is not
		// checked.
		assertTrue(sp.getString("denglucookie", "").length() > 8);
		assertTrue(sp.getString("Login_json", "").contains("新疆棉业有限公司"));
		assertFalse(sp.contains("password"));
	}

	@Test
	public void wrongPasswordShowsToast() {
		DengluActivity activity = login("13800000001", "wrong");
		assertEquals("用户名或密码不正确", ShadowToast.getTextOfLatestToast());
		// A null next started activity means nothing was launched, so the refused login stays on
		// its own screen.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
