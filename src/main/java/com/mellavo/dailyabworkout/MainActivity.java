/*
 * Builds the launcher menu and sends each of its buttons to one screen. onCreate stores this
 * activity in the static SavingData.mainActivity field, passes the analytics key to
 * FlurryAgent.init, and only then inflates the layout. Each remaining public method takes the
 * tapped View, ignores it, and starts one activity with an explicit intent. MainActivityTest ties
 * each button id to the activity it must start.
 */
package com.mellavo.dailyabworkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.mellavo.dailyabworkout.data.SavingData;

/**
 * The launcher screen: the main menu, opening each of the app's screens.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires super.onCreate to run before the activity does anything else.
		super.onCreate(savedInstanceState);
		// Every preference is read and written through this activity.
		SavingData.mainActivity = this;
		FlurryAgent.init(this, Constants.FLURRY_APIKEY);
		setContentView(R.layout.activity_main);
	}

	public void startWorkout(View view) {
		startActivity(new Intent(this, ExerciseStartActivity.class));
	}

	public void viewExercises(View view) {
		startActivity(new Intent(this, ViewExercisesActivity.class));
	}

	public void changeDifficulty(View view) {
		startActivity(new Intent(this, DifficultyActivity.class));
	}

	public void changeRestTime(View view) {
		startActivity(new Intent(this, ChangeRestTimeActivity.class));
	}

	public void setReminder(View view) {
		startActivity(new Intent(this, SetReminderActivity.class));
	}

	public void moreApps(View view) {
		startActivity(new Intent(this, AppsActivity.class));
	}
}
