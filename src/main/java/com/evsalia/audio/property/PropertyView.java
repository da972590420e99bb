package com.evsalia.audio.property;

/**
 * Read-only view of another property; listeners are added to and removed from the viewed one.
 */
public class PropertyView implements ReadableProperty {
    private final ReadableProperty source;

    public PropertyView(ReadableProperty source) {
        this.source = source;
    }

    @Override
    public Object getValue() {
        return source.getValue();
    }

    @Override
    public Object get() {
        return getValue();
    }

    @Override
    public void addListener(ChangeListener listener, Object owner) {
        source.addListener(listener, owner);
    }

    @Override
    public void removeListeners(Object owner) {
        source.removeListeners(owner);
    }
}
