/*
 * Drives MainActivity's START and RECORD buttons under Robolectric and checks the audio they
 * produce. Playback is observed through ShadowAudioTrack's data listener, WAV recordings through
 * the files in a temporary folder, and 3GP recording through a MediaRecorder shadow that keeps the
 * newest instance. Settings go in through the default SharedPreferences, either before the
 * activity is built or between pause and resume. The interstitial timing is read and reset through
 * InterstitialHelperTest's reflective helpers. Button texts and played data are polled with
 * waitFor rather than checked at once.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import static com.evsalia.audio.TestAudio.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.evsalia.audio.TestAudio;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityAudioTest.LastMediaRecorder.class)
public class MainActivityAudioTest {
    @Implements(MediaRecorder.class)
    public static class LastMediaRecorder extends ShadowMediaRecorder {
        static LastMediaRecorder last;

        public LastMediaRecorder() {
            last = this;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the button and waits until it shows the text. */
    private static void click(Activity activity, int id, String text) {
        activity.findViewById(id).performClick();
        waitFor(() -> text.equals(text(activity, id)));
    }

    /**
     * START plays noise and cuts at the slider volumes and disables the edit and source buttons, STOP ends both and
     * shows the interstitial at most once a minute; a source that is no WAV is reported.
     */
    @Test
    public void startPlaysNoiseAndCutsAndStopEndsThem() throws Exception {
        // Per write: rate, bytes, peak.
        final Queue<int[]> played = new ConcurrentLinkedQueue<>();
        // Each AudioTrack write is logged as sample rate, byte count and peak; a
        // ConcurrentLinkedQueue lets the listener add entries while the test streams over the
        // queue.
        ShadowAudioTrack.addAudioDataListener((track, data, format) ->
                played.add(new int[]{track.getSampleRate(), data.length, TestAudio.peak(data)}));
        final File source = TestAudio.wav(folder.newFile("source.wav"), 16000, 16000, (short) 10000);
        // The source path is stored before the activity is built so the activity can use it from
        // setup.
        preferences.edit().putString("P_CUTS_SOURCE", source.getPath()).commit();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pushes the last interstitial show back past the minute, so the STOP below is allowed to
        // show one.
        InterstitialHelperTest.passOneMinute();
        final long before = InterstitialHelperTest.lastShown();

        click(activity, ViewIds.buttonStart, "STOP");
        waitFor(() -> !activity.findViewById(ViewIds.imageButtonEdit).isEnabled()
                && !activity.findViewById(ViewIds.buttonChangeSource).isEnabled());
        // Both streams must appear: the cuts at the source's 16000 Hz and the noise at 8000 Hz.
        waitFor(() -> played.stream().anyMatch(p -> p[0] == 16000) && played.stream().anyMatch(p -> p[0] == 8000));
        click(activity, ViewIds.buttonStart, "START");
        assertTrue(activity.findViewById(ViewIds.imageButtonEdit).isEnabled());
        assertTrue(activity.findViewById(ViewIds.buttonChangeSource).isEnabled());
        // STOP showed the interstitial.
        final long shown = InterstitialHelperTest.lastShown();
        assertTrue(shown > before);
        // After STOP no more writes may arrive, so the count must not grow over a 50 ms pause.
        final int stopped = played.size();
        TestAudio.pause(50);
        assertEquals(stopped, played.size());
        // Each cut is 9600 bytes, which is 300 ms at 16000 Hz in 16-bit mono (4800 samples × 2),
        // and its peak is 8000, which is 80 % of the source sample 10000; the noise peak stays at
        // or below about 80 % of full scale.
        for (int[] p : played) {
            // Defaults: cuts of 300 ms at 80 %, noise at 80 %.
            assertTrue(p[0] == 16000 ? p[1] == 9600 && p[2] == 8000 : p[0] == 8000 && p[2] <= 26215);
        }

        // Overwriting the source with plain text means it is no longer a WAV file, so the next
        // START must report it in a toast.
        Files.write(source.toPath(), "no RIFF here".getBytes());
        activity.findViewById(ViewIds.buttonStart).performClick();
        waitFor(() -> "The cuts source is not a 16-bit PCM WAV file.".equals(ShadowToast.getTextOfLatestToast()));
        click(activity, ViewIds.buttonStart, "START");
        // Not twice within a minute.
        assertEquals(shown, InterstitialHelperTest.lastShown());
    }

    /**
     * RECORD with WAV 8000 Hz leaves recording<date>.wav holding the input, or shows the error; with 3GP a MediaRecorder
     * records to the .3gp file.
     */
    @Test
    public void recordWritesWavOr3gpToTheFolder() throws Exception {
        final File dir = folder.newFolder();
        // "0,8000" selects WAV at 8000 Hz, as the .wav name check and the 8000 Hz read-back below
        // confirm.
        preferences.edit().putString("P_RECORDING_PROPERTIES", "0,8000").commit();
        // Microphone input is fed before setup, so the WAV recording can later be compared with it
        // through assertFed.
        TestAudio.feedMicrophone();
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();

        // A folder that is gone: the recorder's error is shown.
        preferences.edit().putString("P_RECORDING_FOLDER", dir + "/gone").commit();
        // The folder is missing, so the start fails: an error toast appears and the button stays
        // at RECORD instead of turning to STOP REC.
        activity.findViewById(ViewIds.buttonRecord).performClick();
        waitFor(() -> "Error while recording.".equals(ShadowToast.getTextOfLatestToast())
                && "RECORD".equals(text(activity, ViewIds.buttonRecord)));
        preferences.edit().putString("P_RECORDING_FOLDER", dir.getPath()).commit();
        click(activity, ViewIds.buttonRecord, "STOP REC.");
        // Lets some fed input be recorded before the stop.
        TestAudio.pause(200);
        click(activity, ViewIds.buttonRecord, "RECORD");
        final File[] files = dir.listFiles();
        assertEquals(1, files.length);
        // The name is "recording", four digits, then five groups of an underscore and two digits,
        // with a .wav extension.
        assertTrue(files[0].getName(), files[0].getName().matches("recording\\d{4}(_\\d\\d){5}\\.wav"));
        // Reads the file back as 8000 Hz with one channel and checks that it holds the fed input.
        TestAudio.assertFed(TestAudio.pcm(files[0], 8000, 1));

        // The setting changes between pause and resume, so the 3GP path below depends on the
        // activity rereading its preferences on resume.
        controller.pause();
        preferences.edit().putString("P_RECORDING_PROPERTIES", "1,0").commit();
        controller.resume();
        click(activity, ViewIds.buttonRecord, "STOP REC.");
        final LastMediaRecorder recorder = LastMediaRecorder.last;
        // The shadow's state must show a running recorder using the microphone, the 3GP container
        // and the AMR-NB encoder.
        assertArrayEquals(new int[]{ShadowMediaRecorder.STATE_RECORDING, MediaRecorder.AudioSource.MIC,
                        MediaRecorder.OutputFormat.THREE_GPP, MediaRecorder.AudioEncoder.AMR_NB},
                new int[]{recorder.getState(), recorder.getAudioSource(), recorder.getOutputFormat(), recorder.getAudioEncoder()});
        assertTrue(recorder.getOutputPath(), recorder.getOutputPath().matches(dir + "/recording\\d{4}(_\\d\\d){5}\\.3gp"));
        click(activity, ViewIds.buttonRecord, "RECORD");
        // Stopping must release the recorder, not only stop it.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
    }
}
