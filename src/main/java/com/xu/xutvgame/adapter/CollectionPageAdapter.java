/*
 * A PageListAdapter of GameInfo with a single page layout. newPage builds a CollectionPage from
 * the base class's context, drawables and inflater, the page number and that page's games, and
 * gives every page the same focus listener. setDate only passes the list on to the base class's
 * setList.
 */
package com.xu.xutvgame.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixvatra.api.GameInfo;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.widget.BasePage;
import com.xu.xutvgame.widget.CollectionPage;
import com.xu.xutvgame.widget.OnGameIconFocusChangeListner;

import java.util.ArrayList;

/** The games of a collection, five a page. */
public class CollectionPageAdapter extends PageListAdapter<GameInfo> {
	private final OnGameIconFocusChangeListner mFocusChangeListener;

	public CollectionPageAdapter(Context context, OnGameIconFocusChangeListner focusChangeListener,
			ImageView imvLeft, ImageView imvRight) {
		super(context, imvLeft, imvRight);
		mFocusChangeListener = focusChangeListener;
	}

	public void setDate(ArrayList<GameInfo> list) {
		setList(list);
	}

	@Override
	BasePage newPage(int position, ArrayList<GameInfo> items) {
		return new CollectionPage(mContext, mDefaultDrawable, mImageDrawable, position, mFocusChangeListener,
				items, mLayoutInflater.inflate(XuResUtil.getLayoutID(mContext, "collection_page"), null));
	}
}
