package com.evsalia.audio.recorder;

import android.media.AudioTrack;

/**
 * Receives the AudioTrack a RecorderThread creates, before it is muted and played.
 */
public interface TrackListener {
    void onTrackReady(AudioTrack t);
}
