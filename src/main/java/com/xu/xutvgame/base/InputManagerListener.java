/*
 * Keeps a Vector of connected input devices that qualify as gamepads. onResume registers for
 * device callbacks and rescans all devices; onPause unregisters. Add and remove callbacks update
 * the vector and report the new size through onCountChange. The rescan in onResume refreshes the
 * count silently, without calling onCountChange, and device-changed events are ignored.
 */
package com.xu.xutvgame.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;

import debug.XuDebug;

import java.util.Vector;

@SuppressLint("NewApi")
public abstract class InputManagerListener implements InputManager.InputDeviceListener
{
	private InputManager mInputManager;
	private Vector<InputDevice> mInputDevices;
	
	public InputManagerListener(Context context)
	{
		mInputManager = (InputManager)context.getSystemService(Context.INPUT_SERVICE);
		mInputDevices = new Vector<InputDevice>();
	}
	
	// A game pad must report gamepad, joystick and keyboard sources together
	private boolean isGamePad(InputDevice dev)
	{
		int gamePadSources = InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK
				| InputDevice.SOURCE_KEYBOARD;
		// All three source bits must be set: a device reporting only gamepad and joystick sources
		// fails the check.
		return ((gamePadSources & dev.getSources())
		 == gamePadSources);
	}
	
	private void getInputDevs()
	{
		// Rebuilt from scratch on each resume, so devices removed while paused drop out.
		mInputDevices.clear();
		int [] devIds = mInputManager.getInputDeviceIds();
		for (int i = 0; i < devIds.length; i++)
		{
			InputDevice dev = mInputManager.getInputDevice(devIds[i]);
			if (isGamePad(dev))
			{
				mInputDevices.add(dev);
				XuDebug.d("BaseFragmentActivity", "name: " + dev.getName());
			}
		}
		XuDebug.d("BaseActivity", "dev count: " + mInputDevices.size());
	}
	
	 public int getGameHandleCount()
	{
		return mInputDevices.size();
	}
	
	public void onResume()
	{
		// With a null handler, callbacks arrive on the looper of the calling thread, here the main
		// thread from onResume.
		mInputManager.registerInputDeviceListener(this, null);
		getInputDevs();
	}
	
	public void onPause()
	{
		mInputManager.unregisterInputDeviceListener(this);
	}
	
	@Override
	public void onInputDeviceAdded(int deviceId)
	{
		InputDevice dev = mInputManager.getInputDevice(deviceId);
		if (dev != null && isGamePad(dev))
		{
			mInputDevices.add(dev);
			onCountChange(mInputDevices.size());
		}
	}

	@Override
	public void onInputDeviceChanged(int deviceId)
	{
		
	}

	@Override
	public void onInputDeviceRemoved(int deviceId)
	{
		// Matches by device id; removing a device that is not tracked changes nothing and fires no
		// callback.
		int index = -1;
		for (int i = 0; i < mInputDevices.size(); i++)
		{
			if (deviceId == mInputDevices.get(i).getId())
			{
				index = i;
				break;
			}
		}
		if (index != -1)
		{
			mInputDevices.remove(index);
			onCountChange(mInputDevices.size());
		}
	}

	public abstract void onCountChange(int count);
}
