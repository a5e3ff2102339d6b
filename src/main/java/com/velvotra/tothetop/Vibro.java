/*
 * Vibrates the device for a given number of milliseconds through the system vibrator service.
 */
package com.velvotra.tothetop;

import android.content.Context;
import android.os.Vibrator;

class Vibro {
	
	private Context _context;
	
	public Vibro(Context context) {
		this._context = context;
	}
	
	public void Vibrate(long milis) {
		Vibrator v = (Vibrator) _context.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(milis);
    }
}
