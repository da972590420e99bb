/*
 * Write side of a property, kept apart from reading and listening.
 */
package com.evsalia.audio.property;

public interface WritableProperty {
    void setValue(Object value);
}
