package com.evsalia.galratec.shared.recordingactivity;

import com.evsalia.audio.observable.ChangeListener;
import com.evsalia.audio.observable.ObservableValue;

/**
 * Whenever the observed output flag changes, redraws the recording panels on the UI thread.
 */
class RecordingStateListener extends ChangeListener {
    final RecordingActivity activity;

    RecordingStateListener(RecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ObservableValue e) {
        activity.runOnUiThread(
                new StateUpdateRunnable(this)
        );
    }
}
