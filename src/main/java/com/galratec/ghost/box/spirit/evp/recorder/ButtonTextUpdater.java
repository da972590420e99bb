/*
 * Listens for changes of a boolean property and relabels a button. Each change is handed to the
 * activity's UI thread as a ButtonTextRunnable, so the button is only touched there, whatever
 * thread reports the change.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.galratec.relativeui.views.wrapped.RelativeWrappedButton;
import com.evsalia.audio.property.BaseChangeListener;
import com.evsalia.audio.property.ReadableProperty;

class ButtonTextUpdater extends BaseChangeListener {
    final MainActivity activity;
    private final RelativeWrappedButton button;
    private final String onText;
    private final String offText;

    ButtonTextUpdater(final MainActivity activity, final RelativeWrappedButton button,
                                 final String onText, final String offText) {
        super();
        this.activity = activity;

        this.button = button;
        this.onText = onText;
        this.offText = offText;
    }

    @Override
    public void onChanged(ReadableProperty observable) {
        // A new runnable is built per change and reads the property only when it runs, so each one
        // shows the value the property holds at that moment.
        activity.runOnUiThread(new ButtonTextRunnable(this, button, observable, onText, offText));
    }
}
