/*
 * Turns audio errors into toasts: onError posts a ToastRunnable to the activity's UI thread, so it
 * can be called from a worker thread, and the error is dropped if posting throws.
 */
package com.evsalia.galratec.shared.toast;

import android.app.Activity;

import com.evsalia.audio.AudioException;
import com.evsalia.audio.ErrorListener;

public class ActivityToaster implements ErrorListener {

    final Activity activity;

    public ActivityToaster(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(AudioException e) {
        try {
            activity.runOnUiThread(new ToastRunnable(this, e));
        } catch (Throwable t) {
        }
    }

}
