/*
 * Callback that receives an AudioException when recording or playback fails.
 */
package com.evsalia.audio;

public interface ErrorListener {
    void onError(AudioException error);
}
