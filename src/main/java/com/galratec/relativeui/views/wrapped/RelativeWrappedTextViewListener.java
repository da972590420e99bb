/*
 * Hands each child size change, new and old width and height, directly to the wrapped text view's
 * onChildChanged.
 */
package com.galratec.relativeui.views.wrapped;

import com.galratec.relativeui.views.ChildChangeListener;

class RelativeWrappedTextViewListener implements ChildChangeListener {
    RelativeWrappedTextViewListener(RelativeWrappedTextView view) {
        this.view = view;
    }

    @Override
    public void onChildChanged(int w, int h, int oldw, int oldh) {
        this.view.onChildChanged(w, h, oldw, oldh);
    }

    final RelativeWrappedTextView view;
}
