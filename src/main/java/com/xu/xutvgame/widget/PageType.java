package com.xu.xutvgame.widget;

/** The upper or lower row of a two-row page view. */
public enum PageType {
	UpPage, DownPage
}
