package com.xu.xutvgame.widget;

import android.view.View;

import com.ixvatra.api.GameInfo;

/** Told when a game tile gains or loses focus, with its game. */
public interface OnGameIconFocusChangeListner {
	void onFocusChanged(View view, boolean hasFocus, GameInfo gameInfo);
}
