/*
 * Drives RelativeSlider with touch events on views of a fixed size and records what its start,
 * change and end listeners hear. Progress comes from where the touch falls on the track, which is
 * inset by half the thumb at each end. A touch outside the track reaches the start listener
 * unclamped, but the change listener gets it clamped to 0..1. Steps snap the progress, and
 * setProgress reports fromUser false.
 */
package com.galratec.relativeui.views;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evsalia.res.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RelativeSliderTest {
	private static RelativeSlider laidOut(AttributeSet attrs, int w, int h) {
		final RelativeSlider slider = new RelativeSlider(RuntimeEnvironment.getApplication(), attrs);
		slider.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		slider.layout(0, 0, w, h);
		return slider;
	}

	private static void touch(View view, int action, float x, float y) {
		final MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void touchSetsProgressAlongTheTrack() {
		// 220 x 20: a 20 px thumb, so the track runs from x 10 to x 210.
		final RelativeSlider slider = laidOut(null, 220, 20);
		final List<String> heard = new ArrayList<>();
		slider.setOnSliderProgressStartedChangingListener(p -> heard.add("start " + p));
		slider.setOnSliderProgressChangedListener((p, fromUser) -> heard.add(p + " " + fromUser));
		slider.setOnSliderProgressEndedChangingListener(p -> heard.add("end " + p));

		// (60 − 10) / 200 = 0.25, which is reported to both the start and change listeners.
		touch(slider, MotionEvent.ACTION_DOWN, 60, 10);
		// Moving far past the end clamps the progress to 1.0, which the end listener then hears on
		// release.
		touch(slider, MotionEvent.ACTION_MOVE, 500, 10);
		touch(slider, MotionEvent.ACTION_UP, 500, 10);
		// (−40 − 10) / 200 = −0.25 reaches the start listener as it is, while the change listener
		// gets 0.0.
		touch(slider, MotionEvent.ACTION_DOWN, -40, 10);
		// Five steps snap to quarters: at x 130 the raw 0.6 becomes 0.5, and setProgress(0.9)
		// becomes 1.0 with fromUser false.
		slider.setSteps(5);
		touch(slider, MotionEvent.ACTION_MOVE, 130, 10);
		slider.setProgress(0.9f);

		assertEquals(Arrays.asList("start 0.25", "0.25 true", "1.0 true", "end 1.0",
				"start -0.25", "0.0 true", "0.5 true", "1.0 false"), heard);

		// Vertical: the top of the track is 1.
		final RelativeSlider vertical = laidOut(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.hxr_orientation, "vertical").build(), 20, 220);
		// Vertically the progress runs upward: 1 − (60 − 10) / 200 = 0.75, and y 300 below the
		// track clamps to 0.
		touch(vertical, MotionEvent.ACTION_DOWN, 10, 60);
		assertEquals(0.75f, vertical.getProgress(), 1e-6f);
		touch(vertical, MotionEvent.ACTION_MOVE, 10, 300);
		assertEquals(0f, vertical.getProgress(), 0f);
	}
}
