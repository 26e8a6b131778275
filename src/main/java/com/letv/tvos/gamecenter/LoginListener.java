/*
 * Callback pair for a login outcome: a change in login state, or a dismissed login.
 */
package com.letv.tvos.gamecenter;

public interface LoginListener {
    public void onLoginChanged();
    public void onLoginDismissed();
}
