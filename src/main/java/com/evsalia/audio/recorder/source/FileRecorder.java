/*
 * Wraps one MediaRecorder session. startRecording configures and starts a new recorder, then sets
 * startedState to true; stopRecording stops and releases it, then sets startedState to false. Any
 * failure is wrapped and passed to the error listener if one is set. A failed start releases the
 * recorder and leaves the field null, which stopRecording takes as nothing to stop.
 */
package com.evsalia.audio.recorder.source;

import android.media.MediaRecorder;

import com.evsalia.audio.AudioException;
import com.evsalia.audio.ErrorListener;
import com.evsalia.audio.property.Property;

import java.io.File;

/**
 * Records the microphone to a 3GP (AMR-NB) file with MediaRecorder. The started state is true
 * while it records; failures go to the ErrorListener held in error. Progress is not reported.
 */
public class FileRecorder implements Recorder {
    private final File file;
    private final Property startedState;
    private final Property error;
    private MediaRecorder recorder = null;

    /**
     * The progress argument is accepted but not kept.
     */
    public FileRecorder(File file, Property startedState, Property error, Property progress) {
        this.file = file;
        this.startedState = startedState;
        this.error = error;
    }

    private void report(Throwable e) {
        final ErrorListener listener = (ErrorListener) error.getValue();
        if (listener != null) {
            listener.onError(AudioException.wrap("Error while recording.", e));
        }
    }

    @Override
    public void startRecording() {
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            // MediaRecorder needs this order: source, then output format, then encoder and file,
            // then prepare and start.
            recorder.prepare();
            recorder.start();
            startedState.setValue(true);
        } catch (Throwable e) {
            report(e);
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Does nothing when the start failed.
     */
    @Override
    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Throwable e) {
            report(e);
        }
        // Released even when stop threw, so the recorder's resources are always freed.
        recorder.release();
        recorder = null;
        startedState.setValue(false);
    }
}
