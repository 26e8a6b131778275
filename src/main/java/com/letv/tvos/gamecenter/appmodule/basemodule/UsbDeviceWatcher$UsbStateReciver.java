package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

public class UsbDeviceWatcher$UsbStateReciver extends
		BroadcastReceiver {

	final UsbDeviceWatcher watcher;

	public UsbDeviceWatcher$UsbStateReciver(UsbDeviceWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	@SuppressLint("NewApi")
	public void onReceive(Context context, Intent intent) {
		// Only an attach notifies the listener. A detach, or any other action, returns without
		// notifying.
		if (UsbManager.ACTION_USB_DEVICE_ATTACHED
				.equals(intent.getAction())) {
			this.watcher.notifyListener();
		} else {
			UsbDeviceWatcher detachedWatcher;
			if (!UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent
					.getAction())) {
				return;
			}
			detachedWatcher = this.watcher;
		}
	}
	
}
