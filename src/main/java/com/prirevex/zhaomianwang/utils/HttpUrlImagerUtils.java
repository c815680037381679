/*
 * Downloads an image on a new named thread, decodes it and hands the bitmap to the listener on the
 * main thread. Each call starts its own thread, and nothing is cached.
 */
package com.prirevex.zhaomianwang.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络图片加载：在线程 image-load-N 中下载并解码，在主线程回调；加载失败不回调
 */
public class HttpUrlImagerUtils {

	/**
	 * Numbers the loader threads; incrementAndGet makes the first one image-load-1, and concurrent
	 * calls never get the same number.
	 */
	private static final AtomicInteger count = new AtomicInteger();

	public interface OnLoadImageListener {
		void OnLoadImage(Bitmap bitmap, String bitmapPath);
	}

	public static void onLoadImage(final URL bitmapUrl, final OnLoadImageListener listener) {
		// Created on the calling thread but bound to the main looper, so the callback runs on the
		// UI thread whichever thread called.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread("image-load-" + count.incrementAndGet()) {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) bitmapUrl.openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					InputStream in = conn.getInputStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// decodeStream returns null for data it cannot decode; then, as on any
					// exception, the listener is never called.
					if (bitmap != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								listener.OnLoadImage(bitmap, bitmapUrl.toString());
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
