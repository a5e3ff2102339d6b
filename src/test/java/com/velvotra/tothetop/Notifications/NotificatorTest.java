/*
 * Robolectric tests for Notificator, reached through a launched MainActivity. They check that
 * scheduled notifications appear in the shadowed NotificationManager only once their delay in
 * minutes has passed. Before each test, launch() turns on alarm auto-scheduling and starts the
 * activity. postedAfter() advances the main looper's clock and counts what has been posted so far.
 * The tests cover notification contents, cancellation with id reuse, and restarting the countdown.
 */
package com.velvotra.tothetop.Notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.velvotra.tothetop.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import tothetop.velvotra.plugin.R;

@RunWith(RobolectricTestRunner.class)
public class NotificatorTest {

	private Notificator notificator;
	private ShadowNotificationManager posted;

	@Before
	public void launch() {
		// With auto-schedule on, alarms fire when the looper clock passes their trigger time, so
		// posting can be driven just by idling the looper.
		ShadowAlarmManager.setAutoSchedule(true);
		Robolectric.buildActivity(MainActivity.class).setup();
		notificator = MainActivity.pThis.notificator;
		posted = shadowOf((NotificationManager) MainActivity.pThis.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/**
	 * Clock advances add up across calls within one test, and the returned count is a running
	 * total, not a per-call figure.
	 */
	private int postedAfter(long minutes) {
		ShadowLooper.idleMainLooper(minutes, TimeUnit.MINUTES);
		return posted.getAllNotifications().size();
	}

	@Test
	public void eachNotificationIsPostedAfterItsDelay() {
		notificator.CreateNewScheduledNotification(5, "text A", "title A");
		notificator.CreateNewScheduledNotification(10, "text B", "title B");
		// After 4 minutes neither the 5- nor the 10-minute alarm is due; at 6 minutes the first
		// has fired; at 11 minutes both have.
		assertEquals(0, postedAfter(4));
		assertEquals(1, postedAfter(2));
		assertEquals(2, postedAfter(5));
		for (int id = 0; id < 2; id++) {
			// Ids follow creation order from 0, so id 0 is the 5-minute notification with the A
			// texts.
			Notification notification = posted.getNotification(id);
			String letter = id == 0 ? "A" : "B";
			assertEquals("title " + letter, shadowOf(notification).getContentTitle());
			assertEquals("text " + letter, shadowOf(notification).getContentText());
			assertEquals(R.drawable.ttt_last_mat_notif, notification.getSmallIcon().getResId());
			assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		}
	}

	@Test
	public void deletedNotificationsNeverFireAndIdsStartAgain() {
		notificator.CreateNewScheduledNotification(5, "old", "old");
		notificator.CreateNewScheduledNotification(6, "old", "old");
		notificator.DeleteAndCancelAllPlannedTotifications();
		// Ten minutes passes both cancelled delays, so an empty count proves the alarms were
		// removed, not just postponed.
		assertEquals(0, postedAfter(10));
		notificator.CreateNewScheduledNotification(1, "new", "new");
		assertEquals(1, postedAfter(2));
		// The new notification takes id 0 again, which shows the delete also reset the id counter.
		assertEquals("new", shadowOf(posted.getNotification(0)).getContentText());
	}

	@Test
	public void restartCountsEachDelayFromNow() {
		notificator.CreateNewScheduledNotification(10, "text", "title");
		// Eight of the ten minutes elapse; the restart then counts the full ten from here, so the
		// notification fires between 8 and 11 minutes later rather than after 2.
		postedAfter(8);
		notificator.RestartNotifications();
		assertEquals(0, postedAfter(8));
		assertEquals(1, postedAfter(3));
	}
}
