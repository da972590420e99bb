/*
 * Handles the cancel button the same way onBackPressed does: under the shared lock it toasts while
 * a task is recorded, and otherwise finishes the activity.
 */
package com.evsalia.galratec.shared.conversionactivity;

import android.view.View;
import android.widget.Toast;

class CancelClickListener implements View.OnClickListener{
	final ConversionActivity activity;
	CancelClickListener(ConversionActivity conversionActivity) {
		activity = conversionActivity;
	}
	@Override
	public void onClick(View view) {
		synchronized(ConversionActivity.lock){
			if(ConversionActivity.currentTask != null) Toast.makeText(activity, "Cannot exit during conversion.", Toast.LENGTH_SHORT).show();
			else activity.finish();
		}
	}
}
