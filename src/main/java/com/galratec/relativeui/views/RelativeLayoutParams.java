/*
 * Holds a child's position and size as fractions of its parent, plus scale settings, for the
 * relative layout. Values come from the four-float constructor or from XML attributes, where a
 * relativeBounds string, when present and parsable, overrides the separate x, y, width and height.
 */
package com.galratec.relativeui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import com.evsalia.res.R;

public class RelativeLayoutParams extends ViewGroup.LayoutParams {
	public RelativeLayoutParams(float relativeX, float relativeY,
			float relativeWidth, float relativeHeight) {
		// The base pixel width and height are zero; placement relies on the relative fields
		// instead.
		super(0, 0);

		this.relativeX = relativeX;
		this.relativeY = relativeY;
		this.relativeWidth = relativeWidth;
		this.relativeHeight = relativeHeight;
	}

	public RelativeLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The typed array must be recycled after reading; the finally block does so even if a read
		// throws.
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.HxRelativeLayout_LayoutParams);

		try {
			scaleType = a.getInt(
					R.styleable.HxRelativeLayout_LayoutParams_hxr_layout_scaleType,
					1);

			scaleGravity = a
					.getInt(R.styleable.HxRelativeLayout_LayoutParams_hxr_layout_scaleGravity,
							0);

			fitRatio = a
					.getFloat(
							R.styleable.HxRelativeLayout_LayoutParams_hxr_layout_fitRatio,
							1);

			relativeX = a
					.getFloat(
							R.styleable.HxRelativeLayout_LayoutParams_hxr_layout_relativeX,
							0);

			relativeY = a
					.getFloat(
							R.styleable.HxRelativeLayout_LayoutParams_hxr_layout_relativeY,
							0);

			relativeWidth = a
					.getFloat(
							R.styleable.HxRelativeLayout_LayoutParams_hxr_layout_relativeWidth,
							1);

			relativeHeight = a
					.getFloat(
							R.styleable.HxRelativeLayout_LayoutParams_hxr_layout_relativeHeight,
							1);

			placeAsNextVertical = a
					.getBoolean(
							R.styleable.HxRelativeLayout_LayoutParams_hxr_layout_placeAsNextVertical,
							false);

			placeAsNextHorizontal = a
					.getBoolean(
							R.styleable.HxRelativeLayout_LayoutParams_hxr_layout_placeAsNextHorizontal,
							false);

			// Width and height come from edge differences: a rect with left 0.1 and right 0.6
			// gives x 0.1 and width 0.5.
			if (a.hasValue(R.styleable.HxRelativeLayout_LayoutParams_hxr_layout_relativeBounds)) {
				final String rectStr = a
						.getString(R.styleable.HxRelativeLayout_LayoutParams_hxr_layout_relativeBounds);

				try {
					final RectF rect = HxRelativeLayout
							.readRelativeBounds(rectStr);

					relativeX = rect.left;
					relativeY = rect.top;

					relativeWidth = rect.right - rect.left;
					relativeHeight = rect.bottom - rect.top;
				} catch (Throwable t) {
					Log.w(RelativeViewHelper.class.getSimpleName(), t);
				}
			}
		} finally {
			a.recycle();
		}

	}

	/**
	 * The four-float constructor leaves scale type 1, gravity 0 and fit ratio 1 at these defaults.
	 */
	float relativeX = 0;
	float relativeY = 0;
	float relativeWidth = 1;
	float relativeHeight = 1;
	int scaleType = 1;
	int scaleGravity = 0;
	float fitRatio = 1;

	boolean placeAsNextVertical;
	boolean placeAsNextHorizontal;
}
