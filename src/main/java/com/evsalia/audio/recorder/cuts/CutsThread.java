/*
 * Plays random stretches of a WAV file on an AudioTrack. run opens the file held in the player's
 * source and parses its header into sampleRate, channels, dataStart and dataLength. It then loops:
 * it picks a frame-aligned start, reads one cut, scales it by volume, writes it to the track and
 * sleeps for delay. requestStop sets stopped and interrupts, which ends the loop at its next check
 * or during the sleep. Errors go to the player's error listener and turn playing off once the file
 * and track are released.
 */
package com.evsalia.audio.recorder.cuts;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.evsalia.audio.AudioException;
import com.evsalia.audio.ErrorListener;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Plays cuts of the player's source until requestStop. Volume, length and delay are read again
 * for each cut, so changes apply while playing.
 */
class CutsThread extends Thread {
    private static final String NOT_WAV = "The cuts source is not a 16-bit PCM WAV file.";

    final CutsPlayer player;
    /**
     * Volatile because requestStop writes it from another thread while run reads it.
     */
    private volatile boolean stopped = false;

    private int sampleRate;
    private int channels;
    private long dataStart;
    private long dataLength;

    CutsThread(CutsPlayer player) {
        super();
        this.player = player;
    }

    /**
     * Also interrupts the pause between cuts.
     */
    void requestStop() {
        stopped = true;
        interrupt();
    }

    private static ByteBuffer read(RandomAccessFile in, int n) throws IOException {
        final byte[] b = new byte[n];
        in.readFully(b);
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static String id(ByteBuffer b, int at) {
        return new String(b.array(), at, 4, StandardCharsets.US_ASCII);
    }

    /**
     * Walks the RIFF chunks up to "data"; the "fmt " chunk must say PCM, 16 bits, 1 or 2
     * channels. A data size past the end of the file is cut to the file.
     */
    private void readHeader(RandomAccessFile in) throws IOException, AudioException {
        final ByteBuffer riff = read(in, 12);
        if (!id(riff, 0).equals("RIFF") || !id(riff, 8).equals("WAVE")) {
            throw new AudioException(NOT_WAV);
        }
        int format = 0;
        int bits = 0;
        while (true) {
            final ByteBuffer chunk = read(in, 8);
            // Reads the size as unsigned 32 bits, so sizes above 2 GB don't turn negative.
            final long size = chunk.getInt(4) & 0xffffffffL;
            // RIFF pads odd-sized chunks to an even length; a 17-byte chunk is followed by one pad
            // byte, so next lies 18 bytes on.
            final long next = in.getFilePointer() + size + (size & 1);
            if (id(chunk, 0).equals("data")) {
                dataStart = in.getFilePointer();
                // Cut to the bytes actually present: a size of 1000 with 600 bytes left after
                // dataStart gives 600.
                dataLength = Math.min(size, in.length() - dataStart);
                break;
            }
            if (id(chunk, 0).equals("fmt ")) {
                // Reads only the first 16 bytes; any extension is skipped by the seek to next.
                final ByteBuffer fmt = read(in, 16);
                format = fmt.getShort(0);
                channels = fmt.getShort(2);
                sampleRate = fmt.getInt(4);
                bits = fmt.getShort(14);
            }
            in.seek(next);
        }
        // Checked only once data is found; a file with no fmt chunk keeps format 0 and is refused.
        if (format != 1 || bits != 16 || channels < 1 || channels > 2) {
            throw new AudioException(NOT_WAV);
        }
    }

    /**
     * Scales each little-endian 16-bit sample in place.
     */
    private static void applyVolume(byte[] b, float volume) {
        for (int i = 0; i + 1 < b.length; i += 2) {
            // Rebuilds the signed sample from its two bytes and scales it; bytes 0x00, 0x80 give
            // -32768, which at volume 0.5 becomes -16384, written back as 0x00, 0xC0.
            final int s = (int) ((short) ((b[i] & 0xff) | (b[i + 1] << 8)) * volume);
            b[i] = (byte) s;
            b[i + 1] = (byte) (s >> 8);
        }
    }

    @Override
    public void run() {
        AudioTrack track = null;
        RandomAccessFile in = null;
        boolean failed = false;
        try {
            final File file = (File) player.source.getValue();
            try {
                in = new RandomAccessFile(file, "r");
            } catch (Exception e) {
                throw new AudioException("Cannot read the cuts source " + file + ".", e);
            }
            try {
                readHeader(in);
            } catch (EOFException e) {
                throw new AudioException(NOT_WAV, e);
            }
            // Two bytes per sample, since only 16-bit data gets past readHeader.
            final int frameSize = channels * 2;
            final int channelConfig = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            final int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            track.play();
            final Random random = new Random();
            // Counts whole frames only; a trailing partial frame is never played.
            final long frames = dataLength / frameSize;
            while (!stopped) {
                // A cut longer than the source is the whole source.
                final long cutFrames = Math.min(frames, (long) sampleRate * (Integer) player.length.getValue() / 1000);
                // The start frame is uniform over 0 to frames minus cutFrames, so the cut always
                // ends inside the data; 44100 frames and a 300 ms cut at 44100 Hz (13230 frames)
                // give a start from 0 to 30870.
                final long first = (long) (random.nextDouble() * (frames - cutFrames + 1));
                final byte[] cut = new byte[(int) cutFrames * frameSize];
                // Seeks in bytes, dataStart plus whole frames, so reads stay frame-aligned.
                in.seek(dataStart + first * frameSize);
                in.readFully(cut);
                applyVolume(cut, (Float) player.volume.getValue());
                // In stream mode write blocks until the track has room, so the loop is paced by
                // playback.
                track.write(cut, 0, cut.length);
                sleep((Integer) player.delay.getValue());
            }
        } catch (InterruptedException e) {
            // requestStop ended the pause
        } catch (Throwable e) {
            // The listener is read when the failure happens, so it may be set or changed while
            // playing.
            final ErrorListener listener = (ErrorListener) player.errorListener.getValue();
            if (listener != null) {
                listener.onError(AudioException.wrap("Error while playing cuts.", e));
            }
            // failed stays false on a stop request, so only an error resets playing.
            failed = true;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    //do nothing
                }
            }
            if (track != null) {
                try {
                    track.stop();
                } catch (Exception e) {
                    //do nothing
                }
                track.release();
            }
        }
        // Runs after the file and track are released; setValue(false) calls stopPlayback, which
        // does not join this thread because it is the current one.
        if (failed) {
            player.playing.setValue(false);
        }
    }
}
