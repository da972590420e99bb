/*
 * Read-only product of the controller's gain and an outside volume source; each read recomputes
 * it, so 0.5 and 0.6 give about 0.3, and a null from either side throws on unboxing.
 */
package com.evsalia.audio.recorder;

import com.evsalia.audio.property.CombinedProperty;
import com.evsalia.audio.property.ReadableProperty;

class VolumeProduct extends CombinedProperty {
    final RecordingController owner;

    VolumeProduct(RecordingController owner, ReadableProperty a, ReadableProperty b) {
        super(a, b);
        this.owner = owner;
    }

    public Float product() {
        return (Float) getFirst().getValue() * (Float) getSecond().getValue();
    }

    @Override
    public Object getValue() {
        return product();
    }
}
