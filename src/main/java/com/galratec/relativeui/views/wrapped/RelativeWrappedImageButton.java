package com.galratec.relativeui.views.wrapped;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.galratec.relativeui.views.RelativeViewHelper;

/**
 * An image button whose size changes reach it through its RelativeViewHelper.
 */
public class RelativeWrappedImageButton extends ImageButton {
	public RelativeWrappedImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		helper.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Redraws at the new size; the image scales by the button's scale type.
	 */
	void onChildChanged(int w, int h, int oldw, int oldh) {
		invalidate();
	}

	private final RelativeViewHelper helper = new RelativeViewHelper(this, new RelativeWrappedImageButtonListener(this));
}
