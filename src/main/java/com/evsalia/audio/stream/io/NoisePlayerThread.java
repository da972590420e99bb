package com.evsalia.audio.stream.io;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.evsalia.audio.property.ReadableProperty;
import com.evsalia.audio.stream.FinishListener;

import java.util.Random;

/**
 * Plays noise as 16-bit mono PCM at the given rate until requestStop. Type 0, white noise, is the
 * only type; any other type ends the run with an error.
 */
public class NoisePlayerThread extends Thread {
    private static final String TAG = NoisePlayerThread.class.getSimpleName();

    private final ReadableProperty sourceType;
    private final int sampleRate;
    /**
     * Read for each buffer, so a change is heard within one buffer.
     */
    private volatile float volume = 1f;
    private boolean stopped = false;
    private FinishListener finishListener = null;

    public NoisePlayerThread(ReadableProperty sourceType, int sampleRate) {
        super();
        this.sourceType = sourceType;
        this.sampleRate = sampleRate;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public synchronized void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    private synchronized boolean isRunning() {
        return !stopped;
    }

    /**
     * Returns false when the thread has already stopped, so callers only wait on a thread they
     * actually stopped. A requested stop is not reported to the finish listener: the caller may
     * hold the locks that the listener needs while it waits for this thread.
     */
    public synchronized boolean requestStop() {
        if (stopped) {
            return false;
        }
        stopped = true;
        finishListener = null;
        return true;
    }

    @Override
    public void run() {
        boolean ok = true;
        AudioTrack track = null;
        try {
            if ((Integer) sourceType.getValue() != 0) {
                throw new IllegalArgumentException("Unknown noise type " + sourceType.getValue());
            }
            final int bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT) & ~1;
            track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            track.play();
            final Random random = new Random();
            final byte[] buffer = new byte[bufferSize];
            while (isRunning()) {
                final float v = volume;
                // Little-endian samples, uniform over the 16-bit range before scaling.
                for (int i = 0; i < buffer.length; i += 2) {
                    final int s = (int) ((random.nextInt(65536) - 32768) * v);
                    buffer[i] = (byte) s;
                    buffer[i + 1] = (byte) (s >> 8);
                }
                track.write(buffer, 0, buffer.length);
            }
        } catch (Throwable e) {
            Log.w(TAG, "Error while playing noise.", e);
            ok = false;
        } finally {
            if (track != null) {
                try {
                    track.stop();
                } catch (Exception e) {
                    //do nothing
                }
                track.release();
            }
        }
        // The listener is called outside this thread's monitor, which join needs.
        final FinishListener listener;
        synchronized (this) {
            stopped = true;
            listener = finishListener;
            finishListener = null;
        }
        if (listener != null) {
            listener.onFinished(ok);
        }
    }
}
