/*
 * Runs on the UI thread and calls openOptions on the activity of the listener that posted it.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

class OpenDialogRunnable implements Runnable
{
	final OpenDialogClickListener owner;
	
	OpenDialogRunnable(OpenDialogClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		owner.activity.openOptions();
	}
}
