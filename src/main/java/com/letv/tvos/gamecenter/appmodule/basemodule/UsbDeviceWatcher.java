/*
 * Watches USB attach and detach broadcasts through a receiver registered on the application
 * context. The nested receiver calls notifyListener only for attach. start registers the receiver
 * and stop unregisters it; calling stop without a prior start makes unregisterReceiver throw.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;

public final class UsbDeviceWatcher extends DeviceWatcher {
	private Context appContext;
	/**
	 * One receiver is created with each watcher, so start and stop always register and unregister
	 * the same instance.
	 */
	private UsbDeviceWatcher.UsbStateReciver stateReceiver = new UsbDeviceWatcher.UsbStateReciver(this);

	public UsbDeviceWatcher(Context context) {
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
		appContext.unregisterReceiver(stateReceiver);
	}

    public static class UsbStateReciver extends
    		BroadcastReceiver {

    	final UsbDeviceWatcher watcher;

    	public UsbStateReciver(UsbDeviceWatcher watcher) {
    		this.watcher = watcher;
    	}

    	@Override
    	@SuppressLint("NewApi")
    	public void onReceive(Context context, Intent intent) {
    		// Only the attach action reaches the listener; a detach broadcast, or any other
    		// action, ends without a callback.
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
}
