/*
 * Base activity that counts connected gamepads on API 16 and later through an
 * InputManagerListener, which is started in onResume and stopped in onPause. It also reports
 * resume and pause to MobclickAgent analytics. Gamepad confirm and cancel buttons are rewritten
 * into Enter and Back events and posted back through dispatch on the main thread. Subclasses
 * receive count changes through onGameHandleCountChange, and translateKey(false) turns the
 * rewriting off.
 */
package com.xu.xutvgame.base;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;


public abstract class BaseActivity extends Activity
{
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mTranslateKey = true;
	
	/**
	 * Held as Object and cast to InputManagerListener only inside SDK_INT > 15 checks.
	 */
	private Object mInputManagerListener;	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// SDK_INT > 15 means API 16 or later, where InputManager device listeners are available.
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
		// -1 tells callers that no count is available on older platforms.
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
		// Analytics and the device listener are paused before super.onPause.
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
		if (mTranslateKey == false)
			ret = super.dispatchKeyEvent(event);
		else
		{
			// Key repeats are neither translated nor passed on, yet ret stays true, so holding a
			// button yields a single press.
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
		}
		return ret;
	};
	
	public void translateKey(boolean trans)
	{
		mTranslateKey = trans;
	}
 	/**
 	 * Copies every field except the key code, so down and up actions and the device id carry over
 	 * to the new event.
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
				// The new code is Enter or Back, which falls to the default branch, so it is not
				// translated a second time.
				dispatchKeyEvent(event);
			}
		});
	}
}
