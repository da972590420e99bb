/*
 * Checks that CombinedBooleanProperty reads true when either part is true and that setting it
 * writes both parts. It also checks that a CombinedBooleanValue over it follows and notifies its
 * listener.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import static org.junit.Assert.assertEquals;

import com.evsalia.audio.property.Property;
import com.evsalia.audio.property.impl.PropertyFactory;

import org.junit.Test;

public class CombinedBooleanTest {
    @Test
    public void eitherTrueReadsTrueAndSettingSetsBoth() {
        final Property cuts = PropertyFactory.create(false);
        final Property noise = PropertyFactory.create(true);
        final CombinedBooleanProperty playing = new CombinedBooleanProperty(cuts, noise);
        final CombinedBooleanValue busy = new CombinedBooleanValue(playing, PropertyFactory.create(false));
        final int[] heard = {0};
        busy.addListener(property -> heard[0]++, this);
        // Reads true because noise is true while cuts and the second part of busy are false.
        assertEquals(true, busy.get());

        playing.set(false);
        assertEquals(false, cuts.get());
        assertEquals(false, noise.get());
        assertEquals(false, busy.get());
        // The one set of playing to false gives exactly two notifications on busy.
        assertEquals(2, heard[0]);
    }
}
