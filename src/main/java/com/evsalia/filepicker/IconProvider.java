package com.evsalia.filepicker;

import java.io.File;

/**
 * Gives the drawable id shown beside an entry of the picker; null shows no icon.
 */
public interface IconProvider {

    Integer getIcon(File file);
}
