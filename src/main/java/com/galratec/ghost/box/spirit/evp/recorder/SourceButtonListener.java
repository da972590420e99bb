/*
 * Forwards every click to SourceChangeActivity.pickMp3OggFile and ignores which view was clicked.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

class SourceButtonListener implements View.OnClickListener
{
	final SourceChangeActivity activity;
	
	SourceButtonListener(SourceChangeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{		
		activity.pickMp3OggFile();
	}

}
