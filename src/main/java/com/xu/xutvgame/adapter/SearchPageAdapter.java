/*
 * Splits a list of GameInfo results into pages of six for a ViewPager, creating each SearchPage
 * lazily and caching it in mPages by position. setDate must run before the pager calls getCount,
 * since the page count is derived from that list. The page-change methods compare the new position
 * with mCurPage to find the direction of travel. From that they pick the item to focus with
 * inPage, keep nearby pages loaded, recycle pages further away and toggle the left and right arrow
 * images. The focus methods act on whichever page mCurPage names.
 */
package com.xu.xutvgame.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvatra.api.GameInfo;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.widget.BasePage;
import com.xu.xutvgame.widget.OnGameIconFocusChangeListner;
import com.xu.xutvgame.widget.SearchPage;

import debug.XuDebug;

import java.util.ArrayList;

public class SearchPageAdapter extends PagerAdapter
{
	private final String TAG = "SearchPageAdapter";
	private LayoutInflater mLayoutInflater;
	/**
	 * Games per page; both getCount and the slicing in instantiateItem depend on it.
	 */
	private final int COUNT_PER_PAGE = 6;
	private ArrayList<GameInfo> mArrayList;
	private ArrayList<SearchPage> mPages;
	private Context mContext;
	private Drawable mDefaultDrawable;
	private Drawable mImageDrawable;
	private OnGameIconFocusChangeListner mFocusChangeListener;
	/**
	 * The last page reported by a page-change call; a larger incoming position means the user
	 * moved forward.
	 */
	private int mCurPage = 0;
	private ImageView mImvLeftArrow, mImvRightArrow;
	
	public SearchPageAdapter(Context context, OnGameIconFocusChangeListner focusChangeListener, ImageView imvLeft,
			ImageView imvRight)
	{
		super();
		mContext = context;
		mFocusChangeListener = focusChangeListener;
		mPages = new ArrayList<SearchPage>();
		mLayoutInflater = LayoutInflater.from(context);
		mDefaultDrawable = mContext.getResources().getDrawable(XuResUtil.getDrawableID(mContext, "ic_default_image"));
		mImageDrawable = mContext.getResources().getDrawable(XuResUtil.getDrawableID(mContext, "text_bg"));
		mImvLeftArrow = imvLeft;
		mImvRightArrow = imvRight;
		if (mDefaultDrawable == null)
		{
			XuDebug.d(TAG, "drawable null");
		}
	}

	/**
	 * Shows the right arrow only when there are two or more pages. Pages already cached in mPages
	 * keep the games they were built with.
	 */
	public void setDate(ArrayList<GameInfo> list)
	{
		mArrayList = list;
		if (this.getCount() == 1 || this.getCount() == 0)
		{
			mImvRightArrow.setVisibility(View.INVISIBLE);
		}
		else
		{
			mImvRightArrow.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Going forward focuses slot 0 of the new page and recycles the page just left; going back
	 * focuses slot 5, the last of six, and recycles the following page.
	 */
	public void reload(int arg0)
	{
		if (arg0 > mCurPage)
		{
			mPages.get(arg0).inPage(0);
			if (arg0 - 1 >= 0)
				mPages.get(arg0-1).recyclePage();
			System.gc();
			if (arg0 < mPages.size())
				mPages.get(arg0).loadPage();			
		}
		else
		{
			if (arg0 + 1 < mPages.size())
				mPages.get(arg0+1).recyclePage();
			System.gc();
			mPages.get(arg0).inPage(5);
			if (arg0 >= 0)
				mPages.get(arg0).loadPage();
		}
		mCurPage = arg0;
	}
	
	/**
	 * Keeps the new page and its neighbours loaded and recycles the page two steps away. For
	 * example, moving from 2 to 3 recycles page 1 and loads page 4 if it exists. fromUp picks the
	 * focused slot: 0 or 3 going forward, 2 or 5 going back.
	 */
	public void onPageChanged(int arg0, boolean fromUp)
	{
		if (arg0 > mCurPage)
		{
			if (fromUp)
				mPages.get(arg0).inPage(0);
			else
				mPages.get(arg0).inPage(3);
			if (arg0 -2 >= 0)
				mPages.get(arg0-2).recyclePage();
			System.gc();
			if (arg0 + 1 < mPages.size())
				mPages.get(arg0+1).loadPage();		
		}
		else
		{
			if (arg0 + 2 < mPages.size())
				mPages.get(arg0+2).recyclePage();
			System.gc();
			if (fromUp)
				mPages.get(arg0).inPage(2);
			else
				mPages.get(arg0).inPage(5);
			if (arg0 - 1 >= 0)
				mPages.get(arg0-1).loadPage();
		}
		// Arrows hide at the ends: no right arrow on the last page and no left arrow on page 0.
		if (arg0 == getCount() - 1)
		{
			mImvRightArrow.setVisibility(View.INVISIBLE);
		}
		else
			mImvRightArrow.setVisibility(View.VISIBLE);
		
		if (arg0 == 0)
			mImvLeftArrow.setVisibility(View.INVISIBLE);
		else
			mImvLeftArrow.setVisibility(View.VISIBLE);
		
		mCurPage = arg0;
	}
	
	/**
	 * Same loading and arrow handling as onPageChanged, except that focus always lands on slot 0.
	 */
	public void onPageChangedFast(int arg0)
	{
		if (arg0 > mCurPage)
		{
			mPages.get(arg0).inPage(0);
			if (arg0 -2 >= 0)
				mPages.get(arg0-2).recyclePage();
			System.gc();
			if (arg0 + 1 < mPages.size())
				mPages.get(arg0+1).loadPage();
		}
		else
		{
			if (arg0 + 2 < mPages.size())
				mPages.get(arg0+2).recyclePage();
			System.gc();
			mPages.get(arg0).inPage(0);
			if (arg0 - 1 >= 0)
				mPages.get(arg0-1).loadPage();
		}
		if (arg0 == getCount() - 1)
		{
			mImvRightArrow.setVisibility(View.INVISIBLE);
		}
		else
			mImvRightArrow.setVisibility(View.VISIBLE);
		
		if (arg0 == 0)
			mImvLeftArrow.setVisibility(View.INVISIBLE);
		else
			mImvLeftArrow.setVisibility(View.VISIBLE);
		
		mCurPage = arg0;
	}
	
	public void recycle()
	{
		for (BasePage p : mPages)
		{
			p.recyclePage();
		}
		System.gc();
		// Drops the callbacks of the two drawables shared by every page so they no longer
		// reference views.
		mDefaultDrawable.setCallback(null);
		mImageDrawable.setCallback(null);
	}

	public void onPageSelect(int i)
	{
		// Guards against a current page that the pager has not instantiated yet.
		if (mCurPage < mPages.size())
			mPages.get(mCurPage).inPage(i);
	}
	
	public void focusUp()
	{
		if (mCurPage < mPages.size())
			mPages.get(mCurPage).focusUp();
	}
	
	public void focusDown()
	{
		if (mCurPage < mPages.size())
			mPages.get(mCurPage).focusDown();
	}
	
	@Override
	public int getCount()
	{
		// Ceiling division, so 13 games give 13 / 6 + 1 = 3 pages, 12 give 2 and an empty list
		// gives 0.
		return mArrayList.size() % COUNT_PER_PAGE == 0 ? mArrayList.size() / COUNT_PER_PAGE :
			(mArrayList.size() / COUNT_PER_PAGE + 1);
	}
	@Override
	public boolean isViewFromObject(View arg0, Object arg1)
	{
		// instantiateItem returns the page's root view as the key, so identity comparison is
		// enough.
		return arg0 == arg1;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// Only the view is detached; the SearchPage stays in mPages for reuse.
		container.removeView(mPages.get(position).getView());		
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// New pages are appended, so mPages index equals position only if positions are first
		// requested in order 0, 1, 2 and so on.
		if (position >= mPages.size())
		{
			ArrayList<GameInfo> gameInfos = new ArrayList<GameInfo>();
			// Takes this page's slice, cut short by the list end: with 13 games, position 2 covers
			// i = 12 only.
			for (int i = position * COUNT_PER_PAGE; (i < position * COUNT_PER_PAGE + COUNT_PER_PAGE) &&
					(i < mArrayList.size()); i++)
			{
				gameInfos.add(mArrayList.get(i));
			}
			
			SearchPage page = new SearchPage(mContext, mDefaultDrawable, mImageDrawable, position,
					mFocusChangeListener,
					gameInfos, mLayoutInflater.inflate(XuResUtil.getLayoutID(mContext, "search_page_item"), null));
			mPages.add(page);
		}
		XuDebug.d(TAG, "position: " + position + " len:" + mPages.size());
		container.addView(mPages.get(position).getView());
		return mPages.get(position).getView();
	}
	
}
