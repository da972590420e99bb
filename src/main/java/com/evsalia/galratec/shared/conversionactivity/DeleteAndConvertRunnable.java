/*
 * Runs on the UI thread after the user confirms overwriting: it deletes the existing output file
 * without checking the result, then asks the activity to start converting into it.
 */
package com.evsalia.galratec.shared.conversionactivity;

import java.io.File;

class DeleteAndConvertRunnable implements Runnable {
    final OverwriteRunnable overwriteRunnable;
    private final File file;

    DeleteAndConvertRunnable(OverwriteRunnable overwriteRunnable, File outputFile) {
        this.overwriteRunnable = overwriteRunnable;
        file = outputFile;
    }

    @Override
    public void run() {
        new File(file.getAbsolutePath()).delete();
        overwriteRunnable.activity.startConversion(file);
    }
}
