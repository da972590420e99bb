/*
 * Runs the conversion screen end to end under Robolectric. A SourceChangeActivity host starts
 * ConversionActivity for a copied OGG or MP3, and the test clicks Convert, waits on the static
 * ConversionActivity.currentTask and drains the main looper. It then checks the result code, the
 * WAV in the output folder and the cuts source the host saves. Failures must end with
 * RESULT_CANCELED and a toast. currentTask is shared static state, so tearDown clears it so that a
 * later test does not wait on an earlier task.
 */
package com.evsalia.galratec.shared.conversionactivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.TextView;

import com.evsalia.galratec.shared.ViewIds;
import com.galratec.ghost.box.spirit.evp.recorder.Settings;
import com.galratec.ghost.box.spirit.evp.recorder.SourceChangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ConversionActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File out;
    private SourceChangeActivity host;

    @Before
    public void setUp() throws Exception {
        // out is both where inputs are copied and the conversion folder, so each WAV lands next to
        // its input.
        out = tmp.newFolder("out");
    }

    @After
    public void tearDown() {
        ConversionActivity.currentTask = null;
    }

    /** Opens the screen as SourcePickerListener does, checks the paths shown, clicks Convert. */
    private ConversionActivity open(File input) {
        host = Robolectric.buildActivity(SourceChangeActivity.class).setup().get();
        // Saves out as the conversion folder under the preference name the screen reads, so the
        // screen shows and writes to it.
        new ConversionPreferences(host, "com.galratec.shared.conversionactivity.ConversionActivity").setFolder(out);
        ConversionActivity.start(host, input, 307);
        // The intent the host sent through start is taken from the shadow and used to build the
        // screen, as the system would.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ConversionActivity screen = Robolectric.buildActivity(ConversionActivity.class, intent).setup().get();
        assertEquals(input.getAbsolutePath(), text(screen, ViewIds.textViewInputFile));
        assertEquals(out.getAbsolutePath(), text(screen, ViewIds.textViewFolderPath));
        // Convert is clicked here, so callers get a screen that is already converting or asking to
        // overwrite.
        screen.findViewById(ViewIds.buttonOkConvert).performClick();
        return screen;
    }

    private File copy(String name) throws Exception {
        File input = new File(out, name);
        // Files.copy from a stream throws if the target exists, so each test copies a given name
        // only once.
        Files.copy(getClass().getResourceAsStream("/com/evsalia/audio/decoder/" + name), input.toPath());
        return input;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for the background work unless done, then runs what it posted to the UI thread. */
    private static void finishTask() throws Exception {
        ConvertTask task = ConversionActivity.currentTask;
        // task.get waits for the background work; idling the main looper then runs what that work
        // posted to the UI thread, such as the result or a toast.
        if (task != null) task.get();
        shadowOf(getMainLooper()).idle();
    }

    /** The header holds the rate and channels; the data holds the tone. */
    private static void assertWav(File wav, int rate, int channels) throws Exception {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Offsets 22 and 24 hold the channel count and the sample rate in the 44-byte header that
        // TestAudio.pcm also expects.
        assertEquals(channels, b.getShort(22));
        assertEquals(rate, b.getInt(24));
        int peak = 0;
        // Samples start after the 44-byte header, and a peak above 14000 matches the half-scale
        // tone of the test files.
        for (int i = 44; i < b.limit(); i += 2) peak = Math.max(peak, Math.abs(b.getShort(i)));
        assertTrue("peak " + peak, peak > 14000);
    }

    @Test
    public void convertsOggAndMp3ToTheNewSourceWav() throws Exception {
        ConversionActivity screen = open(copy("stereo8000.ogg"));
        // The filename field starts as the input's name without its extension.
        assertEquals("stereo8000", text(screen, ViewIds.editTextFilename));
        assertTrue(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        // With the progress dialog up, back is refused with a toast and the screen stays open.
        screen.onBackPressed();
        assertEquals("Cannot exit during conversion.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        finishTask();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        File wav = new File(out, "stereo8000.wav");
        assertWav(wav, 8000, 2);
        // Delivers the screen's result to the host as the system would; the host then stores the
        // WAV as the cuts source in Settings.
        shadowOf(host).receiveResult(screen.getIntent(), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(wav, new Settings(host).getCutsSource());

        File existing = new File(out, "mono11025.wav");
        // An existing file with the output's name makes Convert ask first; after the positive
        // click, idling the looper runs what the click posted before finishTask waits.
        assertTrue(existing.createNewFile());
        screen = open(copy("mono11025.mp3"));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to overwrite current file?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        finishTask();
        // The empty placeholder now holds the converted mono 11025 Hz tone.
        assertWav(existing, 11025, 1);
    }

    @Test
    public void failedConversionGivesNoResultAndCancelWaitsForIt() throws Exception {
        File broken = new File(out, "x.mp3");
        Files.write(broken.toPath(), "not audio".getBytes());
        ConversionActivity screen = open(broken);
        // Convert is clicked again and then Cancel while the broken conversion is pending; Cancel
        // gets the same refusal toast as back.
        screen.findViewById(ViewIds.buttonOkConvert).performClick();
        screen.findViewById(ViewIds.buttonCancel).performClick();
        assertEquals("Cannot exit during conversion.", ShadowToast.getTextOfLatestToast());
        finishTask();
        // Once the task ends, the error toast appears and the screen finishes with
        // RESULT_CANCELED.
        assertEquals("Error while converting.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());

        // A folder in the output's place: the WAV can't be finished, so no result is given.
        assertTrue(new File(out, "stereo8000.wav/kept").mkdirs());
        // The path exists as a folder, so the overwrite question appears here too; its child keeps
        // the folder non-empty, which File.delete cannot remove.
        screen = open(copy("stereo8000.ogg"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        finishTask();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
