/*
 * Shows a paged banner of network images. setImageResources builds one ImageView per URL, starts
 * an asynchronous load for each, and installs an adapter over that list. The images list is shared
 * by the adapter, the click forwarding and the auto-advance runnable. While the view is attached,
 * a handler runnable moves one page every CYCLE_MILLIS and wraps to the first page after the last.
 */
package com.prirevex.zhaomianwang.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prirevex.zhaomianwang.utils.HttpUrlImagerUtils;

import java.net.URL;
import java.util.ArrayList;

/**
 * 轮播图：从网址加载图片，每3秒翻到下一张；点击图片回报它在列表中的位置
 */
public class ImageCycleView extends FrameLayout {

	public interface ImageCycleViewListener {
		void onImageClick(int position, View imageView);
	}

	private static final long CYCLE_MILLIS = 3000;

	private final ViewPager pager;
	private final ArrayList<ImageView> images = new ArrayList<ImageView>();
	private final Handler handler = new Handler();
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			if (images.size() > 1) {
				// With 3 images the pages go 0, 1, 2, 0; a single image never moves.
				pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
			}
			// Reposts itself every time, even with one or no image, so the loop keeps running
			// until it is removed on detach.
			handler.postDelayed(this, CYCLE_MILLIS);
		}
	};

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// 点击轮播图本身等于点击当前显示的图片
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!images.isEmpty()) {
					// Uses the pager's current item as the index into images, which holds because
					// the adapter pages are that same list.
					images.get(pager.getCurrentItem()).performClick();
				}
			}
		});
	}

	/** stype：样式，未用 */
	public void setImageResources(ArrayList<String> urls, final ImageCycleViewListener listener, int stype) {
		// Drops the earlier images before building new ones; the adapter set below replaces the
		// old one.
		images.clear();
		for (int i = 0; i < urls.size(); i++) {
			final int position = i;
			final ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setBackgroundColor(0xFFE0E0E0);
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is the URL's index in the list passed in, captured separately for
					// each image.
					listener.onImageClick(position, v);
				}
			});
			images.add(image);
			try {
				HttpUrlImagerUtils.onLoadImage(new URL(urls.get(i)), new HttpUrlImagerUtils.OnLoadImageListener() {
					@Override
					public void OnLoadImage(Bitmap bitmap, String bitmapPath) {
						// Runs on the main thread; if the download fails, the image keeps its grey
						// background.
						image.setImageBitmap(bitmap);
					}
				});
			} catch (Exception e) {
				// A malformed URL is only logged; the image still counts as a page and stays grey.
				e.printStackTrace();
			}
		}
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return images.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key object is the ImageView itself, as returned by instantiateItem.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(images.get(position));
				return images.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first keeps a repeated attach from queueing two loops.
		handler.removeCallbacks(next);
		handler.postDelayed(next, CYCLE_MILLIS);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops advancing while the view is off screen; onAttachedToWindow starts it again.
		handler.removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
