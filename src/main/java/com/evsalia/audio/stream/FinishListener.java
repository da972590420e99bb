package com.evsalia.audio.stream;

/**
 * Told at most once, on the player's own thread, that the player thread has ended; ok is false
 * when it ended on an error.
 */
public interface FinishListener {
    void onFinished(boolean ok);
}
