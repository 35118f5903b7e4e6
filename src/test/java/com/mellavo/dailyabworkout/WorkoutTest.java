/*
 * Runs workouts through ExerciseStartActivity, advancing the main looper's clock instead of
 * waiting real seconds. shownCount reads the count out of the details text and checks that the
 * animation is running. workOut repeats that for ten exercises, lets every rest except the last
 * run out, and sums the counts. SettingsTest uses that sum to tell the difficulties apart. The
 * last test checks the dialog that Back opens.
 */
package com.mellavo.dailyabworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

	/** Sum of the easy table's counts; each exercise comes once, so a workout asks for all of them. */
	static final int EASY_TOTAL = 180;

	static String text(ExerciseStartActivity workout, int id) {
		return ((TextView) workout.findViewById(id)).getText().toString();
	}

	/** Checks the shown exercise and returns the count that it asks for. */
	static int shownCount(ExerciseStartActivity workout) {
		String name = text(workout, R.id.txtExerciseName);
		// The details text must read exactly Perform N followed by the shown name; Pattern.quote
		// keeps any character in the name from acting as regex syntax.
		Matcher m = Pattern.compile("Perform (\\d+) " + Pattern.quote(name)).matcher(text(workout, R.id.txtExerciseDetails));
		assertTrue(text(workout, R.id.txtExerciseDetails), m.matches());
		ImageView image = workout.findViewById(R.id.imageView);
		assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
		return Integer.parseInt(m.group(1));
	}

	/** Does the whole workout, resting through each countdown, and returns the counts asked for. */
	static int workOut(ExerciseStartActivity workout, int restSeconds) {
		int total = 0;
		for (int i = 1; i <= 10; i++) {
			total += shownCount(workout);
			workout.findViewById(R.id.btnDone).performClick();
			// No rest follows the tenth exercise, and a rest of 0 shows no countdown, so both
			// cases skip the rest checks.
			if (i < 10 && restSeconds > 0) {
				assertEquals("Rest Time", text(workout, R.id.txtExerciseName));
				assertEquals(String.valueOf(restSeconds), text(workout, R.id.textViewCounter));
				// Advancing the clock by exactly the rest lets the countdown run out and show the
				// next exercise.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(restSeconds));
			}
		}
		return total;
	}

	@Test
	public void workoutFromMenuRunsTenExercisesWithRestsToTheFinishScreen() {
		ExerciseStartActivity workout = Screens.tap(Screens.menu(), R.id.buttonStartWorkout);
		ProgressBar progress = workout.findViewById(R.id.progressBar);
		Set<String> names = new HashSet<>();
		int total = 0;

		// first exercise, then a rest counted down part way and skipped
		names.add(text(workout, R.id.txtExerciseName));
		total += shownCount(workout);
		workout.findViewById(R.id.btnDone).performClick();
		// Progress rises by 10 for each finished exercise, so the loop below expects i times 10,
		// reaching 100 after the tenth.
		assertEquals(10, progress.getProgress());
		assertEquals("Rest Time", text(workout, R.id.txtExerciseName));
		assertEquals(View.VISIBLE, workout.findViewById(R.id.btnSkip).getVisibility());
		assertEquals("30", text(workout, R.id.textViewCounter));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// Ten seconds after the counter shows 30 it must read 21, which is nine decrements, so any
		// change in how the first tick is timed breaks this check.
		assertEquals("21", text(workout, R.id.textViewCounter));
		// Skip ends the rest early and shows the next exercise at once.
		workout.findViewById(R.id.btnSkip).performClick();

		// the other nine, each rest run out
		for (int i = 2; i <= 10; i++) {
			// Set.add returns false for a repeat, so all ten exercise names must differ.
			assertTrue(names.add(text(workout, R.id.txtExerciseName)));
			total += shownCount(workout);
			workout.findViewById(R.id.btnDone).performClick();
			assertEquals(i * 10, progress.getProgress());
			if (i < 10) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
			}
		}
		assertEquals(EASY_TOTAL, total);
		assertEquals(FinishExerciseActivity.class.getName(),
				shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeLeavingTheWorkout() {
		ExerciseStartActivity workout = Screens.tap(Screens.menu(), R.id.buttonStartWorkout);
		workout.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		// The negative button must close only the dialog; idle runs the dismissal before the
		// check.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(workout.isFinishing());

		workout.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button must finish the workout screen.
		assertTrue(workout.isFinishing());
	}
}
