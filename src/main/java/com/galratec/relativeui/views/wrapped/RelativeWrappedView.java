/*
 * A plain View that hands each size change to its RelativeViewHelper. It exposes the helper so
 * callers can get the size left inside its padding.
 */
package com.galratec.relativeui.views.wrapped;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galratec.relativeui.views.RelativeViewHelper;

/**
 * A plain view whose size changes reach it through its RelativeViewHelper.
 */
public class RelativeWrappedView extends View {
	public RelativeWrappedView(Context context) {
		super(context);
	}

	public RelativeWrappedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RelativeWrappedView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Callers can use the helper's scaleWidth and scaleHeight to size drawing to the area inside
	 * the padding.
	 */
	public RelativeViewHelper getRelativeViewHelper() {
		return helper;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Runs after super so the view's own size handling is done first.
		helper.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Redraws at the new size.
	 */
	void onChildChanged(int w, int h, int oldw, int oldh) {
		invalidate();
	}

	/**
	 * Built with this view for padding lookups and a listener wrapping it for size changes.
	 */
	private final RelativeViewHelper helper = new RelativeViewHelper(this, new RelativeWrappedViewListener(this));
}
