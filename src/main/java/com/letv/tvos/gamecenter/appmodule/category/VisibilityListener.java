/*
 * Callback for visibility changes, passed by CategoryFragment to CategoryAdapter.
 */
package com.letv.tvos.gamecenter.appmodule.category;

public interface VisibilityListener {
    public void onVisibilityChanged(boolean isVisible);
}
