/*
 * Maps cut lengths of 15 to 3000 ms onto slider progress 0 to 1 on a square-root scale, which
 * gives short lengths more slider travel, and formats the label.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import java.util.Locale;

class CutsLengthConverter implements ProgressConverter<Integer> {
    final MainActivity activity;

    CutsLengthConverter(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public float toProgress(final Integer value) {
        // Example: 761 ms gives (746/2985) ≈ 0.25, and its square root is 0.5. Values below 15
        // clamp to 0, but values above 3000 are not clamped and give progress above 1.
        final float normalized = (value - 15) / 2985f;
        return normalized < 0.0f ? 0.0f : (float) Math.sqrt(normalized);
    }

    @Override
    public Integer toValue(final float progress) {
        // Inverse of toProgress: 0.5 squared is 0.25, times 2985 plus 15 is 761.25, which rounds
        // to 761.
        return Math.round(progress * progress * 2985f + 15f);
    }

    @Override
    public String toLabel(final Integer value) {
        return String.format(Locale.US, "Cuts length: %d ms", value);
    }

}
