/*
 * Splits a flat list of games into pages of COUNT_PER_PAGE for a ViewPager and keeps one BasePage
 * per page in mPages, indexed by page number. instantiateItem builds pages lazily, in order,
 * through the subclass's newPage, and setList replaces the list and drops them all. The owner
 * reports page moves through onPageChanged or onPageChangedFast. These load the new page, recycle
 * the page two steps behind and update the arrows, with mCurPage holding the last page reported.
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
import com.xu.xutvgame.widget.BasePage;

import java.util.ArrayList;

/**
 * A row of pages of COUNT_PER_PAGE games, as SearchPageAdapter shows search results: pages are made
 * on first request and kept, the current page and its neighbour are loaded and farther ones
 * recycled, and the arrows show whether more pages lie either way.
 */
abstract class PageListAdapter<T> extends PagerAdapter {
	static final int COUNT_PER_PAGE = 5;
	final Context mContext;
	final LayoutInflater mLayoutInflater;
	final Drawable mDefaultDrawable;
	final Drawable mImageDrawable;
	private final ImageView mImvLeftArrow, mImvRightArrow;
	ArrayList<T> mArrayList = new ArrayList<T>();
	/**
	 * The index equals the page number, and the list only grows at the end, so it always holds
	 * pages 0 to size-1.
	 */
	final ArrayList<BasePage> mPages = new ArrayList<BasePage>();
	private int mCurPage = 0;

	PageListAdapter(Context context, ImageView imvLeft, ImageView imvRight) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
		mDefaultDrawable = context.getResources().getDrawable(XuResUtil.getDrawableID(context, "ic_default_image"));
		mImageDrawable = context.getResources().getDrawable(XuResUtil.getDrawableID(context, "text_bg"));
		mImvLeftArrow = imvLeft;
		mImvRightArrow = imvRight;
	}

	/** Makes the page at {@code position} from its games. */
	abstract BasePage newPage(int position, ArrayList<T> items);

	void setList(ArrayList<T> list) {
		mArrayList = list;
		// Old pages were cut from the old list, so they are dropped; getItemPosition's
		// POSITION_NONE then makes the pager rebuild its views from the new list.
		mPages.clear();
		mCurPage = 0;
		mImvLeftArrow.setVisibility(View.INVISIBLE);
		// With 5 games there is one page and the right arrow stays hidden; with 6 there are two
		// and it shows.
		mImvRightArrow.setVisibility(getCount() > 1 ? View.VISIBLE : View.INVISIBLE);
		notifyDataSetChanged();
	}

	/** A new page is entered at its first game going forward, at its last going back. */
	public void onPageChanged(int page) {
		// Going from page 1 to 2 enters at game 0; going from 2 to 1, or staying on the same page,
		// enters at game 4.
		change(page, page > mCurPage ? 0 : COUNT_PER_PAGE - 1);
	}

	/** Like onPageChanged, but the new page is always entered at its first game. */
	public void onPageChangedFast(int page) {
		change(page, 0);
	}

	private void change(int page, int item) {
		// The pager may report a page it has not instantiated yet, which has no entry here.
		if (page < mPages.size()) {
			mPages.get(page).inPage(item);
			mPages.get(page).loadPage();
		}
		// Moving forward to page 3 recycles page 1, and moving back to page 1 recycles page 3, so
		// the current page and the one just left stay loaded.
		if (page > mCurPage && page - 2 >= 0) {
			mPages.get(page - 2).recyclePage();
		} else if (page < mCurPage && page + 2 < mPages.size()) {
			mPages.get(page + 2).recyclePage();
		}
		mImvLeftArrow.setVisibility(page == 0 ? View.INVISIBLE : View.VISIBLE);
		mImvRightArrow.setVisibility(page >= getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
		// This is updated last because the comparisons above need the previous page.
		mCurPage = page;
	}

	/** Focuses game {@code i} of the current page. */
	public void onPageSelect(int i) {
		if (mCurPage < mPages.size()) {
			mPages.get(mCurPage).inPage(i);
		}
	}

	public void recycle() {
		// Pages stay in mPages after recycling, so a later change can load them again.
		for (BasePage p : mPages) {
			p.recyclePage();
		}
	}

	@Override
	public int getCount() {
		// Rounds up: 12 games give (12 + 4) / 5 = 3 pages, and an empty list gives 0.
		return (mArrayList.size() + COUNT_PER_PAGE - 1) / COUNT_PER_PAGE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Marks every page the pager holds as stale, so notifyDataSetChanged removes and rebuilds
		// them all.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only the view leaves the container; its BasePage stays in mPages and the same view is
		// added again later.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Builds every missing page up to position, in order. With 12 games and position 2, pages
		// 0, 1 and 2 are made, and page 2 takes games 10 and 11.
		while (position >= mPages.size()) {
			int p = mPages.size();
			// The games are copied into a new list because subList is only a view of mArrayList.
			ArrayList<T> items = new ArrayList<T>(mArrayList.subList(p * COUNT_PER_PAGE,
					Math.min(mArrayList.size(), (p + 1) * COUNT_PER_PAGE)));
			mPages.add(newPage(p, items));
		}
		View view = mPages.get(position).getView();
		container.addView(view);
		return view;
	}
}
