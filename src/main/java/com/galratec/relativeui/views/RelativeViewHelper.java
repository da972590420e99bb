package com.galratec.relativeui.views;

import android.view.View;

/**
 * Passes a view's size changes to its listener and gives the size left inside its padding.
 */
public class RelativeViewHelper {
	public RelativeViewHelper(View view, ChildChangeListener listener) {
		this.view = view;
		this.listener = listener;
	}

	/**
	 * Called from the view's onSizeChanged.
	 */
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		listener.onChildChanged(w, h, oldw, oldh);
	}

	/**
	 * Width w less the view's left and right padding.
	 */
	public float scaleWidth(int w) {
		return w - view.getPaddingLeft() - view.getPaddingRight();
	}

	/**
	 * Height h less the view's top and bottom padding.
	 */
	public float scaleHeight(int h) {
		return h - view.getPaddingTop() - view.getPaddingBottom();
	}

	private final View view;
	private final ChildChangeListener listener;
}
