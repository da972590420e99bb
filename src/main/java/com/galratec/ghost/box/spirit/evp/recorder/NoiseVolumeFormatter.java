/*
 * Passes a noise volume fraction straight through as slider progress and back, and labels it as a
 * whole percentage.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import java.util.Locale;

class NoiseVolumeFormatter implements ProgressConverter<Float> {
    NoiseVolumeFormatter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public String toLabel(Float value) {
        // Casting to int drops the fraction, so 0.999 reads as 99 %, not 100 %.
        return String.format(Locale.US, "Noise volume: %d %%", (int) (value * 100.0f));
    }

    @Override
    public float toProgress(Float value) {
        return value;
    }

    @Override
    public Float toValue(float progress) {
        return progress;
    }

    final MainActivity activity;
}
