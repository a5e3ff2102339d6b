/*
 * Robolectric tests that launch MainActivity and check its static pThis handle, its vibrator
 * wrapper and the referrer id it stores. Each test builds a fresh activity through launch().
 */
package com.velvotra.tothetop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() drives create, start and resume, so the activity ends in the same state as after a
	 * real launch.
	 */
	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void launchingPublishesTheActivity() {
		assertSame(launch(), MainActivity.pThis);
	}

	@Test
	public void vibrateAsksForTheGivenMilliseconds() {
		MainActivity activity = launch();
		activity.vibrator.Vibrate(250);
		// The shadow vibrator records the duration it was asked for, which shows that Vibrate
		// passes its argument through unchanged.
		assertEquals(250, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void referrerIdIsSharedByEveryActivity() {
		launch().SetReffererId("campaign-7");
		// A second, separate launch still reads the value the first one set, which shows the id is
		// not held per instance.
		assertEquals("campaign-7", launch().GetReffererId());
	}
}
