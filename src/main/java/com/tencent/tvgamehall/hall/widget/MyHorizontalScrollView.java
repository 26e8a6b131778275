/*
 * Horizontal scroll view that decides where focus lands when it enters the content. If the view
 * already has focus and its only child is a FocusParentLayout, that child picks the target from
 * the previous focus rectangle. Otherwise a standard FocusFinder search is run, with forward and
 * backward mapped to right and left.
 */
package com.tencent.tvgamehall.hall.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.tencent.commonsdk.log.TvLog;

public class MyHorizontalScrollView extends HorizontalScrollView {
	private static final String TAG = "MyHorizontalScrollView";
	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected boolean onRequestFocusInDescendants(int direction,
			Rect previouslyFocusedRect) {
		TvLog.log(TAG, "onRequestFocusInDescendants direction=" + direction
				+ ",previouslyFocusedRect=" + previouslyFocusedRect
				+ ",hasfocus=" + this.hasFocus(), false);
		
		boolean handled = false;
		View view = getChildAt(0);
		// Handing off to the child needs all three conditions: the child type, a known previous
		// rectangle, and focus already inside this view.
		if (view instanceof FocusParentLayout && previouslyFocusedRect != null && this.hasFocus()) {
			handled = ((FocusParentLayout)view).onFocusMove(previouslyFocusedRect.left, previouslyFocusedRect.top);
		} else {
			// 将前进/后退方向转换为水平方向
			if (direction == FOCUS_FORWARD) {
				direction = FOCUS_RIGHT;
			} else if (direction == FOCUS_BACKWARD){
				direction = FOCUS_LEFT;
			}
			// With no previous rectangle the first child is asked for focus directly. A search
			// from the rectangle can return null, and then handled stays false.
			View v = view;
			if (previouslyFocusedRect != null) {
				v = FocusFinder.getInstance().findNextFocusFromRect(MyHorizontalScrollView.this, previouslyFocusedRect, direction);
			}
			if (v != null) {
				handled = v.requestFocus(direction, previouslyFocusedRect);
			} 
		}
		return handled;
	}
	
}
