/*
 * Handles picks in an info list dialog: index 0 shows the usage text in a message dialog, and
 * index 1 opens the privacy policy page for this app in a browser view.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.content.DialogInterface;
import android.text.Html;

class InfoDialogClickListener implements DialogInterface.OnClickListener {
    InfoDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Html.fromHtml turns the markup in the string resource into styled text before it
                // is shown.
                MainActivity.showMessageDialogIn(this.activity, null, Html.fromHtml(this.activity.getResources().getString(StringIds.info_usage)), null);
                return;
            case 1:
                // The app's package name fills the android_app_id query parameter.
                MainActivity.openUrlIn(this.activity, "http://privacy.example/providers_interface/privacy_policy/?android_app_id=" + this.activity.getPackageName());
                return;
            // Any other index closes nothing and does nothing.
            default:
                return;
        }
    }

    final MainActivity activity;
}
