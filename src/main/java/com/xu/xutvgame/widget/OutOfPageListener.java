package com.xu.xutvgame.widget;

/** Told when focus leaves a row of pages, with the slot it left from. */
public interface OutOfPageListener {
	void onOutOfPage(int focusID);
}
