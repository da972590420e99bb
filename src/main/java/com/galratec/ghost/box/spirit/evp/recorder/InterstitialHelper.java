/*
 * Keeps one interstitial ad per helper loading or loaded, and shows ads at most once a minute.
 * preloadAd starts a new load unless the current one started too recently. showIfReady checks the
 * one-minute gap, then takes the loaded ad through pickReadyAd, which clears it and starts the
 * next load, and shows it outside the lock. The two timestamps and the lock are static, so the
 * limits hold across all helper instances, while the ad and the loading flag belong to each
 * instance.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialHelper {

    static final String TAG = InterstitialHelper.class.getSimpleName();
    /**
     * Starting 60 s in the past lets the first showIfReady pass the one-minute gap almost at once.
     */
    private static long lastShownTime = System.currentTimeMillis() - 60000;
    private static long lastPreloadTime = System.currentTimeMillis() - 7000;

    private InterstitialAd interstitialAd = null;
    final Activity activity;
    private final String adUnitId;
    /**
     * Static, so every instance synchronizes on the same monitor that guards the static
     * timestamps.
     */
    static final Object lock = new Object();
    boolean loading = false;
    AdListener adListener = null;

    public InterstitialHelper(final Activity activity, final String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    private void preloadAd(final long tryAfterDelayLoading, final long tryAfterDelay) {
        synchronized (lock) {
            final long currentTime = System.currentTimeMillis();
            // The load is skipped if one is still marked loading and began under
            // tryAfterDelayLoading ms ago, or if a loaded ad exists whose load began under
            // tryAfterDelay ms ago. With preloadIfNeeded, a load begun 3 s ago is left alone, and
            // one begun 10 s ago that is still marked loading is replaced. A null or unloaded ad
            // is reloaded whenever loading is false.
            if (loading && (currentTime - lastPreloadTime < tryAfterDelayLoading) ||
                    (!loading && interstitialAd != null && interstitialAd.isLoaded() && currentTime - lastPreloadTime < tryAfterDelay)) {
                return;
            }

            Log.d(TAG, "Started preloading ad");

            loading = true;
            lastPreloadTime = currentTime;

            // A fresh ad object replaces any earlier one, and the new listener is given this
            // helper.
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(adUnitId);
            adListener = new InterstitialAdListener(this);

            interstitialAd.setAdListener(adListener);
            final AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private InterstitialAd pickReadyAd() {
        synchronized (lock) {
            Log.d(TAG, "tryPickingReadyAd");

            // While loading is set, nothing is handed out and the held ad stays in place.
            if (loading) {
                return null;
            }

            final InterstitialAd result = interstitialAd;
            // loading is false at this point and the field is now null, so the preload condition
            // cannot skip and a new load always starts. The taken ad is returned only if it had
            // finished loading.
            interstitialAd = null;
            preloadIfNeeded();
            return (result != null && result.isLoaded()) ? result : null;
        }
    }

    public void preloadIfNeeded() {
        preloadAd(7000, 120000);
    }

    public boolean showIfReady() {
        Log.d(TAG, "Try showing ad");

        final InterstitialAd ad;
        synchronized (lock) {
            final long currentTime = System.currentTimeMillis();

            // Within 60 s of the last show nothing happens, and the held ad is not consumed.
            if (currentTime - lastShownTime <= 60000) {
                Log.d(TAG, "Too early for ad");
                return false;
            }

            ad = pickReadyAd();

            if (ad == null) {
                Log.d(TAG, "Ad is not ready");
                return false;
            } else {
                Log.d(TAG, "Picked ad");
            }

            // The time is stamped only when an ad was actually picked.
            lastShownTime = currentTime;
        }

        // show is called after the lock is released, so the lock is not held during the display
        // call.
        ad.show();
        return true;
    }
}
