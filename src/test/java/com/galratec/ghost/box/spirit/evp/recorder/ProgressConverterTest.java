/*
 * Plain JUnit checks of the four slider converters: their labels, how progress maps to values, and
 * round trips between the two, with null passed to each constructor.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgressConverterTest {
	@Test
	public void labelsCurvesAndRoundTrips() {
		final ProgressConverter<Float> noise = new NoiseVolumeFormatter(null);
		// Labels truncate: 0.456 gives 45, not 46, and 0.999 gives 99.
		assertEquals("Noise volume: 45 %", noise.toLabel(0.456f));
		assertEquals(0.3f, noise.toProgress(noise.toValue(0.3f)), 0f);

		final ProgressConverter<Float> volume = new CutsVolumeFormatter(null);
		assertEquals("Cuts volume: 99 %", volume.toLabel(0.999f));
		assertEquals(0.3f, volume.toProgress(volume.toValue(0.3f)), 0f);

		final ProgressConverter<Integer> delay = new CutsDelayFormatter(null);
		assertEquals("Cuts delay: 750 ms", delay.toLabel(750));
		// 750 ms and progress 0.5 map to each other in both directions.
		assertEquals(0.5f, delay.toProgress(750), 0f);
		assertEquals(750, (int) delay.toValue(0.5f));
		assertEquals(300, (int) delay.toValue(delay.toProgress(300)));
		// Values below the range clamp to progress 0.
		assertEquals(0f, delay.toProgress(-10), 0f);

		final ProgressConverter<Integer> length = new CutsLengthConverter(null);
		assertEquals("Cuts length: 300 ms", length.toLabel(300));
		// The length curve is not linear: 300 ms sits near progress 0.309, progress 0 gives 15 ms,
		// and 10 ms clamps to progress 0.
		assertEquals(0.309f, length.toProgress(300), 1e-3f);
		assertEquals(0f, length.toProgress(10), 0f);
		assertEquals(15, (int) length.toValue(0f));
		assertEquals(3000, (int) length.toValue(length.toProgress(3000)));
	}
}
