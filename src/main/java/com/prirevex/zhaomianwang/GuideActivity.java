/*
 * First-run guide showing three images in a ViewPager, with a start button visible only on the
 * last page. onCreate's order matters: initImages must fill imageViews before initViewpager gives
 * the list to the adapter and before the page listener reads its size. Pressing start stores
 * guideBoolean=true in the Guide_Login preferences, opens MainActivity and finishes this screen.
 */
package com.prirevex.zhaomianwang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.prirevex.zhaomianwang.adapter.GuideViewpagerAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {

	@ViewInject(R.id.vp_guide_viewpager)
	private ViewPager vp_guide_viewpager;

	@ViewInject(R.id.bt_guide_start)
	private Button bt_guide_start;

	/**
	 * Built in initImages and shared by the adapter and the page listener.
	 */
	List<ImageView> imageViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		MobclickAgent.setSessionContinueMillis(1000 * 60);
		ViewUtils.inject(this);

		initImages();
		initViewpager();
		listenerViewpager();
		initToMain();
	}

	private void initToMain() {
		bt_guide_start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences sp = getSharedPreferences("Guide_Login",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				// commit writes the flag synchronously before MainActivity is started.
				edit.putBoolean("guideBoolean", true);
				edit.commit();
				Intent intent = new Intent(GuideActivity.this,
						MainActivity.class);
				MobclickAgent.onEvent(GuideActivity.this, "MainActivity");
				startActivity(intent);
				// Finishing keeps the guide out of the back stack, so back from the main screen
				// does not show it again.
				GuideActivity.this.finish();
			}
		});

	}

	private void listenerViewpager() {
		vp_guide_viewpager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						// With three images the last index is 3 - 1 = 2, so the button appears
						// only on page 2 and hides again when the user swipes back. This runs only
						// on page changes, so the button's state on page 0 comes from the layout.
						if (position == imageViews.size() - 1) {
							bt_guide_start.setVisibility(View.VISIBLE);
						} else {
							bt_guide_start.setVisibility(View.GONE);
						}
					}

					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}
				});
	}

	private void initViewpager() {
		GuideViewpagerAdapter adapter = new GuideViewpagerAdapter(
				GuideActivity.this, imageViews);

		vp_guide_viewpager.setAdapter(adapter);

	}

	private void initImages() {
		imageViews = new ArrayList<ImageView>();
		// Array order sets page order.
		int Ids[] = new int[] { R.drawable.guide_1, R.drawable.guide_2,
				R.drawable.guide_3 };
		for (int i = 0; i < Ids.length; i++) {
			ImageView imageView = new ImageView(GuideActivity.this);
			// Set as background, so each image is stretched to fill its page.
			imageView.setBackgroundResource(Ids[i]);
			imageViews.add(imageView);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
