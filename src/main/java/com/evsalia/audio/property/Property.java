/*
 * Readable and writable property that can also announce its own changes.
 */
package com.evsalia.audio.property;

public interface Property extends MutableProperty, WritableProperty {
    void notifyChanged();
}
