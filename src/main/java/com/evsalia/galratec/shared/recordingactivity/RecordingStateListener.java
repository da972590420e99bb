/*
 * On any change to the session's output property, posts a StateUpdateRunnable to the UI thread so
 * the recording and idle layouts are refreshed there.
 */
package com.evsalia.galratec.shared.recordingactivity;

import com.evsalia.audio.property.BaseChangeListener;
import com.evsalia.audio.property.ReadableProperty;

class RecordingStateListener extends BaseChangeListener {
    final RecordingActivity activity;

    RecordingStateListener(RecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ReadableProperty property) {
        activity.runOnUiThread(
                new StateUpdateRunnable(this)
        );
    }
}
