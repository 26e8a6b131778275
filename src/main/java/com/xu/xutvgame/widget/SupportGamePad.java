/*
 * Walks every input device id once per run and writes one debug log line for each device that
 * reports the game pad source; nothing is returned or stored.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.view.InputDevice;

import debug.XuDebug;

/** Looks, off the main thread, for the game pads that are connected and logs each one. */
public class SupportGamePad implements Runnable {
	private final Context mContext;

	public SupportGamePad(Context context) {
		mContext = context;
	}

	@Override
	public void run() {
		for (int id : InputDevice.getDeviceIds()) {
			InputDevice dev = InputDevice.getDevice(id);
			// getDevice gives null for an id that is gone since getDeviceIds. The mask test needs
			// every SOURCE_GAMEPAD bit, not just an overlap with them.
			if (dev != null && (dev.getSources() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
				XuDebug.d("SupportGamePad", "game pad: " + dev.getName());
			}
		}
	}
}
