/*
 * Drives the reminder screen from end to end, along with the receiver that a fired alarm reaches.
 * The first test saves 19:30 with the toggle on and reads the scheduled alarm back from
 * Robolectric's AlarmManager shadow. It then reopens the screen to find the saved values and turns
 * the reminder off. The second test sends the broadcast straight to MyReceiver, checks the posted
 * notification, and sends its content intent.
 */
package com.mellavo.dailyabworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.mellavo.dailyabworkout.data.MyReceiver;
import com.mellavo.dailyabworkout.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	@Test
	public void reminderTurnsOnAtTheChosenTimeAndOff() {
		MainActivity main = Screens.menu();
		SetReminderActivity reminder = Screens.tap(main, R.id.buttonReminder);
		TimePicker picker = reminder.findViewById(R.id.timePicker);
		picker.setCurrentHour(19);
		picker.setCurrentMinute(30);
		((ToggleButton) reminder.findViewById(R.id.toggleButton)).setChecked(true);
		reminder.findViewById(R.id.buttonSaveReminder).performClick();
		assertTrue(reminder.isFinishing());
		// The time is kept as 12-hour text: 19 - 12 = 7 with PM, zero-padded to 07, so 19:30
		// becomes 07:30 PM.
		assertEquals("07:30 PM", SavingData.getReminderTime());
		assertTrue(SavingData.getReminderState());

		ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The alarm repeats once a day; INTERVAL_DAY is 24 hours in milliseconds.
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		long now = System.currentTimeMillis();
		// The first trigger must fall within the next 24 hours. At 20:00 that means 19:30
		// tomorrow, and at 18:00 it means 19:30 today, so a time that has already passed today is
		// never used.
		assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		// The alarm's PendingIntent must target MyReceiver, the same class the second test
		// broadcasts to.
		assertEquals(MyReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		reminder = Screens.tap(main, R.id.buttonReminder);
		picker = reminder.findViewById(R.id.timePicker);
		assertEquals(19, (int) picker.getCurrentHour());
		assertEquals(30, (int) picker.getCurrentMinute());
		ToggleButton toggle = reminder.findViewById(R.id.toggleButton);
		assertTrue(toggle.isChecked());
		toggle.setChecked(false);
		reminder.findViewById(R.id.buttonSaveReminder).performClick();
		// Saving with the toggle off must cancel the alarm, while the stored time stays at 07:30
		// PM.
		assertNull(alarms.getNextScheduledAlarm());
		assertFalse(SavingData.getReminderState());
		assertEquals("07:30 PM", SavingData.getReminderTime());
	}

	@Test
	public void firedAlarmPostsTheReminderThatOpensTheMenu() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(app, MyReceiver.class));
		// The broadcast is delivered through the main looper, so the looper must be idled before
		// the notification exists.
		shadowOf(Looper.getMainLooper()).idle();

		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(0);
		assertEquals("Daily Ab Workout", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(app.getString(R.string.content_text_notification),
				notification.extras.getString(Notification.EXTRA_TEXT));
		notification.contentIntent.send();
		assertEquals(MainActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
