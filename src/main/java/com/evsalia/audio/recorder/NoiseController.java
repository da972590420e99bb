/*
 * Builds and owns the recorder that the output switch starts and stops, handing it the shared
 * properties for file, rate, delay, gain, volume, error and progress. startRecorder picks a
 * PcmRecorder for config type 0 and a FileRecorder otherwise. enabledState is passed to each
 * recorder, and output reads it back and routes writes to startRecorder or stopRecorder. The gain
 * source is fixed at construction to a plain view of gain.
 */
package com.evsalia.audio.recorder;

import com.evsalia.audio.property.Property;
import com.evsalia.audio.property.PropertyView;
import com.evsalia.audio.property.ReadableProperty;
import com.evsalia.audio.property.impl.PropertyFactory;
import com.evsalia.audio.recorder.source.FileRecorder;
import com.evsalia.audio.recorder.source.PcmRecorder;
import com.evsalia.audio.recorder.source.Recorder;

import java.io.File;

/**
 * Holds the properties that control recording and starts or stops the recorder
 * chosen by the source configuration.
 */
public class NoiseController {
    /**
     * Read by PcmRecorder as its gain; the constructor is the only caller of setGainSource, with
     * null, so this stays a view of gain.
     */
    private ReadableProperty gainSource;
    private Recorder recorder = null;

    private final Property enabled = PropertyFactory.create(true);

    /**
     * The default config has type 1, so a new controller starts a FileRecorder until config is
     * changed.
     */
    private final Property config = PropertyFactory.create(SourceConfig.defaultConfig());

    private final Property file = PropertyFactory.create(null);

    private final Property gain = PropertyFactory.create(1.0f);
    private final Property volume = PropertyFactory.create(1.0f);
    private Property error = PropertyFactory.create(null);

    /**
     * Reads report enabledState; writes start or stop the recorder instead of storing a value.
     */
    final Property output = new NoiseEnabledProperty(this);

    final Property enabledState = new NoiseSwitch(this, false);

    private final Property progress = PropertyFactory.create(0);

    private final Property delay = PropertyFactory.create(0);

    public NoiseController() {
        super();

        setGainSource(null);
    }

    private synchronized void setGainSource(ReadableProperty source) {
        if (source == null) {
            gainSource = new PropertyView(gain);
        } else {
            gainSource = new NoiseVolume(this, gain, source);
        }
    }

    /**
     * Stops any current recorder first so only one is held, and the lock shared with stopRecorder
     * keeps the check and the replacement together.
     */
    synchronized final void startRecorder() {
        if (recorder != null) {
            stopRecorder();
        }

        final SourceConfig configVal = (SourceConfig) config.getValue();
        // SourceConfig maps any type outside 0..1 to 0, so this branch covers type 0 and the other
        // covers type 1.
        if (configVal.type == 0) {
            recorder = new PcmRecorder((File) file.getValue(),
                    configVal.sampleRate,
                    (Integer) delay.getValue(),
                    enabledState, gainSource, volume, enabled,
                    error, progress);
        } else {
            recorder = new FileRecorder((File) file.getValue(),
                    enabledState,
                    error, progress);
        }

        recorder.startRecording();
    }

    synchronized final void stopRecorder() {
        if (recorder != null) {
            recorder.stopRecording();
            // Cleared so a later start builds a fresh recorder and a second stop does nothing.
            recorder = null;
        }
    }

    public Property getOutput() {
        return output;
    }

    public Property getConfig() {
        return config;
    }

    public Property getError() {
        return error;
    }

    public Property getEnabled() {
        return enabled;
    }

    public Property getFile() {
        return file;
    }

    public Property getProgress() {
        return progress;
    }
}
