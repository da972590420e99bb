/*
 * Drives CutsPlayer through its property accessors and watches what it writes to Robolectric's
 * AudioTrack shadow. One test checks the size and level of the played cuts and that a volume
 * change reaches later cuts. The other checks that an unreadable source is reported and turns
 * playing off, even while a second thread clears playing during the report.
 */
package com.evsalia.audio.recorder.cuts;

import static com.evsalia.audio.TestAudio.peak;
import static com.evsalia.audio.TestAudio.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evsalia.audio.AudioException;
import com.evsalia.audio.ErrorListener;
import com.evsalia.audio.TestAudio;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class CutsPlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Each cut is length ms of the source at the volume, which applies from the next cut. */
    @Test
    public void playsCutsOfTheLengthAtTheVolume() throws Exception {
        final List<byte[]> played = new CopyOnWriteArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
        final CutsPlayer player = new CutsPlayer();
        // One second of 16 kHz mono at the constant value 10000, so every sample has magnitude
        // 10000 before the volume is applied.
        player.source().set(TestAudio.wav(folder.newFile("s.wav"), 16000, 16000, (short) 10000));
        player.length().set(100);
        player.delay().set(20);
        player.volume().set(0.5f);
        player.playing().set(true);
        waitFor(() -> played.size() >= 1);
        player.volume().set(0.25f);
        final int seen = played.size();
        waitFor(() -> played.size() >= seen + 2);
        player.playing().set(false);
        // 100 ms at 16000 Hz is 1600 samples, or 3200 bytes; peaks are 10000 × 0.5 = 5000 for the
        // first cut and 10000 × 0.25 = 2500 for the second cut after the change.
        assertEquals(1600 * 2, played.get(0).length);
        assertEquals(5000, peak(played.get(0)));
        assertEquals(2500, peak(played.get(seen + 1)));
    }

    /** A missing source is reported with a readable detail and switches playing off, also while another thread stops it. */
    @Test
    public void badSourceIsReportedAndSwitchesPlayingOff() throws Exception {
        final List<AudioException> errors = new CopyOnWriteArrayList<>();
        final CutsPlayer player = new CutsPlayer();
        player.source().set(new File(folder.getRoot(), "missing.wav"));
        // The listener sleeps 100 ms, so the stopping thread below runs while the report is still
        // in progress; the 5 s join then requires the stop not to wait on it.
        player.errorListener().set((ErrorListener) e -> {
            errors.add(e);
            LockSupport.parkNanos(100_000_000L);
        });
        player.playing().set(true);
        waitFor(() -> errors.size() == 1);
        final Thread stop = new Thread(() -> player.playing().set(false));
        stop.start();
        stop.join(5000);
        assertFalse(stop.isAlive());
        assertFalse((Boolean) player.playing().get());
        final String detail = errors.get(0).getDetail();
        // The detail is passed as the message so that a failing check prints the text.
        assertTrue(detail, detail.startsWith("Cannot read the cuts source") && detail.contains("missing.wav"));
    }
}
