/*
 * Runs on the UI thread after a failed conversion, toasting an error and finishing the task's
 * current activity; any exception while doing so is swallowed.
 */
package com.evsalia.galratec.shared.conversionactivity;

import android.widget.Toast;

class ConvertErrorRunnable implements Runnable {
    final ConvertTask convertTask;

    ConvertErrorRunnable(ConvertTask convertTask) {
        this.convertTask = convertTask;
    }

    @Override
    public void run() {
        try{
            Toast.makeText(convertTask.activity, "Error while converting.", Toast.LENGTH_SHORT).show();
            convertTask.activity.finish();
        }catch(Throwable t){}
    }
}
