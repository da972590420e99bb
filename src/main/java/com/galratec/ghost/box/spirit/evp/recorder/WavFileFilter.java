/*
 * Extension filter for wav and wave files, built on the picker library's ExtensionFileFilter.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import com.evsalia.filepicker.filter.ExtensionFileFilter;

public class WavFileFilter extends ExtensionFileFilter
{
	public WavFileFilter()
	{
		super(new String[]{"wav", "wave"}, true);
	}

}
