/*
 * Stores the conversion output folder under one key in the tagged preferences; getFolder returns
 * the saved path, or writes and returns the default folder when none is stored.
 */
package com.evsalia.galratec.shared.conversionactivity;

import android.content.Context;

import com.evsalia.galratec.shared.preferences.PreferenceStore;

import java.io.File;

public class ConversionPreferences extends PreferenceStore {
	public ConversionPreferences(Context c, String prefsTag){
		super(c, prefsTag);
	}
	public File getFolder(){
		File f = getFile("P_CONVERSION_FOLDER", null);
		if(f == null){
			f = getDefaultFolder();
			setFolder(f);
		}
		return f;
	}
	public void setFolder(File f){
		putFile("P_CONVERSION_FOLDER", f);
	}
}
