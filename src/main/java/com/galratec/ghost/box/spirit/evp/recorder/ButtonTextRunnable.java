/*
 * Sets a button's text on whichever thread runs it, using onText when the observed property is
 * true and offText otherwise; ButtonTextUpdater posts one of these to the UI thread for each
 * change.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.galratec.relativeui.views.wrapped.RelativeWrappedButton;
import com.evsalia.audio.property.ReadableProperty;

class ButtonTextRunnable implements Runnable {
    final ButtonTextUpdater owner;
    private final RelativeWrappedButton button;
    private final ReadableProperty observable;
    private final String onText;
    private final String offText;

    ButtonTextRunnable(ButtonTextUpdater owner, RelativeWrappedButton button, ReadableProperty observable, String onText, String offText) {
        this.owner = owner;
        this.button = button;
        this.observable = observable;
        this.onText = onText;
        this.offText = offText;
    }

    @Override
    public void run() {
        // The property is read when run executes, not when the change was reported, and it must
        // hold a non-null Boolean because the ternary unboxes it.
        this.button.setTextWithAdjustedSize((Boolean) observable.get() ? onText : offText);
    }
}
