package com.evsalia.filepicker;

import java.io.File;

/**
 * Hears the picker's outcome: the chosen file (or, in folder mode, folder), or a cancel.
 */
public interface FilePickerListener {

    void onFileSelected(File file);

    void onCancelled();
}
