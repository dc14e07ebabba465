package com.cyvino.taobao.demo.m1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/**
 * Does the Android host's part under Robolectric: runs the main looper while the app's threads work,
 * starts the activities the app asks for, and reads what a screen shows.
 */
public final class Host {
	/**
	 * Fixed so the splash screen reads the same device id on every run.
	 */
	public static final String IMEI = "860000000000001";

	private Host() {}

	/** Runs the main looper until done holds; fails after ms milliseconds. */
	public static void runUntil(BooleanSupplier done, long ms) {
		// The looper is idled before done is read, so messages posted by app threads are delivered
		// first. The deadline is checked after done, so a success on the last pass still counts.
		long end = System.currentTimeMillis() + ms;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			try {
				// The pause gives background threads time to work between looper passes.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the main looper for ms milliseconds. */
	public static void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		// The extra second keeps runUntil's own deadline from firing before end is reached.
		runUntil(() -> System.currentTimeMillis() > end, ms + 1000);
	}

	/** The next activity intent the app started, or null. */
	public static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Runs the main looper until the app starts an activity, and returns its intent; fails after ms milliseconds. */
	public static Intent nextStarted(long ms) {
		Intent[] next = new Intent[1];
		// A one-slot array because a lambda cannot assign a local variable.
		runUntil(() -> (next[0] = nextStarted()) != null, ms);
		return next[0];
	}

	/** Waits until the app starts an activity of the given class, and returns its intent. */
	public static Intent waitForStart(Class<? extends Activity> cls, long ms) {
		Intent[] found = new Intent[1];
		runUntil(() -> {
			// Drains every started intent. Intents for other classes are dropped, and a later
			// match replaces an earlier one.
			for (Intent i; (i = nextStarted()) != null;) {
				if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
			}
			return found[0] != null;
		}, ms);
		return found[0];
	}

	/** Starts the stand-in server with fresh data and the app from SplashActivity; returns the home screen's intent. */
	public static Intent startApp() {
		ShopServer.start();
		ShopServer.reset();
		splash();
		return waitForStart(NavHomeActivity.class, 30000);
	}

	/** Launches SplashActivity as Android would on a phone whose IMEI is IMEI. */
	public static SplashActivity splash() {
		// The device id must be set before the splash activity is built, because its lifecycle
		// runs inside setup.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	/** Creates, starts and resumes the activity as the host would for the intent. */
	public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The texts of all visible TextViews below the view, one a line. */
	public static String texts(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		// An invisible or gone view hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) return;
		// Empty texts are skipped, so no blank lines appear. Buttons are TextViews, so their
		// labels count too.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
		}
	}
}
