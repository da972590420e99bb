/*
 * Wraps a SourceConfig as a spinner item: the presets supply the format spinner's choices and
 * toString gives each label.
 */
package com.evsalia.galratec.shared.recordingactivity;

import com.evsalia.audio.recorder.SourceConfig;

final class RecordingFormat {
    final SourceConfig properties;

    public RecordingFormat(SourceConfig config) {
    	properties = config;
    }

    /**
     * Spinner positions are indexes into this array, ordered from 8000 to 44100 Hz.
     */
    final static RecordingFormat presets[] = {
    	new RecordingFormat(SourceConfig.ofRate(8000)),
    	new RecordingFormat(SourceConfig.ofRate(11025)),
    	new RecordingFormat(SourceConfig.ofRate(16000)),
    	new RecordingFormat(SourceConfig.ofRate(22050)),
    	new RecordingFormat(SourceConfig.ofRate(44100))
    };

    /**
     * Compares type and sample rate only, and returns 0, the 8000 Hz preset, when nothing matches.
     */
    static int indexOfPreset(SourceConfig properties) {
        for (int i = 0; i < presets.length; ++i) {
            if (presets[i].properties.type == properties.type
                && presets[i].properties.sampleRate == properties.sampleRate) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        String ret;
        // type 0 is the WAV format
        if (properties.type == 0) {
            ret = "WAV " + (properties.sampleRate) + "Hz";
        } else {
            ret = "3GP";
        }
        return ret;
    }

}
