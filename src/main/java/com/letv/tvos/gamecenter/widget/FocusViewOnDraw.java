/*
 * Draws a nine-patch focus frame around a target view and animates it into place over a few
 * frames. focusOn turns the target's screen rectangle into coordinates relative to this view's
 * parent and widens it by offset and spread. It then either stores start values and deltas in a
 * FocusDrawParams or jumps straight to the rectangle. onDraw advances one frame per draw, easing
 * the four edges along a sine curve and invalidating until totalFrames is passed, then paints the
 * patch at the current rectangle.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.homepage.FocusListener;

import java.util.HashMap;
import java.util.Map;

public class FocusViewOnDraw extends View {
	private FocusListener animation;
	private int bitmapHeight;
	private int bitmapWidth;
	private FocusDrawParams animState;
	/**
	 * Pixels added on every side of the target so the frame can sit outside it; setPatch replaces
	 * this value.
	 */
	private int spread = 40;
	/**
	 * left, top, right and bottom hold the rectangle onDraw paints, and anim mode 0 animates from
	 * it.
	 */
	private int left = 0;
	private int top = 0;
	private int right = 0;
	private int bottom = 0;
	/**
	 * Reset to 0 by focusOn and incremented before use, so interpolation runs on frames 1 to
	 * totalFrames.
	 */
	private int frame = 0;
	private int offset;
	private int totalFrames = 7;
	/**
	 * Per-instance map from drawable id to decoded patch; setPatch discards it.
	 */
	private Map<Integer, NinePatch> patchCache;
	private int[] parentLocation;
	private NinePatch patch;

	public FocusViewOnDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPatch();
	}

	public FocusViewOnDraw(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPatch();
	}

	private void initPatch() {
		try {
			if (this.patchCache == null)
				this.patchCache = new HashMap<Integer, NinePatch>();
			if (this.patchCache.containsKey(R.drawable.focus_view))
				this.patch = (this.patchCache.get(R.drawable.focus_view));
			else {
				Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.focus_view);
				this.bitmapWidth = temp.getWidth();
				this.bitmapHeight = temp.getHeight();
				this.patch = new NinePatch(temp, temp.getNinePatchChunk(), null);
				this.patchCache.put(R.drawable.focus_view, this.patch);
			}
		} catch (Exception e) {
			// A failure leaves patch null, and onDraw then skips painting.
			e.printStackTrace();
		}
		// A transparent background means only the patch is visible.
		setBackgroundColor(0);
	}

	public final void show() {
		if (getVisibility() != View.VISIBLE)
			setVisibility(View.VISIBLE);
	}

	public final void setOffset(int offset) {
		this.offset = offset;
	}

	public final void setPatch(int drawble, int spread) {
		if (this.patchCache != null) {
			this.patchCache.clear();
			this.patchCache = null;
		}
		// The bitmap size recorded here is the starting frame size for anim mode 1.
		Bitmap temp = BitmapFactory.decodeResource(getResources(), drawble);
		this.bitmapWidth = temp.getWidth();
		this.bitmapHeight = temp.getHeight();
		this.patch = new NinePatch(temp, temp.getNinePatchChunk(), null);
		this.spread = spread;
	}
	
	public final void focusOn(View view, int anim) {
		if(view == null)
			return;
		int[] loc = new int[2];
		int[] size = new int[2];
		view.getLocationOnScreen(loc);
		size[0] = view.getWidth();
		size[1] = view.getHeight();
		
		size = size == null ? new int[]{right - left , bottom - top} : size;
		// A positive offset grows every side, e.g. offset 5 turns a 100x50 view at (10,10) into
		// 110x60 at (5,5); zero or a negative offset changes only the height, by that amount.
		if(offset > 0) {
			loc[0] -= offset;
			loc[1] -= offset;
			size[0] += offset * 2;
			size[1] += offset * 2;
		} else {
			size[1] += offset;
		}
		this.parentLocation = new int[2];
		if(getParent() != null && getParent() instanceof ViewGroup) {
			((View)getParent()).getLocationOnScreen(this.parentLocation);
		}
		// Subtracting the parent's screen position makes the rectangle parent-relative; without a
		// ViewGroup parent it stays in screen coordinates.
		loc[0] -= this.parentLocation[0];
		loc[1] -= this.parentLocation[1];
		// With spread 40, a 100x50 target at (20,30) becomes 180x130 at (-20,-10).
		loc[0] -= spread;
		loc[1] -= spread;
		size[0] += spread * 2;
		size[1] += spread * 2;
		if(this.animation != null) {
			FocusListener listener = this.animation;
		}
		// Any anim value other than 0, 1 or 2 changes no state and only invalidates.
		switch(anim) {
		// animate from the current frame
		case 0:
			this.frame = 0;
			this.animState = new FocusDrawParams(this);
			// Deltas run from the current rectangle to the target, and lastRight and lastBottom
			// hold width and height rather than edges. At the last frame sin reaches 1, so left
			// becomes loc[0] and right becomes left plus size[0].
			this.animState.left = (loc[0] - left);
			this.animState.top = (loc[1] - top);
			this.animState.right = (size[0] - (right - left));
			this.animState.bottom = (size[1] - (bottom - top));
			this.animState.lastLeft = left;
			this.animState.lastTop = top;
			this.animState.lastBottom = (bottom - top);
			this.animState.lastRight = (right - left);
			break;
		// animate from the bitmap size, centered on the target
		case 1:
			this.frame = 0;
			this.animState = new FocusDrawParams(this);
			// The frame starts bitmap-sized and centred on the target. For example, a target 100
			// wide at x 0 with a bitmap 40 wide gives lastLeft 0+50-20=30, a left delta of -30 and
			// a width delta of 60, so the frame grows from 30..70 to 0..100.
			this.animState.left = (-(size[0] % 2 == 0 ? size[0] / 2 : (size[0] + 1) / 2) + (this.bitmapWidth % 2 == 0 ? this.bitmapWidth / 2 : (this.bitmapWidth + 1) / 2));
			this.animState.top = (-(size[1] % 2 == 0 ? size[1] / 2 : (size[1] + 1) / 2) + (this.bitmapHeight % 2 == 0 ? this.bitmapHeight / 2 : (this.bitmapHeight + 1) / 2));
			this.animState.right = (size[0] - this.bitmapWidth);
			this.animState.bottom = (size[1] - this.bitmapHeight);
			this.animState.lastLeft = (loc[0] + (size[0] % 2 == 0 ? size[0] / 2 : (size[0] - 1) / 2) - (this.bitmapWidth % 2 == 0 ? this.bitmapWidth / 2 : (this.bitmapWidth - 1) / 2));
			this.animState.lastTop = (loc[1] + (size[1] % 2 == 0 ? size[1] / 2 : (size[1] - 1) / 2) - (this.bitmapHeight % 2 == 0 ? this.bitmapHeight / 2 : (this.bitmapHeight - 1) / 2));
			this.animState.lastBottom = this.bitmapHeight;
			this.animState.lastRight = this.bitmapWidth;
			break;
		// jump to the target without animation
		case 2:
			left = loc[0];
			right = left + size[0];
			top = loc[1];
			bottom = top + size[1];
			// With no animState, onDraw only paints the stored rectangle.
			this.animState = null;
			break;
		}
		invalidate();
	}

	public final void hide() {
		if (getVisibility() == View.VISIBLE)
			setVisibility(View.INVISIBLE);
	}

	@Override
    protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.frame += 1;
		// Past totalFrames or with no animState the rectangle stays put and nothing requests
		// another draw, so redrawing stops.
		if ((this.frame > this.totalFrames) || (this.animState == null)) {
			if ((this.animation == null) || (this.frame <= this.totalFrames))
				;
		} 
		else {
			FocusDrawParams state = this.animState;
			// The easing factor is sin(pi/(2*totalFrames)*frame); with 7 frames it rises from
			// about 0.22 at frame 1 to exactly 1 at frame 7.
			this.left = (state.lastLeft + (int) (state.left * Math.sin(Math.PI / (this.totalFrames * 2) * this.frame)));
			this.top = (state.lastTop + (int) (state.top * Math.sin(Math.PI / (this.totalFrames * 2) * this.frame)));
			this.bottom = this.top + (int) (state.bottom * Math.sin(Math.PI / (this.totalFrames * 2) * this.frame)) + state.lastBottom;
			this.right = this.left + (int) (state.right * Math.sin(Math.PI / (this.totalFrames * 2) * this.frame)) + state.lastRight;
			// Requesting another draw keeps the animation stepping one frame per draw pass.
			invalidate();
		}
		// Without a decoded nine-patch there is no frame to draw.
		if (this.patch != null) {
			this.patch.draw(canvas, new Rect(this.left, this.top, this.right, this.bottom));
		}
	}
}
