/*
 * Handles the folder chosen in the picker. A writable folder becomes the stored recording folder
 * and its path is shown; an unwritable one only shows a toast.
 */
package com.evsalia.galratec.shared.recordingactivity;

import android.content.Context;
import android.widget.Toast;

import com.evsalia.filepicker.FilePickerListener;

import java.io.File;

class FolderPickCallback implements FilePickerListener {
    final RecordingActivity activity;
    private final Context context;

    FolderPickCallback(RecordingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onFileSelected(File file) {
        if (!file.canWrite()) {
            Toast.makeText(context, "You cannot write to this folder.", Toast.LENGTH_SHORT).show();
        } else {
            activity.preferences.setRecordingFolder(file);
            // Reads the folder back through the preferences so the label shows the stored value.
            activity.folderPathView.setText(activity.preferences.getRecordingFolder().getAbsolutePath());
        }
    }

    /**
     * Cancelling leaves both the stored folder and the label unchanged.
     */
    @Override
    public void onCancelled() {

    }
}
