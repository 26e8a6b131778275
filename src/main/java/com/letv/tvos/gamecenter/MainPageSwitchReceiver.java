/*
 * Handles a broadcast asking the main screen to change page. For type 11 it reads a page index and
 * moves focus to the matching tab rather than setting the pager page itself.
 */
package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MainPageSwitchReceiver extends BroadcastReceiver {
	final MainActivity activity;
	
	MainPageSwitchReceiver(final MainActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		// 根据消息的类型，进行相应的处理
		//
		switch (intent.getIntExtra("INTENT_EXTRA_NAME_TYPE",
			0
		)) {
			// 跳转到指定标签页类型的消息
			//
			case 11: {
				// 获取目标页的索引
				//
				final int pageIndex = intent.getIntExtra(
					"INTENT_EXTRA_WITCH_PAGE",
					
					0
				); 
				
				// 如果资源都有效，则跳转
				//
				if (this.activity.viewPager != null &&
					this.activity.viewPager.getPagerAdapter() != null &&
					pageIndex < this.activity.viewPager.getPagerAdapter().getCount()
				) {
					// Only indices 1 and 3 have a tab here. Index 0 (also the default when the
					// extra is missing), other in-range indices and negative values pass the
					// bounds check but change nothing.
					if (pageIndex == 1) {
						// 获取焦点于“主页”标签
						//
						this.activity.homepageTab.requestFocus();
					} else if (pageIndex == 3) {
						// 获取焦点于第3页对应的标签
						//
						this.activity.topicTab.requestFocus();
					}
				}
			} break;
		}
	}
}
