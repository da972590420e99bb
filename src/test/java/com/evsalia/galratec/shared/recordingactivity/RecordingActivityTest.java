/*
 * Records through the full flow. Preferences point RecordingActivity at dir/take.wav with no date
 * suffix, the Robolectric microphone is fed a known byte ramp, and the host's Record button
 * launches the screen for a result. The test then accepts the overwrite question, waits for the
 * timer, checks that back is refused and stops. It finally checks the result intent, the WAV's
 * content and that the host stores the file as the cuts source and finishes.
 */
package com.evsalia.galratec.shared.recordingactivity;

import static com.evsalia.audio.TestAudio.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.evsalia.audio.TestAudio;
import com.evsalia.galratec.shared.ViewIds;
import com.galratec.ghost.box.spirit.evp.recorder.Settings;
import com.galratec.ghost.box.spirit.evp.recorder.SourceChangeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecordingActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * From Change source, record new: overwrite is asked, the time counts up, back is refused while recording, and
     * STOP returns the WAV, which becomes the cuts source.
     */
    @Test
    public void recordsToTheChosenFile() throws Exception {
        final File dir = folder.newFolder();
        final File file = new File(dir, "take.wav");
        // The file exists beforehand, so starting must ask to overwrite it.
        assertTrue(file.createNewFile());
        // commit writes synchronously, so the values are in place before the activities are built.
        RuntimeEnvironment.getApplication().getSharedPreferences(
                "com.galratec.shared.recordingactivity.RecordingActivity", Context.MODE_PRIVATE).edit()
                .putString("P_RECORDING_FOLDER", dir.getPath()).putString("P_RECORDING_FILENAME", "take")
                .putBoolean("P_RECORDING_ADDDATEATNAMEEND", false).commit();
        TestAudio.feedMicrophone();
        final SourceChangeActivity host = Robolectric.buildActivity(SourceChangeActivity.class).setup().get();
        host.findViewById(com.galratec.ghost.box.spirit.evp.recorder.ViewIds.buttonRecord).performClick();
        final ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        final RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class, started.intent).setup().get();

        activity.findViewById(ViewIds.buttonStartRecording).performClick();
        final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to overwrite current file?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitFor idles the main looper between checks, which lets the label update, and allows up
        // to 5 s to reach one second.
        waitFor(() -> ((TextView) activity.findViewById(ViewIds.labelRecordingTime)).getText().toString().equals("0:01"));
        activity.onBackPressed();
        assertEquals("Cannot exit while recording. Please click STOP RECORDING.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The file is read right after the click, so stopping must leave a finished WAV and set
        // the result before returning.
        activity.findViewById(ViewIds.buttonStopRecording).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(file.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("absolutepath"));
        // The data must be the mono 8000 Hz ramp from its first byte, with nothing lost or
        // inserted at the start.
        TestAudio.assertFed(TestAudio.pcm(file, 8000, 1));
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        // The stored source must equal the absolute form of the file the result named.
        assertEquals(file.getAbsoluteFile(), new Settings(host).getCutsSource());
        assertTrue(host.isFinishing());
    }
}
