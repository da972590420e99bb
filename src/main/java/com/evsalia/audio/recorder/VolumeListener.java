package com.evsalia.audio.recorder;

import com.evsalia.audio.property.BaseChangeListener;
import com.evsalia.audio.property.ReadableProperty;

/**
 * Pushes each volume change to the running player thread; it does nothing while none is running.
 */
class VolumeListener extends BaseChangeListener {
    final RecordingController controller;

    VolumeListener(RecordingController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onChanged(final ReadableProperty source) {
        // Locks the controller so the player cannot be replaced between the null check and the
        // call.
        synchronized (controller) {
            if (controller.player != null) {
                controller.player.setVolume((Float) source.getValue());
            }
        }
    }
}
