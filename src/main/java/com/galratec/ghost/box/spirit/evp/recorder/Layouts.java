package com.galratec.ghost.box.spirit.evp.recorder;

/**
 * Layout resource IDs in type 0x7f03, pinned in res/values/public.xml to the same values.
 */
public final class Layouts
{
	public static final int activity_change_source = 0x7f030000;
	public static final int activity_main = 0x7f030002;
	public static final int activity_options = 0x7f030003;
}
