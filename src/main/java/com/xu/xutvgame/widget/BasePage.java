/*
 * The abstract contract PageListAdapter drives: it puts getView into the pager and calls inPage,
 * loadPage and recyclePage as pages change.
 */
package com.xu.xutvgame.widget;

import android.view.View;

/** One page of game tiles in a pager: its view, where focus enters, and loading its images. */
public abstract class BasePage {
	public abstract View getView();

	public abstract void inPage(int itemIndex);

	public abstract void loadPage();

	public abstract void recyclePage();
}
