package com.galratec.ghost.box.spirit.evp.recorder;

/**
 * Drawable resource IDs in type 0x7f02, pinned in res/values/public.xml to the same values.
 */
public final class DrawableIds
{
	public static final int hx_file_music_72 = 0x7f020000;
}
