/*
 * Routes each click on the attached view to the activity's showHelpMenu, whatever view was
 * clicked.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
    ActivityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showHelpMenu();
    }

    final MainActivity activity;
}
