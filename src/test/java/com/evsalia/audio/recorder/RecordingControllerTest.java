/*
 * Plays RecordingController's noise through Robolectric's AudioTrack shadow and records the peak
 * of each buffer written. The test checks that a gain change shows up in later buffers and that
 * switching playing off returns within half a second.
 */
package com.evsalia.audio.recorder;

import static com.evsalia.audio.TestAudio.waitFor;
import static org.junit.Assert.assertTrue;

import com.evsalia.audio.TestAudio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class RecordingControllerTest {
    /** A gain change reaches the playing noise, and a stop returns at once. */
    @Test
    public void noiseFollowsTheGainWhilePlayingAndStopsAtOnce() {
        final List<Integer> peaks = new CopyOnWriteArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> peaks.add(TestAudio.peak(data)));
        final RecordingController noise = new RecordingController();
        noise.getPlaying().set(true);
        waitFor(() -> peaks.size() >= 1);
        noise.getGain().set(0.1f);
        final int seen = peaks.size();
        // Waiting for two buffers past the change ensures that peaks.get(seen + 1) is a whole
        // buffer written after the gain was set.
        waitFor(() -> peaks.size() >= seen + 2);
        final long start = System.nanoTime();
        noise.getPlaying().set(false);
        assertTrue(System.nanoTime() - start < 500_000_000L);
        assertTrue(peaks.get(0) > 20000);
        // 3277 is a tenth of 32767, the largest 16-bit magnitude, rounded up.
        assertTrue(peaks.get(seen + 1) <= 3277);
    }
}
