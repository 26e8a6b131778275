/*
 * Shows or hides the red-point markers on the main screen's message and setting tabs. The
 * broadcast action picks the marker and a boolean extra picks its visibility.
 */
package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class RedPointReceiver extends BroadcastReceiver {
	final MainActivity activity;
	
	RedPointReceiver(final MainActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		
		// getBoolean returns false when the intent_extra_red_point key is missing, so such a
		// broadcast hides the marker. Any other action leaves both markers as they are.
		Boolean showRedPoint = false;
		
		// 检查是否是“消息标签红点改变”的消息
		//
		if ("com.letv.tvos.gamecenter.main.msg".equals(action)) {
			// 获取红点显示标记值
			//
			showRedPoint = intent.getExtras().getBoolean(
				"intent_extra_red_point"
			);
			
			// 如果需要显示红点，则显示标签页的红点控件，否则，隐藏
			//
			if (showRedPoint) {
				this.activity.messageRedPoint.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the marker's space in the layout, so hiding it
				// does not shift the tab.
				this.activity.messageRedPoint.setVisibility(View.INVISIBLE);
			}
		}
		
		// 检查是否是“设置标签红点改变”的消息
		//
		else if ("com.letv.tvos.gamecenter.main.setting".equals(action)) {
			// 获取红点显示标记值
			//
			showRedPoint = intent.getExtras().getBoolean(
				"intent_extra_red_point"
			);
			
			// 如果需要显示红点，则显示标签页的红点控件，否则，隐藏
			//
			if (showRedPoint) {
				this.activity.settingRedPoint.setVisibility(View.VISIBLE);
			} else {
				this.activity.settingRedPoint.setVisibility(View.INVISIBLE);
			}
		}
	}
}
