/*
 * Exercises the file picker dialog as the app's screens open it, reading its rows, icons, label
 * and buttons from the views it builds. One test picks a recording folder from OptionsActivity and
 * checks the saved preference and the refusal of a folder that has gone. The other goes from
 * MainActivity to SourceChangeActivity, checks which files the WAV picker lists and how, refuses a
 * deleted file and stores the chosen file as the cuts source. Both tests use the default storage
 * folder as home and the default shared preferences.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evsalia.filepicker.StorageFolders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilePickerJobTest {

    /**
     * The picker opens at this folder, as the first label check requires.
     */
    private final File home = StorageFolders.getDefaultFolder(RuntimeEnvironment.getApplication());
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void optionsChoosesAWritableSubfolderAsRecordingFolder() {
        // The listing of home is expected to be exactly the way up and takes/, so home must hold
        // nothing else when this test runs.
        File takes = new File(home, "takes");
        File gone = new File(takes, "gone");
        assertTrue(gone.mkdirs());
        ActivityController<OptionsActivity> options = Robolectric.buildActivity(OptionsActivity.class).setup();
        TextView folderPath = options.get().findViewById(ViewIds.textViewFolderPath);

        options.get().findViewById(ViewIds.buttonChangeFolder).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(home.getAbsolutePath(), text(picker, ViewIds.com_evsalia_filepicker_topLabel));
        // The parent row reads ".." and folders carry a trailing slash.
        assertEquals("[.., takes/]", rows(picker).toString());
        tap(picker, "takes/");
        assertEquals(takes.getAbsolutePath(), text(picker, ViewIds.com_evsalia_filepicker_topLabel));
        // CHOOSE closes the dialog and updates the path on screen; the preference is checked only
        // after the screen is paused.
        button(picker, "CHOOSE").performClick();

        assertFalse(picker.isShowing());
        assertEquals(takes.getAbsolutePath(), folderPath.getText().toString());
        options.pause();
        assertEquals(takes.getAbsolutePath(), prefs.getString("P_RECORDING_FOLDER", null));

        // Root may write anywhere, so a folder removed while shown stands in for an unwritable one.
        options.resume();
        options.get().findViewById(ViewIds.buttonChangeFolder).performClick();
        picker = ShadowDialog.getLatestDialog();
        tap(picker, "gone/");
        // gone is deleted after it was entered, so CHOOSE must check the folder itself, and the
        // shown path keeps the earlier choice.
        assertTrue(gone.delete());
        button(picker, "CHOOSE").performClick();
        assertEquals("You cannot write to this folder.", ShadowToast.getTextOfLatestToast());
        assertEquals(takes.getAbsolutePath(), folderPath.getText().toString());
    }

    @Test
    public void wavPickerListsWavFilesWithIconAndStoresTheChosenSource() throws Exception {
        // more is a folder; c.mp3 fails the extension filter and .d.wav is hidden, while b.WAVE
        // matches regardless of case.
        new File(home, "more").mkdir();
        File wav = new File(home, "a.wav");
        File wave = new File(home, "b.WAVE");
        for (String name : new String[]{"a.wav", "b.WAVE", "c.mp3", ".d.wav"}) {
            new File(home, name).createNewFile();
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(ViewIds.buttonSetupSource).performClick();
        // main stays paused while the source screen is in front and is resumed later, when its
        // source label is checked.
        main.pause();
        SourceChangeActivity source = Robolectric.buildActivity(SourceChangeActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();

        source.findViewById(ViewIds.buttonWavFile).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("[.., more/, a.wav, b.WAVE]", rows(picker).toString());
        // The folder row has no icon, while the WAV row's drawable was created from
        // hx_file_music_72.
        assertNull(icon(picker, 1).getDrawable());
        assertEquals(DrawableIds.hx_file_music_72,
                shadowOf(icon(picker, 2).getDrawable()).getCreatedFromResId());

        // A file removed while listed cannot be read.
        assertTrue(wave.delete());
        // Tapping the row of the deleted file shows the toast and leaves the source screen open.
        tap(picker, "b.WAVE");
        assertEquals("You cannot read this file.", ShadowToast.getTextOfLatestToast());
        assertFalse(source.isFinishing());

        source.findViewById(ViewIds.buttonWavFile).performClick();
        tap(ShadowDialog.getLatestDialog(), "a.wav");
        // Tapping a readable WAV stores its absolute path under P_CUTS_SOURCE and finishes the
        // source screen.
        assertEquals(wav.getAbsolutePath(), prefs.getString("P_CUTS_SOURCE", null));
        assertTrue(source.isFinishing());
        main.resume();
        String path = wav.getAbsolutePath();
        // The label is "Source: ..." plus the path's last 27 characters, and the cuts controls
        // become visible once a source is set.
        assertEquals("Source: ..." + path.substring(path.length() - 27),
                ((TextView) main.get().findViewById(ViewIds.textViewSource)).getText().toString());
        assertEquals(View.VISIBLE, main.get().findViewById(ViewIds.linearLayoutForCuts).getVisibility());
    }

    private static String text(Dialog picker, int id) {
        return ((TextView) picker.findViewById(id)).getText().toString();
    }

    /**
     * Each row view is built through the adapter, as the list would build it, so its text can be
     * read without laying out the list.
     */
    private static List<String> rows(Dialog picker) {
        ListView list = picker.findViewById(ViewIds.com_evsalia_filepicker_listViewFiles);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(ViewIds.evsalia_filepicker_textView1)).getText().toString());
        }
        return rows;
    }

    /**
     * Builds the row at that position through the adapter and returns its icon view.
     */
    private static ImageView icon(Dialog picker, int position) {
        ListView list = picker.findViewById(ViewIds.com_evsalia_filepicker_listViewFiles);
        return list.getAdapter().getView(position, null, list).findViewById(ViewIds.evsalia_filepicker_imageView1);
    }

    private static void tap(Dialog picker, String row) {
        ListView list = picker.findViewById(ViewIds.com_evsalia_filepicker_listViewFiles);
        // The row must be present; its index serves both as the adapter position and as the id
        // passed with the click.
        int position = rows(picker).indexOf(row);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static Button button(Dialog picker, String label) {
        // Searches the dialog's button bar by label and fails the test with an AssertionError if
        // no button matches.
        ViewGroup buttons = picker.findViewById(ViewIds.com_evsalia_filepicker_linearLayoutForButtons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(label)) {
                return button;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
