package com.evsalia.galratec.shared;

/**
 * Plain int layout ids for setContentView, pinned in res/values/public.xml to the same values.
 */
public final class LayoutIds {
    public static final int activity_conversion = 2130903041;
    public static final int activity_recording = 2130903044;
}
