/*
 * Reports whether a home page item gained or lost focus.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

public interface FocusListener {
	public void onFocusChanged(boolean focus);
}
