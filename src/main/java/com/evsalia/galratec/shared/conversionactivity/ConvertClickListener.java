/*
 * Routes a click on the OK button to convert(), which checks for an existing output file first.
 */
package com.evsalia.galratec.shared.conversionactivity;

import android.view.View;

class ConvertClickListener implements View.OnClickListener {
	final ConversionActivity activity;
	ConvertClickListener(ConversionActivity conversionActivity) {
		activity = conversionActivity;
	}
	@Override
	public void onClick(View view) {
		activity.convert();
	}
}
