package com.evsalia.audio.recorder.cuts;

import com.evsalia.audio.property.SimpleProperty;

/**
 * Boolean property whose writes start or stop the cuts player thread.
 */
class CutsSwitch extends SimpleProperty {
    final CutsPlayer player;

    CutsSwitch(CutsPlayer player, Boolean value) {
        super(value);
        this.player = player;
    }

    /**
     * Not synchronized: the player thread writes false here after an error while another thread
     * may be waiting for it to end. True is stored before the thread starts and false after it
     * has stopped, so a thread that fails at once still leaves false.
     */
    public void setPlaying(Boolean b) {
        if (b) {
            super.setValue(true);
            player.startPlayback();
        } else {
            player.stopPlayback();
            super.setValue(false);
        }
    }

    @Override
    public void setValue(Object v) {
        setPlaying((Boolean) v);
    }
}
