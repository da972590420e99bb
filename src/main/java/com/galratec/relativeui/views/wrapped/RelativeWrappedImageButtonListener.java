/*
 * Forwards every child size change, both current and previous dimensions, straight to the wrapped
 * image button's onChildChanged.
 */
package com.galratec.relativeui.views.wrapped;

import com.galratec.relativeui.views.ChildChangeListener;

class RelativeWrappedImageButtonListener implements ChildChangeListener {
    RelativeWrappedImageButtonListener(RelativeWrappedImageButton view) {
        this.button = view;
    }

    @Override
    public void onChildChanged(int w, int h, int oldw, int oldh) {
        this.button.onChildChanged(w, h, oldw, oldh);
    }

    final RelativeWrappedImageButton button;
}
