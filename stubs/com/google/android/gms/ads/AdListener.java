/*
 * Stand-in for the ad service's listener (no ad service can be had here). Only the callbacks that
 * the app overrides exist; InterstitialAd in this folder calls them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
