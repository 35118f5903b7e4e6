/*
 * Checks the difficulty and rest-time screens, then the input filter on its own. Save must finish
 * the screen and keep the choice, and Cancel must finish it without keeping anything. The tests
 * also check that a saved value survives the screen and changes the next workout. That effect is
 * measured with WorkoutTest.workOut: the summed counts tell the difficulty tables apart, and each
 * countdown must start at the saved number of seconds.
 */
package com.mellavo.dailyabworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannedString;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.mellavo.dailyabworkout.data.InputFilterMinMax;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Sum of the hard table's counts. */
	static final int HARD_TOTAL = 590;

	static String restField(ChangeRestTimeActivity screen) {
		return ((EditText) screen.findViewById(R.id.editTextNumber)).getText().toString();
	}

	static void restField(ChangeRestTimeActivity screen, String text) {
		((EditText) screen.findViewById(R.id.editTextNumber)).setText(text);
	}

	@Test
	public void difficultyIsKeptOnSaveAndUsedByTheNextWorkout() {
		MainActivity main = Screens.menu();
		DifficultyActivity difficulty = Screens.tap(main, R.id.buttonDifficulty);
		RadioGroup group = difficulty.findViewById(R.id.radioGroupDifficulty);
		assertEquals(R.id.radio_easy, group.getCheckedRadioButtonId());
		group.check(R.id.radio_hard);
		difficulty.findViewById(R.id.buttonSaveDifficulty).performClick();
		assertTrue(difficulty.isFinishing());

		difficulty = Screens.tap(main, R.id.buttonDifficulty);
		group = difficulty.findViewById(R.id.radioGroupDifficulty);
		assertEquals(R.id.radio_hard, group.getCheckedRadioButtonId());
		group.check(R.id.radio_medium);
		// Medium is chosen but cancelled, so the screen reopened below must still show hard.
		difficulty.findViewById(R.id.buttonCancelDifficulty).performClick();
		assertTrue(difficulty.isFinishing());

		difficulty = Screens.tap(main, R.id.buttonDifficulty);
		assertEquals(R.id.radio_hard,
				((RadioGroup) difficulty.findViewById(R.id.radioGroupDifficulty)).getCheckedRadioButtonId());
		// A hard workout must ask for 590 counts in all, against 180 for easy, which shows that
		// the saved level is used; the rest stays at 30 because only the difficulty changed.
		assertEquals(HARD_TOTAL, WorkoutTest.workOut(Screens.tap(main, R.id.buttonStartWorkout), 30));
	}

	@Test
	public void restTimeStepsWithinBoundsAndIsKeptOnSave() {
		MainActivity main = Screens.menu();
		ChangeRestTimeActivity rest = Screens.tap(main, R.id.buttonRestTime);
		assertEquals("30", restField(rest));
		rest.findViewById(R.id.buttonPlus).performClick();
		assertEquals("31", restField(rest));
		rest.findViewById(R.id.buttonMinus).performClick();
		assertEquals("30", restField(rest));
		restField(rest, "99");
		rest.findViewById(R.id.buttonPlus).performClick();
		// Plus stops at 99, and below, minus stops at 0, the same range that the filter enforces
		// on typing.
		assertEquals("99", restField(rest));
		restField(rest, "0");
		rest.findViewById(R.id.buttonMinus).performClick();
		assertEquals("0", restField(rest));

		// Appending 0 next would give 450, which is above 99, so the filter refuses that edit and
		// the field stays at 45.
		restField(rest, "45");
		((EditText) rest.findViewById(R.id.editTextNumber)).append("0");
		assertEquals("45", restField(rest));
		rest.findViewById(R.id.buttonSaveRestTime).performClick();
		assertTrue(rest.isFinishing());

		rest = Screens.tap(main, R.id.buttonRestTime);
		assertEquals("45", restField(rest));
		restField(rest, "12");
		rest.findViewById(R.id.buttonCancelRestTime).performClick();
		assertTrue(rest.isFinishing());
		// Easy counts with a 45-second countdown show both that Cancel dropped the 12 and that the
		// saved 45 is used.
		assertEquals(WorkoutTest.EASY_TOTAL, WorkoutTest.workOut(Screens.tap(main, R.id.buttonStartWorkout), 45));
	}

	@Test
	public void emptiedRestTimeCountsAsZeroAndZeroSkipsTheRest() {
		MainActivity main = Screens.menu();
		ChangeRestTimeActivity rest = Screens.tap(main, R.id.buttonRestTime);
		restField(rest, "");
		rest.findViewById(R.id.buttonPlus).performClick();
		assertEquals("1", restField(rest));

		restField(rest, "");
		rest.findViewById(R.id.buttonSaveRestTime).performClick();
		// The first Save on an empty field only writes 0 into it and leaves the screen open; the
		// second Save stores 0 and finishes.
		assertEquals("0", restField(rest));
		assertFalse(rest.isFinishing());
		rest.findViewById(R.id.buttonSaveRestTime).performClick();
		assertTrue(rest.isFinishing());

		ExerciseStartActivity workout = Screens.tap(main, R.id.buttonStartWorkout);
		String first = WorkoutTest.text(workout, R.id.txtExerciseName);
		workout.findViewById(R.id.btnDone).performClick();
		// With a rest of 0, Done goes straight to the next exercise: no Rest Time screen, a new
		// name, and progress at 10 after one exercise of ten.
		assertNotEquals("Rest Time", WorkoutTest.text(workout, R.id.txtExerciseName));
		assertNotEquals(first, WorkoutTest.text(workout, R.id.txtExerciseName));
		assertEquals(10, ((ProgressBar) workout.findViewById(R.id.progressBar)).getProgress());
	}

	@Test
	public void filterKeepsTheResultWithinRangeAndLetsEmptyThrough() {
		InputFilterMinMax filter = new InputFilterMinMax("0", "99");
		SpannedString nine = new SpannedString("9");
		// Appending 9 to 9 gives 99, which is within 0 to 99, so null keeps the typed text.
		assertNull(filter.filter("9", 0, 1, nine, 1, 1));
		// Inserting 9 before 99 gives 999, which is out of range, so the empty result drops the
		// typed text.
		assertEquals("", filter.filter("9", 0, 1, new SpannedString("99"), 0, 0));
		assertNull(filter.filter("", 0, 0, nine, 0, 1));
		// Inserting - before 9 gives -9, which parses but lies below 0, so it is refused.
		assertEquals("", filter.filter("-", 0, 1, nine, 0, 0));
	}
}
