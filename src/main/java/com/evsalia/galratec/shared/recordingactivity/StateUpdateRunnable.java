/*
 * Runs on the UI thread to bring the activity's layout visibility in line with the session's
 * output state.
 */
package com.evsalia.galratec.shared.recordingactivity;

class StateUpdateRunnable implements Runnable {
    final RecordingStateListener listener;

    StateUpdateRunnable(RecordingStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refreshRecordingState();
    }
}
