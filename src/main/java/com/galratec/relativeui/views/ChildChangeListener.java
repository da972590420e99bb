package com.galratec.relativeui.views;

/**
 * Hears that a view got a new size.
 */
public interface ChildChangeListener {
	void onChildChanged(int w, int h, int oldw, int oldh);
}
