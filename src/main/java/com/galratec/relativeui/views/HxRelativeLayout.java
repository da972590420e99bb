package com.galratec.relativeui.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places each child by its RelativeLayoutParams: a box at relativeX, relativeY of relativeWidth by
 * relativeHeight, all fractions of this layout's size. Scale type 0 keeps the child's own measured
 * size, 1 fills the box, 2 takes the box width and width / fitRatio as height, 3 takes the box height
 * and height * fitRatio as width, 4 is the largest width:height = fitRatio rectangle inside the box.
 * The child sits in the box at the scaleGravity edges (left 1, top 2, right 4, bottom 8), centred on
 * an axis with neither flag. placeAsNextVertical / placeAsNextHorizontal put the box after the
 * bottom / right edge of the previous child shown, relativeY / relativeX then being the gap. GONE
 * children are neither measured nor placed.
 */
public class HxRelativeLayout extends ViewGroup {
	public HxRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Reads "left,top,right,bottom"; anything but four numbers throws an IllegalArgumentException.
	 */
	public static RectF readRelativeBounds(String bounds) {
		final String[] parts = bounds.split(",", -1);

		if (parts.length != 4)
			throw new IllegalArgumentException("Not left,top,right,bottom: " + bounds);

		return new RectF(Float.parseFloat(parts[0].trim()), Float.parseFloat(parts[1].trim()),
				Float.parseFloat(parts[2].trim()), Float.parseFloat(parts[3].trim()));
	}

	/**
	 * Lays the children out again for the new size.
	 */
	void onChildChanged(int w, int h, int oldw, int oldh) {
		requestLayout();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		helper.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		final int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

		setMeasuredDimension(w, h);
		placeChildren(w, h, false);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		placeChildren(r - l, b - t, true);
	}

	private void placeChildren(int w, int h, boolean layout) {
		Rect previous = null;

		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);

			if (child.getVisibility() == GONE)
				continue;

			final RelativeLayoutParams p = (RelativeLayoutParams) child.getLayoutParams();

			float bx = p.relativeX * w;
			float by = p.relativeY * h;
			final float bw = p.relativeWidth * w;
			final float bh = p.relativeHeight * h;

			if (previous != null && p.placeAsNextHorizontal)
				bx += previous.right;

			if (previous != null && p.placeAsNextVertical)
				by += previous.bottom;

			float cw = bw;
			float ch = bh;

			switch (p.scaleType) {
				case 0:
					child.measure(
							getChildMeasureSpec(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), 0, p.width),
							getChildMeasureSpec(MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY), 0, p.height));
					cw = child.getMeasuredWidth();
					ch = child.getMeasuredHeight();
					break;

				case 2:
					ch = bw / p.fitRatio;
					break;

				case 3:
					cw = bh * p.fitRatio;
					break;

				case 4:
					cw = Math.min(bw, bh * p.fitRatio);
					ch = cw / p.fitRatio;
					break;
			}

			final float x = (p.scaleGravity & 1) != 0 ? bx : (p.scaleGravity & 4) != 0 ? bx + bw - cw : bx + (bw - cw) / 2;
			final float y = (p.scaleGravity & 2) != 0 ? by : (p.scaleGravity & 8) != 0 ? by + bh - ch : by + (bh - ch) / 2;

			final Rect rect = new Rect(Math.round(x), Math.round(y), Math.round(x + cw), Math.round(y + ch));

			if (p.scaleType != 0)
				child.measure(MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY));

			if (layout)
				child.layout(rect.left, rect.top, rect.right, rect.bottom);

			previous = rect;
		}
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new RelativeLayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new RelativeLayoutParams(0, 0, 1, 1);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof RelativeLayoutParams;
	}

	private final RelativeViewHelper helper = new RelativeViewHelper(this, new RelativeLayoutListener(this));
}
