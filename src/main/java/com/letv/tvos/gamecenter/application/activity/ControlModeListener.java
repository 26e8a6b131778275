/*
 * Notified by BaseActivity with the new touch or key control mode.
 */
package com.letv.tvos.gamecenter.application.activity;

public interface ControlModeListener {
    public void onControlModeChanged(int control);
}
