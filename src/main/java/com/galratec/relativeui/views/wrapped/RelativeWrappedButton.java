/*
 * A Button that refits its text size when its text or its size changes. Both paths end in
 * RelativeWrappedTextView.adjustTextSize.
 */
package com.galratec.relativeui.views.wrapped;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.galratec.relativeui.views.RelativeViewHelper;

/**
 * A button whose text size fits its size again whenever the size changes.
 */
public class RelativeWrappedButton extends Button {
	public RelativeWrappedButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextWithAdjustedSize(CharSequence text) {
		setText(text);
		// Runs after setText, because the fitting size is measured from the new text.
		RelativeWrappedTextView.adjustTextSize(this);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Hands the change to the helper, which passes it to its listener.
		helper.onSizeChanged(w, h, oldw, oldh);
	}

	void onChildChanged(int w, int h, int oldw, int oldh) {
		RelativeWrappedTextView.adjustTextSize(this);
	}

	private final RelativeViewHelper helper = new RelativeViewHelper(this, new RelativeWrappedButtonListener(this));
}
