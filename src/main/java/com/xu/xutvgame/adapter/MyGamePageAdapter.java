/*
 * A PageListAdapter of DownloadGameInfo for the installed games. newPage builds a MyGamePage from
 * the base class's context, drawables and inflater, the page number and that page's games. Both
 * rows use the same page class: the PageType is passed to MyGamePage and also picks the upper or
 * lower layout.
 */
package com.xu.xutvgame.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixvatra.download.api.DownloadGameInfo;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.widget.BasePage;
import com.xu.xutvgame.widget.MyGamePage;
import com.xu.xutvgame.widget.OnMyGameIconFocusChangeListner;
import com.xu.xutvgame.widget.OutOfPageListener;
import com.xu.xutvgame.widget.PageType;

import java.util.ArrayList;

/** The upper or lower row of the installed games, five a page. */
public class MyGamePageAdapter extends PageListAdapter<DownloadGameInfo> {
	private final OnMyGameIconFocusChangeListner mFocusChangeListener;
	private final PageType mPageType;
	private final OutOfPageListener mOutOfPageListener;

	public MyGamePageAdapter(Context context, OnMyGameIconFocusChangeListner focusChangeListener, PageType type,
			OutOfPageListener outOfPageListener, ImageView imvLeft, ImageView imvRight) {
		super(context, imvLeft, imvRight);
		mFocusChangeListener = focusChangeListener;
		mPageType = type;
		mOutOfPageListener = outOfPageListener;
	}

	public void setData(ArrayList<DownloadGameInfo> list) {
		setList(list);
	}

	@Override
	BasePage newPage(int position, ArrayList<DownloadGameInfo> items) {
		// Any type other than UpPage gets the lower layout.
		return new MyGamePage(mContext, mPageType, items, mDefaultDrawable, mImageDrawable, position,
				mFocusChangeListener, mLayoutInflater.inflate(XuResUtil.getLayoutID(mContext,
						mPageType == PageType.UpPage ? "my_game_up_page" : "my_game_down_page"), null),
				mOutOfPageListener);
	}
}
