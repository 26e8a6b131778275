/*
 * Builds one AppManagerItem for each PackageInfo lazily, in position order, and keeps the items,
 * so a row's view and state last for as long as the item stays in mItems. setData swaps the list
 * and drops all the rows built so far. removeAppManagerItem shifts the later rows down by one, so
 * they still match a list from which the same index was removed.
 */
package com.xu.xutvgame.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.widget.AppManagerItem;

import java.util.ArrayList;

/** The rows of the uninstall list, one per installed app of the list it shares with the activity. */
public class AppManagerItemAdapter extends BaseAdapter {
	private final Context mContext;
	private final Drawable mDrawableSelect;
	private ArrayList<PackageInfo> mList = new ArrayList<PackageInfo>();
	private final ArrayList<AppManagerItem> mItems = new ArrayList<AppManagerItem>();

	public AppManagerItemAdapter(Context context, Drawable drawableSelect) {
		mContext = context;
		mDrawableSelect = drawableSelect;
	}

	public void setData(ArrayList<PackageInfo> list) {
		mList = list;
		mItems.clear();
	}

	public void removeAppManagerItem(int position) {
		// An index past the rows built so far is ignored, because no row exists there yet.
		if (position < mItems.size()) {
			mItems.remove(position);
		}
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
		// Fills the gap up to position: if rows 0 and 1 exist and position 4 is asked for, rows 2,
		// 3 and 4 are made from mList in that order, which keeps each row's index equal to its
		// list index.
		while (mItems.size() <= position) {
			mItems.add(new AppManagerItem(mContext, mDrawableSelect, mList.get(mItems.size()),
					LayoutInflater.from(mContext).inflate(XuResUtil.getLayoutID(mContext, "app_manager_item"), null)));
		}
		return mItems.get(position).getView();
	}
}
