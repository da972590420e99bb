/*
 * Drags the cuts-delay slider with touch events sent to the window and checks that the label, the
 * stored preference and a newly built activity all agree on 750 ms. The events are dispatched on
 * the decor view, so they go through the view tree's normal touch routing before reaching the
 * slider.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galratec.relativeui.views.RelativeSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivitySliderTest {
	/**
	 * The last argument of obtain is the meta state; the event is recycled after dispatch because
	 * obtain takes it from a pool.
	 */
	private static void touch(View window, int action, float x, float y) {
		final MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		window.dispatchTouchEvent(event);
		event.recycle();
	}

	private static String delayLabel(MainActivity activity) {
		return ((TextView) activity.findViewById(ViewIds.labelCutsDelay)).getText().toString();
	}

	@Test
	public void dragOnDelaySliderSetsTheDelayWhichStays() {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		preferences.edit().putString("P_CUTS_SOURCE", "/sdcard/source.wav").commit();
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity activity = controller.get();

		final RelativeSlider slider = activity.findViewById(ViewIds.sliderCutsDelay);
		final int[] at = new int[2];
		// Window coordinates are used because the events are sent to the decor view.
		slider.getLocationInWindow(at);
		final View window = activity.getWindow().getDecorView();
		final float y = at[1] + slider.getHeight() / 2f;
		// The touch goes down one pixel inside the left edge and is then moved to the middle of
		// the width; the track is inset equally at both ends, so the middle is progress 0.5, which
		// the delay converter maps to 750 ms.
		touch(window, MotionEvent.ACTION_DOWN, at[0] + 1, y);
		touch(window, MotionEvent.ACTION_MOVE, at[0] + slider.getWidth() / 2f, y);
		touch(window, MotionEvent.ACTION_UP, at[0] + slider.getWidth() / 2f, y);

		assertEquals("Cuts delay: 750 ms", delayLabel(activity));

		// The value is read from the preferences only after full teardown, so the pause, stop and
		// destroy calls must have written P_CUTS_DELAY by then.
		controller.pause().stop().destroy();
		assertEquals(750, preferences.getInt("P_CUTS_DELAY", 0));

		final MainActivity back = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Cuts delay: 750 ms", delayLabel(back));
		// The new slider is back at 0.5, the progress that 750 ms maps to.
		assertEquals(0.5f, ((RelativeSlider) back.findViewById(ViewIds.sliderCutsDelay)).getProgress(), 1e-6f);
	}
}
