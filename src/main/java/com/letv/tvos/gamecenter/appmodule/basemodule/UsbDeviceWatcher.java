package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;

/**
 * Tells the DeviceWatcher listener when a USB device is attached.
 */
public final class UsbDeviceWatcher extends DeviceWatcher {
	private Context appContext;
	private UsbDeviceWatcher$UsbStateReciver stateReceiver = new UsbDeviceWatcher$UsbStateReciver(this);

	public UsbDeviceWatcher(Context context) {
		// Uses the application context, so the receiver registration does not keep the caller's
		// activity.
		appContext = context.getApplicationContext();
	}

	@Override
	public final void start() {
		IntentFilter intentFilter = new IntentFilter(
				UsbManager.ACTION_USB_DEVICE_ATTACHED);
		intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		appContext.registerReceiver(stateReceiver, intentFilter);
	}

	@Override
	public final void stop() {
		// Must pair with start; unregistering a receiver that is not registered throws
		// IllegalArgumentException.
		appContext.unregisterReceiver(stateReceiver);
	}
}
