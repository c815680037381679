/*
 * Resolves a bitmap for a key by asking memoryCacheUtils, then localCacheUtils, then
 * netCacheUtils, and returns the first non-null result or null. The constructor gives the
 * NetCacheUtils it builds the caller's Handler and the same local and memory instances this class
 * queries.
 */
package com.prirevex.zhaomianwang.utils;

import android.graphics.Bitmap;
import android.os.Handler;

public class BitmatCacheUtils {
	private NetCacheUtils netCacheUtils;
	private MemoryCacheUtils memoryCacheUtils = new MemoryCacheUtils();
	private LocalCacheUtils localCacheUtils = new LocalCacheUtils();

	public BitmatCacheUtils(Handler handler) {
		netCacheUtils = new NetCacheUtils(handler, localCacheUtils,
				memoryCacheUtils);
	}

	/**
	 * position is used only in the log lines and passed on to the network lookup; it plays no part
	 * in the two cache lookups.
	 */
	public Bitmap getBitmapFromUrl(String urlMd5, int position) {
		Bitmap bitmap;
		// 从内存缓存取
		if (memoryCacheUtils != null) {
			bitmap = memoryCacheUtils.getBitmapFromUril(urlMd5);
			if (bitmap != null) {
				System.out.println("从内存缓存得到图片===" + position);
				return bitmap;
			}
		}
		// 从本地取
		if (localCacheUtils != null) {
			bitmap = localCacheUtils.getBitmapFromUrl(urlMd5);
			if (bitmap != null) {
				System.out.println("从本地缓存得到图片===" + position);
				return bitmap;
			}
		}
		// 从网络获取
		if (netCacheUtils != null) {
			bitmap = netCacheUtils.getBitmapFromUrl(urlMd5, position);
			if (bitmap != null) {
				System.out.println("从网络得到图片===" + position);
				return bitmap;
			}
		}
		return null;
	}

}
