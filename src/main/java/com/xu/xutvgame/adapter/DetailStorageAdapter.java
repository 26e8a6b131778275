/*
 * Builds one StorageItem and its inflated row for each given path in the constructor, so the row
 * count is fixed when the adapter is created. getView returns each item's own view, and refresh
 * asks every item to measure its storage place again.
 */
package com.xu.xutvgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.widget.StorageItem;

import java.util.ArrayList;

/** One row per storage place, with its size and free space. */
public class DetailStorageAdapter extends BaseAdapter {
	private final ArrayList<StorageItem> mItems = new ArrayList<StorageItem>();

	public DetailStorageAdapter(Context context, ArrayList<String> paths) {
		// Rows follow the order of paths; an empty list gives an empty adapter.
		for (String path : paths) {
			mItems.add(new StorageItem(context, path,
					LayoutInflater.from(context).inflate(XuResUtil.getLayoutID(context, "storage_item"), null)));
		}
	}

	/** Measures every storage place again. */
	public void refresh() {
		for (StorageItem item : mItems) {
			item.refresh();
		}
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return mItems.get(position).getView();
	}
}
