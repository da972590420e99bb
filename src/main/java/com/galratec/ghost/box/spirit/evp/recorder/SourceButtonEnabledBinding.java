/*
 * Listens to a property and, on each change, posts a SourceButtonEnabledUpdater for its view to
 * the UI thread.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

import com.evsalia.audio.property.Property;
import com.evsalia.audio.property.PropertyListener;

class SourceButtonEnabledBinding extends PropertyListener
{
	final MainActivity activity;
	private final View view;
	
	SourceButtonEnabledBinding(MainActivity activity, View view)
	{
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onChanged(Property state)
	{
		activity.runOnUiThread(new SourceButtonEnabledUpdater(this, view, state));
	}
}
