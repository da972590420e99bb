/*
 * Controls a NoisePlayerThread through the playing switch: writing true starts a new player and
 * false stops it. The player's volume comes from volumeSource, which is either a view of gain or a
 * VolumeProduct of gain and an outside source, and VolumeListener pushes each change to the
 * running player. player is guarded by the controller's lock, which VolumeListener also takes
 * before touching it.
 */
package com.evsalia.audio.recorder;

import com.evsalia.audio.property.ChangeListener;
import com.evsalia.audio.property.ListenerWrapper;
import com.evsalia.audio.property.Property;
import com.evsalia.audio.property.PropertyView;
import com.evsalia.audio.property.ReadableProperty;
import com.evsalia.audio.property.impl.PropertyFactory;
import com.evsalia.audio.stream.io.NoisePlayerThread;

public class RecordingController {

    /**
     * Owner key for listeners registered on volumeSource, so removeListeners(listenerOwner)
     * removes only the listener added here.
     */
    private final Object listenerOwner = new Object();

    private ReadableProperty volumeSource;
    NoisePlayerThread player = null;
    /**
     * Only read; no method here changes it, so players run at 8000.
     */
    private int sampleRate = 8000;

    final Property playing = new RecordingSwitch(this, false);
    private final Property gain = PropertyFactory.create(1.0f);

    private final ChangeListener volumeListener = new VolumeListener(this);

    Property errorListener = PropertyFactory.create(null);
    private final Property sourceType = PropertyFactory.create(0);

    public RecordingController() {
        super();
        setVolumeSource(null);
    }

    /**
     * Stops any current player first so only one is held, and sets the volume before start so the
     * first samples use it.
     */
    synchronized final void startPlayback() {
        if (player != null) {
            stopPlayback();
        }
        player = new NoisePlayerThread(sourceType, sampleRate);
        player.setVolume((Float) volumeSource.getValue());
        player.setFinishListener(new PlaybackFinishListener(this));
        player.start();
    }

    synchronized final void stopPlayback() {
        if (player == null) {
            return;
        }
        try {
            // Waits up to one second only when the stop request was accepted; errors are printed,
            // and the reference is dropped either way.
            if (player.requestStop()) {
                player.join(1000);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        player = null;
    }

    public Property getGain() {
        return gain;
    }

    /**
     * Detaches the listener from the old source by owner key so its changes stop reaching the
     * player; a null source means gain alone sets the volume.
     */
    public synchronized void setVolumeSource(ReadableProperty source) {
        if (volumeSource != null) {
            volumeSource.removeListeners(listenerOwner);
            volumeSource = null;
        }
        if (source == null) {
            volumeSource = new PropertyView(gain);
        } else {
            volumeSource = new VolumeProduct(this, gain, source);
        }

        volumeSource.addListener(new ListenerWrapper(volumeListener), listenerOwner);
    }

    public Property getPlaying() {
        return playing;
    }

    public Property getErrorListener() {
        return errorListener;
    }
}
