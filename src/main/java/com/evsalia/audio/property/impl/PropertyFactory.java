/*
 * Static factory whose create returns a new SimpleProperty holding the given start value.
 */
package com.evsalia.audio.property.impl;

import com.evsalia.audio.property.Property;
import com.evsalia.audio.property.SimpleProperty;

public final class PropertyFactory {
    private PropertyFactory() {
    }

    public static Property create(Object value) {
        return new SimpleProperty(value);
    }
}
