package com.prirevex.zhaomianwang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.PlatformServer;

/**
 * The server stand-in for tests: started on a free loopback port, with zhaomianwang.host pointing
 * at it, and fresh records for each test (same port, so the app's addresses stay right).
 */
public final class Platform {
	private static PlatformServer server;

	public static PlatformServer restart() throws Exception {
		int port = 0;
		if (server != null) {
			port = server.port();
			server.stop();
		}
		server = new PlatformServer(port, "stubs/server/data.json");
		System.setProperty("zhaomianwang.host", "127.0.0.1:" + server.port());
		return server;
	}

	/** Lets every pending reply land on the main thread: until nothing is in flight (10 s at most). */
	public static void settle() {
		long end = System.currentTimeMillis() + 10000;
		int quiet = 0;
		while (quiet < 3 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			quiet = busy() ? 0 : quiet + 1;
			sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A pull-up or pull-down, as the library reports it to the app's own listener. */
	public static void pull(PullToRefreshListView ptr, boolean up) throws Exception {
		Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		field.setAccessible(true);
		PullToRefreshBase.OnRefreshListener2 listener = (PullToRefreshBase.OnRefreshListener2) field.get(ptr);
		if (up) {
			listener.onPullUpToRefresh(ptr);
		} else {
			listener.onPullDownToRefresh(ptr);
		}
	}

	/** Settles until the condition holds (10 s at most); returns it. */
	public static boolean until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			settle();
		}
		return condition.getAsBoolean();
	}

	private static boolean busy() {
		for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			String name = e.getKey().getName();
			if ((name.startsWith("xutils-http") || name.startsWith("AsyncTask") || name.startsWith("image-load"))
					&& !java.util.Arrays.toString(e.getValue()).contains("ThreadPoolExecutor.getTask")) {
				return true; // a worker that is not idle in its pool
			}
		}
		return !shadowOf(Looper.getMainLooper()).isIdle();
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
