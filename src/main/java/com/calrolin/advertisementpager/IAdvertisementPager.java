/*
 * Runs an auto-advancing ad carousel in an Activity whose layout holds the pager, description text
 * and dot-row ids. init sets up the text, pager and dots, then a Handler moves to the next page
 * every 2000 ms. The pager starts near Integer.MAX_VALUE / 2, and page indexes map to views by
 * modulo.
 */
package com.calrolin.advertisementpager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class IAdvertisementPager {

	private Context context;
	private int select;
	public static final int OVL = 1;
	public static final int RET = 2;
	private ViewPager ad_viewpager;
	private List<View> mViews;
	private String[] mImageDesc;
	private TextView tv_image_desc;
	private LinearLayout ll_point_group;
	private int identity;
	/**
	 * Setting this true makes the handler drop its next tick, which ends the loop.
	 */
	public boolean isDestory = false;
	private int preIndex;

	private Handler handler = new Handler() {
		// Each message 1 shows page identity, increments it and reschedules itself.
		public void handleMessage(Message msg) {
			if (isDestory) {
				return;
			}
			if (msg.what == 1) {
				ad_viewpager.setCurrentItem(identity);
				identity++;
				sendEmptyMessageDelayed(1, 2000);
			}
		};
	};
	private int navigationWidth = 10;
	private int navigationHeight = 10;

	public IAdvertisementPager(Context context) {
		this.context = context;
	}

	public void init(List<View> views, String imageDesc[]) {
		init(views, imageDesc, OVL);
	}

	public void init(List<View> views, String imageDesc[], int navigationType) {
		this.mViews = views;
		this.mImageDesc = imageDesc;
		initContent();
		initpager();
		setNavigationType(navigationType);
		initNavigation();
		identityStart();
	}

	private void identityStart() {
		handler.sendEmptyMessageDelayed(1, 2000);
	}

	private void setNavigationType(int navigationType) {
		select = navigationType;
	}

	private void initNavigation() {
		ll_point_group = (LinearLayout) ((Activity) context).findViewById(R.id.ll_point_group);
		for (int i = 0; i < mViews.size(); i++) {
			View view = new View(context);
			// Type 0 or OVL uses the default selector. Any other value uses the other selector and
			// a 20 by 5 size.
			if (select == 0 || select == OVL) {
				view.setBackgroundResource(R.drawable.navigation_selector);
			} else {
				view.setBackgroundResource(R.drawable.navigation_ret_selector);
				navigationWidth = 20;
				navigationHeight = 5;
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(navigationWidth, navigationHeight);
			if (i == 0) {
				view.setEnabled(true);
			} else {
				params.leftMargin = 10;
				view.setEnabled(false);
			}
			view.setLayoutParams(params);

			ll_point_group.addView(view);
		}
	}

	private void initContent() {
		tv_image_desc = (TextView) ((Activity) context).findViewById(R.id.tv_image_desc);
		// mImageDesc needs at least mViews.size() entries, because onPageSelected indexes it by
		// position.
		tv_image_desc.setText(mImageDesc[0]);
	}

	private void initpager() {
		PagerAdapter adapter = new PagerAdapter(mViews);
		ad_viewpager = (ViewPager) ((Activity) context).findViewById(R.id.ad_viewpager);
		ad_viewpager.setAdapter(adapter);
		// Rounds down to a multiple of the view count so the start page maps to view 0. With 4
		// views, 1073741823 - 3 = 1073741820.
		int item = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % mViews.size();
		ad_viewpager.setCurrentItem(item);
		ad_viewpager.setOnPageChangeListener(cheangeListener);
		identity = item;
	}

	private ViewPager.OnPageChangeListener cheangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int select) {
			// Clears pending advances so a manual swipe restarts the timing from the newly
			// selected page.
			handler.removeCallbacksAndMessages(null);
			identity = select;
			int position = select % mViews.size();
			// preIndex starts at 0, matching the first dot enabled in initNavigation.
			ll_point_group.getChildAt(preIndex).setEnabled(false);
			ll_point_group.getChildAt(position).setEnabled(true);
			tv_image_desc.setText(mImageDesc[position]);
			preIndex = position;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// Removing any pending tick first keeps only one timer chain running.
				handler.removeMessages(1);
				identityStart();
			}
		}
	};

}
