/*
 * Forwards every click to SourceChangeActivity.pickWavFile and ignores which view was clicked.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

class FolderButtonListener implements View.OnClickListener
{
	final SourceChangeActivity activity;
	
	FolderButtonListener(SourceChangeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.pickWavFile();
	}

}
