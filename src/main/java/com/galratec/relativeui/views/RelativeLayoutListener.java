/*
 * Passes each child size change, new width and height then the old pair, on to the owning layout's
 * onChildChanged.
 */
package com.galratec.relativeui.views;

class RelativeLayoutListener implements ChildChangeListener {
    RelativeLayoutListener(HxRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChildChanged(int w, int h, int oldw, int oldh) {
        this.layout.onChildChanged(w, h, oldw, oldh);
    }

    final HxRelativeLayout layout;
}
