/*
 * Mirrors a property into a slider and its text label. Each change posts a SliderUpdater to the UI
 * thread, which converts the value through the shared ProgressConverter.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.galratec.relativeui.views.RelativeSlider;
import com.galratec.relativeui.views.wrapped.RelativeWrappedTextView;
import com.evsalia.audio.property.Property;
import com.evsalia.audio.property.PropertyListener;

class SliderBinding extends PropertyListener
{
	final MainActivity activity;
	private final RelativeSlider slider;
	private final ProgressConverter converter;
	private final RelativeWrappedTextView label;
	
	SliderBinding(MainActivity activity, RelativeSlider slider, ProgressConverter converter, RelativeWrappedTextView label)
	{
		this.activity = activity;
		this.slider = slider;
		this.converter = converter;
		this.label = label;
	}
	
	@Override
	public void onChanged(Property state)
	{
		// A new runnable is posted for each change. Each one reads the property when it runs, so
		// quick successive changes all render the latest value.
		activity.runOnUiThread(new SliderUpdater(this, slider, converter, state, label));
	}
}
