/*
 * Static access to one SharedPreferences file, PREFS_NAME, for rest time, reminder time and state,
 * and difficulty. Every call reaches the preferences through the static mainActivity, so it must
 * be assigned before the first use or the call throws NullPointerException. Writes use commit(),
 * which saves synchronously before returning.
 */
package com.mellavo.dailyabworkout.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.mellavo.dailyabworkout.MainActivity;
import com.mellavo.dailyabworkout.R;

public class SavingData {
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * The default difficulty is a radio button view id, so stored values are compared against
	 * those ids and not against a separate scale.
	 */
	private static final int defValueDifficulty = R.id.radio_easy;
	private static final int defaultRestTime = 30;
	public static MainActivity mainActivity;

	/**
	 * Reads the stored value first and writes only when it differs; with nothing saved yet,
	 * passing 30 matches the default and writes nothing.
	 */
	public static void setRestTime(int restTime) {

		int myRestTime = mainActivity.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE).getInt("resttime",
				defaultRestTime);
		if (myRestTime != restTime) {
			SharedPreferences preferences = mainActivity
					.getSharedPreferences(PREFS_NAME,
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("resttime", restTime);
			editor.commit();
		}
	}

	public static int getRestTime() {
		return mainActivity.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE)
				.getInt("resttime", defaultRestTime);
	}

	public static void setReminder(String time, boolean state) {

		SharedPreferences preferences = mainActivity
				.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("remindertime", time);
		editor.putBoolean("reminderstate", state);
		editor.commit();
	}

	/**
	 * Returns null when no reminder was ever saved; SetReminderActivity reads that as "no time to
	 * restore".
	 */
	public static String getReminderTime() {
		return mainActivity
				.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getString("remindertime", null);
	}

	public static boolean getReminderState() {
		return mainActivity
				.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean("reminderstate", false);
	}

	public static void setDifficulty(int difficulty) {
		SharedPreferences preferences = mainActivity
				.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("difficultyState", difficulty);
		editor.commit();

	}

	public static int getDifficulty() {
		return mainActivity
				.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getInt("difficultyState", defValueDifficulty);
	}
}
