/*
 * Readable property that also has a set method for its value.
 */
package com.evsalia.audio.property;

public interface MutableProperty extends ReadableProperty {
    /**
     * Same as setValue.
     */
    void set(Object value);
}
