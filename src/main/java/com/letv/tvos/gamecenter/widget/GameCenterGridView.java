/*
 * A GridView that defers taking focus. Gaining focus only sets pendingFocus, and later key events
 * are swallowed while each re-requests focus, until the ReadyCheck reports ready.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

public class GameCenterGridView extends GridView {
	boolean pendingFocus = false;
	private ReadyCheck scrollHandler;

	public GameCenterGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameCenterGridView(Context context, AttributeSet attrs, int defstyle) {
		super(context, attrs, defstyle);
	}
	@Override
    public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handle = false;
		// While focus is pending the key never reaches super; it counts as handled only once
		// isReady returns true, which also clears the flag. Without a ReadyCheck, keys pass
		// through normally.
		if(pendingFocus && scrollHandler != null) {
			boolean ready = scrollHandler.isReady();
			setFocusable(true);
			requestFocus();
			requestFocusFromTouch();
			if(ready) {
				pendingFocus = false;
			}
			handle = ready;
		} else {
			handle = super.dispatchKeyEvent(event);
		}
		return handle;
	}
	
	@Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// super is skipped on gain, so GridView's own focus-gain handling does not run.
		if(gainFocus) {
			pendingFocus = true;
		} else {
			super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		}
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// A new adapter cancels any pending focus.
		pendingFocus = false;
	}
}
