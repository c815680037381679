/*
 * Hosts the five bottom tabs, but first redirects to GuideActivity until the guideBoolean flag in
 * the Guide_Login preferences is true. The tab RadioGroup drives showTab, which maps the checked
 * button's position to a new fragment and swaps it into the content frame.
 */
package com.prirevex.zhaomianwang;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.prirevex.zhaomianwang.fragment.MainFragment1;
import com.prirevex.zhaomianwang.fragment.MainFragment2;
import com.prirevex.zhaomianwang.fragment.MainFragment3;
import com.prirevex.zhaomianwang.fragment.MainFragment4;
import com.prirevex.zhaomianwang.fragment.MainFragment5;

/**
 * 主界面：首次运行先进入引导页，之后显示底部五个标签页
 */
public class MainActivity extends FragmentActivity {

	private RadioGroup rg_main_tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sp = getSharedPreferences("Guide_Login",
				Context.MODE_PRIVATE);
		// A missing flag reads as false, so a fresh install goes to the guide; return keeps
		// setContentView from running on an activity that is already finishing.
		if (!sp.getBoolean("guideBoolean", false)) {
			startActivity(new Intent(this, GuideActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_main);
		rg_main_tabs = (RadioGroup) findViewById(R.id.rg_main_tabs);
		rg_main_tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Position, not the view id, selects the tab: the checked button's index among the
				// group's children, so reordering buttons in the layout reorders the tabs.
				showTab(group.indexOfChild(group.findViewById(checkedId)));
			}
		});
		// Shows the first tab before the user has picked one.
		showTab(0);
	}

	/** 替换显示的页面，只有可见的标签页处于resumed状态 */
	private void showTab(int index) {
		// A new fragment is built on every switch, so nothing a tab held is kept between visits.
		Fragment fragment = newTab(index);
		// An index outside 0 to 4, including -1 from indexOfChild when the view is not a direct
		// child, leaves the current page in place.
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_main_content, fragment).commit();
		}
	}

	private Fragment newTab(int index) {
		switch (index) {
		case 0:
			return new MainFragment1();
		case 1:
			return new MainFragment2();
		case 2:
			return new MainFragment3();
		case 3:
			return new MainFragment4();
		case 4:
			return new MainFragment5();
		default:
			return null;
		}
	}
}
