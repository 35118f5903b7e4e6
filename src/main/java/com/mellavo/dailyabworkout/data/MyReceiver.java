/*
 * Handles the reminder alarm broadcast by posting a notification that opens MainActivity when
 * tapped. onReceive only delegates to notificationMessage, which builds the notification from
 * string resources, the app icon and the default notification sound.
 */
package com.mellavo.dailyabworkout.data;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.mellavo.dailyabworkout.MainActivity;
import com.mellavo.dailyabworkout.R;

public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		notificationMessage(context);
	}
	
	private void notificationMessage(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notificationIntent = new Intent(context,
				MainActivity.class);

		// Opens MainActivity from the notification, using request code 0 and no flags.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);

		int icon = R.drawable.icon;
		String tickerText = context.getResources().getString(R.string.ticker_text_notification);
		// The current time is shown as the notification's timestamp.
		long when = System.currentTimeMillis();
		String contentTitle = context.getResources().getString(R.string.app_name);
		String contentText =  context.getResources().getString(R.string.content_text_notification);		
		// Because the id is fixed, each daily reminder replaces any earlier one still shown
		// instead of adding another.
		int notificationId = 0;
		
		// Getting default notification sound

		Uri soundUri = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		Notification notification = new NotificationCompat.Builder(context)
				.setContentTitle(contentTitle).setContentText(contentText)
				.setSmallIcon(icon).setTicker(tickerText).setWhen(when)
				.setContentIntent(pendingIntent)
				.setSound(soundUri).build();

		notificationManager.notify(notificationId, notification);

	}
}
