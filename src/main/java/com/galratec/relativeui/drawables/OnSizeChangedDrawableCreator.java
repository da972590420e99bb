package com.galratec.relativeui.drawables;

import android.graphics.drawable.Drawable;

/**
 * Makes a drawable for a new size; asked again whenever the size changes.
 */
public interface OnSizeChangedDrawableCreator {
	Drawable create(int width, int height);
}
