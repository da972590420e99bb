package com.evsalia.audio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evsalia.audio.output.wav.WavFileWriter;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** WAV files, microphone input, levels and waiting for the audio tests (under Robolectric). */
public final class TestAudio {
    /** Writes a 16-bit mono WAV of n samples of that value. */
    public static File wav(File file, int rate, int n, short value) throws IOException {
        final ByteBuffer data = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN);
        while (data.hasRemaining()) {
            data.putShort(value);
        }
        final WavFileWriter writer = new WavFileWriter(file, new File(file + ".raw"), 4096, rate, 1, (byte) 16, false);
        writer.begin();
        writer.write(data.array());
        writer.close();
        return file;
    }

    /** Asserts the header of a 16-bit PCM WAV of that format whose sizes fit the file, and returns the data. */
    public static byte[] pcm(File wav, int rate, int channels) throws IOException {
        final byte[] b = Files.readAllBytes(wav.toPath());
        final ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(b.length - 8).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1);
        h.putShort((short) channels).putInt(rate).putInt(rate * channels * 2).putShort((short) (channels * 2));
        h.putShort((short) 16).put("data".getBytes()).putInt(b.length - 44);
        assertArrayEquals(h.array(), Arrays.copyOf(b, 44));
        return Arrays.copyOfRange(b, 44, b.length);
    }

    /** The microphone gives the bytes 0, 1, 2, ... (mod 256), one buffer every 20 ms. */
    public static void feedMicrophone() {
        final int[] next = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i < offset + size; i++) {
                    data[i] = (byte) next[0]++;
                }
                pause(20);
                return size;
            }
        });
    }

    /** Asserts that data is what feedMicrophone gave, from its start. */
    public static void assertFed(byte[] data) {
        assertTrue(data.length > 0);
        for (int i = 0; i < data.length; i++) {
            assertEquals((byte) i, data[i]);
        }
    }

    /** The largest magnitude of the 16-bit little-endian samples. */
    public static int peak(byte[] data) {
        int peak = 0;
        for (int i = 0; i + 1 < data.length; i += 2) {
            peak = Math.max(peak, Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))));
        }
        return peak;
    }

    public static void pause(long millis) {
        LockSupport.parkNanos(millis * 1_000_000L);
    }

    /** Waits up to 5 s for the condition, running what was posted to the main thread meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            pause(5);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
