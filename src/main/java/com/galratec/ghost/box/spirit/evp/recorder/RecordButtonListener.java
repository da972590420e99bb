/*
 * Each click stamps the recorder with a freshly built output file and then flips the recording
 * state property.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.view.View;

import com.evsalia.audio.property.MutableProperty;
import com.evsalia.audio.recorder.NoiseController;

class RecordButtonListener implements View.OnClickListener
{
	final MainActivity activity;
	private final NoiseController recorder;
	private final MutableProperty state;

	RecordButtonListener(MainActivity activity, NoiseController recorder, MutableProperty state)
	{
		this.activity = activity;
		this.recorder = recorder;
		this.state = state;
	}

	@Override
	public void onClick(View view)
	{
		// Holding the recorder's monitor keeps the file update and the state flip together for any
		// code that also locks the recorder. The file is set first, so it is in place when the
		// state changes.
		synchronized (recorder)
		{
			recorder.getFile().set(activity.buildRecordingFile());
			state.set(!(Boolean) state.get());
		}
	}

}
