/*
 * Forwards a click on the change-folder button to openFolderPicker, which opens the picker at the
 * saved conversion folder.
 */
package com.evsalia.galratec.shared.conversionactivity;

import android.view.View;

class ChangeFolderClickListener implements View.OnClickListener {
	final ConversionActivity activity;
	ChangeFolderClickListener(ConversionActivity conversionActivity) {
		activity = conversionActivity;
	}
	@Override
	public void onClick(View v) {
		activity.openFolderPicker();
	}
}
