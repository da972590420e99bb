/*
 * Adapts a plain Runnable to the No button, running it on click and doing nothing when it is null.
 */
package com.evsalia.galratec.shared.dialog;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    private final Runnable callback;

    NegativeClickListener(Runnable cb) {
        this.callback = cb;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (callback != null) callback.run();
    }
}
