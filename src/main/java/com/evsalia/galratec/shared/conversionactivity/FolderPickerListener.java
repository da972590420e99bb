/*
 * Receives the folder-picker outcome: cancel does nothing, an unwritable folder only shows a
 * toast, and a writable one is saved to preferences and shown in the activity's label. onPause
 * later persists that label text again.
 */
package com.evsalia.galratec.shared.conversionactivity;

import android.content.Context;
import android.widget.Toast;

import com.evsalia.filepicker.FilePickerListener;

import java.io.File;

class FolderPickerListener implements FilePickerListener {
    final ConversionActivity activity;
    private final Context context;
    FolderPickerListener(ConversionActivity conversionActivity, Context ctx) {
        activity = conversionActivity;
        context = ctx;
    }
    @Override
    public void onCancelled() {}
    @Override
    public void onFileSelected(File file) {
        if(!file.canWrite()){
            Toast.makeText(context, "You cannot write to this folder.", Toast.LENGTH_SHORT).show();
        }else{
            activity.prefs.setFolder(file);
            activity.folderPathLabel.setText(activity.prefs.getFolder().getAbsolutePath());
        }
    }
}
