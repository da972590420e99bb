/*
 * A touch-driven slider whose progress is a fraction from 0 to 1, optionally snapped to evenly
 * spaced steps. Touch positions become progress along the helper's track, then are clamped,
 * snapped and stored in the helper, which also draws the slider. Listeners hear when a drag
 * starts, every progress change with whether the user caused it, and when the drag ends or is
 * cancelled.
 */
package com.galratec.relativeui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galratec.relativeui.drawables.OnSizeChangedDrawableCreator;
import com.galratec.relativeui.views.wrapped.RelativeWrappedView;

public class RelativeSlider extends RelativeWrappedView {
	public RelativeSlider(Context context) {
		super(context);
	}

	public RelativeSlider(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(attrs);
	}

	public RelativeSlider(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(attrs);
	}

	private static float clamp(float value, float min, float max) {
		if (value < min)
			value = min;

		if (value > max)
			value = max;

		return value;
	}

	public float getProgress() {
		return sliderHelper.getProgress();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		sliderHelper.draw(canvas, getWidth(), getHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		RelativeViewHelper rvh = getRelativeViewHelper();
		// The helper gets the size scaled by the relative view helper, truncated to whole pixels.
		sliderHelper.setSize((int) rvh.scaleWidth(w), (int) rvh.scaleHeight(h));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled slider still returns true, so it takes touches without moving.
		if (isEnabled()) {
			float progress = positionFromEvent(event);

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// The start listener gets the raw, unclamped touch position, before snapping.
					if (startedListener != null)
						startedListener.onProgressStartedChanging(progress);
					setProgressWithSteps(progress, true);

					break;

				case MotionEvent.ACTION_MOVE:
					setProgressWithSteps(progress, true);

					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// The end listener gets the stored progress; the release point itself is never
					// applied.
					if (endedListener != null)
						endedListener.onProgressEndedChanging(getProgress());

					break;
			}
		}

		return true;
	}

	private float positionFromEvent(MotionEvent event) {
		// orientation value 2 means the slider runs vertically
		final boolean vertical = sliderHelper.getOrientation() == 2;

		final int origin;
		final int len;

		if (vertical) {
			origin = sliderHelper.getTrackStart();
			len = sliderHelper.getTrackLength();

			// A zero-length track yields 0 rather than an infinite or NaN position.
			if (len == 0)
				return 0;

			final float y = event.getY();

			// Vertical tracks grow upward: y at the track start gives 1, y at start plus length
			// gives 0.
			return 1 - ((y - origin) / len);
		} else {
			origin = sliderHelper.getTrackStart();
			len = sliderHelper.getTrackLength();

			if (len == 0)
				return 0;

			final float x = event.getX();

			return (x - origin) / len;
		}
	}

	private void setProgressWithSteps(float progress, boolean fromUser) {
		progress = clamp(progress, 0, 1);

		if (steps > 1) {
			final int actualSteps = steps - 1;
			// With steps 5 there are 4 gaps: 0.6 times 4 rounds to 2, and 2 / 4 gives 0.5. Steps
			// of 1 or less, including the default -1, keep progress continuous.
			progress = Math.round(progress * actualSteps) / (float) actualSteps;
		}

		updateProgress(progress, fromUser);
	}

	private void readAttributes(AttributeSet attrs) {
		sliderHelper.readAttributes(attrs);
	}

	public void setOnSizeChangedProgressDrawableCreator(OnSizeChangedDrawableCreator creator) {
		sliderHelper.setProgressDrawableCreator(creator);
	}

	public void setOnSizeChangedThumbDrawableCreator(OnSizeChangedDrawableCreator creator) {
		sliderHelper.setThumbDrawableCreator(creator);
	}

	public void setOnSliderProgressChangedListener(OnSliderProgressChangedListener listener) {
		this.progressListener = listener;
	}

	public void setOnSliderProgressEndedChangingListener(OnSliderProgressEndedChangingListener listener) {
		this.endedListener = listener;
	}

	public void setOnSliderProgressStartedChangingListener(OnSliderProgressStartedChangingListener listener) {
		this.startedListener = listener;
	}

	public void setProgress(float progress) {
		setProgressWithSteps(progress, false);
	}

	public void setProgressFromUser(float progress) {
		setProgressWithSteps(progress, true);
	}

	/**
	 * Skips snapping but still clamps to 0..1 and notifies the listener with fromUser false.
	 */
	public void setProgressIgnoringSteps(float progress) {
		updateProgress(progress, false);
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	private void updateProgress(float progress, boolean fromUser) {
		sliderHelper.setProgress(clamp(progress, 0, 1));

		invalidate();

		// The listener gets the value read back from the helper, not the argument.
		if (progressListener != null)
			progressListener.onProgressChanged(sliderHelper.getProgress(), fromUser);
	}

	private OnSliderProgressChangedListener progressListener;
	private OnSliderProgressEndedChangingListener endedListener;
	private OnSliderProgressStartedChangingListener startedListener;

	private final SliderHelper sliderHelper = new SliderHelper(this);

	/**
	 * Number of snap positions including both ends; -1 means no snapping.
	 */
	private int steps = -1;
}
