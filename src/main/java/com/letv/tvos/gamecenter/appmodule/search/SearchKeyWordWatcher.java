/*
 * Callback that receives the full search text after each change.
 */
package com.letv.tvos.gamecenter.appmodule.search;

public interface SearchKeyWordWatcher {
	public void onSearchKeyWordChanged(String keyword);
}
