/*
 * Forwards every click to SourceChangeActivity.recordNewSource and ignores which view was clicked.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

class StartButtonListener implements View.OnClickListener
{
	final SourceChangeActivity activity;
	
	StartButtonListener(SourceChangeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.recordNewSource();
	}

}
