package com.xu.xutvgame.widget;

/** Told when the start screen has loaded its data. */
public interface LoadDoneListener {
	void onLoadDone();
}
