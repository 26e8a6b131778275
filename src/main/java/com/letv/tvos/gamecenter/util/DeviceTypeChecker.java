package com.letv.tvos.gamecenter.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;

import com.letv.tvos.gamecenter.AndroidApplication;


public final class DeviceTypeChecker {
  @SuppressLint("NewApi") 
public static boolean isSupportedDevice(int deviceType) {
    InputManager inputManager;
    switch (deviceType) {
      case 1:
        inputManager = (InputManager) AndroidApplication.instance
            .getSystemService(Context.INPUT_SERVICE);
        if (inputManager != null) {
          final int[] list = inputManager.getInputDeviceIds();
          for (final int i : list) {
            // getInputDevice can return null if the device went away after getInputDeviceIds.
            final InputDevice inputDevice = inputManager.getInputDevice(i);
            if (inputDevice != null && (inputDevice.getSources() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
              return true;
            }
          }
        }
        break;
      case 2:
        if (HandlingUtil.getUsbDeviceType(AndroidApplication.instance) == 2) {
          return true;
        }
        break;
      case 3:
        if (HandlingUtil
            .getUsbDeviceType(AndroidApplication.instance) == 1) {
          return true;
        }
        break;
      default:
        break;
    }
    return false;
  }
}
