/*
 * Receives ad callbacks for InterstitialHelper. A close posts a preload to the UI thread. A load
 * or a failure clears the helper's loading flag under the shared static lock.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener
{
	final InterstitialHelper owner;
	
	InterstitialAdListener(InterstitialHelper interstitialHelper)
	{
		owner = interstitialHelper;
	}
	
	@Override
	public void onAdClosed()
	{
		owner.activity.runOnUiThread(new AdCloseRunnable(this));
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		synchronized(InterstitialHelper.lock)
		{
			Log.d(InterstitialHelper.TAG, "onAdFailedToLoad");
			// Only the listener currently installed on the helper may clear the flag. Callbacks
			// from a listener that has since been replaced leave the newer state untouched.
			if (this == owner.adListener)
			{
				owner.loading = false;
			}
		}
	}
	
	@Override
	public void onAdLoaded()
	{
		synchronized(InterstitialHelper.lock)
		{
			Log.d(InterstitialHelper.TAG, "onAdLoaded");
			if (this == owner.adListener)
			{
				owner.loading = false;
			}
		}
	}	
}
