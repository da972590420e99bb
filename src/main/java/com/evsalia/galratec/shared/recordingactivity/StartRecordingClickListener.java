/*
 * Forwards the start button's click to the activity, which builds the output file and may ask
 * before overwriting it.
 */
package com.evsalia.galratec.shared.recordingactivity;

import android.view.View;

class StartRecordingClickListener implements View.OnClickListener {
    final RecordingActivity activity;

    StartRecordingClickListener(RecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestStartRecording();
    }
}
