/*
 * Runs RecorderThread against the Robolectric microphone that TestAudio.feedMicrophone fills with
 * a byte ramp, and checks what it produces. Each test starts the thread, lets it record briefly,
 * calls requestStop and then join, and only after join inspects the WAV or the error list.
 */
package com.evsalia.audio.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evsalia.audio.AudioException;
import com.evsalia.audio.ErrorListener;
import com.evsalia.audio.TestAudio;
import com.evsalia.audio.property.impl.PropertyFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class RecorderThreadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A gain below 1 scales each 16-bit sample of the input before it is written. */
    @Test
    public void gainScalesEachSample() throws Exception {
        final File file = folder.newFile("gain.wav");
        TestAudio.feedMicrophone();
        // The 8000 rate must match what TestAudio.pcm expects in the header, and the 0.5 gain
        // property is what the loop below checks.
        final RecorderThread thread = new RecorderThread(file, PropertyFactory.create(false),
                PropertyFactory.create(false), 0, 8000, null, PropertyFactory.create(0.5f), null);
        thread.start();
        // At one microphone buffer every 20 ms, 100 ms yields several buffers; the loop checks
        // every sample written, however many there are.
        TestAudio.pause(100);
        thread.requestStop();
        thread.join();
        final ByteBuffer data = ByteBuffer.wrap(TestAudio.pcm(file, 8000, 1)).order(ByteOrder.LITTLE_ENDIAN);
        assertTrue(data.hasRemaining());
        for (int i = 0; data.hasRemaining(); i += 2) {
            // Byte k of the feed is k mod 256, so the sample at byte offset i is little-endian (i,
            // i+1); for i = 2 that is 0x0302 = 770, expected as (short) (770 × 0.5) = 385, and the
            // short cast keeps only the low 16 bits, matching the wrap at 256.
            final short fed = (short) ((i & 0xff) | ((i + 1) << 8));
            assertEquals((short) (fed * 0.5f), data.getShort());
        }
    }

    /** A WAV that can't be finished, here for a folder in its place, is reported once. */
    @Test
    public void unfinishedFileIsReported() throws Exception {
        // A folder at the output path means the WAV can't be written; the list is thread-safe
        // because the callback may run off the test thread.
        final File file = folder.newFolder("taken.wav");
        TestAudio.feedMicrophone();
        final List<AudioException> errors = new CopyOnWriteArrayList<>();
        final RecorderThread thread = new RecorderThread(file, PropertyFactory.create(false),
                PropertyFactory.create(false), 0, 8000, null, PropertyFactory.create(1f), null);
        thread.setCallback(PropertyFactory.create((ErrorListener) errors::add));
        thread.start();
        TestAudio.pause(50);
        thread.requestStop();
        thread.join();
        // Exactly one report is required, not one per failed write.
        assertEquals(1, errors.size());
    }
}
