/*
 * Runs when a player ends: a failed finish is reported as an AudioException to the controller's
 * error listener if one is set, and in either case playing is set false.
 */
package com.evsalia.audio.recorder;

import com.evsalia.audio.AudioException;
import com.evsalia.audio.ErrorListener;
import com.evsalia.audio.stream.FinishListener;

class PlaybackFinishListener implements FinishListener {
    final RecordingController owner;

    PlaybackFinishListener(RecordingController owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(boolean b) {
        if (!b) {
            final ErrorListener errorListener = (ErrorListener) owner.errorListener.getValue();
            if (errorListener != null) {
                errorListener.onError(new AudioException("Error while playing noise."));
            }
        }
        // Writing false goes through RecordingSwitch, so stopPlayback runs and the controller
        // drops its player reference.
        owner.playing.setValue(false);
    }
}
