package com.galratec.ghost.box.spirit.evp.recorder;

import java.util.Locale;

class NoiseVolumeFormatter implements ProgressConverter<Float> {
    NoiseVolumeFormatter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public String formatLabel(Float progress) {
        // The cast truncates, so 0.999 shows as 99 %; %% prints a literal percent sign.
        return String.format(Locale.US, "Noise volume: %d %%", Integer.valueOf((int) (progress.floatValue() * 100.0f)));
    }

    /**
     * Identity mapping: the stored volume is the slider position itself.
     */
    @Override
    public float toSliderProgress(Float progress) {
        return progress.floatValue();
    }

    @Override
    public Float fromSliderProgress(float progress) {
        return Float.valueOf(progress);
    }

    final MainActivity activity;
}
