/*
 * A single callback with no arguments and no result, called ahead of the change.
 */
package com.xu.xutvgame.fragment;

/** Told before the pager changes page. */
public interface PagePrepareChangeListener {
	void onPagePrepareChange();
}
