/*
 * Acts as the Yes callback of the overwrite dialog, posting a DeleteAndConvertRunnable with the
 * same output file to the activity's UI thread.
 */
package com.evsalia.galratec.shared.conversionactivity;

import java.io.File;

class OverwriteRunnable implements Runnable {
    final ConversionActivity activity;
    private final File file;

    OverwriteRunnable(ConversionActivity activity, File outputFile) {
        this.activity = activity;
        file = outputFile;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new DeleteAndConvertRunnable(this, file));
    }
}
