/*
 * Exposes the logical OR of two readable properties as one property value, worked out again on
 * every read.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.evsalia.audio.property.CombinedProperty;
import com.evsalia.audio.property.ReadableProperty;

class CombinedBooleanValue extends CombinedProperty {
    CombinedBooleanValue(ReadableProperty first, ReadableProperty second) {
        super(first, second);
    }

	/**
	 * Both values are cast to Boolean and unboxed, so a null value throws; the second is read only
	 * when the first is false.
	 */
	public Boolean isEitherTrue() {
		return Boolean.valueOf( ((Boolean) getFirst().getValue()) || ((Boolean) getSecond().getValue()) );
	}

    @Override
    public Object getValue() {
        return isEitherTrue();
    }
}
