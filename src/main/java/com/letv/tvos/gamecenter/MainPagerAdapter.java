/*
 * Supplies the eight fragments of the main pager by position. The FragmentStatePagerAdapter base
 * calls getItem only when a page needs a fresh fragment, and it keeps saved state for pages it
 * removes, so each call here builds a new instance. The position order must match the page numbers
 * MainTabHandler passes to setCurrentPage: mine is 0, homepage 1, category 2, topic 3, exercise 4,
 * search 5, message 6 and setting 7.
 */
package com.letv.tvos.gamecenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.appmodule.category.CategoryFragment;
import com.letv.tvos.gamecenter.appmodule.exercise.ExerciseFragment;
import com.letv.tvos.gamecenter.appmodule.homepage.HomePageFragment;
import com.letv.tvos.gamecenter.appmodule.message.MessagesFragment;
import com.letv.tvos.gamecenter.appmodule.mine.MineFragment2;
import com.letv.tvos.gamecenter.appmodule.search.SearchFragment;
import com.letv.tvos.gamecenter.appmodule.setting.SettingFragment;
import com.letv.tvos.gamecenter.appmodule.topic.TopicFragment;

/**
 * 主页面页面切换适配器
 * FragmentStatePagerAdapter适用于页面切换频繁的情况,
 * 它会回收之前的fragment,防止过多的fragment占用系统资源
 *
 */
final class MainPagerAdapter extends FragmentStatePagerAdapter {
	/** 主页面Activity */
	final MainActivity activity;
	
	/**
	 * 创建主页面页面切换适配器
	 * @param activity 主页面Activity
	 * @param fm 当前主页面的Fragment管理器
	 */
	public MainPagerAdapter(
		final MainActivity activity,
		final FragmentManager fm
	) {
		super(fm);
		
		this.activity = activity;
	}
	
	@Override
	public final void destroyItem(
		final ViewGroup container,
		final int position,
		final Object object
	) {
		// Defers entirely to the base class, which removes the fragment and keeps its saved state
		// for when the page is built again.
		super.destroyItem(
			container,
			position,
			object
		);
	}
	
	@Override
	public final Fragment getItem(final int position) {
		BaseFragment2 fragment = null;
		
		switch (position) {
			case 0: {
				fragment = new MineFragment2();
			} break;
			case 1: {
				fragment = new HomePageFragment();
			} break;
			case 2: {
				fragment = new CategoryFragment();
			} break;
			case 3: {
				fragment = new TopicFragment();
			} break;
			case 4: {
				fragment = new ExerciseFragment();
			} break;
			case 5: {
				fragment = new SearchFragment();
			} break;
			case 6: {
				fragment = new MessagesFragment();
			} break;
			case 7: {
				fragment = new SettingFragment();
			} break;
		}
		
		// A position outside 0 to 7 falls through the switch and returns null; getCount keeps the
		// pager within that range.
		return fragment;
	}

	@Override
	public final int getCount() {
		return 8;
	}
}
