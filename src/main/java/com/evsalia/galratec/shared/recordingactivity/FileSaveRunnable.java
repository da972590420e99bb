/*
 * Starts recording into the given file through the parent's activity; OverwriteConfirmRunnable
 * posts it to the UI thread.
 */
package com.evsalia.galratec.shared.recordingactivity;

import java.io.File;

class FileSaveRunnable implements Runnable {
    final OverwriteConfirmRunnable parent;
    private final File file;

    FileSaveRunnable(OverwriteConfirmRunnable parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void run() {
        parent.activity.startRecording(file);
    }
}
