/*
 * Forwards a click on the change-folder button to the activity, which opens the folder picker at
 * the saved recording folder.
 */
package com.evsalia.galratec.shared.recordingactivity;

import android.view.View;

class ChangeFolderClickListener implements View.OnClickListener {
    final RecordingActivity activity;

    ChangeFolderClickListener(RecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openFolderPicker();
    }
}
