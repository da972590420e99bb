/*
 * Runnable that SourceButtonEnabledBinding posts to the UI thread; it sets a view's enabled flag
 * from a boolean Property.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

import com.evsalia.audio.property.Property;

class SourceButtonEnabledUpdater implements Runnable
{
	final SourceButtonEnabledBinding parent;
	private final View view;
	/**
	 * Read when run, not when built, so the view gets the latest value.
	 */
	private final Property state;
	
	SourceButtonEnabledUpdater(SourceButtonEnabledBinding parent, View view, Property state)
	{
		this.parent = parent;
		this.view = view;
		this.state = state;
	}
	
	@Override
	public void run()
	{
		// Inverse of the state: enabled while false, disabled while true.
		view.setEnabled(!(Boolean) state.get());
	}
}
