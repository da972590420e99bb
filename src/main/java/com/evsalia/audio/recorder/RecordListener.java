/*
 * Receives the AudioRecord a RecorderThread creates, before recording starts.
 */
package com.evsalia.audio.recorder;

import android.media.AudioRecord;

public interface RecordListener {
    void onRecordReady(AudioRecord audioRecord);
}
