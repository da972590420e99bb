/*
 * Playing flag whose writes start or stop playback before the new value is stored, so a start that
 * throws leaves the old value in place.
 */
package com.evsalia.audio.recorder;

import com.evsalia.audio.property.SimpleProperty;

class RecordingSwitch extends SimpleProperty {
    final RecordingController controller;

    RecordingSwitch(RecordingController controller, Boolean value) {
        super(value);
        this.controller = controller;
    }

    public synchronized void setPlaying(Boolean b) {
        if (b) {
            controller.startPlayback();
        } else {
            controller.stopPlayback();
        }
        super.setValue(b);
    }

    @Override
    public void setValue(final Object v) {
        this.setPlaying((Boolean) v);
    }
}
