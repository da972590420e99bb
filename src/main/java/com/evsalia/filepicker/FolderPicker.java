package com.evsalia.filepicker;

import android.app.Activity;

import java.io.File;

public final class FolderPicker {

    private FolderPicker() {
    }

    /**
     * Shows the picker in folder mode at start (null: the default folder); the listener gets the
     * folder chosen.
     */
    public static void pick(Activity activity, FilePickerListener listener, File start) {
        FilePickerBuilder builder = new FilePickerBuilder(activity);
        builder.setFolderMode(true);
        builder.setStartFolder(start);
        builder.setListener(listener);
        builder.show();
    }
}
