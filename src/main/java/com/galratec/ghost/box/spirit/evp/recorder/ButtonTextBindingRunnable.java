/*
 * Shows a boolean property's current value as one of two label strings. The binding posts it to
 * the UI thread.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.galratec.relativeui.views.wrapped.RelativeWrappedButton;
import com.evsalia.audio.property.Property;

class ButtonTextBindingRunnable implements Runnable
{
	final ButtonTextBinding parent;
	private final RelativeWrappedButton button;
	private final Property state;
	private final String onText;
	private final String offText;
	
	ButtonTextBindingRunnable(ButtonTextBinding parent, RelativeWrappedButton button, Property state, String onText, String offText)
	{
		this.parent = parent;
		this.button = button;
		this.state = state;
		this.onText = onText;
		this.offText = offText;
	}
	
	@Override
	public void run()
	{
		// The property is read when this runs, not when it was posted, so the latest value wins. A
		// non-Boolean value throws ClassCastException, and null throws NullPointerException on
		// unboxing.
		button.setTextWithAdjustedSize((Boolean) state.get() ? onText : offText);
	}
}
