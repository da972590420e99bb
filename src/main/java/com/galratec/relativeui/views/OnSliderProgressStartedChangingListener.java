package com.galratec.relativeui.views;

/**
 * Hears the touch that starts a drag on a slider.
 */
public interface OnSliderProgressStartedChangingListener {
	void onProgressStartedChanging(float progress);
}
