/*
 * Shows and removes the ongoing recording notification. Both methods use the same notification id,
 * so cancelRecordingNotification removes what showRecordingNotification posted, and posting again
 * replaces the existing notification rather than adding another. Tapping it opens StartActivity.
 */
package com.at.autovideosregistrator.helpers;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.activity.StartActivity;

public class NotificationHelper
{

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static void showRecordingNotification(Context context)
    {
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.rec_1;
		CharSequence tickerText = context.getString(R.string.notification_msg_recording);
		
		Notification notification;
		
		Intent notificationIntent = new Intent(context, StartActivity.class);
		// Request code 0 and no flags: the PendingIntent simply launches StartActivity and carries
		// no extras.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		Notification.Builder notificationBuilder = new Notification.Builder(context);
		notificationBuilder.setSmallIcon(icon);
		notificationBuilder.setContentTitle("REC");
		notificationBuilder.setContentText(tickerText);
		notificationBuilder.setContentIntent(contentIntent);
		
		// build() exists from Jelly Bean on; older versions fall back to the deprecated
		// getNotification().
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			notification = notificationBuilder.build();
		}
		else{
			notification = notificationBuilder.getNotification();
		}
		
		// The flags are set on the built notification: NO_CLEAR keeps it from being removed by
		// clear-all, ONGOING_EVENT marks it as running, and the default light pattern is added.
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		
		notificationManager.notify(4097, notification);
	}
	
	public static void cancelRecordingNotification(Context context)
    {
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(4097);
	}
}
