/*
 * Stand-in for the phone that the app runs on. The app's host is Robolectric (sdk 35); this driver
 * is the device around it: it starts the launcher activity, keeps the activity stack (activities
 * the app starts are created for real, finish() and back return to the one below), and reads
 * commands from standard input, one a line: taps, typing, list rows, pagers, pulls, seek bars,
 * back, screen prints and PNG screenshots. After each command it lets pending replies land on the
 * main thread. It does the host's part only: nothing in it knows the app's screens.
 * Start and commands: see README ("The device stand-in").
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Phone {

	/** Runs the device as the single Robolectric "test" of this class. */
	public static void main(String[] args) {
		Result result = new JUnitCore().run(Phone.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** One activity on the stack and how far its lifecycle has gone. */
	private static class Entry {
		final ActivityController<? extends Activity> controller;
		boolean started, resumed;

		Entry(ActivityController<? extends Activity> controller) {
			this.controller = controller;
		}

		Activity activity() {
			return controller.get();
		}
	}

	private interface Action {
		void run() throws Exception;
	}

	private final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true,
			StandardCharsets.UTF_8);
	private final List<Entry> stack = new ArrayList<>();
	private final ShadowLooper main = ShadowLooper.shadowMainLooper();
	private Application app;
	private Activity shown;
	private int toasts;
	private Bitmap frame;

	@Test
	public void run() throws Exception {
		app = RuntimeEnvironment.getApplication();
		act(() -> open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			out.println("> " + line);
			if (line.equals("quit")) {
				break;
			}
			List<String> words = words(line);
			act(() -> command(words));
		}
	}

	private void command(List<String> w) throws Exception {
		String name = w.get(0);
		List<String> args = w.subList(1, w.size());
		switch (name) {
		case "start": // start <Activity> [key=value]...
			need(args, 1);
			String cls = args.get(0).startsWith(".") ? app.getPackageName() + args.get(0)
					: args.get(0).contains(".") ? args.get(0) : app.getPackageName() + "." + args.get(0);
			Intent intent = new Intent().setClassName(app.getPackageName(), cls);
			for (String extra : args.subList(1, args.size())) {
				int eq = extra.indexOf('=');
				if (eq < 1) {
					throw new Refusal("extra not key=value: " + extra);
				}
				intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
			}
			open(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			break;
		case "tap": // tap <id|text>
			need(args, 1);
			tap(find(String.join(" ", args), Phone::tappable, false));
			break;
		case "type": // type <id|hint|text> <text...>
			need(args, 2);
			View field = find(args.get(0), v -> v instanceof EditText);
			field.requestFocus();
			EditText edit = (EditText) field;
			edit.setText(String.join(" ", args.subList(1, args.size())));
			edit.setSelection(edit.length());
			break;
		case "item": // item [<list>] <row>
			need(args, 1);
			item(args);
			break;
		case "swipe": // swipe [<pager>] <page>
			need(args, 1);
			ViewPager pager = (ViewPager) target(args.subList(0, args.size() - 1), v -> v instanceof ViewPager);
			int page = Integer.parseInt(args.get(args.size() - 1));
			if (pager.getAdapter() == null || page < 0 || page >= pager.getAdapter().getCount()) {
				throw new Refusal("no page " + page + " in " + describe(pager));
			}
			pager.setCurrentItem(page, true);
			break;
		case "pull": // pull [<list>] down|up
			need(args, 1);
			String way = args.get(args.size() - 1);
			View list = target(args.subList(0, args.size() - 1), v -> v instanceof AdapterView);
			if (way.equals("down")) {
				toEnd(list, -1);
				drag(list, 0.15f, 0.95f);
			} else if (way.equals("up")) {
				toEnd(list, 1);
				drag(list, 0.85f, 0.05f);
			} else {
				throw new Refusal("pull down or pull up");
			}
			break;
		case "end": // end [<list>]
			toEnd(target(args, v -> v instanceof AdapterView || v.canScrollVertically(1)), 1);
			break;
		case "seek": // seek [<seekbar>] <progress>
			need(args, 1);
			seek((AbsSeekBar) target(args.subList(0, args.size() - 1), v -> v instanceof AbsSeekBar),
					Integer.parseInt(args.get(args.size() - 1)));
			break;
		case "back":
			back();
			break;
		case "wait": // wait <ms>: lets the phone's clock run
			need(args, 1);
			for (long left = Long.parseLong(args.get(0)); left > 0; left -= 100) {
				step(Math.min(100, left));
				transitions();
			}
			break;
		case "network": // network on|off: the phone's data connection (as airplane mode switches it)
			need(args, 1);
			ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (offline == null) {
				online = connectivity.getActiveNetworkInfo();
				offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
						ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED);
			}
			shadowOf(connectivity).setActiveNetworkInfo("off".equals(args.get(0)) ? offline : online);
			break;
		case "print":
			print();
			break;
		case "png": // png <file>
			need(args, 1);
			png(args.get(0));
			break;
		default:
			throw new Refusal("unknown command " + name
					+ " (start tap type item swipe pull end seek back wait network print png quit)");
		}
	}

	/** The connected and the disconnected network, for "network on|off". */
	private NetworkInfo online;
	private NetworkInfo offline;

	// ---- activities ----

	/** Starts the activity an intent names, as the phone does: the one below pauses, then stops. */
	private void open(Intent intent) throws Exception {
		ResolveInfo info = intent == null ? null : app.getPackageManager().resolveActivity(intent, 0);
		if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
			ComponentName component = intent == null ? null : intent.getComponent();
			if (intent == null || component != null && app.getPackageName().equals(component.getPackageName())) {
				throw new Refusal("no such activity in the manifest: " + (component == null ? "launcher" : component.getClassName()));
			}
			out.println("intent for another app (not opened): " + intent.toUri(0));
			return;
		}
		intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			// standard launch mode: the last instance of the class and all above it finish, a new one comes
			int last = -1;
			for (int i = 0; i < stack.size(); i++) {
				last = stack.get(i).activity().getClass().getName().equals(info.activityInfo.name) ? i : last;
			}
			for (int i = last; i >= 0 && i < stack.size(); i++) {
				stack.get(i).activity().finish();
			}
		}
		Entry below = top();
		if (below != null && below.resumed) {
			below.controller.pause();
			below.resumed = false;
		}
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Entry entry = new Entry(Robolectric.buildActivity(type, intent));
		stack.add(entry);
		shadowOf(entry.activity()).setIsTaskRoot(false); // back finishes every activity, the last one too
		entry.controller.create();
		if (!entry.activity().isFinishing()) {
			entry.controller.start().postCreate(null).resume().postResume().visible()
					.topActivityResumed(true).windowFocusChanged(true);
			entry.started = entry.resumed = true;
		}
		if (below != null && below.started && !below.activity().isFinishing()) {
			below.controller.stop();
			below.started = false;
		}
	}

	/** Takes a finishing activity off the stack; the one below it comes back if it was on top. */
	private void close(int index) {
		Entry entry = stack.remove(index);
		if (entry.resumed) {
			entry.controller.pause();
		}
		Entry below = top();
		if (index == stack.size() && below != null && !below.activity().isFinishing() && !below.resumed) {
			if (!below.started) {
				below.controller.restart();
			}
			below.controller.resume().postResume().topActivityResumed(true).windowFocusChanged(true);
			below.started = below.resumed = true;
		}
		if (entry.started) {
			entry.controller.stop();
		}
		entry.controller.destroy();
	}

	/** Starts what the app asked to start and closes what it finished, until nothing changes. */
	private void transitions() throws Exception {
		for (boolean changed = true; changed;) {
			changed = false;
			for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;) {
				try {
					open(next);
				} catch (Refusal e) {
					out.println("error: " + e.getMessage());
				}
				changed = true;
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (stack.get(i).activity().isFinishing()) {
					close(i);
					changed = true;
				}
			}
		}
	}

	private Entry top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	// ---- running the main thread ----

	/** Runs the command, then lets the main thread, the app's workers and its replies settle. */
	private void act(Action action) {
		try {
			action.run();
		} catch (Throwable e) {
			out.println("error: " + message(e));
		}
		try {
			settle();
		} catch (Throwable e) {
			out.println("error: " + message(e));
		}
		if (top() == null) {
			if (shown != null) {
				out.println("activity: none (the app has closed; start one with: start <Activity>)");
			}
			shown = null;
		} else if (top().activity() != shown) {
			shown = top().activity();
			out.println("activity: " + shown.getClass().getName());
		}
	}

	/**
	 * Lets time pass on the main thread (50 ms steps) until no worker thread of the app is busy and
	 * nothing is due within 300 ms on the main thread, 10 s at most; animations get 5 s of phone time.
	 */
	private void settle() throws Exception {
		long end = System.currentTimeMillis() + 10000;
		long phoneTime = 0;
		for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end;) {
			step(50);
			phoneTime += 50;
			transitions();
			toasts();
			Duration next = main.getNextScheduledTaskTime();
			boolean soon = phoneTime < 5000 && next.toMillis() > 0
					&& next.toMillis() - SystemClock.uptimeMillis() < 300;
			quiet = workersBusy() || !main.isIdle() || soon ? 0 : quiet + 1;
			Thread.sleep(10);
		}
		transitions();
		toasts();
	}

	/**
	 * Lets phone time pass on the main thread, then draws the windows that need it, as the screen's
	 * frames do (scrollers move on as their views are drawn).
	 */
	private void step(long millis) {
		main.idleFor(Duration.ofMillis(millis));
		for (View window : windows()) {
			if (window.isDirty() && window.getWidth() > 0 && window.getHeight() > 0) {
				if (frame == null || frame.getWidth() < window.getWidth() || frame.getHeight() < window.getHeight()) {
					frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
				}
				draw(window, new Canvas(frame));
			}
		}
	}

	/** Draws a window as a frame does: with the frame's time, which its views' animations read. */
	private static void draw(View window, Canvas canvas) {
		Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo");
		if (attachInfo != null) {
			ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
		}
		window.draw(canvas);
	}

	/** True while a thread of the app's HTTP stand-in, an AsyncTask or an image loader is at work. */
	private static boolean workersBusy() {
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			String name = t.getKey().getName();
			if ((name.startsWith("xutils-http") || name.startsWith("AsyncTask") || name.startsWith("image-load"))
					&& Arrays.stream(t.getValue()).noneMatch(f -> f.getMethodName().equals("getTask"))) {
				return true;
			}
		}
		return false;
	}

	private void toasts() {
		if (ShadowToast.shownToastCount() != toasts) {
			toasts = ShadowToast.shownToastCount();
			out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	// ---- windows and views ----

	/** The top activity's window, then its dialogs and popup windows, lowest first. */
	private List<View> windows() {
		List<View> windows = new ArrayList<>();
		Entry top = top();
		if (top == null) {
			return windows;
		}
		View decor = top.activity().getWindow().peekDecorView();
		if (decor != null && decor.isAttachedToWindow()) {
			windows.add(decor);
		}
		for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
			Activity owner = owner(root.getContext());
			if (root != decor && type(root) != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
					&& root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE
					&& (owner == top.activity() || owner == null)) {
				windows.add(root);
			}
		}
		return windows;
	}

	private static int type(View window) {
		return window.getLayoutParams() instanceof WindowManager.LayoutParams
				? ((WindowManager.LayoutParams) window.getLayoutParams()).type : 0;
	}

	private static Activity owner(Context context) {
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	/** The views a person sees in a window: visible, not scrolled off to the side (other pager pages). */
	private static void visible(View view, int width, List<View> into) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view.getWidth() > 0) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			if (at[0] >= width || at[0] + view.getWidth() <= 0) {
				return;
			}
		}
		into.add(view);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				visible(group.getChildAt(i), width, into);
			}
		}
	}

	private static List<View> visible(View window) {
		List<View> views = new ArrayList<>();
		visible(window, window.getWidth() > 0 ? window.getWidth() : Integer.MAX_VALUE, views);
		return views;
	}

	/**
	 * A view by id name, else by its text or an empty field's hint (whole, then part of a text),
	 * topmost window first; of the kind if one is, else (when the kind is only preferred) the first.
	 */
	private View find(String target, Predicate<View> kind, boolean required) {
		List<View> windows = windows();
		View first = null;
		for (int pass = 0; pass < 3; pass++) {
			for (int w = windows.size() - 1; w >= 0; w--) {
				for (View v : visible(windows.get(w))) {
					String text = text(v).trim();
					String hint = v instanceof EditText && ((EditText) v).getHint() != null
							? ((EditText) v).getHint().toString().trim() : "";
					boolean match = pass == 0 ? target.equals(idName(v))
							: pass == 1 ? target.equals(text) || text.isEmpty() && target.equals(hint)
									: !text.isEmpty() && text.contains(target);
					if (match && kind.test(v)) {
						return v;
					}
					first = match && first == null ? v : first;
				}
			}
		}
		if (first == null || required) {
			throw new Refusal("no " + (first == null ? "such view" : "fitting view") + " on the screen: " + target);
		}
		return first;
	}

	private View find(String target, Predicate<View> kind) {
		return find(target, kind, true);
	}

	/** The named view (or its first descendant of the kind), or the kind's first visible view. */
	private View target(List<String> name, Predicate<View> kind) {
		List<View> windows = windows();
		View scope = name.isEmpty() ? null : find(String.join(" ", name), v -> true);
		for (int w = windows.size() - 1; w >= 0; w--) {
			for (View v : visible(scope != null ? scope : windows.get(w))) {
				if (kind.test(v)) {
					return v;
				}
			}
			if (scope != null) {
				break;
			}
		}
		throw new Refusal("no fitting view on the screen" + (scope == null ? "" : " in " + name));
	}

	private static String idName(View v) {
		if (v.getId() == View.NO_ID) {
			return null;
		}
		try {
			String name = v.getResources().getResourceEntryName(v.getId());
			return "android".equals(v.getResources().getResourcePackageName(v.getId())) ? "android:" + name : name;
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String text(View v) {
		CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
		return text == null ? "" : text.toString();
	}

	// ---- touches and keys ----

	/** What a tap on the view reaches: the view or its nearest clickable parent, or its list row. */
	private static View tapped(View view) {
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.isClickable() || v.getParent() instanceof AdapterView) {
				return v;
			}
		}
		return null;
	}

	private static boolean tappable(View view) {
		return tapped(view) != null && tapped(view).isEnabled();
	}

	/** A tap: the click of the view (or its clickable parent), or the list's item click for its row. */
	private void tap(View view) {
		View v = tapped(view);
		if (v == null || !v.isEnabled()) {
			throw new Refusal((v == null ? "nothing to tap at " : "disabled: ") + describe(view));
		}
		if (v.isClickable()) {
			v.performClick();
		} else {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			int position = list.getPositionForView(v);
			list.performItemClick(v, position, list.getItemIdAtPosition(position));
		}
	}

	/** item [<list>] <row>: the row (from 0, after the list's header views) scrolled to and clicked. */
	private void item(List<String> args) {
		String last = args.get(args.size() - 1);
		AdapterView<?> list = (AdapterView<?>) target(args.subList(0, args.size() - 1), v -> v instanceof AdapterView);
		int position = headers(list) + Integer.parseInt(last);
		if (position < headers(list) || position >= list.getCount() - footers(list)) {
			throw new Refusal("no row " + last + " in " + describe(list));
		}
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			list.setSelection(position);
			step(50);
		}
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	private static int headers(AdapterView<?> list) {
		return list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
	}

	private static int footers(AdapterView<?> list) {
		return list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
	}

	/** A finger drag across a view, from and to fractions of its height, slow enough not to fling. */
	private void drag(View view, float from, float to) {
		View root = view.getRootView();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y0 = at[1] + view.getHeight() * from;
		float y1 = at[1] + view.getHeight() * to;
		long down = SystemClock.uptimeMillis();
		touch(root, down, MotionEvent.ACTION_DOWN, x, y0);
		for (int i = 1; i <= 20; i++) {
			step(20);
			touch(root, down, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 20);
		}
		step(200);
		touch(root, down, MotionEvent.ACTION_MOVE, x, y1);
		touch(root, down, MotionEvent.ACTION_UP, x, y1);
	}

	private static void touch(View view, long down, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Drags the view's content to its end (direction 1) or its top (-1); 100 drags at most. */
	private void toEnd(View view, int direction) throws Exception {
		for (int i = 0; i < 100 && view.canScrollVertically(direction); i++) {
			drag(view, 0.5f + direction * 0.3f, 0.5f - direction * 0.3f);
			settle();
		}
	}

	/** A touch on the seek bar where the progress lies, as a finger sets it. */
	private void seek(AbsSeekBar bar, int progress) {
		if (progress < bar.getMin() || progress > bar.getMax()) {
			throw new Refusal("progress " + progress + " is outside " + describe(bar));
		}
		int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
		float x = bar.getPaddingLeft()
				+ Math.round(width * (progress - bar.getMin()) / (float) (bar.getMax() - bar.getMin()));
		long down = SystemClock.uptimeMillis();
		touch(bar, down, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
		touch(bar, down, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
		if (bar.getProgress() != progress) {
			out.println("error: the touch set " + describe(bar));
		}
	}

	/** The back key, to the topmost window that takes keys. */
	private void back() {
		List<View> windows = windows();
		for (int w = windows.size() - 1; w >= 0; w--) {
			View root = windows.get(w);
			if (root.getLayoutParams() instanceof WindowManager.LayoutParams
					&& (((WindowManager.LayoutParams) root.getLayoutParams()).flags
							& WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) {
				continue;
			}
			long now = SystemClock.uptimeMillis();
			root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
			root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
			return;
		}
		throw new Refusal("no window on the screen");
	}

	// ---- the screen ----

	private void print() {
		Entry top = top();
		out.println("activity: " + (top == null ? "none" : top.activity().getClass().getName()));
		if (stack.size() > 1) {
			StringBuilder below = new StringBuilder("below:");
			for (int i = stack.size() - 2; i >= 0; i--) {
				below.append(' ').append(stack.get(i).activity().getClass().getSimpleName());
			}
			out.println(below);
		}
		for (View window : windows()) {
			if (window != top.activity().getWindow().peekDecorView()) {
				out.println(kind(window) + ":");
			}
			for (View v : visible(window)) {
				String line = describe(v, false);
				if (line != null) {
					out.println("  " + rowOf(v) + line);
				}
			}
		}
		out.println("toast: " + (ShadowToast.getTextOfLatestToast() == null ? "none" : ShadowToast.getTextOfLatestToast()));
	}

	private static String kind(View window) {
		return type(window) >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
				&& type(window) <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? "popup window" : "dialog";
	}

	/** "row N: " where a view is (in) a list row; headers and footers named so. */
	private static String rowOf(View v) {
		for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
			if (child.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) child.getParent();
				int position = list.getPositionForView(child);
				int row = position - headers(list);
				String label = row < 0 ? "header" : position >= list.getCount() - footers(list) ? "footer" : "row " + row;
				return "  " + label + ": ";
			}
		}
		return "";
	}

	private static String describe(View v) {
		return describe(v, true);
	}

	/** A view as a line: type, id name, text and state; unless all, null for a view without id or state. */
	private static String describe(View v, boolean all) {
		String id = idName(v);
		StringBuilder line = new StringBuilder(v.getClass().getSimpleName().isEmpty() ? v.getClass().getName()
				: v.getClass().getSimpleName());
		if (id != null) {
			line.append(' ').append(id);
		}
		boolean state = false;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			if (t.getText().length() > 0 || v instanceof EditText) {
				line.append(" \"").append(t.getText().toString().replace("\n", "\\n")).append('"');
				state = true;
			}
			if (v instanceof EditText && t.getHint() != null) {
				line.append(" hint=\"").append(t.getHint()).append('"');
			}
		}
		if (v instanceof CompoundButton) {
			line.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
			state = true;
		}
		if (v instanceof AbsSeekBar) {
			AbsSeekBar bar = (AbsSeekBar) v;
			line.append(" progress=").append(bar.getProgress()).append(" (").append(bar.getMin()).append("..")
					.append(bar.getMax()).append(')');
			state = true;
		}
		if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
			line.append(" page=").append(((ViewPager) v).getCurrentItem()).append(" of ")
					.append(((ViewPager) v).getAdapter().getCount());
			state = true;
		}
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			line.append(" rows=").append(Math.max(0, list.getCount() - headers(list) - footers(list)));
			if (headers(list) > 0) {
				line.append(" headers=").append(headers(list));
			}
			state = true;
		}
		if (!v.isEnabled() && (state || v.isClickable())) {
			line.append(" [disabled]");
		}
		return all || id != null && !id.startsWith("android:") || state ? line.toString() : null;
	}

	/** The screen as a PNG: the activity's window, then its dialogs and popups where they lie. */
	private void png(String file) throws Exception {
		DisplayMetrics metrics = app.getResources().getDisplayMetrics();
		Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.BLACK);
		for (View window : windows()) {
			WindowManager.LayoutParams params = window.getLayoutParams() instanceof WindowManager.LayoutParams
					? (WindowManager.LayoutParams) window.getLayoutParams() : null;
			if (params != null && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
				canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
			}
			// where the window manager puts it: by its gravity and offsets (a dialog in the middle)
			Rect at = new Rect();
			Gravity.apply(params == null ? Gravity.TOP | Gravity.LEFT : params.gravity, window.getWidth(),
					window.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					params == null ? 0 : params.x, params == null ? 0 : params.y, at);
			canvas.save();
			canvas.translate(at.left, at.top);
			draw(window, canvas);
			canvas.restore();
		}
		try (OutputStream stream = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		out.println("png: " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
	}

	// ---- input ----

	/** Splits a line at spaces; "double quotes" keep spaces in one word. */
	private static List<String> words(String line) {
		List<String> words = new ArrayList<>();
		Matcher word = Pattern.compile("(?:[^\\s\"]+|\"[^\"]*\")+").matcher(line);
		while (word.find()) {
			words.add(word.group().replace("\"", ""));
		}
		return words;
	}

	private static void need(List<String> args, int count) {
		if (args.size() < count) {
			throw new Refusal("missing arguments");
		}
	}

	/** A refusal's reason; for a fault of the app, the exception and the app's frame it came from. */
	private String message(Throwable e) {
		if (e instanceof Refusal || e instanceof NumberFormatException) {
			return e.getMessage();
		}
		Throwable cause = e;
		while (cause.getCause() != null && cause.getCause() != cause) {
			cause = cause.getCause();
		}
		StackTraceElement[] trace = cause.getStackTrace();
		StackTraceElement at = trace.length == 0 ? null : trace[0];
		for (StackTraceElement frame : trace) {
			if (frame.getClassName().startsWith(app.getPackageName())) {
				at = frame;
				break;
			}
		}
		return "the app failed: " + cause + (at == null ? "" : " at " + at);
	}

	/** A command that the device cannot carry out. */
	private static class Refusal extends RuntimeException {
		Refusal(String message) {
			super(message);
		}
	}
}
