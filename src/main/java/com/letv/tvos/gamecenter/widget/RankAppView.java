/*
 * Draws a ranking tile that, while focused, paints a shadow drawable reaching shadowSize pixels
 * past its bounds and keeps redrawing through a handler. On focus change any running scale
 * animation is cancelled first. Gaining focus brings the tile and every ancestor to the front,
 * asks the root to lay out and redraw, and runs a scale animation whose end redraws the tile.
 * Losing focus runs the same scale call without a listener.
 */
package com.letv.tvos.gamecenter.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.Styleable;
import com.letv.tvos.gamecenter.util.ViewAnimations;

@SuppressLint("NewApi")
public class RankAppView
		extends RelativeLayout
{

	private Rect			drawingRect;
	private Rect			focusBounds;
	private Drawable		shadow;
	/**
	 * 34 px by default. A styled value is multiplied by the display density, so 20 at density 1.5
	 * gives 30.
	 */
	private int				shadowSize	= 34;

	private Context			context;
	private AnimatorSet		focusAnimator;
	private RankAppFocusListener	focusListener;
	/**
	 * onDraw sets it to true while focused and to false otherwise; the handler only invalidates
	 * while it is true.
	 */
	boolean	needsRedraw	= true;

	public RankAppView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public RankAppView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs)
	{
		this.context = context;
		setWillNotDraw(false);
		drawingRect = new Rect();
		focusBounds = new Rect();
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RankAppView);
			shadow = a.getDrawable(0);
			this.shadowSize = (int) (a.getDimensionPixelSize(1, 20) * context
					.getResources().getDisplayMetrics().density);
			a.recycle();
		}
		if (shadow == null) {
			shadow = getResources().getDrawable(R.drawable.rank_app_item_shadow);
		}
		setChildrenDrawingOrderEnabled(true);
	}

	/**
	 * Created as a field initializer, so it already exists when init runs.
	 */
	Handler	handler	= new ShadowRefreshHandler(this);

	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// While focused, each draw posts message 40 to run after 10 ms, so the tile keeps
		// redrawing for as long as it has focus. A draw without focus clears needsRedraw and ends
		// the cycle.
		if (hasFocus() && shadow != null) {
			super.getDrawingRect(drawingRect);
			focusBounds.set(drawingRect.left - shadowSize, drawingRect.top
					- shadowSize, drawingRect.right + shadowSize, drawingRect.bottom
					+ shadowSize);
			shadow.setBounds(focusBounds);
			canvas.save();
			shadow.draw(canvas);
			canvas.restore();
			needsRedraw = true;
			handler.sendEmptyMessageDelayed(40, 10);
		}
		else {
			needsRedraw = false;
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect)
	{
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

		if (focusAnimator != null) {
			// Cancelling first stops a gain animation and a loss animation from running together.
			focusAnimator.cancel();
			focusAnimator = null;
		}
		if (focusListener != null) {
			RankAppFocusListener listener = focusListener;
		}
		if (gainFocus) {
			// Bringing the tile and each ancestor to the front keeps the scaled tile and its
			// shadow drawn above sibling views.
			bringToFront();
			getRootView().requestLayout();
			getRootView().invalidate();
			focusAnimator = ViewAnimations.scaleOut(this, 1.0f,
					new FocusAnimatorListener(this));

			View v = getParent() instanceof View ? (View) getParent() : null;
			while (v != null) {
				v.bringToFront();
				v.invalidate();
				v = v.getParent() instanceof View ? (View) v.getParent() : null;
			}
		}
		else {
			focusAnimator = ViewAnimations.scaleOut(this, 1.0f, null);
		}
	}

	/**
	 * Told of the tile's focus changes; RankAppView declares no calls on it yet.
	 */
	interface RankAppFocusListener {
	}

	/**
	 * Message 40, posted by onDraw while focused, redraws the tile while its shadow shows.
	 */
	static final class ShadowRefreshHandler extends Handler {
		private final RankAppView view;

		ShadowRefreshHandler(RankAppView view) {
			this.view = view;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 40 && view.needsRedraw) {
				view.invalidate();
			}
		}
	}

	/**
	 * Redraws the tile and its shadow once the focus scaling ends.
	 */
	static final class FocusAnimatorListener extends AnimatorListenerAdapter {
		private final RankAppView view;

		FocusAnimatorListener(RankAppView view) {
			this.view = view;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			view.invalidate();
		}
	}
}
