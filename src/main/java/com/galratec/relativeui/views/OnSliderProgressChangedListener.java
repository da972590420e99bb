package com.galratec.relativeui.views;

/**
 * Hears every progress change of a slider; fromUser is true for touch changes.
 */
public interface OnSliderProgressChangedListener {
	void onProgressChanged(float progress, boolean fromUser);
}
