/*
 * Runs main-screen work posted to its looper. Message 10 swaps the background image, and message
 * 103 turns a tab view ID into a pager page and logs an analytics event. Both branches touch the
 * owning MainActivity's views. The no-argument Handler constructor binds this handler to the
 * looper of the thread that creates it, so these messages run on that thread.
 */
package com.letv.tvos.gamecenter;

import android.os.Handler;
import android.os.Message;

import com.letv.tvos.statistics.LetvEventAgent;

/**
 * 主页面事项处理器
 *
 */
final class MainTabHandler extends Handler {
	
	/** 主页面的Activity */
	final MainActivity activity;
	
	/**
	 * 创建主页面事项处理器
	 * @param activity 主页面的Activity
	 */
	MainTabHandler(
		final MainActivity activity
	) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			// arg1 carries the sequence number the message was sent with. A message whose number
			// no longer equals activity.messageSeq is stale and dropped, so only the latest
			// request changes the background. obj must be a String or the cast fails.
			case 10: {
				// 检查消息次序ID是否有效
				//
				if (this.activity.messageSeq != msg.arg1)
					return ;
				
				// 取出目标页面ID
				//
				final String pageId = (String) msg.obj;
				
				// 显示目标页面的背景图
				//
				this.activity.backgroundImage.setUrl(pageId);
			} break;
			case 103: {
				// arg1 is the focused tab's view ID. Each ID maps to a fixed page index that
				// matches MainPagerAdapter's positions, and an unknown ID does nothing.
				switch (msg.arg1) {
					case R.id.rl_main_tab_homepage: {
						this.activity.viewPager.setCurrentPage(1);
				    			// Each tab logs the same event name to both LetvEventAgent and
				    			// AndroidApplication.onEvent, after the page switch.
				    			LetvEventAgent.onEvent(activity, "gc_mainactivity_homepage_button_focus_true_event");
				    			AndroidApplication.onEvent("gc_mainactivity_homepage_button_focus_true_event");
					} break;
					case R.id.rl_main_tab_category: {
						this.activity.viewPager.setCurrentPage(2);
				    			LetvEventAgent.onEvent(activity, "gc_mainactivity_category_button_focus_true_event");
				    			AndroidApplication.onEvent("gc_mainactivity_category_button_focus_true_event");
					} break;
					case R.id.rl_main_tab_topic: {
						this.activity.viewPager.setCurrentPage(3);
				    			LetvEventAgent.onEvent(activity, "gc_mainactivity_topic_button_focus_true_event");
				    			AndroidApplication.onEvent("gc_mainactivity_topic_button_focus_true_event");
					} break;
					case R.id.rl_main_tab_exercise: {
						this.activity.viewPager.setCurrentPage(4);
				    			LetvEventAgent.onEvent(activity, "gc_mainactivity_exercise_button_focus_true_event");
				    			AndroidApplication.onEvent("gc_mainactivity_exercise_button_focus_true_event");
					} break;
					case R.id.rl_main_tab_search: {
						this.activity.viewPager.setCurrentPage(5);
				    			LetvEventAgent.onEvent(activity, "gc_mainactivity_search_button_focus_true_event");
				    			AndroidApplication.onEvent("gc_mainactivity_search_button_focus_true_event");
					} break;
					case R.id.rl_main_tab_message: {
						this.activity.viewPager.setCurrentPage(6);
				    			LetvEventAgent.onEvent(activity, "gc_message_focus_true_event");
				    			AndroidApplication.onEvent("gc_message_focus_true_event");
					} break;
					case R.id.rl_main_tab_setting: {
						this.activity.viewPager.setCurrentPage(7);
				    			LetvEventAgent.onEvent(activity, "gc_setting_focus_true_event");
				    			AndroidApplication.onEvent("gc_setting_focus_true_event");
					} break;
					case R.id.rl_main_tab_mine: {
						this.activity.viewPager.setCurrentPage(0);
				    			LetvEventAgent.onEvent(activity, "gc_mainactivity_mine_button_focus_true_event");
				    			AndroidApplication.onEvent("gc_mainactivity_mine_button_focus_true_event");
					} break;
				}
			} break;
		}
	}
}
