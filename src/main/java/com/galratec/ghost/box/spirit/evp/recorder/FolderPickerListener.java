/*
 * Handles the folder picker's result for the options screen. A writable folder is stored as the
 * recording folder and shown in the path text, an unwritable one only raises a short toast, and
 * cancelling does nothing.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.content.Context;
import android.widget.Toast;

import com.evsalia.filepicker.FilePickerListener;

import java.io.File;

class FolderPickerListener implements FilePickerListener {
    final OptionsActivity activity;
    private final Context context;

    FolderPickerListener(OptionsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onFileSelected(File file) {
        if (!file.canWrite()) {
            Toast.makeText(context, "You cannot write to this folder.", Toast.LENGTH_SHORT).show();
        } else {
            activity.settings.setRecordingFolder(file);
            // This text matters beyond display, because OptionsActivity.onPause saves whatever
            // path folderText shows as the recording folder.
            activity.folderText.setText(activity.settings.getRecordingFolder().getAbsolutePath());
        }

    }

    @Override
    public void onCancelled() {
    }
}
