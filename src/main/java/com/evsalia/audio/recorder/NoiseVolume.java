/*
 * Read-only product of two float properties; each read recomputes first times second, so 0.5 and
 * 0.8 give 0.4, and a null from either side throws on unboxing.
 */
package com.evsalia.audio.recorder;

import com.evsalia.audio.property.CombinedProperty;
import com.evsalia.audio.property.ReadableProperty;

class NoiseVolume extends CombinedProperty {
    final NoiseController controller;

    NoiseVolume(NoiseController controller, ReadableProperty a, ReadableProperty b) {
        super(a, b);
        this.controller = controller;
    }

    public Float computeVolume() {
        return (Float) getFirst().getValue() * (Float) getSecond().getValue();
    }

    @Override
    public Object getValue() {
        return computeVolume();
    }
}
