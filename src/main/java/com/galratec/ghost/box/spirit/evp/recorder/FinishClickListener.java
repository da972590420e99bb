/*
 * Click handler that closes the options screen; that triggers its onPause, which is where the
 * edited settings are saved.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    FinishClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
