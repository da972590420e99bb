package com.evsalia.galratec.shared.recordingactivity;

import com.evsalia.audio.observable.ChangeListener;
import com.evsalia.audio.observable.ObservableValue;

/**
 * Forwards each change as elapsed milliseconds; the value must be an Integer.
 */
class TimeUpdateListener extends ChangeListener {
    final RecordingActivity activity;

    TimeUpdateListener(RecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ObservableValue e) {
        activity.postElapsedTime((Integer) e.getValue());
    }
}
