/*
 * Flips a boolean state property on each click. When the new value is false, it asks the
 * activity's interstitial to show if it is ready.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

import com.evsalia.audio.property.MutableProperty;

class RecordToggleListener implements View.OnClickListener
{
	final MainActivity activity;
	private final MutableProperty state;
	
	RecordToggleListener(MainActivity activity, MutableProperty state)
	{
		this.activity = activity;
		this.state = state;
	}

	@Override
	public void onClick(View view)
	{
		boolean newState = !(Boolean) state.get();
		state.set(newState);
		if (newState == false)
			activity.interstitial.showIfReady();
	}
}
