/*
 * Checks that VolumeProduct and NoiseVolume both read as the product of a gain and a source
 * volume: 0.5 × 0.8 = 0.4, within 1e-6. NoiseVolume takes null as its first argument here.
 */
package com.evsalia.audio.recorder;

import static org.junit.Assert.assertEquals;

import com.evsalia.audio.property.Property;
import com.evsalia.audio.property.impl.PropertyFactory;

import org.junit.Test;

public class VolumeProductTest {
    @Test
    public void volumesMultiply() {
        final Property gain = PropertyFactory.create(0.5f);
        final Property source = PropertyFactory.create(0.8f);
        assertEquals(0.4f, (Float) new VolumeProduct(new RecordingController(), gain, source).get(), 1e-6f);
        assertEquals(0.4f, (Float) new NoiseVolume(null, gain, source).get(), 1e-6f);
    }
}
