/*
 * Writes the add-date checkbox's new state into the activity's preferences on every toggle, so the
 * choice is stored at once.
 */
package com.evsalia.galratec.shared.recordingactivity;

import android.widget.CompoundButton;

class AddDateCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RecordingActivity activity;

    AddDateCheckListener(RecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.preferences.setAddDateAtNameEnd(b);
    }
}
