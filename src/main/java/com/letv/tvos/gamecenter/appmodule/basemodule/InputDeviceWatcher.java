/*
 * Watches input devices through the system InputManager and tells its listener only when a device
 * is added; changes and removals are ignored. The application context is kept apart from the
 * caller's context.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.input.InputManager;

@SuppressLint("NewApi")
public final class InputDeviceWatcher extends DeviceWatcher implements
        InputManager.InputDeviceListener {
	private Context appContext;
	private InputManager inputManager;

	public InputDeviceWatcher(Context context) {
		appContext = context.getApplicationContext();
		inputManager = (InputManager) context
		        .getSystemService(Context.INPUT_SERVICE);
	}

	@Override
	@SuppressLint("NewApi")
	public final void start() {
		// Passing a null handler means the callbacks arrive on the calling thread's looper.
		inputManager.registerInputDeviceListener(this, null);
	}

	@Override
	public final void stop() {
		inputManager.unregisterInputDeviceListener(this);
	}

	@Override
	public final void onInputDeviceAdded(int deviceId) {
		// Each added device triggers one notification, so attaching two devices calls the listener
		// twice.
		notifyListener();
	}

	@Override
	public final void onInputDeviceChanged(int deviceId) {
	}

	@Override
	public final void onInputDeviceRemoved(int deviceId) {
	}
}
