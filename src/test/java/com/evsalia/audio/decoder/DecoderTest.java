/*
 * Checks that Mp3Decoder and OggDecoder report the sample rate and channel count of the bundled
 * test files, and that reading chunks until none is left yields about one second of interleaved
 * 16-bit PCM at the tone's level. It also checks that each decoder throws on a file of another
 * kind. The test files come from the classpath, and the temporary folder holds the text file used
 * for the rejection checks.
 */
package com.evsalia.audio.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * The test files hold 1 s of a half-scale 440 Hz tone, on the left channel only when stereo.
 */
public class DecoderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * new File(URI) accepts only file: URIs, so this works while the resources sit in a directory
     * on the classpath.
     */
    private static File resource(String name) throws Exception {
        return new File(DecoderTest.class.getResource("/com/evsalia/audio/decoder/" + name).toURI());
    }

    @Test
    public void decodesRateChannelsAndSoundOfEachKind() throws Exception {
        Mp3Decoder mono = new Mp3Decoder(resource("mono11025.mp3"), false);
        assertEquals(11025, mono.sampleRate);
        assertEquals(1, mono.channels);
        assertTone(mono, 11025, 1);
        Mp3Decoder stereo = new Mp3Decoder(resource("stereo8000.mp3"), false);
        assertEquals(8000, stereo.sampleRate);
        assertEquals(2, stereo.channels);
        assertTone(stereo, 8000, 2);
        OggDecoder ogg = new OggDecoder(resource("stereo8000.ogg"), false);
        assertEquals(8000, ogg.sampleRate);
        assertEquals(2, ogg.channels);
        assertTone(ogg, 8000, 2);
    }

    /** Little-endian interleaved PCM, 1 s long plus MP3's encoder delay; progress ends at 1. */
    private static void assertTone(Decoder decoder, int rate, int channels) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reading stops when readChunk returns null, and progress is checked only after the stream
        // is drained.
        for (byte[] chunk; (chunk = decoder.readChunk()) != null; ) out.write(chunk);
        assertEquals(1, decoder.getProgress(), 0.001);
        decoder.close();
        byte[] pcm = out.toByteArray();
        // One second of 16-bit audio is rate × channels × 2 bytes, e.g. 8000 × 2 × 2 = 32000 for
        // the stereo files, and up to 20% more is tolerated.
        int expected = rate * channels * 2;
        assertTrue(pcm.length + " bytes", pcm.length >= expected && pcm.length < expected * 1.2);
        int[] peak = new int[channels];
        for (int i = 0; i < pcm.length; i += 2) {
            // Interleaved frames put sample i/2 on channel i/2 % channels, so for stereo the even
            // samples feed peak[0] and the odd ones feed peak[1].
            int c = i / 2 % channels;
            peak[c] = Math.max(peak[c], Math.abs((short) (pcm[i] & 0xff | pcm[i + 1] << 8)));
        }
        // Half of 32767 is about 16384, which lies inside 14000–20000; with one channel
        // peak[channels - 1] is peak[0], and the right-channel check passes through channels == 1.
        assertTrue("left " + peak[0], peak[0] > 14000 && peak[0] < 20000);
        assertTrue("right " + peak[channels - 1], channels == 1 || peak[1] < 2000);
    }

    @Test
    public void refusesAFileOfAnotherKind() throws Exception {
        File text = tmp.newFile("x.mp3");
        Files.write(text.toPath(), "not audio".getBytes());
        assertThrows(Exception.class, () -> new Mp3Decoder(text, false));
        assertThrows(Exception.class, () -> new OggDecoder(text, false));
        // The files are swapped so that each decoder must refuse a real audio file of the other
        // format, not just text.
        assertThrows(Exception.class, () -> new Mp3Decoder(resource("stereo8000.ogg"), false));
        assertThrows(Exception.class, () -> new OggDecoder(resource("stereo8000.mp3"), false));
    }
}
