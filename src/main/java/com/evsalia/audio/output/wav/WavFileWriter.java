package com.evsalia.audio.output.wav;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Writes PCM to a WAV file whose sizes are known only at the end: begin and write fill the temp
 * file with the raw data, and close writes the output, a RIFF/WAVE (PCM) header followed by that
 * data. The temp file is then removed unless keepTemp is set.
 */
public class WavFileWriter {
    private final File output;
    private final File temp;
    private final int bufferSize;
    private final int sampleRate;
    private final int channels;
    private final byte bits;
    private final boolean keepTemp;
    private OutputStream out = null;

    public WavFileWriter(File output, File temp, int bufferSize, int sampleRate, int channels,
                         byte bits, boolean keepTemp) {
        this.output = output;
        this.temp = temp;
        this.bufferSize = bufferSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bits = bits;
        this.keepTemp = keepTemp;
    }

    public void begin() throws IOException {
        out = new BufferedOutputStream(new FileOutputStream(temp), bufferSize);
    }

    public void write(byte[] data) throws IOException {
        out.write(data);
    }

    private byte[] header(long dataLength) {
        final int frameSize = channels * bits / 8;
        final ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataLength));
        b.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
        b.putShort((short) 1).putShort((short) channels).putInt(sampleRate);
        b.putInt(sampleRate * frameSize).putShort((short) frameSize).putShort(bits);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataLength);
        return b.array();
    }

    /**
     * Throws when the output can't be written; the temp file is removed either way.
     */
    public void close() throws IOException {
        try {
            if (out != null) {
                out.close();
                out = null;
            }
            try (InputStream in = new FileInputStream(temp);
                 OutputStream wav = new BufferedOutputStream(new FileOutputStream(output), bufferSize)) {
                wav.write(header(temp.length()));
                final byte[] buffer = new byte[bufferSize];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    wav.write(buffer, 0, n);
                }
            }
        } finally {
            if (!keepTemp) {
                temp.delete();
            }
        }
    }
}
