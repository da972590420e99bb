/*
 * Posts an OpenDialogRunnable to the UI thread on each click, and that runnable calls
 * MainActivity.openOptions.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

class OpenDialogClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	OpenDialogClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.runOnUiThread(new OpenDialogRunnable(this));
	}
}
