/*
 * Base for device watchers: subclasses observe between start and stop and call notifyListener,
 * which forwards to the one listener if set.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

public abstract class DeviceWatcher {
	protected DeviceChangeListener listener;

	public final void setListener(DeviceChangeListener listener) {
		this.listener = listener;
	}

	public final void notifyListener() {
		if (this.listener != null) {
			this.listener.onDeviceChanged();
		}
	}

	public abstract void start();

	public abstract void stop();
}
