package com.galratec.relativeui.views;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.evsalia.res.R;
import com.galratec.relativeui.drawables.OnSizeChangedDrawableCreator;

/**
 * Holds a slider's progress (0..1), orientation (2 vertical, else horizontal) and track, and draws
 * it. The thumb is as thick as the slider's content; the track runs between the thumb's centres at
 * both ends, from the left (progress 0) or from the top (progress 1).
 */
public class SliderHelper {
	public SliderHelper(View view) {
		this.view = view;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public int getOrientation() {
		return orientation;
	}

	public int getTrackStart() {
		return trackStart;
	}

	public int getTrackLength() {
		return trackLength;
	}

	/**
	 * Takes the content size (padding taken off) and makes the drawables for it.
	 */
	public void setSize(int w, int h) {
		width = w;
		height = h;

		final boolean vertical = orientation == 2;
		final int along = vertical ? h : w;

		thumb = Math.min(along, vertical ? w : h);
		trackStart = (vertical ? view.getPaddingTop() : view.getPaddingLeft()) + thumb / 2;
		trackLength = along - thumb / 2 * 2;

		createDrawables();
	}

	/**
	 * Reads hxr_orientation (horizontal 1 by default, vertical 2).
	 */
	public void readAttributes(AttributeSet attrs) {
		final TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RelativeSlider);
		orientation = a.getInt(R.styleable.RelativeSlider_hxr_orientation, 1);
		a.recycle();
	}

	/**
	 * Draws the track, its filled part up to the thumb and the thumb; a drawable from a creator
	 * replaces the plain shape, the progress one getting the progress as level 0..10000.
	 */
	public void draw(Canvas canvas, int w, int h) {
		final boolean vertical = orientation == 2;
		final float pos = trackStart + (vertical ? 1 - progress : progress) * trackLength;
		final float cross = vertical ? view.getPaddingLeft() + width / 2f : view.getPaddingTop() + height / 2f;
		final float zero = vertical ? trackStart + trackLength : trackStart;

		if (progressDrawable != null) {
			progressDrawable.setBounds(view.getPaddingLeft(), view.getPaddingTop(),
					w - view.getPaddingRight(), h - view.getPaddingBottom());
			progressDrawable.setLevel(Math.round(progress * 10000));
			progressDrawable.draw(canvas);
		} else {
			paint.setStrokeWidth(Math.max(2, thumb / 4));
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setColor(0xFF5A6675);
			line(canvas, vertical, trackStart, trackStart + trackLength, cross);
			paint.setColor(0xFF3DA5FF);
			line(canvas, vertical, zero, pos, cross);
		}

		if (thumbDrawable != null) {
			final int l = Math.round((vertical ? cross : pos) - thumb / 2f);
			final int t = Math.round((vertical ? pos : cross) - thumb / 2f);
			thumbDrawable.setBounds(l, t, l + thumb, t + thumb);
			thumbDrawable.draw(canvas);
		} else {
			paint.setColor(0xFFFFFFFF);
			canvas.drawCircle(vertical ? cross : pos, vertical ? pos : cross, thumb / 2f, paint);
		}
	}

	private void line(Canvas canvas, boolean vertical, float from, float to, float cross) {
		if (vertical)
			canvas.drawLine(cross, from, cross, to, paint);
		else
			canvas.drawLine(from, cross, to, cross, paint);
	}

	private void createDrawables() {
		progressDrawable = progressCreator != null && width > 0 && height > 0 ? progressCreator.create(width, height) : null;
		thumbDrawable = thumbCreator != null && thumb > 0 ? thumbCreator.create(thumb, thumb) : null;
	}

	public void setProgressDrawableCreator(OnSizeChangedDrawableCreator creator) {
		progressCreator = creator;
		createDrawables();
	}

	public void setThumbDrawableCreator(OnSizeChangedDrawableCreator creator) {
		thumbCreator = creator;
		createDrawables();
	}

	private final View view;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private float progress;
	private int orientation = 1;
	private int width;
	private int height;
	private int thumb;
	private int trackStart;
	private int trackLength;

	private OnSizeChangedDrawableCreator progressCreator;
	private OnSizeChangedDrawableCreator thumbCreator;
	private Drawable progressDrawable;
	private Drawable thumbDrawable;
}
