/*
 * Forwards the stop button's click to the activity, which stops the session, returns the file path
 * and finishes.
 */
package com.evsalia.galratec.shared.recordingactivity;

import android.view.View;

class StopRecordingClickListener implements View.OnClickListener {
    final RecordingActivity activity;

    StopRecordingClickListener(RecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stopRecordingAndFinish();
    }
}
