package com.galratec.relativeui.views.wrapped;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.galratec.relativeui.views.RelativeViewHelper;

/**
 * A text view whose text size fits its size again whenever the size changes.
 */
public class RelativeWrappedTextView extends TextView {
	public RelativeWrappedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the largest text size at which the text fits one line of the view's content area, less a
	 * tenth so rounding never wraps it. Does nothing while the view has no size; a text that cannot
	 * be measured keeps its size.
	 */
	static void adjustTextSize(TextView view) {
		final int w = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
		final int h = view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom();

		if (w <= 0 || h <= 0)
			return;

		final Paint paint = new Paint(view.getPaint());
		paint.setTextSize(100);
		final Paint.FontMetrics metrics = paint.getFontMetrics();

		final float size = 90 * Math.min(h / (metrics.bottom - metrics.top),
				w / paint.measureText(view.getText().toString()));

		if (size > 0 && !Float.isInfinite(size))
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setTextWithAdjustedSize(CharSequence text) {
		setText(text);
		adjustTextSize(this);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		helper.onSizeChanged(w, h, oldw, oldh);
	}

	void onChildChanged(int w, int h, int oldw, int oldh) {
		adjustTextSize(this);
	}

	private final RelativeViewHelper helper = new RelativeViewHelper(this, new RelativeWrappedTextViewListener(this));
}
