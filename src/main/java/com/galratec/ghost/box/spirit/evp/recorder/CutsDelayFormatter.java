/*
 * Converts a cuts delay in milliseconds to and from a 0 to 1 slider position along a square-root
 * curve, and formats it as a label.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import java.util.Locale;

class CutsDelayFormatter implements ProgressConverter<Integer> {
    CutsDelayFormatter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public String toLabel(Integer value) {
        return String.format(Locale.US, "Cuts delay: %d ms", value);
    }

    @Override
    public float toProgress(Integer value) {
        float progress = value / 3000.0f;
        // The square root gives short delays more of the track: 750 ms is 0.25 of 3000, whose root
        // is 0.5; negative delays map to 0.
        return progress >= 0.0f ? (float) Math.sqrt(progress) : 0.0f;
    }

    @Override
    public Integer toValue(float progress) {
        // Inverse of toProgress: 0.5 squared is 0.25, times 3000 gives 750 ms, rounded to the
        // nearest whole millisecond.
        return Math.round(progress * progress * 3000.0f);
    }

    final MainActivity activity;
}
