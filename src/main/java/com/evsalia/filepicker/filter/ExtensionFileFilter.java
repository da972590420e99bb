package com.evsalia.filepicker.filter;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Passes directories, so a picker can still enter them, and files whose name ends with a dot and
 * one of the extensions. Extensions are given without the dot.
 */
public class ExtensionFileFilter implements FileFilter {

    private final String[] extensions;
    private final boolean ignoreCase;

    public ExtensionFileFilter(String[] extensions, boolean ignoreCase) {
        this.extensions = extensions;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String name = ignoreCase ? file.getName().toLowerCase(Locale.ROOT) : file.getName();
        for (String extension : extensions) {
            if (name.endsWith("." + (ignoreCase ? extension.toLowerCase(Locale.ROOT) : extension))) {
                return true;
            }
        }
        return false;
    }
}
