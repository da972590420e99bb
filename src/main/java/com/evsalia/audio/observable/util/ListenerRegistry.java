/*
 * Keeps each property it has added a listener to, using itself as the owner key. unregisterAll
 * removes this registry's listeners from each property and then forgets them.
 */
package com.evsalia.audio.observable.util;

import com.evsalia.audio.property.ChangeListener;
import com.evsalia.audio.property.ReadableProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers where its listeners were added, so that one call removes them all.
 */
public class ListenerRegistry {
    private final List<ReadableProperty> properties = new ArrayList<>();

    public synchronized void register(ChangeListener listener, ReadableProperty property) {
        property.addListener(listener, this);
        properties.add(property);
    }

    public synchronized void unregisterAll() {
        for (ReadableProperty property : properties) {
            property.removeListeners(this);
        }
        properties.clear();
    }
}
