package com.evsalia.filepicker;

import android.app.Activity;

import java.io.File;
import java.io.FileFilter;

/**
 * Sets up the picker and shows it as a dialog over the activity. Filter and icon provider are
 * given as classes with a public no-arg constructor; without a filter every file is listed.
 */
public class FilePickerBuilder {

    private final Activity activity;
    private boolean folderMode;
    private boolean showHidden;
    private File startFolder;
    private FileFilter fileFilter;
    private IconProvider iconProvider;
    private FilePickerListener listener;

    public FilePickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public void setShowHidden(boolean showHidden) {
        this.showHidden = showHidden;
    }

    /**
     * Null starts at StorageFolders.getDefaultFolder.
     */
    public void setStartFolder(File startFolder) {
        this.startFolder = startFolder;
    }

    public void setFileFilter(Class<? extends FileFilter> type) {
        fileFilter = create(type);
    }

    public void setIconProvider(Class<? extends IconProvider> type) {
        iconProvider = create(type);
    }

    public void setListener(FilePickerListener listener) {
        this.listener = listener;
    }

    public void show() {
        File start = startFolder != null ? startFolder : StorageFolders.getDefaultFolder(activity);
        new FilePickerDialog(activity, folderMode, showHidden, fileFilter, iconProvider, listener, start).show();
    }

    private static <T> T create(Class<T> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a public no-arg constructor", e);
        }
    }
}
