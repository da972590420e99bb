/*
 * Wraps a SourceConfig as a spinner entry. presets holds the default config and five sample-rate
 * configs, toString gives the label shown, and indexOfProperties finds a config's position.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.evsalia.audio.recorder.SourceConfig;

final class RecordingFormat {

    static final RecordingFormat[] presets = new RecordingFormat[]{
            new RecordingFormat(SourceConfig.defaultConfig()),
            new RecordingFormat(SourceConfig.ofRate(8000)),
            new RecordingFormat(SourceConfig.ofRate(11025)),
            new RecordingFormat(SourceConfig.ofRate(16000)),
            new RecordingFormat(SourceConfig.ofRate(22050)),
            new RecordingFormat(SourceConfig.ofRate(44100))
    };

    final SourceConfig properties;

    public RecordingFormat(SourceConfig properties) {
        this.properties = properties;
    }

    static int indexOfProperties(SourceConfig properties) {
        for (int i = 0; i < presets.length; ++i) {
            // Only type and sampleRate are compared. The first match wins, and no match falls back
            // to index 0, the default preset.
            if (presets[i].properties.type == properties.type &&
                    presets[i].properties.sampleRate == properties.sampleRate) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Type 0 is labelled with its rate, for example "WAV 44100Hz"; any other type shows "3GP".
        return (properties.type == 0) ? "WAV " + properties.sampleRate + "Hz" :
                "3GP";
    }
}
