/*
 * RadioGroup used as a tab bar: pressing D-pad up sends focus to the checked tab and plays the
 * navigation-up sound, while every other key takes normal dispatch.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RadioGroup;

public class GameCenterTabBar extends RadioGroup {

	public GameCenterTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
		boolean flag = false;
		// Action 0 is ACTION_DOWN, so only the press is handled; returning true marks the key as
		// consumed.
		if(event.getAction() == 0 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP){
			findViewById(getCheckedRadioButtonId()).requestFocus();
			playSoundEffect(2);
			flag = true;
		} else {
			flag =super.dispatchKeyEvent(event);
		}
		return flag;	
	}
}
