/*
 * Posts a StopRunnable to the UI thread on each click, and that runnable calls
 * MainActivity.openSourceChange.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

class StopClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	StopClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.runOnUiThread(new StopRunnable(this));
	}
}
