/*
 * Runs on the UI thread and calls openSourceChange on the listener's activity.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

class StopRunnable implements Runnable
{
	final StopClickListener owner;
	
	StopRunnable(StopClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		owner.activity.openSourceChange();
	}
}
