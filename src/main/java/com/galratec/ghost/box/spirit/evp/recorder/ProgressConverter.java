/*
 * Converts a setting value to slider progress and back, and into label text.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

interface ProgressConverter<T> {
    public float toProgress(final T value);
    public T toValue(final float progress);
    public String toLabel(final T value);
}
