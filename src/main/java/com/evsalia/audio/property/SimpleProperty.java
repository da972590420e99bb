/*
 * Stores the value in a volatile field, so reads on other threads see the latest write; setValue
 * notifies after storing.
 */
package com.evsalia.audio.property;

/**
 * Holds a value; every write notifies the listeners.
 */
public class SimpleProperty extends AbstractProperty {
    private volatile Object value;

    public SimpleProperty(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
        notifyChanged();
    }
}
