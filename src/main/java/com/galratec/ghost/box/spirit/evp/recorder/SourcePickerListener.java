/*
 * Handles the picker's result for a source file. An unreadable file gets a short toast, and a
 * readable one starts ConversionActivity with that file.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.content.Context;
import android.widget.Toast;

import com.evsalia.filepicker.FilePickerListener;
import com.evsalia.galratec.shared.conversionactivity.ConversionActivity;

import java.io.File;

class SourcePickerListener implements FilePickerListener
{
	private final Context context;
	final SourceChangeActivity activity;
	
	SourcePickerListener(SourceChangeActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public void onFileSelected(File file)
	{
		// File.canRead is false both for a file without read permission and for a path that does
		// not exist, so both get the toast.
		if (!file.canRead())
		{
			Toast.makeText(context, "You cannot read this file.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// open conversion activity
			ConversionActivity.start(activity,
					file, 
					307);
		}
	}
	
	
	/**
	 * Cancelling does nothing and leaves the activity as it was.
	 */
	@Override
	public void onCancelled()
	{
	}
}
