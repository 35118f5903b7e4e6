/*
 * Starts the menu the way the launcher does and checks its start-up effects and its routing. The
 * buttons and screens arrays are parallel: the i-th button must start the i-th activity. Every tap
 * comes from the same menu instance, and Screens.tap builds only the screen that the tap started.
 */
package com.mellavo.dailyabworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.flurry.android.FlurryAgent;
import com.mellavo.dailyabworkout.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensMenuWhoseButtonsOpenEachScreen() {
		MainActivity main = Screens.menu();
		assertSame(main, SavingData.mainActivity);
		assertEquals(Constants.FLURRY_APIKEY, FlurryAgent.apiKey);

		int[] buttons = { R.id.buttonStartWorkout, R.id.buttonViewExercises, R.id.buttonDifficulty,
				R.id.buttonRestTime, R.id.buttonReminder, R.id.buttonApps };
		Class<?>[] screens = { ExerciseStartActivity.class, ViewExercisesActivity.class,
				DifficultyActivity.class, ChangeRestTimeActivity.class, SetReminderActivity.class,
				AppsActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			Activity screen = Screens.tap(main, buttons[i]);
			assertEquals(screens[i], screen.getClass());
		}
	}
}
