/*
 * Runs an optional action when any dialog button is pressed, whichever button it is; with a null
 * action the click does nothing.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.content.DialogInterface;

class RunnableClickListener implements DialogInterface.OnClickListener {
    RunnableClickListener(MainActivity mainActivity, Runnable runnable) {
        this.activity = mainActivity;
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.runnable != null) {
            this.runnable.run();
        }
    }

    final MainActivity activity;
    private final Runnable runnable;
}
