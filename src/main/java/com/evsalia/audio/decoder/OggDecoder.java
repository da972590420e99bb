/*
 * Decodes an Ogg Vorbis file into 16-bit interleaved PCM with JOrbis. The constructor feeds pages
 * from sync into stream until three Vorbis header packets have filled info, then sets up dsp and
 * block. readChunk then alternates between draining decoded samples from dsp and feeding it more
 * packets, reading a new page whenever stream has none left. readPage and nextPage share the sync
 * buffer and the consumed count, which getProgress divides by the file length.
 */
package com.evsalia.audio.decoder;

import com.jcraft.jogg.Packet;
import com.jcraft.jogg.Page;
import com.jcraft.jogg.StreamState;
import com.jcraft.jogg.SyncState;
import com.jcraft.jorbis.Block;
import com.jcraft.jorbis.Comment;
import com.jcraft.jorbis.DspState;
import com.jcraft.jorbis.Info;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Decodes the first logical stream of an Ogg Vorbis file with JOrbis.
 */
public class OggDecoder implements Decoder {
    public final int sampleRate;
    public final int channels;

    private final FileInputStream input;
    private final long length;
    /**
     * Counts the bytes handed to sync so far; sync buffers ahead of decoding, so this runs ahead
     * of the audio actually returned.
     */
    private long consumed = 0;
    private final boolean bigEndian;
    private final SyncState sync = new SyncState();
    private final StreamState stream = new StreamState();
    private final Page page = new Page();
    private final Packet packet = new Packet();
    private final Info info = new Info();
    private final DspState dsp = new DspState();
    private final Block block;
    /**
     * synthesis_pcmout fills pcm[0] with one float array per channel, and index gives each
     * channel's start offset in it.
     */
    private final float[][][] pcm = new float[1][][];
    private final int[] index;

    /**
     * Reads the three Vorbis headers for sampleRate and channels; a file that is not Ogg Vorbis is
     * refused. bigEndian false gives little-endian samples, as WAV stores them.
     */
    public OggDecoder(File file, boolean bigEndian) throws IOException {
        this.bigEndian = bigEndian;
        length = file.length();
        input = new FileInputStream(file);
        try {
            sync.init();
            if (!readPage()) throw new IOException("Not an Ogg file: " + file);
            stream.init(page.serialno());
            stream.pagein(page);
            Comment comment = new Comment();
            info.init();
            comment.init();
            // Counts only header packets actually taken in; a negative r, a hole in the data,
            // reads no page and tries packetout again.
            for (int headers = 0; headers < 3; ) {
                int r = stream.packetout(packet);
                if (r > 0) {
                    if (info.synthesis_headerin(comment, packet) < 0) {
                        throw new IOException("Not an Ogg Vorbis file: " + file);
                    }
                    headers++;
                } else if (r == 0 && !nextPage()) {
                    throw new IOException("Vorbis headers cut short: " + file);
                }
            }
        } catch (IOException e) {
            input.close();
            throw e;
        }
        // Must follow the header loop, since synthesis_init sets up the decoder from what info now
        // holds.
        dsp.synthesis_init(info);
        block = new Block(dsp);
        sampleRate = info.rate;
        channels = info.channels;
        // Holds one start offset per channel for synthesis_pcmout.
        index = new int[channels];
    }

    /**
     * Takes the next page from the file into page; false at the end of the file.
     */
    private boolean readPage() throws IOException {
        // pageout returns 1 only for a complete page; otherwise up to 4096 more bytes go into
        // sync's buffer and it is tried again.
        while (sync.pageout(page) != 1) {
            int offset = sync.buffer(4096);
            int n = input.read(sync.data, offset, 4096);
            // At the end of the file a partial page still in sync is left there and false is
            // returned.
            if (n <= 0) return false;
            sync.wrote(n);
            consumed += n;
        }
        return true;
    }

    private boolean nextPage() throws IOException {
        if (!readPage()) return false;
        stream.pagein(page);
        return true;
    }

    /**
     * Samples above full scale are clipped.
     */
    @Override
    public byte[] readChunk() throws IOException {
        while (true) {
            // n is the number of samples per channel ready in dsp; they are written out before any
            // more packets go in.
            int n = dsp.synthesis_pcmout(pcm, index);
            if (n > 0) {
                byte[] data = new byte[n * channels * 2];
                for (int c = 0; c < channels; c++) {
                    for (int i = 0; i < n; i++) {
                        // Example: 0.5 gives round(16383.5) = 16384; 1.2 gives 39320, which the
                        // next line clips to 32767.
                        int s = Math.round(pcm[0][c][index[c] + i] * Short.MAX_VALUE);
                        s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s));
                        // Interleaves the channels: sample i of channel c goes to frame i, slot c,
                        // so in stereo i = 3, c = 1 starts at byte 14.
                        int at = (i * channels + c) * 2;
                        data[at + (bigEndian ? 1 : 0)] = (byte) s;
                        data[at + (bigEndian ? 0 : 1)] = (byte) (s >> 8);
                    }
                }
                // Tells dsp the n samples were used, so the next pcmout returns new ones.
                dsp.synthesis_read(n);
                return data;
            }
            int r = stream.packetout(packet);
            if (r > 0) {
                // A packet that fails to synthesize is dropped, and a negative r is passed over,
                // so the loop simply continues.
                if (block.synthesis(packet) == 0) dsp.synthesis_blockin(block);
            } else if (r == 0 && !nextPage()) {
                // Reached only when the file has ended and dsp had no samples left.
                return null;
            }
        }
    }

    @Override
    public double getProgress() {
        // An empty file reports 1 rather than dividing by zero.
        return length == 0 ? 1 : (double) consumed / length;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
