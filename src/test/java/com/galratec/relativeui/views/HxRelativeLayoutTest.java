/*
 * Tests how HxRelativeLayout parses relative bounds and places its children. Bounds are four
 * comma-separated fractions (left, top, right, bottom), and the parsed width and height are right
 * − left and bottom − top. Placement is checked in a 400 × 200 box: a plain fractional child, a
 * GONE child, a child placed after its predecessor and sized from its width, and a child fitted to
 * a 2:1 ratio.
 */
package com.galratec.relativeui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.evsalia.res.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HxRelativeLayoutTest {
	/**
	 * Builds the params as an inflater would; relativeX 0.3 is set through its own attribute so
	 * the test can see whether it survives bad bounds.
	 */
	private static RelativeLayoutParams fromXml(String bounds) {
		return new RelativeLayoutParams(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
				.addAttribute(android.R.attr.layout_width, "match_parent")
				.addAttribute(android.R.attr.layout_height, "match_parent")
				.addAttribute(R.attr.hxr_layout_relativeX, "0.3")
				.addAttribute(R.attr.hxr_layout_relativeBounds, bounds).build());
	}

	private static View add(HxRelativeLayout layout, RelativeLayoutParams params) {
		final View child = new View(layout.getContext());
		layout.addView(child, params);
		return child;
	}

	private static Rect frame(View view) {
		return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
	}

	@Test
	public void readRelativeBounds() {
		// Spaces around the parts are accepted: 0.1,0.2,0.6,0.9 gives width 0.5 and height 0.7.
		assertEquals(new RectF(0.1f, 0.2f, 0.6f, 0.9f), HxRelativeLayout.readRelativeBounds("0.1, 0.2,0.6 ,0.9"));

		// Three parts, a trailing comma, and non-numbers must each throw IllegalArgumentException.
		for (String bad : new String[] {"0.1,0.2,0.6", "0.1,0.2,0.6,0.9,", "a,b,c,d"}) {
			try {
				HxRelativeLayout.readRelativeBounds(bad);
				fail(bad);
			} catch (IllegalArgumentException expected) {
			}
		}

		final RelativeLayoutParams good = fromXml("0.1,0.2,0.6,0.9");
		assertEquals(0.1f, good.relativeX, 0f);
		assertEquals(0.5f, good.relativeWidth, 1e-6f);
		assertEquals(0.7f, good.relativeHeight, 1e-6f);

		// Bad bounds are only logged: the other attributes stand.
		final RelativeLayoutParams bad = fromXml("0.1;0.2;0.6;0.9");
		// relativeX comes from its own attribute, and the width keeps its default of 1 because the
		// bad bounds were not applied.
		assertEquals(0.3f, bad.relativeX, 0f);
		assertEquals(1f, bad.relativeWidth, 0f);
	}

	@Test
	public void placesShownChildrenByTheirParams() {
		final HxRelativeLayout layout = new HxRelativeLayout(RuntimeEnvironment.getApplication(), null);
		// Left 0.1 × 400 = 40, top 0.2 × 200 = 40, width 0.5 × 400 = 200 and height 0.5 × 200 =
		// 100 give the frame 40, 40, 240, 140.
		final View sized = add(layout, new RelativeLayoutParams(0.1f, 0.2f, 0.5f, 0.5f));
		// A GONE child is never laid out, so its frame stays all zero.
		final View gone = add(layout, new RelativeLayoutParams(0, 0, 1, 1));
		gone.setVisibility(View.GONE);

		// The x of 0.025 is an offset from the previous shown child's right edge, skipping the
		// GONE child: 240 + 0.025 × 400 = 250. The width is 0.1 × 400 = 40, and with this scale
		// type and gravity the view comes out 40 × 40 at the top of its 40..140 box.
		final RelativeLayoutParams next = new RelativeLayoutParams(0.025f, 0.2f, 0.1f, 0.5f);
		next.placeAsNextHorizontal = true;
		next.scaleType = 2;
		next.scaleGravity = 2;
		final View byWidth = add(layout, next);

		// The box is the right half, 200..400 by 0..200; a 2:1 fit gives 200 × 100, and gravity 8
		// puts it at the bottom, at y 100..200.
		final RelativeLayoutParams fit = new RelativeLayoutParams(0.5f, 0, 0.5f, 1);
		fit.scaleType = 4;
		fit.fitRatio = 2;
		fit.scaleGravity = 8;
		final View fitted = add(layout, fit);

		layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, 400, 200);

		assertEquals(new Rect(40, 40, 240, 140), frame(sized));
		assertEquals(new Rect(0, 0, 0, 0), frame(gone));
		assertEquals(new Rect(250, 40, 290, 80), frame(byWidth));
		assertEquals(new Rect(200, 100, 400, 200), frame(fitted));
	}
}
