/*
 * Opens both list screens from the menu, then checks their rows and what a tap on a row starts.
 * rows makes Robolectric build every item view so that getChildAt can reach each one, and it
 * checks the row count. rowText requires the row's image to be set before it returns the label.
 * One test follows an exercise tap to its screen; the other reads the store intent that an app tap
 * starts.
 */
package com.mellavo.dailyabworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	static ListView rows(Activity screen, int count) {
		ListView list = screen.findViewById(R.id.listView);
		// ListView only creates row views during layout, which Robolectric does not run here on
		// its own; populateItems does that, so getChildCount and getChildAt see every row.
		shadowOf(list).populateItems();
		assertEquals(count, list.getChildCount());
		return list;
	}

	static String rowText(View row) {
		assertNotNull(((ImageView) row.findViewById(R.id.imageViewRow)).getDrawable());
		return ((TextView) row.findViewById(R.id.textViewRow)).getText().toString();
	}

	@Test
	public void tappingAnExerciseOpensItsAnimatedScreen() {
		ViewExercisesActivity exercises = Screens.tap(Screens.menu(), R.id.buttonViewExercises);
		ListView list = rows(exercises, 10);
		for (int i = 0; i < 10; i++) {
			assertEquals(ViewExercisesActivity.prgmNameList[i], rowText(list.getChildAt(i)));
		}

		// Index 5 is the sixth exercise; the adapter puts its name and image id into the intent,
		// and the next screen must show that name and keep that id.
		list.getChildAt(5).performClick();
		ChosenExerciseActivity chosen = Screens.follow(exercises);
		assertEquals("Leg Raises",
				((TextView) chosen.findViewById(R.id.textViewExerciseName)).getText().toString());
		assertEquals(R.drawable.legraises, chosen.getIntent().getIntExtra("keyExerciseImage", 0));
		ImageView image = chosen.findViewById(R.id.imageViewExercise);
		// The image must be an AnimationDrawable that is already running, so the chosen screen
		// starts the animation as it opens, with no tap.
		assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
	}

	@Test
	public void tappingAnAppOpensItsStorePage() {
		AppsActivity apps = Screens.tap(Screens.menu(), R.id.buttonApps);
		ListView list = rows(apps, 7);
		for (int i = 0; i < 7; i++) {
			assertEquals(apps.appInformation[i].getAppName(), rowText(list.getChildAt(i)));
		}
		assertEquals("Fast Flashlight", rowText(list.getChildAt(5)));

		list.getChildAt(5).performClick();
		Intent store = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.mellavo.flashlight", store.getDataString());
	}
}
