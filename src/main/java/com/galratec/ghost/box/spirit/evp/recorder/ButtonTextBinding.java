/*
 * Keeps a button's label in step with a boolean property. Each change picks one of two fixed
 * strings.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.galratec.relativeui.views.wrapped.RelativeWrappedButton;
import com.evsalia.audio.property.Property;
import com.evsalia.audio.property.PropertyListener;

class ButtonTextBinding extends PropertyListener
{
	final MainActivity activity;
	private final RelativeWrappedButton button;
	private final String onText;
	private final String offText;
	
	ButtonTextBinding(MainActivity activity, RelativeWrappedButton button, String onText, String offText)
	{
		this.activity = activity;
		this.button = button;
		this.onText = onText;
		this.offText = offText;
	}
	
	@Override
	public void onChanged(Property state)
	{
		// The button is never touched here. The change is posted through runOnUiThread, and the
		// property object is handed over to be read there.
		activity.runOnUiThread(new ButtonTextBindingRunnable(this, button, state, onText, offText));
	}
}
