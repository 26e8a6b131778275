/*
 * FragmentActivity counterpart of BaseActivity. It counts gamepads on API 16 and later through an
 * InputManagerListener tied to onResume and onPause, and reports resume and pause to
 * MobclickAgent. Gamepad confirm and cancel buttons are always rewritten into Enter and Back
 * events and posted back through dispatch on the main thread. Unlike BaseActivity, it has no
 * switch to turn translation off.
 */
package com.xu.xutvgame.base;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;


public abstract class BaseFragmentActivity extends FragmentActivity
{	
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Kept as Object and cast only behind SDK_INT > 15 checks, so it is null on older platforms.
	 */
	private Object mInputManagerListener;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// API 16 or later only; on older platforms no listener is created.
		if (Build.VERSION.SDK_INT > 15)
		{
			mInputManagerListener = new InputManagerListener(this) {
				
				@Override
				public void onCountChange(int count)
				{
					onGameHandleCountChange(count);
				}
			};
		}	
	}

	
	public abstract void onGameHandleCountChange(int count);
	
	public int getGameHandleCount()
	{
		if (Build.VERSION.SDK_INT > 15)
			return ((InputManagerListener)mInputManagerListener).getGameHandleCount();
		// -1 means the count cannot be obtained below API 16.
		return -1;
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		if (Build.VERSION.SDK_INT > 15)
			((InputManagerListener)mInputManagerListener).onResume();
	}
	
	@Override
	protected void onPause()
	{
		// Analytics and the listener stop before super.onPause runs.
		MobclickAgent.onPause(this);
		if (Build.VERSION.SDK_INT > 15)
			((InputManagerListener)mInputManagerListener).onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	// Gamepad confirm buttons are translated to Enter, cancel buttons to Back
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		boolean ret = true;
		// Repeated key events return true without dispatch, so holding a button counts once.
		if (event.getRepeatCount() == 0)
		{
			switch (event.getKeyCode())
			{
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_BUTTON_A:
			case KeyEvent.KEYCODE_BUTTON_X:
			case KeyEvent.KEYCODE_BUTTON_START:
				sendKeyCode(KeyEvent.KEYCODE_ENTER, event);
				break;
			case KeyEvent.KEYCODE_BUTTON_B:
			case KeyEvent.KEYCODE_BUTTON_Y:
				sendKeyCode(KeyEvent.KEYCODE_BACK, event);
				break;
			default :
				ret = super.dispatchKeyEvent(event);
				break;
			}
		}
		return ret;
	};
	
 	/**
 	 * Rebuilds the event with only the key code changed, preserving action, timing, device and
 	 * flags.
 	 */
 	private void sendKeyCode(int keyCode, KeyEvent keyEvent)
 	{
		KeyEvent event = new KeyEvent(keyEvent.getDownTime(), keyEvent.getEventTime(),
				keyEvent.getAction(), keyCode, keyEvent.getRepeatCount(),
				keyEvent.getMetaState(), keyEvent.getDeviceId(),
				keyEvent.getScanCode(),
				keyEvent.getFlags() );
		sendKeyCode(event);
 	}
	protected void sendKeyCode(final KeyEvent event)
	{
		// The translated event goes through this activity's own dispatch, after the event being
		// handled, on the main thread: injecting it with Instrumentation.sendKeySync needs the
		// INJECT_EVENTS permission, which the host does not grant.
		mHandler.post(new Runnable() {
			
			@Override
			public void run()
			{
				// Enter and Back reach the default branch here, so translation does not loop.
				dispatchKeyEvent(event);
			}
		});
	}
}
