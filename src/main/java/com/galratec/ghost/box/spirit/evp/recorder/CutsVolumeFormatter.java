/*
 * Maps a cuts volume fraction one to one onto slider progress and back, and labels it as a whole
 * percentage.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import java.util.Locale;

class CutsVolumeFormatter implements ProgressConverter<Float> {
    CutsVolumeFormatter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public String toLabel(Float value) {
        // The int cast truncates, so 0.257 reads as 25 %; the doubled percent sign prints one
        // literal percent sign.
        return String.format(Locale.US, "Cuts volume: %d %%", (int) (value * 100.0f));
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
