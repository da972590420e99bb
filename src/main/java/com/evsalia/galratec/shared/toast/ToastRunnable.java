/*
 * Shows the error's detail text as a long toast on the owner's activity; it runs on the UI thread
 * through runOnUiThread, and any exception while showing is swallowed.
 */
package com.evsalia.galratec.shared.toast;

import android.widget.Toast;

import com.evsalia.audio.AudioException;

class ToastRunnable implements Runnable {
    final ActivityToaster owner;
    private final AudioException e;

    ToastRunnable(ActivityToaster activityToaster, AudioException e) {
        this.owner = activityToaster;
        this.e = e;
    }

    @Override
    public void run() {
        try {
            Toast.makeText(owner.activity, e.getDetail(), Toast.LENGTH_LONG).show();
        } catch (Throwable t) {
        }
    }
}
