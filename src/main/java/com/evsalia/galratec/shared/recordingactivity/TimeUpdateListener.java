/*
 * Passes each new value of the session's progress property to the activity as elapsed
 * milliseconds; the value is cast to Integer, so it must hold one.
 */
package com.evsalia.galratec.shared.recordingactivity;

import com.evsalia.audio.property.BaseChangeListener;
import com.evsalia.audio.property.ReadableProperty;

class TimeUpdateListener extends BaseChangeListener {
    final RecordingActivity activity;

    TimeUpdateListener(RecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ReadableProperty property) {
        activity.postElapsedTime((Integer) property.getValue());
    }
}
