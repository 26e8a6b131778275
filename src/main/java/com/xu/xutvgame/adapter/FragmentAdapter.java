/*
 * Serves fragments from a list that setList replaces as a whole before calling
 * notifyDataSetChanged. FragmentPagerAdapter keeps the fragments it has already added, so getItem
 * is called for a position only when no fragment for it is found.
 */
package com.xu.xutvgame.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.xu.xutvgame.base.BaseFragment;

import java.util.ArrayList;

/** Shows the start screen's pages, one fragment each. */
public class FragmentAdapter extends FragmentPagerAdapter {
	private ArrayList<BaseFragment> mList = new ArrayList<BaseFragment>();

	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setList(ArrayList<BaseFragment> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return mList.get(position);
	}

	@Override
	public int getCount() {
		return mList.size();
	}
}
