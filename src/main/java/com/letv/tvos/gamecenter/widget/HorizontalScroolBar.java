/*
 * Draws a scroll thumb over an optional background and moves it by scrolling the view's own
 * content. Measuring and setScale work out the scroll range and the thumb's bounds; with
 * orientation 1 they instead start a one-second animation that resizes the thumb toward the view
 * width divided by scale. scrollToRatio aims a Scroller at the offset for a ratio, and
 * computeScroll passes the scroller's positions to scrollTo on each frame. onDraw applies the
 * current alpha to the thumb and the background, then draws the thumb.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.Scroller;

import com.letv.tvos.gamecenter.Styleable;

public class HorizontalScroolBar
		extends View
{
	/**
	 * onDraw draws it. When the style supplies none, it is a white ColorDrawable.
	 * ThumbResizeAnimation sets its bounds directly.
	 */
	Drawable thumb;

	/**
	 * Attribute index 2. 0 installs the repeating background and fixed thumb bounds; 1 uses the
	 * resize animation.
	 */
	private int	orientation	= 0;
	private int	viewWidth;
	int		viewHeight;
	private int	thumbLength;

	/**
	 * Divides viewWidth in showThumbAnimation and scrollToRatio, and sets how many times the
	 * wrapped background repeats.
	 */
	int				scale	= 1;
	private Scroller	scroller;

	/**
	 * Above 255 (scrollToRatio sets 511) draws fully opaque. Up to 255 it is applied as is, and
	 * fading lowers it in steps of 8 down to 102.
	 */
	private int		alpha	= 255;
	private boolean	animating;
	private long	lastDrawTime;
	/**
	 * In orientation 0 it is the view height minus the thumb height. In orientation 1 it is how
	 * far the thumb's intrinsic width exceeds the scaled view width, never below 0.
	 */
	int				scrollRange;
	private boolean	fading;
	/**
	 * The gap before and after each background copy; it also enters the scroll distance twice.
	 */
	int				padding;
	int				backgroundWidth;
	int				backgroundHeight;
	int				thumbWidth;
	int				thumbHeight;

	public HorizontalScroolBar(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		lastDrawTime = System.currentTimeMillis();
		padding = 0;
		scrollRange = 0;
		animating = true;
		fading = false;
		// Styled attribute index 0 is the thumb drawable and index 2 is the orientation.
		final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.HorizontalScroolBar);
		thumb = a.getDrawable(0);
		orientation = a.getInt(2, 0);
		if (thumb == null) {
			thumb = new ColorDrawable(Color.WHITE);
		}
		a.recycle();
		scroller = new Scroller(getContext());
		// The intrinsic sizes are read once here; the setters below can override them later.
		final Drawable bg = getBackground();
		if (bg != null) {
			backgroundWidth = bg.getIntrinsicWidth();
			backgroundHeight = bg.getIntrinsicHeight();
		}
		if (thumb != null) {
			thumbWidth = thumb.getIntrinsicWidth();
			thumbHeight = thumb.getIntrinsicHeight();
		}
		// The original background is wrapped, so getBackground later returns the wrapper. Its
		// intrinsic width is backgroundWidth times scale, for example 20 × 3 = 60.
		if (orientation == 0) {
			setBackgroundDrawable(new ScrollBarBackground(this, bg));
		}
	}

	/**
	 * Example: with viewWidth 300, scale 3 and a thumb 80 wide, scrollRange = max(0, 80 − 100) = 0
	 * and thumbLength = max(80, 100) = 100. The thumb is animated from its current bounds width to
	 * 100 over 1000 ms.
	 */
	private void showThumbAnimation()
	{
		animating = true;
		scrollRange = Math.max(0, thumb.getIntrinsicWidth() - (int) (viewWidth
				/ (float) scale));
		thumbLength = Math.max(thumb.getIntrinsicWidth(),
				(int) (viewWidth / (float) scale));
		final ThumbResizeAnimation animation = new ThumbResizeAnimation(this, thumb
				.getBounds().width(),
				thumbLength);
		animation.setDuration(1000L);
		animation.setInterpolator(new DecelerateInterpolator(2.0f));
		this.startAnimation(animation);
	}

	public final void setBackgroundWidth(final int backgroundWidth)
	{
		this.backgroundWidth = backgroundWidth;
	}

	public final void setBackgroundHeight(final int backgroundHeight)
	{
		this.backgroundHeight = backgroundHeight;
	}

	public final void setScrollPadding(final int padding)
	{
		this.padding = padding;
	}

	@Override
	public void computeScroll()
	{
		// While the scroller runs, each step scrolls to its current offset. Once it has finished,
		// the view snaps to the final offset and invalidates.
		if (animating) {
			if (!scroller.isFinished()) {
				if (scroller.computeScrollOffset()) {
					scrollTo(scroller.getCurrX(), scroller.getCurrY());
					invalidate();
				}
			}
			else {
				scrollTo(scroller.getFinalX(), scroller.getFinalY());
				invalidate();
			}
		}
		lastDrawTime = System.currentTimeMillis();
	}

	public final void setThumbWidth(final int thumbWidth)
	{
		this.thumbWidth = thumbWidth;
	}

	@Override
	public void draw(final Canvas canvas)
	{
		if (getVisibility() == View.VISIBLE) {
			super.draw(canvas);
		}
	}

	@Override
	protected void drawableStateChanged()
	{
		// A stateful thumb follows the view's pressed and focused states.
		if (thumb.isStateful()) {
			thumb.setState(getDrawableState());
		}
		super.drawableStateChanged();
	}

	public final void setThumbHeight(final int thumbHeight)
	{
		this.thumbHeight = thumbHeight;
	}

	/**
	 * Orientation 1 restarts the resize animation. Orientation 0 resets scrollRange and the
	 * thumb's bounds from the current height and thumb size. requestLayout is needed because the
	 * wrapped background's intrinsic width depends on scale.
	 */
	public final void setScale(final int scale)
	{
		this.scale = scale;
		if (orientation == 1) {
			showThumbAnimation();
		}
		else {
			scrollRange = viewHeight - thumbHeight;
			thumb.setBounds(0, 0, thumbWidth, thumbHeight);
		}
		this.postInvalidate();
		requestLayout();
	}

	/**
	 * Scrolls toward −((viewWidth − scrollRange + 2·padding) / scale · ratio) over the Scroller's
	 * default duration. For example, viewWidth 300, scrollRange 0, padding 0, scale 3 and ratio 2
	 * give a target of −200. Setting alpha to 511 keeps the bar opaque until fading brings alpha
	 * below 255.
	 */
	public final void scrollToRatio(final int ratio)
	{
		animating = true;
		alpha = 511;
		setAlpha(255.0f);
		final int requestedScroll = -(int) ((viewWidth - scrollRange
				+ padding * 2) / (float) scale * ratio);
		final int currentScroll = this.getScrollX();
		scroller.startScroll(currentScroll, 0, requestedScroll - currentScroll,
				0);
		postInvalidate();
	}

	@Override
	public void onDraw(final Canvas canvas)
	{
		final long timeSinceLastDraw = System.currentTimeMillis()
				- lastDrawTime;
		if (getVisibility() == View.VISIBLE) {
			if (scroller.isFinished()) {
				// Fading happens only while the scroller is idle. Each frame subtracts 8 and
				// clamps at 102, so 110 becomes 102, and invalidate keeps the fade going.
				if (alpha > 102 && fading) {
					alpha -= 8;
					if (alpha < 102) {
						alpha = 102;
					}
					invalidate();
				}
			}
			final Drawable bg = getBackground();
			if (alpha > 255) {
				if (bg != null) {
					bg.setAlpha(255);
				}
				thumb.setAlpha(255);
			}
			else {
				thumb.setAlpha(alpha);
				if (bg != null) {
					bg.setAlpha(alpha);
				}
			}
			thumb.draw(canvas);
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
	{
		// These start from the previous measurement. In case 0 (UNSPECIFIED) with no background,
		// the height keeps that previous value.
		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		Drawable bg;
		switch (widthMode) {
			case MeasureSpec.AT_MOST: {
				bg = getBackground();
				if (bg != null) {
					viewWidth = bg.getIntrinsicWidth();
				}
				else {
					viewWidth = 0;
				}
				// AT_MOST takes the background's intrinsic width capped at the spec size, so 600
				// becomes 400 under a 400 limit.
				viewWidth = viewWidth <= widthSize ? viewWidth : widthSize;
			}
			break;
			case MeasureSpec.EXACTLY: {
				viewWidth = widthSize;
			}
			break;
			case 0: {
				bg = getBackground();
				if (bg != null) {
					viewWidth = bg.getIntrinsicWidth();
				}
				else {
					viewWidth = 0;
				}
			}
			break;
		}
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
		switch (heightMode) {
			case MeasureSpec.AT_MOST: {
				bg = getBackground();
				if (bg != null) {
					viewHeight = bg.getIntrinsicHeight();
				}
				else {
					viewHeight = 0;
				}
				viewHeight = viewHeight <= heightSize ? viewHeight : heightSize;
			}
			break;
			case MeasureSpec.EXACTLY: {
				viewHeight = heightSize;
			}
			break;
			case 0: {
				bg = getBackground();
				if (bg != null) {
					viewHeight = bg.getIntrinsicHeight();
				}
			}
			break;
		}
		setMeasuredDimension(viewWidth, viewHeight);
		// Every measure pass also resets the thumb. Orientation 1 restarts the resize animation;
		// orientation 0 sets scrollRange = viewHeight − thumbHeight, for example 40 − 10 = 30.
		if (orientation == 1) {
			showThumbAnimation();
		}
		else {
			scrollRange = viewHeight - thumbHeight;
			thumb.setBounds(0, 0, thumbWidth, thumbHeight);
		}
	}

	/**
	 * ScroolBarDrawable for this bar: the background drawn scale times, side by side, with the
	 * thumb's bounds kept at the end of the range.
	 */
	static final class ScrollBarBackground extends Drawable {
		private final HorizontalScroolBar owner;
		private final Drawable drawable;

		ScrollBarBackground(HorizontalScroolBar owner, Drawable drawable) {
			this.owner = owner;
			this.drawable = drawable;
		}

		@Override
		public void draw(Canvas canvas) {
			if (drawable == null) {
				return;
			}
			// save and restore undo the translations built up in the loop.
			canvas.save();
			// Each copy shifts right by padding, draws at the origin, then shifts by
			// backgroundWidth + padding. With width 20, padding 5 and scale 3, the copies start at
			// x = 5, 35 and 65.
			for (int i = 0; i < owner.scale; i++) {
				canvas.translate(owner.padding, 0.0f);
				drawable.setBounds(0, 0, owner.backgroundWidth, owner.backgroundHeight);
				drawable.draw(canvas);
				canvas.translate(owner.backgroundWidth + owner.padding, 0.0f);
			}
			canvas.restore();
		}

		@Override
		public void setAlpha(int alpha) {
			if (drawable != null) {
				drawable.setAlpha(alpha);
			}
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
			if (drawable != null) {
				drawable.setColorFilter(cf);
			}
		}

		@Override
		public int getOpacity() {
			// With no wrapped drawable it reports TRANSPARENT and draws nothing.
			return drawable == null ? android.graphics.PixelFormat.TRANSPARENT : drawable.getOpacity();
		}

		@Override
		public int getIntrinsicWidth() {
			// onMeasure reads this through getBackground, so the measured width grows with scale.
			return owner.backgroundWidth * owner.scale;
		}

		@Override
		public int getIntrinsicHeight() {
			return owner.backgroundHeight;
		}
	}

	/**
	 * ScrollBarAnimation for this bar: the thumb's length along the bar, linear between two values.
	 */
	static final class ThumbResizeAnimation extends Animation {
		private final HorizontalScroolBar bar;
		private final float fromLength;
		private final float toLength;

		ThumbResizeAnimation(HorizontalScroolBar bar, float fromLength, float toLength) {
			this.bar = bar;
			this.fromLength = fromLength;
			this.toLength = toLength;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// The length is linear in interpolatedTime, for example 90 at 0.5 when going from 80
			// to 100. The height always follows viewHeight.
			float x = fromLength + (toLength - fromLength) * interpolatedTime;
			bar.thumb.setBounds(0, 0, (int) x, bar.viewHeight);
			bar.postInvalidate();
		}
	}
}
