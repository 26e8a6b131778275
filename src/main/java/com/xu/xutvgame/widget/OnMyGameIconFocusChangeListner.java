package com.xu.xutvgame.widget;

import android.view.View;

import com.ixvatra.download.api.DownloadGameInfo;

/** Told when an installed game's tile gains or loses focus, with its game. */
public interface OnMyGameIconFocusChangeListner {
	void onFocusChanged(View view, boolean hasFocus, DownloadGameInfo info);
}
