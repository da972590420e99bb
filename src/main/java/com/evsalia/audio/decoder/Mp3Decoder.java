package com.evsalia.audio.decoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.decoder.SampleBuffer;

/**
 * Decodes an MP3 file with JLayer, one frame per chunk.
 */
public class Mp3Decoder implements Decoder {
    public final int sampleRate;
    public final int channels;

    private final FileInputStream input;
    private final long length;
    private final Bitstream bitstream;
    private final javazoom.jl.decoder.Decoder decoder = new javazoom.jl.decoder.Decoder();
    private final boolean bigEndian;
    private Header header;

    /**
     * Reads the first frame header for sampleRate and channels; a file without one is refused.
     * bigEndian false gives little-endian samples, as WAV stores them.
     */
    public Mp3Decoder(File file, boolean bigEndian) throws IOException, JavaLayerException {
        this.bigEndian = bigEndian;
        length = file.length();
        input = new FileInputStream(file);
        bitstream = new Bitstream(input);
        header = bitstream.readFrame();
        if (header == null) {
            bitstream.close();
            throw new IOException("Not an MP3 file: " + file);
        }
        sampleRate = header.frequency();
        channels = header.mode() == Header.SINGLE_CHANNEL ? 1 : 2;
    }

    @Override
    public byte[] readChunk() throws Exception {
        if (header == null) return null;
        SampleBuffer samples = (SampleBuffer) decoder.decodeFrame(header, bitstream);
        bitstream.closeFrame();
        header = bitstream.readFrame();
        short[] buffer = samples.getBuffer();
        byte[] data = new byte[samples.getBufferLength() * 2];
        for (int i = 0; i < data.length; i += 2) {
            short s = buffer[i / 2];
            data[i + (bigEndian ? 1 : 0)] = (byte) s;
            data[i + (bigEndian ? 0 : 1)] = (byte) (s >> 8);
        }
        return data;
    }

    /**
     * Bytes taken from the file over its length; the stream reads ahead, so it is 1 near the end.
     */
    @Override
    public double getProgress() {
        try {
            return length == 0 ? 1 : (double) input.getChannel().position() / length;
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    public void close() throws Exception {
        bitstream.close();
    }
}
