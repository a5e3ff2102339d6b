/*
 * A runnable walkthrough rather than an assertion test. It starts the app from its launcher
 * intent, then, through MainActivity.pThis, schedules two notifications, lets simulated time pass,
 * vibrates and sets a referrer id. Finally it prints the results, and since nothing is asserted it
 * fails only on an exception.
 */
package com.velvotra.tothetop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches the manifest's launcher activity as Android does, then plays the Unity side's
 * part through MainActivity.pThis. Run with: mvn test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() throws Exception {
		ShadowAlarmManager.setAutoSchedule(true);
		Context app = RuntimeEnvironment.getApplication();
		// The launcher intent is resolved from the manifest, so whichever activity is declared as
		// launcher gets started.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is loaded by name and must be an Activity subclass, or asSubclass throws.
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();

		MainActivity.pThis.notificator.CreateNewScheduledNotification(1, "Your daily reward is ready", "Reward");
		MainActivity.pThis.notificator.CreateNewScheduledNotification(3, "Come back and climb higher", "Reminder");
		// Five minutes passes both the 1- and 3-minute delays, so both notifications are active
		// when listed below.
		ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
		MainActivity.pThis.vibrator.Vibrate(300);
		MainActivity.pThis.SetReffererId("unity-example");

		// Reads through the ordinary NotificationManager API, so ids and extras print as Android
		// exposes them.
		for (StatusBarNotification posted : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
			Notification n = posted.getNotification();
			System.out.println("notification " + posted.getId() + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		// The shadow reports the last requested duration, here the 300 ms from above.
		System.out.println("vibration: " + shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() + " ms");
		System.out.println("referrer id: " + MainActivity.pThis.GetReffererId());
	}
}
