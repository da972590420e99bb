/*
 * Carries one elapsed-millisecond value onto the UI thread and writes it to the time label; any
 * error during that update is ignored.
 */
package com.evsalia.galratec.shared.recordingactivity;

class TimeUpdateRunnable implements Runnable {
    final RecordingActivity activity;

    TimeUpdateRunnable(RecordingActivity activity, int elapsedMillis) {
        this.activity = activity;
        this.elapsedMillis = elapsedMillis;
    }

    private final int elapsedMillis;
    @Override
    public void run() {
        try {
            activity.showElapsedTime(elapsedMillis);
        } catch (Throwable t) {
            // ignore
        }
    }
}
