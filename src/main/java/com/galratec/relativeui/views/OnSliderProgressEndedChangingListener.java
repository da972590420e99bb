package com.galratec.relativeui.views;

/**
 * Hears the end of a drag on a slider.
 */
public interface OnSliderProgressEndedChangingListener {
	void onProgressEndedChanging(float progress);
}
