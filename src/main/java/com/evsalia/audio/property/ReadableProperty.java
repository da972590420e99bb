package com.evsalia.audio.property;

/**
 * A value that can be read and watched. Listeners are added under an owner key, so that an owner
 * removes only its own listeners.
 */
public interface ReadableProperty {
    Object getValue();

    /**
     * Same value as getValue().
     */
    Object get();

    void addListener(ChangeListener listener, Object owner);

    void removeListeners(Object owner);
}
