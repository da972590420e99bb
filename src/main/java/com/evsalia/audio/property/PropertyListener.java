package com.evsalia.audio.property;

/**
 * Listener for full properties; the changed property is handed on as a Property.
 */
public abstract class PropertyListener implements ChangeListener {
    public abstract void onChanged(Property property);

    @Override
    public final void onChanged(ReadableProperty property) {
        onChanged((Property) property);
    }
}
