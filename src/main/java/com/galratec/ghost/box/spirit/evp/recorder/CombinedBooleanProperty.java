/*
 * Presents two mutable boolean properties as one value through CombinedProperty's getValue and
 * setValue hooks.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.evsalia.audio.property.CombinedProperty;
import com.evsalia.audio.property.MutableProperty;

// True when either of the two properties is true; setting it sets both.
class CombinedBooleanProperty extends CombinedProperty
{
	CombinedBooleanProperty(MutableProperty first, MutableProperty second)
	{
		super(first, second);
	}

	public Boolean isAnyEnabled()
	{
		// Example: first false and second true gives true; both false gives false. A true first
		// value skips reading the second, and a null that is read throws on unboxing.
		if ((Boolean) getFirst().get() || (Boolean) getSecond().get())
			return true;
		return false;
	}

	public void setBoth(Boolean value)
	{
		// These are two separate calls, first then second, with no lock joining them.
		getFirstMutable().set(value);
		getSecondMutable().set(value);
	}

	@Override
	public void setValue(Object value)
	{
		setBoth((Boolean) value);
	}

	@Override
	public Object getValue()
	{
		return isAnyEnabled();
	}
}
