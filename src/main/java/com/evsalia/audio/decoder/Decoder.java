package com.evsalia.audio.decoder;

/**
 * Reads a compressed audio file chunk by chunk as 16-bit interleaved PCM.
 */
public interface Decoder {
    /**
     * Returns the next decoded bytes, two per sample with the channels interleaved, or null once
     * the file is used up.
     */
    byte[] readChunk() throws Exception;

    /**
     * The share of the file read so far, 0 to 1.
     */
    double getProgress();

    void close() throws Exception;
}
