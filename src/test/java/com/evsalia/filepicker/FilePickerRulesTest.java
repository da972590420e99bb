/*
 * Checks two rules of the file picker. ExtensionFileFilter accepts a file when its name ends in a
 * dot plus one of the extensions, with or without regard to case, and it accepts folders.
 * FilePickerDialog.list returns the parent, then folders, then files, in the orders shown, with
 * hidden entries and files included only when asked.
 */
package com.evsalia.filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evsalia.filepicker.filter.ExtensionFileFilter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FilePickerRulesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void extensionFilterMatchesDotExtensionAndPassesDirectories() throws Exception {
        // The second argument true lets "a.WAV" match "wav"; with false the case must match
        // exactly.
        ExtensionFileFilter anyCase = new ExtensionFileFilter(new String[]{"wav", "wave"}, true);
        ExtensionFileFilter exact = new ExtensionFileFilter(new String[]{"wav"}, false);

        assertTrue(anyCase.accept(tmp.newFile("a.WAV")));
        assertTrue(anyCase.accept(tmp.newFile("b.wave")));
        // a.WAV was already created above, and newFile refuses an existing name, so the file is
        // only referenced here.
        assertFalse(exact.accept(new File(tmp.getRoot(), "a.WAV")));
        assertTrue(exact.accept(tmp.newFile("c.wav")));
        // A bare name equal to the extension and a name where wav is not the last extension are
        // both refused.
        assertFalse(anyCase.accept(tmp.newFile("wav")));
        assertFalse(anyCase.accept(tmp.newFile("d.wav.txt")));
        // A folder passes even though its extension is not listed.
        assertTrue(exact.accept(tmp.newFolder("folder.txt")));
    }

    @Test
    public void listingPutsWayUpAndFoldersFirstAndHidesWhatItShould() throws Exception {
        File root = tmp.getRoot();
        File b = tmp.newFolder("b");
        File a = tmp.newFolder("A");
        File hiddenFolder = tmp.newFolder(".cache");
        File wav = tmp.newFile("x.wav");
        File hiddenWav = tmp.newFile(".y.wav");
        File text = tmp.newFile("notes.txt");
        ExtensionFileFilter filter = new ExtensionFileFilter(new String[]{"wav"}, true);
        File up = root.getParentFile();

        // The parent comes first in each listing of an existing folder; .cache and .y.wav are left
        // out unless the third argument is true.
        assertEquals(Arrays.asList(up, a, b, wav), FilePickerDialog.list(root, false, false, filter));
        assertEquals(Arrays.asList(up, hiddenFolder, a, b, hiddenWav, wav),
                FilePickerDialog.list(root, false, true, filter));
        // A null filter lets notes.txt through.
        assertEquals(Arrays.asList(up, a, b, text, wav), FilePickerDialog.list(root, false, false, null));
        // With the second argument true, only folders remain after the parent.
        assertEquals(Arrays.asList(up, a, b), FilePickerDialog.list(root, true, false, filter));
        // For a folder that doesn't exist, the listing is only its parent, root.
        assertEquals(Arrays.asList(root), FilePickerDialog.list(new File(root, "gone"), false, false, filter));
    }
}
