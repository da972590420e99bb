/*
 * Posted to the UI thread when an interstitial closes; it logs the event and asks the helper,
 * reached through owner.owner, to preload again.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.util.Log;

class AdCloseRunnable implements Runnable
{
	final InterstitialAdListener owner;
	
	AdCloseRunnable(InterstitialAdListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		Log.d(InterstitialHelper.TAG, "onAdClosed");
		owner.owner.preloadIfNeeded();
	}
}
