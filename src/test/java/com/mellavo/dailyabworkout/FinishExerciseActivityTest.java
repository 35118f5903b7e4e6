/*
 * Checks what the finish screen does when it opens and when it is left. Opening it twice on the
 * same day must leave exactly one row in the date table, holding today's date as yyyy-MM-dd. The
 * test then presses Back twice and taps the menu button. It reads the started intent through
 * Robolectric's shadow.
 */
package com.mellavo.dailyabworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.mellavo.dailyabworkout.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FinishExerciseActivityTest {

	@Test
	public void finishRecordsTodayOnceAndItsButtonGoesBackToTheMenu() {
		FinishExerciseActivity finish = Robolectric.buildActivity(FinishExerciseActivity.class).setup().get();
		assertEquals("Congratulations you are done with today's workout.",
				((TextView) finish.findViewById(R.id.textViewFinishMessage)).getText().toString());
		// a second workout on the same day
		Robolectric.buildActivity(FinishExerciseActivity.class).setup();

		DBAdapter db = new DBAdapter(finish).open();
		Cursor dates = db.getAllDate();
		assertEquals(1, dates.getCount());
		dates.moveToFirst();
		// Dates are compared as text, so the activity must store this same yyyy-MM-dd form;
		// Locale.US keeps the formatted digits the same whatever the test machine's locale is.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), dates.getString(1));
		db.close();

		// Back hides the ad bubble first, then leaves
		finish.onBackPressed();
		assertFalse(finish.isFinishing());
		finish.onBackPressed();
		assertTrue(finish.isFinishing());

		finish.findViewById(R.id.buttonMenu).performClick();
		Intent menu = shadowOf(finish).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
		// The flags must equal FLAG_ACTIVITY_CLEAR_TOP alone, so the screens stacked above an
		// existing menu are closed when it is reached.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags());
	}
}
