/*
 * Reads 16-bit mono PCM from the microphone on an audio-priority thread, scales it when gain is
 * below 1, writes it to a WAV file when one is set, and plays it through an AudioTrack once a
 * start delay has passed. Each chunk read is copied into a BufferPool, and playback takes pooled
 * copies, so what is heard trails what was read. requestStop sets the flag that ends the loop; run
 * then reads one last chunk, closes the file, releases recorder and track, and reports the outcome
 * to the finish listener. Failures are sent to the ErrorListener held by callback.
 */
package com.evsalia.audio.recorder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.Log;

import com.evsalia.audio.AudioException;
import com.evsalia.audio.ErrorListener;
import com.evsalia.audio.output.wav.WavFileWriter;
import com.evsalia.audio.property.ReadableProperty;
import com.evsalia.audio.property.WritableProperty;
import com.evsalia.audio.property.impl.PropertyFactory;
import com.evsalia.audio.stream.FinishListener;

import java.io.File;

public class RecorderThread extends Thread {
    private static final String TAG = RecorderThread.class.getSimpleName();
    private final File outputFile;
    /**
     * Guarded by this object's lock; set by requestStop or onFinished and checked on every loop
     * pass through isRunning.
     */
    private boolean stopped = false;
    private FinishListener finishListener = null;

    private final int sampleRate;
    private final int delayMillis;
    private final ReadableProperty gateEnabled;
    private final ReadableProperty volume;
    private final ReadableProperty gain;
    private final WritableProperty progressListener;
    private final WritableProperty startedState;
    /**
     * Shared by all instances; run copies these three under the class lock after creating the
     * recorder and track.
     */
    private static RecordListener recordListener;
    private static TrackListener trackListener;
    private static Integer auxEffectId;

    /**
     * Must be set before run fails, since the error path calls getValue on it directly.
     */
    private ReadableProperty callback;

    public RecorderThread(File outputFile,
                          WritableProperty startedState,
                          ReadableProperty gate,
                          int delayMillis,
                          int sampleRate,
                          ReadableProperty volume,
                          ReadableProperty gain,
                          WritableProperty progress
    ) {
        super();
        this.sampleRate = sampleRate;
        this.delayMillis = delayMillis;
        this.outputFile = outputFile;
        this.startedState = startedState;
        this.gateEnabled = gate;

        this.gain = gain;

        // A null volume means playback at full volume 1.
        if (volume == null) {
            this.volume = PropertyFactory.create(1f);
        } else {
            this.volume = volume;
        }
        this.progressListener = progress;
    }

    /**
     * Calls the finish listener at most once, clearing it so a second call only marks the thread
     * stopped.
     */
    private synchronized void onFinished(boolean b) {
        stopped = true;
        if (finishListener != null) {
            finishListener.onFinished(b);
            finishListener = null;
        }
    }

    /**
     * Scales each 16-bit little-endian sample of the buffer in place, with the result cut to short
     * range by the cast.
     */
    private static void applyGain(byte[] buffer, float gain) {
        // Stops one short of the length so an odd trailing byte is left alone, as each step reads
        // a pair.
        final int l = buffer.length - 1;
        for (int i = 0; i < l; i += 2) {
            // The low byte is masked to unsigned and the high byte keeps its sign, so bytes
            // 0x00,0xFF read as -256; at gain 0.5 that gives -128, stored back as 0x80,0xFF.
            final float x = ((float) (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))) * gain;
            final short s = (short) x;
            buffer[i] = (byte) s;
            buffer[i + 1] = (byte) (s >> 8);
        }
    }

    public void setCallback(ReadableProperty callback) {
        this.callback = callback;
    }

    public synchronized boolean isRunning() {
        return !stopped;
    }

    /**
     * Returns false if already stopped; otherwise it only sets the flag, and run ends after the
     * current pass plus one more read.
     */
    public synchronized boolean requestStop() {
        if (stopped) {
            Log.d(TAG, "cannot close, thread is stopped");
            return false;
        } else {
            Log.d(TAG, "close");
            stopped = true;
            return true;
        }
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
        boolean error = false;
        try {
            Log.d(TAG, "Waiting 10ms");
            sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        int i = 0;

        AudioRecord audioRecord = null;
        WavFileWriter audioFile = null;
        AudioTrack track = null;
        final BufferPool pool = new BufferPool();
        // Set before any setup, so it is true even when setup then throws; it is set back to false
        // after cleanup.
        startedState.setValue(true);
        try {
            final int channels = 1;
            final int encoding = AudioFormat.ENCODING_PCM_16BIT;
            final int bitsPerSample = 16;
            final int channelConfigIn = AudioFormat.CHANNEL_IN_MONO;

            // Smallest buffer the platform allows for this rate and format; it sizes the file
            // writer, the read chunks, the recorder and the track alike.
            final int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfigIn, encoding);

            // With no file and a closed gate nothing would be kept or heard, so the run fails
            // before opening any device.
            if (outputFile == null && !(Boolean) gateEnabled.getValue()) {
                throw new AudioException("File for recording not set.");
            }

            if (outputFile != null) {

                // Raw samples go to a side file next to the output, handed to the writer and
                // marked for deletion when the JVM exits.
                final File tempOutputFile = new File(outputFile.getAbsolutePath() + ".raw");
                tempOutputFile.deleteOnExit();

                audioFile = new WavFileWriter(outputFile,
                        tempOutputFile,
                        minBufferSize,
                        sampleRate,
                        channels,
                        (byte) bitsPerSample, false);

                audioFile.begin();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Thirty-two chunks of minBufferSize bytes that successive reads rotate through.
            final byte[][] buffersArray = new byte[32][minBufferSize];

            audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    sampleRate,
                    channelConfigIn,
                    encoding,
                    minBufferSize);

            track = new AudioTrack(AudioManager.STREAM_MUSIC,
                    sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    encoding,
                    minBufferSize,
                    AudioTrack.MODE_STREAM);

            final RecordListener recordListener;
            final TrackListener trackListener;
            final Integer auxEffectId;
            // Copies the three static hooks together under the class lock so one run sees a
            // consistent set.
            synchronized (RecorderThread.class) {
                recordListener = RecorderThread.recordListener;
                trackListener = RecorderThread.trackListener;
                auxEffectId = RecorderThread.auxEffectId;
            }
            if (recordListener != null) {
                recordListener.onRecordReady(audioRecord);
            }
            if (trackListener != null) {
                trackListener.onTrackReady(track);
            }

            // Playback starts silent; the first pass after the delay sets the real volume whenever
            // it differs from 0.
            float currentVolume = 0f;
            track.setStereoVolume(0f, 0f);
            audioRecord.startRecording();
            // When an effect id is set, the track sends at full level to that effect.
            if (auxEffectId != null) {
                track.setAuxEffectSendLevel(1.0f);
                track.attachAuxEffect(auxEffectId);
            }
            track.play();

            long t = System.currentTimeMillis();
            long lastProgressTime = 0;
            // Until this time chunks are still recorded, written and pooled but not played.
            long delayed = t + delayMillis;
            while (isRunning()) {

                long now = System.currentTimeMillis();

                // Reports elapsed milliseconds about once a second; lastProgressTime starting at 0
                // makes the first pass report 0 at once.
                if ((now - lastProgressTime) > 1000L) {
                    if (progressListener != null) {
                        progressListener.setValue((int) (now - t));
                    }
                    lastProgressTime = now;
                }

                // The index advances before use, so the first read uses slot 1 and slot 31 is
                // followed by 0.
                i = ++i % buffersArray.length;
                final byte[] b = buffersArray[i];
                audioRecord.read(b, 0, b.length);
                final float gain = (Float) this.gain.getValue();
                // Samples are scaled only for gains up to 0.99; any higher gain leaves them as
                // read.
                if (gain <= 0.99f) {
                    applyGain(b, gain);
                }
                if (now > delayed) {

                    //when gate is closed playing volume is zero,
                    //instead of stopping recording, volume is set to zero
                    final float newVolume;
                    if (!(Boolean) gateEnabled.getValue()) {
                        newVolume = 0f;
                    } else {
                        newVolume = (Float) volume.getValue();
                    }
                    // The track volume is set only when it changes, not on every pass.
                    if (newVolume != currentVolume) {
                        currentVolume = newVolume;
                        track.setStereoVolume(currentVolume, currentVolume);
                    }

                    // Two takes per pass with one recycle drain the backlog built during the
                    // delay: with 5 pooled chunks the count goes 5, 4, 3, 2, 1, and then one
                    // chunk, read a pass earlier, plays per pass.
                    if (!pool.isFreeEmpty()) {
                        final byte[] data = pool.obtain().data;
                        track.write(data, 0, data.length);
                    }
                    if (!pool.isFreeEmpty()) {
                        final byte[] data = pool.obtain().data;
                        track.write(data, 0, data.length);
                    }
                }
                // Written whatever the gate, so the file holds every chunk with gain applied.
                if (outputFile != null) {
                    audioFile.write(b);
                }
                // Copies this chunk into the pool so the next pass can play it while the slot is
                // reused.
                pool.recycle(b);
            }
            //1 additional buffer after loop break
            i = ++i % buffersArray.length;
            // This extra chunk is written to the file but never played.
            final byte[] b = buffersArray[i];
            audioRecord.read(b, 0, b.length);
            final float gain = (Float) this.gain.getValue();
            if (gain <= 0.99f) {
                applyGain(b, gain);
            }

            if (outputFile != null) {
                audioFile.write(b);
            }
        } catch (Throwable e) {
            Log.w(TAG, "Error while recording.", e);
            final ErrorListener onError = (ErrorListener) callback.getValue();
            if (onError != null) {
                onError.onError(AudioException.wrap("Error while recording.", e));
            }
            error = true;
        } finally {
            if (audioFile != null) {
                try {
                    audioFile.close();
                } catch (Exception e) {
                    // A file that can't be finished is an error too, unless one was reported.
                    final ErrorListener onError = (ErrorListener) callback.getValue();
                    if (!error && onError != null) {
                        onError.onError(AudioException.wrap("Error while recording.", e));
                    }
                    error = true;
                }
            }
            // Stop and release are each tried separately with failures ignored, so the track is
            // still released if the recorder throws.
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (Exception e) {
                    //do nothing
                }
                try {
                    audioRecord.release();
                } catch (Exception e) {
                    //do nothing
                }
            }
            if (track != null) {
                try {
                    track.stop();
                } catch (Exception e) {
                    //do nothing
                }
                try {
                    track.release();
                } catch (Exception e) {
                    //do nothing
                }
            }
        }
        // Listeners see the started state go false before the finish callback, which gets true
        // only when neither recording nor closing the file failed.
        startedState.setValue(false);
        onFinished(!error);
    }
}
