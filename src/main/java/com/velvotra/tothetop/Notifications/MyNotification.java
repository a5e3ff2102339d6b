/*
 * Builds one local notification that reopens the app when tapped, and wraps it in a broadcast
 * PendingIntent to NotificationPublisher that an alarm can fire later. The constructor does all
 * the work. The getters only return its results, and the delay is kept for the scheduler to read.
 */
package com.velvotra.tothetop.Notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import tothetop.velvotra.plugin.R;

class MyNotification {
	
	private Notification _notification;
	private Intent  _intent;
	private long _id;
	private long _delay;
	private PendingIntent _alarmPendingIntent;
	
	
	public Notification GetNotification() { return _notification; }
	public long GetDelay() { return _delay; }
	public Intent GetIntent() { return _intent; }
	public PendingIntent GetAlarmPendingIntent() { return _alarmPendingIntent; }
	
	MyNotification(int id, long delay, String textString, String titleString, Context context) {
		
		Intent notificationIntent = context.getPackageManager()
	            .getLaunchIntentForPackage(context.getPackageName());
	    // CLEAR_TOP with SINGLE_TOP brings an already running app instance to the front instead of
	    // stacking a new one.
	    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
	    								   Intent.FLAG_ACTIVITY_SINGLE_TOP);

	    PendingIntent activity = PendingIntent.getActivity(context, 0, 
	        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
	
		
		Notification.Builder notificationBuilder = new Notification.Builder(context);
	    
		if (notificationIntent != null && activity != null)
	        notificationBuilder.setContentIntent(activity);

		notificationBuilder.setContentTitle(titleString);
		notificationBuilder.setContentText(textString);
		
		// Lollipop and later draw small icons as a tinted silhouette, so a dedicated icon plus
		// accent color is used there; older versions get the full launcher image.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			notificationBuilder.setSmallIcon(R.drawable.ttt_last_mat_notif);
			notificationBuilder.setColor(Color.argb(255, 86, 0, 0));
		} else {
			notificationBuilder.setSmallIcon(R.mipmap.ttt_512_full);
		}
		
		// Tapping dismisses the notification; the ticker repeats the body text.
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setTicker(textString);
		
		Notification notification = notificationBuilder.build();
		
		
		Intent publisherIntent = new Intent(context, NotificationPublisher.class);
		publisherIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, id);
		publisherIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);

		// id is the request code: distinct ids keep separate alarms, while a reused id updates
		// the existing one's extras.
		PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context,
				id, publisherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		
		this._id = id;
		this._delay = delay;
		this._intent = publisherIntent;
		this._alarmPendingIntent = alarmPendingIntent;
		this._notification = notification;
	}
}
