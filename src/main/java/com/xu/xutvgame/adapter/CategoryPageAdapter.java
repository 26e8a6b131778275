/*
 * A PageListAdapter of GameInfo whose pages newPage builds from the base class's context,
 * inflater, default and image drawables, together with a page number and that page's games. The
 * PageType fixed at construction picks the upper or lower page class and its layout for every
 * page. The focus and out-of-page listeners are shared by all pages.
 */
package com.xu.xutvgame.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixvatra.api.GameInfo;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.widget.BasePage;
import com.xu.xutvgame.widget.CategoryDownPage;
import com.xu.xutvgame.widget.CategoryUpPage;
import com.xu.xutvgame.widget.OnGameIconFocusChangeListner;
import com.xu.xutvgame.widget.OutOfPageListener;
import com.xu.xutvgame.widget.PageType;

import java.util.ArrayList;

/** The upper or lower row of a category's games, five a page. */
public class CategoryPageAdapter extends PageListAdapter<GameInfo> {
	private final OnGameIconFocusChangeListner mFocusChangeListener;
	private final PageType mPageType;
	private final OutOfPageListener mOutOfPageListener;

	public CategoryPageAdapter(Context context, OnGameIconFocusChangeListner focusChangeListener, PageType type,
			OutOfPageListener outOfPageListener, ImageView imvLeft, ImageView imvRight) {
		super(context, imvLeft, imvRight);
		mFocusChangeListener = focusChangeListener;
		mPageType = type;
		mOutOfPageListener = outOfPageListener;
	}

	public void setDate(ArrayList<GameInfo> list) {
		setList(list);
	}

	@Override
	BasePage newPage(int position, ArrayList<GameInfo> items) {
		// Any type other than UpPage builds a lower page, so one check is enough.
		if (mPageType == PageType.UpPage) {
			return new CategoryUpPage(mContext, items, mDefaultDrawable, mImageDrawable, position,
					mFocusChangeListener, mLayoutInflater.inflate(
							XuResUtil.getLayoutID(mContext, "category_up_page"), null), mOutOfPageListener);
		}
		return new CategoryDownPage(mContext, items, mDefaultDrawable, mImageDrawable, position,
				mFocusChangeListener, mLayoutInflater.inflate(
						XuResUtil.getLayoutID(mContext, "category_down_page"), null), mOutOfPageListener);
	}
}
