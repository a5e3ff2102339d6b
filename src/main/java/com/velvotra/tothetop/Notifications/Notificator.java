/*
 * Keeps a list of pending notifications and schedules each one as an elapsed-realtime wakeup
 * alarm. Adding a notification gives it the current list size as its id and re-arms the whole
 * list: every alarm is cancelled and set again with its delay counted from that moment. Deleting
 * cancels the alarms and empties the list, so ids start again at zero.
 */
package com.velvotra.tothetop.Notifications;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Notificator {
	
	private Context _context;
	private AlarmManager _alarmManager;
	private List<MyNotification> _notificationsList = new ArrayList<MyNotification>();

	public Notificator(Context context) {
		_context = context;
	}
	
	public void DeleteAndCancelAllPlannedTotifications() {
		CancelPlannedNotifications();
		_notificationsList = new ArrayList<MyNotification>();
	}
	
	public void RestartNotifications() {
		ScheduleNotifications();
	}
	
	public void CreateNewScheduledNotification(long minutesDelay, String text, String title) {
		// Minutes become milliseconds, so 5 becomes 300000.
		long millisDelay = minutesDelay * DateUtils.MINUTE_IN_MILLIS;
		
		try
		{
			Log.d("!!!!!!!!!", "___________________________");
			Log.d("!!!!!!!!!", Long.toString(millisDelay));
			Log.d("!!!!!!!!!", "___________________________");
			
			MyNotification newNotification = new MyNotification(_notificationsList.size(), millisDelay, text, title, _context);
			_notificationsList.add(newNotification);
			
	    	ScheduleNotifications();
		}
	    catch (Exception e) { throw new RuntimeException("Notification not scheduled", e); }
	}

	
	private void CancelPlannedNotifications() {
		for (int i = 0; i < _notificationsList.size(); i++)
		{
			_alarmManager.cancel(_notificationsList.get(i).GetAlarmPendingIntent());
		}
	}
	
	
	private void ScheduleNotifications()
	{
		_alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
		CancelPlannedNotifications();
		
		for (int i = 0 ; i < _notificationsList.size(); i++) {
			long delay = _notificationsList.get(i).GetDelay();
			// Delays run from this call. A 30-minute entry that is re-armed 10 minutes after it
			// was added fires 40 minutes after it was added.
			long futureInMillis = SystemClock.elapsedRealtime() + delay;
			_alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, _notificationsList.get(i).GetAlarmPendingIntent());
		}
	}
}
