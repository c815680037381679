/*
 * Stand-in for the xUtils 2 library's HttpUtils (no registry serves xUtils 2): only the members
 * the app calls. Requests run off the main thread on httpclient 4.0.3 and report on the main
 * thread; a status below 300 is success, anything else or an I/O error is a failure.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

	/** Worker threads are named "xutils-http" so that a host can wait for replies to land. */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "xutils-http");
		t.setDaemon(true);
		return t;
	});

	/** One client may run several requests at once (as xUtils' does): a thread-safe connection manager. */
	private final DefaultHttpClient client;

	public HttpUtils() {
		this(15000);
	}

	/** timeout: for connecting, in ms; a reply may take up to 15 s. */
	public HttpUtils(int timeout) {
		SchemeRegistry schemes = new SchemeRegistry();
		schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		BasicHttpParams params = new BasicHttpParams();
		client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemes), params);
		HttpConnectionParams.setConnectionTimeout(client.getParams(), timeout);
		HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
	}

	public HttpClient getHttpClient() {
		return client;
	}

	public HttpUtils configCookieStore(CookieStore cookieStore) {
		if (cookieStore != null) {
			client.setCookieStore(cookieStore);
		}
		return this;
	}

	public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		send(method, url, null, callBack);
	}

	public <T> void send(HttpMethod method, String url, RequestParams params,
			final RequestCallBack<T> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		EXECUTOR.execute(() -> {
			Runnable report;
			try {
				HttpRequestBase request = method == HttpMethod.POST ? new HttpPost(encode(url))
						: new HttpGet(encode(url));
				if (params != null) {
					for (Header header : params.getHeaders()) {
						request.addHeader(header);
					}
					if (params.getBodyEntity() != null && request instanceof HttpPost) {
						((HttpPost) request).setEntity(params.getBodyEntity());
					}
				}
				HttpResponse response = client.execute(request);
				int status = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				String body = entity == null ? "" : EntityUtils.toString(entity, "UTF-8");
				if (status < 300) {
					@SuppressWarnings("unchecked")
					ResponseInfo<T> info = new ResponseInfo<T>((T) body, status);
					report = () -> callBack.onSuccess(info);
				} else {
					String reason = response.getStatusLine().getReasonPhrase();
					report = () -> callBack.onFailure(new HttpException(status, status + " " + reason), body);
				}
			} catch (Exception e) {
				report = () -> callBack.onFailure(new HttpException(e.toString()), e.toString());
			}
			main.post(report);
		});
	}

	/** Percent-encodes (UTF-8) what a raw URL may carry that a request line may not. */
	static String encode(String url) {
		StringBuilder out = new StringBuilder();
		for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
			int c = b & 0xff;
			if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) {
				out.append(String.format("%%%02X", c));
			} else {
				out.append((char) c);
			}
		}
		return out.toString();
	}
}
