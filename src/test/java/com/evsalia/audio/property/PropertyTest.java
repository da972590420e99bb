/*
 * Tests how properties from PropertyFactory notify ChangeListener instances. A ListenerRegistry
 * removes only the listeners added through it, a CombinedProperty fires when either part changes,
 * and notifying does not hold the property's monitor. Each recorder appends "name=value" to the
 * shared heard list, so every test compares the exact sequence of notifications.
 */
package com.evsalia.audio.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evsalia.audio.observable.util.ListenerRegistry;
import com.evsalia.audio.property.impl.PropertyFactory;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PropertyTest {
    private final List<Object> heard = new ArrayList<>();

    private ChangeListener recorder(final String name) {
        return property -> heard.add(name + "=" + property.getValue());
    }

    @Test
    public void registryUnregistersOnlyItsOwnListeners() {
        final Property p = PropertyFactory.create(1);
        final ListenerRegistry registry = new ListenerRegistry();
        registry.register(recorder("a"), p);
        // Added directly rather than through the registry, so unregisterAll must leave it in
        // place; both set and setValue notify, as the expected list shows.
        p.addListener(recorder("other"), this);
        p.set(2);
        registry.unregisterAll();
        p.setValue(3);
        assertEquals(List.of("a=2", "other=2", "other=3"), heard);
    }

    @Test
    public void combinedNotifiesWhenEitherPartChanges() {
        final Property a = PropertyFactory.create(1f);
        final Property b = PropertyFactory.create(2f);
        // b is reached only through a PropertyView, yet its change still notifies; the sum is 3 +
        // 2 = 5 after a changes, then 3 + 4 = 7 after b changes.
        final CombinedProperty sum = new CombinedProperty(a, new PropertyView(b)) {
            @Override
            public Object getValue() {
                return (Float) getFirst().get() + (Float) getSecond().get();
            }
        };
        sum.addListener(recorder("sum"), this);
        a.set(3f);
        b.set(4f);
        assertEquals(List.of("sum=5.0", "sum=7.0"), heard);
    }

    @Test
    public void notifyingDoesNotTakeThePropertysMonitor() throws Exception {
        final Property p = PropertyFactory.create(false);
        p.addListener(recorder("p"), this);
        final Thread writer = new Thread(() -> p.set(true));
        // The test holds p's lock while the writer sets it; if notification synchronized on p, the
        // writer would block and still be alive after the 2 s join.
        synchronized (p) {
            writer.start();
            writer.join(2000);
            assertFalse(writer.isAlive());
        }
        assertEquals(List.of("p=true"), heard);
    }
}
