package com.evsalia.audio.recorder.source;

/**
 * One recording; stopRecording returns once the recording has ended.
 */
public interface Recorder {
    void startRecording();

    void stopRecording();
}
