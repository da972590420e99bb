/*
 * Delivers every child size change, current then previous dimensions, unchanged to the wrapped
 * view's onChildChanged.
 */
package com.galratec.relativeui.views.wrapped;

import com.galratec.relativeui.views.ChildChangeListener;

class RelativeWrappedViewListener implements ChildChangeListener {
    RelativeWrappedViewListener(RelativeWrappedView view) {
        this.view = view;
    }

    @Override
    public void onChildChanged(int w, int h, int oldw, int oldh) {
        this.view.onChildChanged(w, h, oldw, oldh);
    }

    final RelativeWrappedView view;
}
