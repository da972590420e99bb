/*
 * Extension filter for mp3 and ogg files, built on the picker library's ExtensionFileFilter.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.evsalia.filepicker.filter.ExtensionFileFilter;

public class Mp3OggFileFilter extends ExtensionFileFilter
{
	public Mp3OggFileFilter()
	{
		super(new String[]{"mp3", "ogg"}, true);
	}
}
