package com.evsalia.audio.property;

/**
 * Told after a property's value has changed; it may be called on any thread.
 */
public interface ChangeListener {
    void onChanged(ReadableProperty property);
}
