package com.evsalia.filepicker;

import android.content.Context;

import java.io.File;

public final class StorageFolders {

    private StorageFolders() {
    }

    /**
     * The app's own folder on external storage, or its internal files folder when there is none;
     * created if missing.
     */
    public static File getDefaultFolder(Context context) {
        File folder = context.getExternalFilesDir(null);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        folder.mkdirs();
        return folder;
    }
}
