/*
 * Typed getters and setters over a preference store, with one key per setting. Missing keys give
 * defaults: noise and cuts volume 0.8, cuts delay 500, cuts length 300, file name "recording", and
 * no cuts source. The recording folder getter also saves the default folder the first time it
 * finds none. Recording properties are stored as a string through SourceConfig's serialize and
 * parse.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.content.Context;

import com.evsalia.audio.recorder.SourceConfig;
import com.evsalia.galratec.shared.preferences.PreferenceStore;

import java.io.File;

public class Settings extends PreferenceStore {

    public Settings(final Context context) {
        super(context);
    }

    public float getNoiseVolume() {
        return getFloat("P_NOISE_VOLUME", 0.8f);
    }

    public void setNoiseVolume(final float value) {
        putFloat("P_NOISE_VOLUME", value);
    }

    public void setCutsDelay(final int value) {
        putInt("P_CUTS_DELAY", value);
    }

    public void setRecordingProperties(final SourceConfig properties) {
        // A null config stores a null string rather than a serialized one.
        putString("P_RECORDING_PROPERTIES", properties == null ? null : properties.serialize());
    }

    public void setCutsSource(final File value) {
        putFile("P_CUTS_SOURCE", value);
    }

    public void setRecordingFilename(final String value) {
        putString("P_RECORDING_FILENAME", value);
    }


    public float getCutsVolume() {
        return getFloat("P_CUTS_VOLUME", 0.8f);
    }

    public void setCutsVolume(final float value) {
        putFloat("P_CUTS_VOLUME", value);
    }

    public void setCutsLength(final int value) {
        putInt("P_CUTS_LENGTH", value);
    }

    public void setRecordingFolder(final File value) {
        putFile("P_RECORDING_FOLDER", value);
    }


    public int getCutsDelay() {
        return getInt("P_CUTS_DELAY", 500);
    }

    public int getCutsLength() {
        // 300 ms lies inside CutsLengthConverter's 15 to 3000 ms range, at slider progress
        // √(285/2985) ≈ 0.31.
        return getInt("P_CUTS_LENGTH", 300);
    }

    public File getCutsSource() {
        return getFile("P_CUTS_SOURCE", null);
    }

    public File getRecordingFolder() {
        // When nothing is stored, this read also writes, so later reads return the same folder.
        File folder = getFile("P_RECORDING_FOLDER", null);

        if (folder == null) {
            folder = getDefaultFolder();
            setRecordingFolder(folder);
        }
        return folder;
    }


    public String getRecordingFilename() {
        return getString("P_RECORDING_FILENAME", "recording");
    }

    public SourceConfig getRecordingProperties() {
        return SourceConfig.parse(getString("P_RECORDING_PROPERTIES", ""));
    }

}
