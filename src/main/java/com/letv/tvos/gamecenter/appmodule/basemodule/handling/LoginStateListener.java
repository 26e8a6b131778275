/*
 * Callback pair that ActivityClickListener invokes when a logged-out user clicks an activity tile.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

public interface LoginStateListener {
    void onLoggedIn();

    void onNotLoggedIn();
}
