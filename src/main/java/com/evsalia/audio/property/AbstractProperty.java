package com.evsalia.audio.property;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners and notifies them. Subclasses override getValue and setValue; get and set
 * only forward to them. The listener list has its own lock and listeners are called outside it,
 * so notifying never takes the property's own monitor.
 */
public abstract class AbstractProperty implements Property {
    private final List<Object[]> listeners = new ArrayList<>();

    @Override
    public abstract Object getValue();

    @Override
    public abstract void setValue(Object value);

    @Override
    public Object get() {
        return getValue();
    }

    @Override
    public void set(Object value) {
        setValue(value);
    }

    @Override
    public void addListener(ChangeListener listener, Object owner) {
        synchronized (listeners) {
            listeners.add(new Object[]{listener, owner});
        }
    }

    @Override
    public void removeListeners(Object owner) {
        synchronized (listeners) {
            listeners.removeIf(entry -> entry[1] == owner);
        }
    }

    @Override
    public void notifyChanged() {
        final Object[][] copy;
        synchronized (listeners) {
            copy = listeners.toArray(new Object[0][]);
        }
        for (Object[] entry : copy) {
            ((ChangeListener) entry[0]).onChanged(this);
        }
    }
}
