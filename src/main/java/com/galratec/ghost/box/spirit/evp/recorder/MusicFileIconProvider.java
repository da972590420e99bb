/*
 * Gives every regular file the music icon. Directories and paths that do not exist as files get
 * null.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.evsalia.filepicker.IconProvider;

import java.io.File;

public class MusicFileIconProvider implements IconProvider
{
	private final Integer icon = DrawableIds.hx_file_music_72;
	
	@Override
	public Integer getIcon(File file)
	{
		return file.isFile() ? icon : null;
	}
}
