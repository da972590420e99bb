/*
 * Passed to the overwrite dialog as its confirm action; when run, it moves to the UI thread and
 * starts recording via FileSaveRunnable.
 */
package com.evsalia.galratec.shared.recordingactivity;

import java.io.File;

class OverwriteConfirmRunnable implements Runnable {
    final RecordingActivity activity;
    private final File file;

    OverwriteConfirmRunnable(RecordingActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new FileSaveRunnable(this, file));
    }
}
