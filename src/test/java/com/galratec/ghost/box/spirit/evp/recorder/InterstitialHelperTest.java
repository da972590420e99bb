/*
 * Checks that InterstitialHelper shows an ad only after its load callback has run on the main
 * looper, at most once per 60 seconds, and that each show starts a fresh load with a new listener.
 * The private static lastShownTime field is reached by reflection, so other tests can read it or
 * push it back past the gap.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperTest {
    /**
     * The field is static, so getLong and setLong take null as the instance; setAccessible is
     * needed because the field is private.
     */
    private static Field lastShownTime() throws Exception {
        final Field lastShown = InterstitialHelper.class.getDeclaredField("lastShownTime");
        lastShown.setAccessible(true);
        return lastShown;
    }

    static long lastShown() throws Exception {
        return lastShownTime().getLong(null);
    }

    /** Moves the last show a minute and a millisecond back, as if the gap had passed. */
    static void passOneMinute() throws Exception {
        lastShownTime().setLong(null, System.currentTimeMillis() - 60001);
    }

    @Test
    public void showsOnlyLoadedAdsAtMostOncePerMinuteAndReloads() throws Exception {
        // Clears any earlier show so the minute gap cannot block the first show here.
        passOneMinute();
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final InterstitialHelper helper = new InterstitialHelper(activity, "unit");
        helper.preloadIfNeeded();
        // The load only posts onAdLoaded to the main looper, so nothing is loaded until the looper
        // is idled.
        assertFalse(helper.showIfReady());

        // Runs the posted onAdLoaded, which makes the ad ready.
        shadowOf(Looper.getMainLooper()).idle();
        final AdListener first = helper.adListener;
        assertTrue(helper.showIfReady());
        // A show replaces the listener for the reload, so the old listener no longer belongs to
        // the pending load.
        assertNotSame(first, helper.adListener);
        assertTrue(helper.loading);
        // A late callback on the replaced listener must not end the current load.
        first.onAdLoaded();
        assertTrue(helper.loading);

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(helper.loading);
        // An ad is loaded again, but the last show is still within the minute.
        assertFalse(helper.showIfReady());
        passOneMinute();
        assertTrue(helper.showIfReady());
    }
}
