/*
 * Passes each onChanged call unchanged to the listener given, so the wrapper can be added in its
 * place.
 */
package com.evsalia.audio.property;

/**
 * Forwards every change to the wrapped listener.
 */
public class ListenerWrapper implements ChangeListener {
    private final ChangeListener listener;

    public ListenerWrapper(ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(ReadableProperty property) {
        listener.onChanged(property);
    }
}
