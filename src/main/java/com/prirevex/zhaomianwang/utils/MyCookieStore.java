/*
 * Keeps one shared Apache HttpClient cookie store in a static field.
 */
package com.prirevex.zhaomianwang.utils;

import org.apache.http.client.CookieStore;

/**
 * 保存会话Cookie，供后续请求复用
 */
public class MyCookieStore {
	/**
	 * Null until assigned; every reader sees the same store.
	 */
	public static CookieStore cookieStore = null;
}
