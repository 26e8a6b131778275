/*
 * A single callback with no arguments and no result, left entirely to implementers.
 */
package com.xu.xutvgame.fragment;

/** Told when focus is about to leave a page sideways. */
public interface FragmentPageChangeListener {
	void onPageChange();
}
