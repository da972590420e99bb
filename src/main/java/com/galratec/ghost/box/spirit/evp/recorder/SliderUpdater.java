/*
 * Runs on the UI thread to display a property's value. The slider gets converter.toProgress of the
 * value, and the label gets converter.toLabel.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.galratec.relativeui.views.RelativeSlider;
import com.galratec.relativeui.views.wrapped.RelativeWrappedTextView;
import com.evsalia.audio.property.Property;

class SliderUpdater implements Runnable
{
	final SliderBinding parent;
	private final RelativeSlider slider;
	private final ProgressConverter converter;
	private final Property state;
	private final RelativeWrappedTextView label;
	
	SliderUpdater(SliderBinding parent, RelativeSlider slider, ProgressConverter converter, Property state, RelativeWrappedTextView label
			)
	{
		this.parent = parent;
		this.slider = slider;
		this.converter = converter;
		this.state = state;
		this.label = label;
	}
	
	@Override
	public void run()
	{
		// Both conversions read the property as it stands when this runs, not as it was when the
		// change was posted.
		slider.setProgress(converter.toProgress(state.get()));
		label.setTextWithAdjustedSize(converter.toLabel(state.get()));
	}
}
