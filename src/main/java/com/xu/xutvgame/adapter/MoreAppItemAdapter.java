/*
 * Shows one tile per PackageInfo in the list given to setData, which replaces the list. Each
 * getView call makes a new MoreAppItem, inflates its layout and returns that item's view.
 */
package com.xu.xutvgame.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.widget.MoreAppItem;

import java.util.ArrayList;

/** The tiles of the installed apps. */
public class MoreAppItemAdapter extends BaseAdapter {
	private final Context mContext;
	private ArrayList<PackageInfo> mList = new ArrayList<PackageInfo>();

	public MoreAppItemAdapter(Context context) {
		mContext = context;
	}

	public void setData(ArrayList<PackageInfo> list) {
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new item is made on every call, so nothing is kept between calls and a tile's state
		// lives only in its view.
		return new MoreAppItem(mContext, mList.get(position),
				LayoutInflater.from(mContext).inflate(XuResUtil.getLayoutID(mContext, "more_app_item"), null)).getView();
	}
}
