/*
 * Callback that a device watcher invokes when it detects a device change.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

public abstract interface DeviceChangeListener {

	public abstract void onDeviceChanged();
}
