package com.evsalia.audio.recorder.source;

import com.evsalia.audio.property.Property;
import com.evsalia.audio.property.ReadableProperty;
import com.evsalia.audio.recorder.RecorderThread;

import java.io.File;

/**
 * Records to a WAV file on a RecorderThread, which also plays the input back after delay ms
 * while the gate is open. The gain scales the input, volume the playback.
 */
public class PcmRecorder implements Recorder {
    private final RecorderThread thread;

    public PcmRecorder(File file, int sampleRate, int delay, Property startedState,
                       ReadableProperty gain, Property volume, Property gate,
                       Property error, Property progress) {
        thread = new RecorderThread(file, startedState, gate, delay, sampleRate, volume, gain, progress);
        thread.setCallback(error);
    }

    @Override
    public void startRecording() {
        thread.start();
    }

    /**
     * Returns once the thread has written the file and released the microphone.
     */
    @Override
    public void stopRecording() {
        thread.requestStop();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
