/*
 * Pages a fixed list of prepared ImageViews in a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, which is why
 * isViewFromObject compares by identity and destroyItem only removes the view. The list must not
 * change while attached, since getCount reads its size directly.
 */
package com.prirevex.zhaomianwang.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 引导页ViewPager适配器
 */
public class GuideViewpagerAdapter extends PagerAdapter {
	private Context context;
	private List<ImageView> imageViews;

	public GuideViewpagerAdapter(Context context, List<ImageView> imageViews) {
		this.context = context;
		this.imageViews = imageViews;
	}

	@Override
	public int getCount() {
		// One page per ImageView in the list; an empty list gives no pages.
		return imageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(imageViews.get(position));
		return imageViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
