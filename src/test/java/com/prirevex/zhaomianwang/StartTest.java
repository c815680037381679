/*
 * Robolectric tests of app start-up, driven by the SharedPreferences "Guide_Login" flag
 * "guideBoolean". With the flag unset, MainActivity hands over to the three-page GuideActivity.
 * The guide's start button stores the flag and opens MainActivity again. With the flag set,
 * MainActivity shows its five-tab bar and starts nothing.
 */
package com.prirevex.zhaomianwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** First start shows the guide; its start button stores the flag; later starts open the tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** The home tab fetches at start: the app's addresses must point at the server stand-in. */
	@Before
	public void startServer() throws Exception {
		Platform.restart();
	}

	@Test
	public void firstStartShowsGuideWhoseStartButtonOpensMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent guide = shadowOf(main).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
		// On a first start, MainActivity starts the guide and finishes itself.
		assertTrue(main.isFinishing());

		GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_guide_viewpager);
		View start = activity.findViewById(R.id.bt_guide_start);
		assertEquals(3, pager.getAdapter().getCount());
		// The start button stays hidden until the pager reaches its last page, index 2.
		assertEquals(View.GONE, start.getVisibility());
		pager.setCurrentItem(2);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();

		// The click must store the flag so that the next start skips the guide.
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Guide_Login",
				Context.MODE_PRIVATE).getBoolean("guideBoolean", false));
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void laterStartOpensMainWithItsTabBar() {
		// commit writes the flag before the activity is built, so MainActivity's check sees it.
		RuntimeEnvironment.getApplication().getSharedPreferences("Guide_Login",
				Context.MODE_PRIVATE).edit().putBoolean("guideBoolean", true).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		assertNotNull(main.findViewById(R.id.rg_main_tabs));
		assertEquals(5, ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).getChildCount());
		// No started activity means the guide was skipped.
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}
}
