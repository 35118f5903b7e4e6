package com.mellavo.dailyabworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the app as a user does: from the launcher, through the screens that each tap starts. */
final class Screens {

	private Screens() {
	}

	/** Starts the activity that the launcher's intent resolves to, as Android does. */
	static MainActivity menu() {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest, so moving the launcher category off
		// MainActivity fails this.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Taps the view with that id and opens the screen that the tap started. */
	static <T extends Activity> T tap(Activity from, int id) {
		from.findViewById(id).performClick();
		return follow(from);
	}

	/** Opens the screen that the activity started last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from) {
		// This takes the started intent off the queue; if nothing was started it is null and
		// getComponent throws.
		Intent started = shadowOf(from).getNextStartedActivity();
		try {
			Class<T> screen = (Class<T>) Class.forName(started.getComponent().getClassName());
			// The screen is built with the started intent, so its extras reach the new activity.
			return Robolectric.buildActivity(screen, started).setup().get();
		} catch (ClassNotFoundException e) {
			// A started class that cannot be found fails the test, not the setup.
			throw new AssertionError(e);
		}
	}
}
