/*
 * Click handler that sends any click to the options screen's chooseFolder, which opens the folder
 * picker.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

class ChooseFolderClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    ChooseFolderClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseFolder();
    }
}
