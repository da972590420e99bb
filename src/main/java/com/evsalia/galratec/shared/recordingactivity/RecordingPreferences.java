/*
 * Typed accessors over a named PreferenceStore for the recording folder, filename, format config
 * and add-date flag, each stored under its own key with a default applied on read.
 */
package com.evsalia.galratec.shared.recordingactivity;

import android.content.Context;

import com.evsalia.audio.recorder.SourceConfig;
import com.evsalia.galratec.shared.preferences.PreferenceStore;

import java.io.File;

public class RecordingPreferences extends PreferenceStore {

    public RecordingPreferences(Context context, String preferencesName) {
        super(context, preferencesName);
    }

    /**
     * With no stored folder it saves getDefaultFolder's result, so later reads return the same
     * folder.
     */
    public File getRecordingFolder() {
        File result = getFile("P_RECORDING_FOLDER", null);
        if (result == null) {
            result = getDefaultFolder();
            setRecordingFolder(result);
        }
        return result;
    }

    public void setProperties(SourceConfig config) {
        // A null config stores null; otherwise the serialized form is stored, which getProperties
        // parses back.
        String value = config == null ? null : config.serialize();
        putString("P_RECORDING_PROPERTIES", value);
    }

    public void setRecordingFolder(File value) {
        putFile("P_RECORDING_FOLDER", value);
    }

    public void setFilename(String value) {
        putString("P_RECORDING_FILENAME", value);
    }

    public void setAddDateAtNameEnd(boolean value) {
        putBoolean("P_RECORDING_ADDDATEATNAMEEND", value);
    }

    public String getFilename() {
        // Defaults to recording when no name has been saved.
        return getString("P_RECORDING_FILENAME", "recording");
    }

    public SourceConfig getProperties() {
        // With nothing stored, an empty string is passed to SourceConfig.parse.
        return SourceConfig.parse(getString("P_RECORDING_PROPERTIES", ""));
    }

    public boolean isAddDateAtNameEnd() {
        // The add-date option is on by default.
        return getBoolean("P_RECORDING_ADDDATEATNAMEEND", true);
    }

}
