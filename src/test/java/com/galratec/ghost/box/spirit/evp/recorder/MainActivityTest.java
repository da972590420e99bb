/*
 * Checks MainActivity's info and navigation buttons. The info button opens a list dialog: its
 * first item shows a usage text and its second starts a VIEW intent for the privacy policy. The
 * edit and source buttons start OptionsActivity and SourceChangeActivity.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void infoMenuShowsUsageAndOpensPrivacyPolicy() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(ViewIds.buttonInfo).performClick();
        // The menu is kept in a variable because the usage dialog becomes the latest dialog after
        // the first click.
        final AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Help / Info", shadowOf(menu).getItems()[0]);

        shadowOf(menu).clickOnItem(0);
        final String usage = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(usage, usage.contains("Cuts delay"));

        // Clicks the kept menu, not the usage dialog that is now the latest one.
        shadowOf(menu).clickOnItem(1);
        final Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The policy link must end with "=" followed by the app's package name.
        assertTrue(privacy.getDataString().endsWith("=" + activity.getPackageName()));
    }

    @Test
    public void editAndSourceButtonsOpenTheirScreens() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(ViewIds.imageButtonEdit).performClick();
        assertEquals(OptionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(ViewIds.buttonSetupSource).performClick();
        assertEquals(SourceChangeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
