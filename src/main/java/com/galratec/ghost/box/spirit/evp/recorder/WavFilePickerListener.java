/*
 * Handles a WAV pick. An unreadable file gets a short toast, while a readable one becomes the cuts
 * source in the activity's settings, and then the activity finishes.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.content.Context;
import android.widget.Toast;

import com.evsalia.filepicker.FilePickerListener;

import java.io.File;

class WavFilePickerListener implements FilePickerListener
{
	private final Context context;
	final SourceChangeActivity activity;
	
	WavFilePickerListener(SourceChangeActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public void onFileSelected(File file)
	{
		if (!file.canRead())
		{
			Toast.makeText(context, "You cannot read this file.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// The source is stored before finish is called, so the new setting is already in place
			// when the activity closes.
			activity.settings.setCutsSource(file);
			activity.finish();
		}
	}
	
	
	/**
	 * Cancelling does nothing and leaves the activity open.
	 */
	@Override
	public void onCancelled()
	{
	}
}
