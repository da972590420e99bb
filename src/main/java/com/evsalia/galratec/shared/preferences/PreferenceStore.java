/*
 * Wraps a SharedPreferences store, either the default one or one named by a tag, with typed
 * getters and putters for subclasses. Each put first compares against the stored value and skips
 * the write when nothing changed; otherwise it commits at once. Files are stored as absolute path
 * strings, and a null file removes the key.
 */
package com.evsalia.galratec.shared.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evsalia.filepicker.StorageFolders;

import java.io.File;

public class PreferenceStore {

	protected final SharedPreferences preferences;
    protected final Context context;

	public PreferenceStore(Context context){
        this(context, null);
	}

    public PreferenceStore(Context context, String tag){
        this.context = context;
        if(tag == null){
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
		}else{
			preferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
		}
	}
	
	protected float getFloat(String key, float def){
		return preferences.getFloat(key, def);
	}
	
	protected int getInt(String key, int def){
		return preferences.getInt(key, def);
	}
	
	/**
	 * A missing key yields null; otherwise the stored string becomes a File.
	 */
	protected File getFile(String key, File def){
		String newpath = preferences.getString(key, null);
		return newpath != null ? new File(newpath) : null;
	}
	
	protected String getString(String key, String def){
		return preferences.getString(key, def);
	}
	
	protected boolean getBoolean(String key, boolean def){
		return preferences.getBoolean(key, def);
	}
	
	protected void putFloat(String key, float val){
		// Skips the commit when the key already holds val; the default is picked to differ from
		// val, e.g. Float.MIN_VALUE for 0.5 and 0 for Float.MIN_VALUE.
		if((preferences.contains(key))&&
				(preferences.getFloat(key, val==Float.MIN_VALUE ? 0 : Float.MIN_VALUE)==val)) return;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat(key, val);
		// commit writes synchronously on the calling thread before returning.
		editor.commit();
	}
	
	protected void putInt(String key, int val){
		if((preferences.contains(key))&&
				(preferences.getInt(key, val+1)==val)) return;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, val);
		editor.commit();
	}
	
	protected void putFile(String key, File f){
		File oldpath = getFile(key,null);
		// Equal when both are null or both resolve to the same absolute path, e.g. a stored
		// /data/out and new File("/data/out/") match because File drops the trailing separator.
		if((oldpath == f)||(oldpath != null && f != null && oldpath.getAbsolutePath().equals(f.getAbsolutePath()))) return;
		if(f==null) putString(key,null);
		else putString(key, f.getAbsolutePath());
	}
	
	protected void putString(String key, String val){
		if((preferences.contains(key))&&
				(val != null)&&(val.equals(preferences.getString(key, null)))) return;
		SharedPreferences.Editor editor = preferences.edit();
		if(val==null) editor.remove(key);
		else editor.putString(key, val);
		editor.commit();
	}
	
	protected void putBoolean(String key, boolean val){
		if((preferences.contains(key))&&
				(preferences.getBoolean(key, val)==val)) return;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, val);
		editor.commit();
	}

	/**
	 * Delegates the fallback folder to StorageFolders, using this store's context.
	 */
	protected File getDefaultFolder() {
		return StorageFolders.getDefaultFolder(context);
	}

}
