/*
 * Lets the user pick a daily reminder time and switch it on or off, saving the choice through
 * SavingData and scheduling or cancelling a repeating alarm that broadcasts to MyReceiver.
 * onCreate restores the saved time string and toggle state into the TimePicker and ToggleButton.
 * saveSettings, used as a click handler, then calls setReminder or cancelReminder and closes the
 * screen. The time is stored as text in TIME_FORMAT with Locale.US and is read back with the same
 * pattern, so both sides agree. SavingData reaches preferences through its static MainActivity
 * reference, which must be set before this screen opens.
 */
package com.mellavo.dailyabworkout;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.mellavo.dailyabworkout.data.MyReceiver;
import com.mellavo.dailyabworkout.data.SavingData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SetReminderActivity extends Activity {
	/**
	 * 12-hour clock with an AM/PM marker; for example 19:05 is stored as "07:05 PM", and reading
	 * it back through HOUR_OF_DAY gives 19 again.
	 */
	public static final String TIME_FORMAT = "hh:mm a";
    TimePicker timePicker;
	ToggleButton toggleButton;
	private PendingIntent pendingIntent;
    private AlarmManager alarmManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_reminder);

		timePicker = (TimePicker) findViewById(R.id.timePicker);
		toggleButton = (ToggleButton) findViewById(R.id.toggleButton);

		// In 24-hour locales the picker starts at the current hour; a saved time found below
		// replaces that hour.
		if (DateFormat.is24HourFormat(this)) {
			timePicker.setIs24HourView(true);
			timePicker.setCurrentHour(Calendar.getInstance().get(
					Calendar.HOUR_OF_DAY));
		}
		
		String time = SavingData.getReminderTime();
		boolean toggleButtonState = SavingData.getReminderState();
		if(time != null){
						
			// Parse the saved reminder time
			SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.US);
			Date dt = null;
			try {
				dt = sdf.parse(time);
			} catch (ParseException e) {		
				e.printStackTrace();
			}
 
			// Extract hour and minute
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dt);
			// HOUR_OF_DAY folds the 12-hour value and the AM/PM marker back into 0–23, so "07:05
			// PM" gives hour 19 and minute 5.
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			
			//now setting the ui
			toggleButton.setChecked(toggleButtonState);
			timePicker.setCurrentHour(hour);
			timePicker.setCurrentMinute(minute);
		}else{
			
			//default on startup
			toggleButton.setChecked(toggleButtonState);

		}
	}

	private void setReminder() {
		
		// Both calendars start at the current moment; only hour and minute are overwritten below,
		// so the current seconds and milliseconds carry into the alarm time.
		Calendar calendar = Calendar.getInstance();
		Calendar currentCalendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
		calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());		    
		SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.US);
		String time = sdf.format(calendar.getTime());
		// The time is saved with state true before scheduling, so the next visit to this screen
		// shows it switched on.
		SavingData.setReminder(time, true);
		long nextReminderTime = calendar.getTimeInMillis();
		long currentTime = currentCalendar.getTimeInMillis();
	
		Intent intent = new Intent(getBaseContext(), MyReceiver.class);
		// Request code 0 with the same receiver intent matches the one built in cancelReminder,
		// which is what lets cancel find this alarm.
		pendingIntent = PendingIntent.getBroadcast(this, 0, intent,0);
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// If the chosen time has already passed today, start tomorrow
		if(nextReminderTime < currentTime ){
			// For example, at 20:00 a chosen time of 07:30 lies 12.5 hours in the past; adding a
			// day moves the first alarm to 07:30 tomorrow.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			nextReminderTime = calendar.getTimeInMillis();
		}
		 // RTC_WAKEUP follows wall-clock time and wakes the device; INTERVAL_DAY repeats the alarm
		 // every 24 hours after the first trigger.
		 alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
		 nextReminderTime, AlarmManager.INTERVAL_DAY, pendingIntent);
	
	}

	/**
	 * Keeps the picker's time but saves state false, so the screen later shows that time with the
	 * toggle off. AlarmManager.cancel matches on an equal intent, so this rebuilds the same
	 * receiver intent with request code 0.
	 */
	private void cancelReminder() {
		Calendar calendar = Calendar.getInstance();
		
		calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
		calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());		
		SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.US);
		String time = sdf.format(calendar.getTime());
		SavingData.setReminder(time, false);
		Intent intent = new Intent(getBaseContext(), MyReceiver.class);

		pendingIntent = PendingIntent.getBroadcast(getBaseContext(), 0, intent,
				0);

		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		if (alarmManager != null) {
			alarmManager.cancel(pendingIntent);
		}
	}

	public void saveSettings(View v) {
		if (toggleButton.isChecked()) {
			setReminder();
			finish();
		} else {
			cancelReminder();
			finish();
		}
	}

	public void cancelSettings(View v) {
		finish();
	}
}
