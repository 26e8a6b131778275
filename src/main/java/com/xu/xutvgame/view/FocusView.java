/*
 * A plain View that move sizes, places and shows in one call, and that setInvisible hides.
 */
package com.xu.xutvgame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** The cursor frame that is moved over the focused tile. */
public class FocusView extends View {

	public FocusView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Places the frame at (x, y) in its parent with the given size, and shows it. */
	public void move(float x, float y, float width, float height) {
		// getLayoutParams is null until the view has been added to a parent, so move needs the
		// view attached first.
		ViewGroup.LayoutParams lp = getLayoutParams();
		lp.width = (int) width;
		lp.height = (int) height;
		setLayoutParams(lp);
		setX(x);
		setY(y);
		// 255 picks the int overload below, which gives full opacity (1.0).
		setAlpha(255);
		setVisibility(View.VISIBLE);
	}

	/** Opacity from 0 (hidden) to 255. */
	public void setAlpha(int alpha) {
		// Maps 0..255 onto View's 0..1 float alpha, so 128 gives about 0.5.
		setAlpha(alpha / 255f);
	}

	public void setInvisible() {
		setVisibility(View.INVISIBLE);
	}
}
