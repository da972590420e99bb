/*
 * Writes slider movement made by the user into a property, turning progress into a value with
 * ProgressConverter.toValue.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.galratec.relativeui.views.OnSliderProgressChangedListener;
import com.evsalia.audio.property.MutableProperty;

class SliderChangeListener implements OnSliderProgressChangedListener
{
	final MainActivity activity;	
	private final MutableProperty state;
	private final ProgressConverter converter;
	
	SliderChangeListener(MainActivity activity, MutableProperty state, ProgressConverter converter)
	{
		this.activity = activity;
		this.state = state;
		this.converter = converter;
	}
	
	@Override
	public void onProgressChanged(float progress, boolean fromUser)
	{
		// Changes not flagged fromUser are ignored, so progress that code sets on the slider is
		// not converted and written back into the property.
		if (fromUser)
		{
			synchronized(state)
			{
				state.set(converter.toValue(progress));
			}
		}
	}
}
