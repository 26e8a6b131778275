/*
 * Splits the screenshot URLs into pages of two and builds GameDetailPictPage objects lazily and in
 * order, the first time the pager needs a position. Pages stay in mPages after destroyItem, so
 * returning to a page reuses it with its loaded pictures. The host calls onPageSelect or
 * onPageSelectFast when the page changes. Both load the page, move focus into it and set the two
 * arrows for the new position, and recycle releases every page built.
 */
package com.xu.xutvgame.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.fragment.DisplayDirection;
import com.xu.xutvgame.widget.GameDetailPictPage;

import java.util.ArrayList;

/** A game's screenshots, two a page. */
public class GameDetailPictAdapter extends PagerAdapter {
	private static final int COUNT_PER_PAGE = 2;
	private final Context mContext;
	private final View.OnFocusChangeListener mFocusChangeListener;
	private final ArrayList<String> mUrls;
	private final ImageView mImvLeftArrow, mImvRightArrow;
	private final Drawable mDefaultDrawable;
	private final ArrayList<GameDetailPictPage> mPages = new ArrayList<GameDetailPictPage>();
	private int mCurPage = 0;

	public GameDetailPictAdapter(Context context, View.OnFocusChangeListener listener, ArrayList<String> urls,
			ImageView imvLeft, ImageView imvRight) {
		mContext = context;
		mFocusChangeListener = listener;
		mUrls = urls;
		mImvLeftArrow = imvLeft;
		mImvRightArrow = imvRight;
		mDefaultDrawable = context.getResources().getDrawable(XuResUtil.getDrawableID(context, "ic_default_image"));
		mImvLeftArrow.setVisibility(View.INVISIBLE);
		// The right arrow shows only when there are at least two pages, which means three or more
		// URLs.
		mImvRightArrow.setVisibility(getCount() > 1 ? View.VISIBLE : View.INVISIBLE);
	}

	/** Focus enters the new page on the side it came from. */
	public void onPageSelect(int page) {
		select(page, page > mCurPage ? DisplayDirection.LEFT : DisplayDirection.RIGHT);
	}

	/** A shoulder-key jump always enters the new page at its first picture. */
	public void onPageSelectFast(int page) {
		select(page, DisplayDirection.LEFT);
	}

	private void select(int page, DisplayDirection direction) {
		// A page not built yet gets no load and no focus, but the arrows and mCurPage are still
		// updated.
		if (page < mPages.size()) {
			mPages.get(page).loadPage();
			mPages.get(page).getFocus(direction);
		}
		mImvLeftArrow.setVisibility(page == 0 ? View.INVISIBLE : View.VISIBLE);
		// With 3 pages, page 0 hides the left arrow and page 2 hides the right one.
		mImvRightArrow.setVisibility(page >= getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
		mCurPage = page;
	}

	public void recycle() {
		for (GameDetailPictPage p : mPages) {
			p.recycle();
		}
	}

	@Override
	public int getCount() {
		// This is the ceiling of size/2: 5 URLs give (5+1)/2 = 3 pages, and 0 URLs give 0.
		return (mUrls.size() + COUNT_PER_PAGE - 1) / COUNT_PER_PAGE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Every missing page up to position is built, so page p holds URLs 2p and 2p+1 and indices
		// stay in step with mPages.
		while (position >= mPages.size()) {
			int p = mPages.size();
			// The last page may hold a single URL: with 5 URLs, page 2 gets subList(4, 5).
			GameDetailPictPage page = new GameDetailPictPage(mContext, mDefaultDrawable, p, mFocusChangeListener,
					new ArrayList<String>(mUrls.subList(p * COUNT_PER_PAGE,
							Math.min(mUrls.size(), (p + 1) * COUNT_PER_PAGE))),
					LayoutInflater.from(mContext).inflate(XuResUtil.getLayoutID(mContext, "game_detail_pict_page"), null));
			// Only the first two pages load their pictures when created; later ones are loaded by
			// select.
			if (p < 2) {
				page.loadPage();
			}
			mPages.add(page);
		}
		View view = mPages.get(position).getView();
		container.addView(view);
		return view;
	}
}
