package com.evsalia.audio.recorder.cuts;

import com.evsalia.audio.property.Property;
import com.evsalia.audio.property.impl.PropertyFactory;

/**
 * Plays random cuts of a 16-bit PCM WAV file: a cut of length ms at volume, then a pause of delay
 * ms, over and over while playing is true. A failure is reported to the ErrorListener held in
 * errorListener and sets playing back to false.
 */
public class CutsPlayer {
    final Property volume = PropertyFactory.create(1.0f);
    final Property delay = PropertyFactory.create(500);
    final Property length = PropertyFactory.create(300);
    final Property source = PropertyFactory.create(null);
    final Property errorListener = PropertyFactory.create(null);
    final Property playing = new CutsSwitch(this, false);

    private CutsThread thread = null;

    /**
     * Any running thread is stopped first, so at most one player thread exists.
     */
    final void startPlayback() {
        stopPlayback();
        synchronized (this) {
            thread = new CutsThread(this);
            thread.start();
        }
    }

    /**
     * The thread is joined outside this monitor and never by itself, so a player thread that
     * switches playing off after an error can meet a stop from another thread without a deadlock.
     */
    final void stopPlayback() {
        final CutsThread t;
        synchronized (this) {
            t = thread;
            thread = null;
        }
        if (t == null) {
            return;
        }
        t.requestStop();
        if (t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public Property volume() {
        return volume;
    }

    public Property delay() {
        return delay;
    }

    public Property length() {
        return length;
    }

    public Property source() {
        return source;
    }

    public Property playing() {
        return playing;
    }

    public Property errorListener() {
        return errorListener;
    }
}
