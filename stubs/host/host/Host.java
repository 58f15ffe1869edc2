// Stands in for the device that hosts the game (launcher, activity manager, display with its GL
// surface, touch screen and back key), which can't be had here: it runs under Robolectric.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import host.gl.StubGL10;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the launcher activity, follows the activities it starts (the one below pauses and resumes
 * when the top one finishes), and drives the top activity's GLSurfaceView renderer at 854x480 with
 * a stand-in GL10, one frame per 16 ms of device time. Touches, the back key, view clicks and
 * dialog buttons go where a player's would. Each activity and dialog that comes up is printed with
 * its texts.
 */
public class Host {
	public static final int WIDTH = 854;
	public static final int HEIGHT = 480;
	public static final long FRAME_MILLIS = 16;
	private static final int CLIP_MILLIS = 1000;

	private final PrintStream _out;
	private final List<ActivityController<? extends Activity>> _stack = new ArrayList<ActivityController<? extends Activity>>();
	private final Set<Dialog> _seenDialogs = new HashSet<Dialog>();

	private GLSurfaceView.Renderer _renderer;
	private StubGL10 _gl;
	private boolean _surfaceLost;
	private int _frames;

	public Host(PrintStream out) {
		_out = out;
	}

	/** Sets up the display and the media, then opens the launcher activity. */
	public Activity start() {
		RuntimeEnvironment.setQualifiers("w" + WIDTH + "dp-h" + HEIGHT + "dp-land-mdpi");
		// Any sound the game opens is a playable one-second clip.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> clip());
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
		launch.setClassName(app, info.activityInfo.name);
		open(launch);
		idle(0);
		return top();
	}

	/**
	 * A one-second clip. Robolectric's own end-of-clip event restarts a looping player and its
	 * handler then schedules the next event as well, so the queued events doubled on every loop;
	 * here a looping player is rewound once, by a plain post after the event.
	 */
	private static ShadowMediaPlayer.MediaInfo clip() {
		ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(CLIP_MILLIS, 0);
		clip.events.clear();
		clip.scheduleEventAtOffset(CLIP_MILLIS, (player, shadow) -> {
			shadow.doStop();
			if (!player.isLooping()) {
				shadow.invokeCompletionListener();
				return;
			}
			shadow.setCurrentPosition(0);
			shadow.getHandler().post(() -> {
				if (player.isPlaying() && !shadow.isReallyPlaying()) {
					shadow.doStart();
				}
			});
		});
		return clip;
	}

	public Activity top() {
		return _stack.isEmpty() ? null : _stack.get(_stack.size() - 1).get();
	}

	public int frames() {
		return _frames;
	}

	/** Runs n frames: 16 ms of device time each, then a frame drawn if a game view is showing. */
	public void frames(int n) {
		for (int i = 0; i < n && !_stack.isEmpty(); i++) {
			idle(FRAME_MILLIS);
			drawFrame();
			follow();
		}
	}

	/** A finger down at (x, y), held for the given frames, then up. y counts from the top. */
	public void hold(float x, float y, int frames) {
		down(x, y);
		frames(Math.max(frames, 1));
		up(x, y);
		frames(1);
	}

	public void down(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y) {
		hold(x, y, 1);
	}

	public void back() {
		Dialog dialog = showingDialog();
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			KeyEvent key = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
					KeyEvent.KEYCODE_BACK, 0);
			if (dialog != null) {
				dialog.dispatchKeyEvent(key);
			} else if (top() != null) {
				top().dispatchKeyEvent(key);
			}
		}
		idle(0);
	}

	/** The player leaves for the home screen and comes back to the top activity. */
	public void away() {
		if (_stack.isEmpty()) {
			return;
		}
		ActivityController<? extends Activity> top = _stack.get(_stack.size() - 1);
		top.pause().stop();
		if (findGameView(top.get().getWindow().getDecorView()) != null) {
			_surfaceLost = true;
		}
		idle(FRAME_MILLIS);
		top.restart().start().resume();
		idle(0);
	}

	/** Clicks the view with this id name in the showing dialog, else in the top activity. */
	public void click(String idName) {
		find(idName).performClick();
		idle(0);
	}

	/** Taps row N of the list with this id name. */
	public void clickItem(String idName, int row) {
		AdapterView<?> list = (AdapterView<?>) find(idName);
		list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
		idle(0);
	}

	private View find(String idName) {
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
				RuntimeEnvironment.getApplication().getPackageName());
		Dialog dialog = showingDialog();
		View view = null;
		if (id != 0 && dialog != null) {
			view = dialog.findViewById(id);
		}
		if (id != 0 && view == null && top() != null) {
			view = top().findViewById(id);
		}
		if (view == null) {
			throw new IllegalArgumentException("no view '" + idName + "' on the screen");
		}
		return view;
	}

	/** Presses the showing dialog's button: positive, negative or neutral. */
	public void button(String which) {
		Dialog dialog = showingDialog();
		if (!(dialog instanceof AlertDialog)) {
			throw new IllegalStateException("no dialog with buttons is showing");
		}
		int button = "positive".equals(which) ? AlertDialog.BUTTON_POSITIVE
				: "negative".equals(which) ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
		((AlertDialog) dialog).getButton(button).performClick();
		idle(0);
	}

	public Dialog showingDialog() {
		Dialog latest = ShadowDialog.getLatestDialog();
		return latest != null && latest.isShowing() ? latest : null;
	}

	/** Lets device time pass, runs what the main thread has due, and follows activities. */
	public void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		follow();
	}

	private void touch(int action, float x, float y) {
		Activity activity = top();
		if (activity == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	private void drawFrame() {
		ActivityController<? extends Activity> top = _stack.isEmpty() ? null : _stack.get(_stack.size() - 1);
		GLSurfaceView view = top == null ? null : findGameView(top.get().getWindow().getDecorView());
		if (view == null) {
			return;
		}
		GLSurfaceView.Renderer renderer = rendererOf(view);
		if (renderer != _renderer || _surfaceLost) {
			// A new surface (or one given back after a pause) starts with a new GL context.
			_renderer = renderer;
			_surfaceLost = false;
			_gl = new StubGL10();
			renderer.onSurfaceCreated(_gl, null);
			renderer.onSurfaceChanged(_gl, WIDTH, HEIGHT);
		}
		renderer.onDrawFrame(_gl);
		_frames++;
	}

	private void follow() {
		Application app = RuntimeEnvironment.getApplication();
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			if (next.getComponent() == null
					|| !next.getComponent().getPackageName().equals(app.getPackageName())) {
				_out.println("[host] leaves the game for " + next);
				continue;
			}
			open(next);
		}
		boolean changed = true;
		while (changed) {
			changed = false;
			for (int i = _stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> controller = _stack.get(i);
				if (controller.get().isFinishing()) {
					boolean wasTop = i == _stack.size() - 1;
					if (wasTop) {
						controller.pause();
					}
					_stack.remove(i);
					controller.stop().destroy();
					_out.println("[activity] " + name(controller.get()) + " closed");
					if (wasTop && !_stack.isEmpty()) {
						_stack.get(_stack.size() - 1).resume();
						_out.println("[activity] back to " + name(top()));
					}
					changed = true;
					break;
				}
			}
		}
		if (_stack.isEmpty() && _renderer != null) {
			_renderer = null;
			_out.println("[host] the game has closed");
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && _seenDialogs.add(dialog)) {
				_out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
			}
		}
	}

	private void open(Intent intent) {
		Class<? extends Activity> type;
		try {
			type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		if (!_stack.isEmpty()) {
			ActivityController<? extends Activity> below = _stack.get(_stack.size() - 1);
			if (!below.get().isFinishing()) {
				below.pause();
				if (findGameView(below.get().getWindow().getDecorView()) != null) {
					_surfaceLost = true;
				}
			}
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		_stack.add(controller);
		controller.setup();
		_out.println("[activity] " + name(controller.get()) + " " + texts(controller.get().getWindow().getDecorView()));
	}

	private static String name(Activity activity) {
		return activity.getClass().getSimpleName();
	}

	/** The texts a player can read, and the names of the views that have ids. */
	private static String texts(View root) {
		StringBuilder out = new StringBuilder();
		collect(root, out);
		return out.toString().trim();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" \"").append(((TextView) view).getText()).append('"');
		} else if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
			out.append(" <").append(view.getResources().getResourceEntryName(view.getId())).append('>');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	private static GLSurfaceView findGameView(View view) {
		if (view instanceof GLSurfaceView) {
			return (GLSurfaceView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				GLSurfaceView found = findGameView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static GLSurfaceView.Renderer rendererOf(GLSurfaceView view) {
		try {
			Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
			field.setAccessible(true);
			return (GLSurfaceView.Renderer) field.get(view);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
