/*
 * Shows one picture fetched over HTTP, with a frame animation running until the bitmap arrives.
 * The caller passes an int extra "ppt"; onCreate builds the image URL from it, init starts the
 * loading animation, and HttpUrlImager hands the URL to HttpUrlImagerUtils, whose listener shows
 * the bitmap and hides the animation. ViewUtils.inject runs after setContentView so the annotated
 * fields are bound before use.
 */
package com.prirevex.zhaomianwang;

import com.prirevex.zhaomianwang.utils.ConnectionUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.prirevex.zhaomianwang.utils.HttpUrlImagerUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.net.MalformedURLException;
import java.net.URL;

public class FragmentAdvertisement extends Activity {

	@ViewInject(R.id.iv_fragment_advertisement)
	private ImageView iv_fragment_advertisement;

	@ViewInject(R.id.iv_loading_image)
	private ImageView iv_loading_image;

	URL url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_advertisement);
		ViewUtils.inject(this);
		MobclickAgent.setSessionContinueMillis(1000 * 60);

		Intent i = getIntent();
		// The extra is zero-based: ppt 2 gives num 3 and ".../app/ppt03_check.png". A missing
		// extra gives -1, so num 0; the "0" is literal, so ppt 9 gives "ppt010".
		int ppt = i.getIntExtra("ppt", -1);
		int num = ppt + 1;
		try {
			url = new URL("http://" + ConnectionUtils.host("platform.example") + "/app/ppt0" + num + "_check.png");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		init();
		HttpUrlImager();
	}

	private void init() {
		// The cast below only works because this resource is an animation-list, which becomes an
		// AnimationDrawable background.
		iv_loading_image.setBackgroundResource(R.anim.loading_imager);
		AnimationDrawable animationDrawable = (AnimationDrawable) iv_loading_image
				.getBackground();
		animationDrawable.start();
	}

	private void HttpUrlImager() {

		HttpUrlImagerUtils.onLoadImage(url,
				new HttpUrlImagerUtils.OnLoadImageListener() {

					@Override
					public void OnLoadImage(Bitmap bitmap, String bitmapPath) {
						// Swaps the loading animation for the fetched image; bitmapPath is not
						// used.
						iv_fragment_advertisement.setImageBitmap(bitmap);
						iv_loading_image.setVisibility(View.GONE);
					}
				});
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
