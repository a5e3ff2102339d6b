/*
 * Unity player activity that exposes itself statically and holds a notification scheduler, a
 * vibration helper and a referrer id.
 */
package com.velvotra.tothetop;

import android.os.Bundle;

import com.velvotra.tothetop.Notifications.Notificator;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	public static MainActivity pThis;
	
	public Notificator notificator = new Notificator(this);
	public Vibro vibrator = new Vibro(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// pThis stays null until the first onCreate has run the superclass setup.
		pThis = this;
	}
	
	private static String refferer = "";
	
	public String GetReffererId() {
		return refferer;
	}
	
	public void SetReffererId(String s) {
		refferer = s;
	}
}
