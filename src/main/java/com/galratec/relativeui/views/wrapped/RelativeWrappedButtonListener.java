/*
 * Relays each child size change, new width and height then the old pair, unchanged to the wrapped
 * button's onChildChanged.
 */
package com.galratec.relativeui.views.wrapped;

import com.galratec.relativeui.views.ChildChangeListener;

class RelativeWrappedButtonListener implements ChildChangeListener {
    RelativeWrappedButtonListener(RelativeWrappedButton view) {
        this.button = view;
    }

    @Override
    public void onChildChanged(int w, int h, int oldw, int oldh) {
        this.button.onChildChanged(w, h, oldw, oldh);
    }

    final RelativeWrappedButton button;
}
