/*
 * Extends the support ViewPager for the main screen's tabs. A page-change listener added in the
 * constructor copies each selected position into currentItem and passes it on, with whether the
 * pager has focus, to one OnPageSelectedListener. When a scroll goes idle, the listener runs
 * ScrollRightLeftPopulateRunnable. bindAdapter moves one DataSetObserver between adapters.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The main screen's pager: one page per tab, switched left and right by the tabs. The paging
 * itself is the support library's ViewPager; this class keeps the adapter and the current page
 * for its helpers and reports each selected page to one {@link OnPageSelectedListener}.
 */
public class ScrollRightLeftViewPager extends ViewPager {

    /**
     * Copies of the support pager's adapter and page, refreshed by populate and package-private
     * for the other classes of the package.
     */
    PagerAdapter adapter;
    int currentItem;
    /**
     * Set for every scroll state except idle, which goes to the populate runnable instead.
     */
    int scrollState;
    private OnPageSelectedListener pageSwitchListener;
    /**
     * One observer for the pager's whole life, moved from adapter to adapter by bindAdapter.
     */
    private final DataSetObserver observer = new ScrollRightLeftDataObserver(this, (byte) 0);

    public ScrollRightLeftViewPager(Context context) {
        this(context, null);
    }

    public ScrollRightLeftViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setAccessibilityDelegate(this, new ScrollRightLeftAccessibilityDelegate(this));
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                if (pageSwitchListener != null) {
                    pageSwitchListener.onPageSelected(position, hasFocus());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    // Run directly on this thread, not posted.
                    new ScrollRightLeftPopulateRunnable(ScrollRightLeftViewPager.this).run();
                } else {
                    setScrollState(state);
                }
            }
        });
    }

    public final void bindAdapter(PagerAdapter pagerAdapter) {
        // Unregisters from the adapter in the adapter field, the one the previous bindAdapter
        // stored.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        setAdapter(pagerAdapter);
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(observer);
        }
        // Runs after setAdapter, so the adapter field names the new adapter for the next
        // unbinding.
        populate();
    }

    public final PagerAdapter getPagerAdapter() {
        return adapter;
    }

    /**
     * Keeps this many pages alive, so every tab's page keeps its state while another is shown.
     */
    public final void setPageCount(int count) {
        // Five tabs give a limit of 4, which keeps all five pages; a count of 0 or 1 still gives
        // 1.
        setOffscreenPageLimit(Math.max(1, count - 1));
    }

    public final void setPageSwitchListener(OnPageSelectedListener listener) {
        pageSwitchListener = listener;
    }

    public final int getCurrentPageIndex() {
        return currentItem;
    }

    /**
     * Switches to the page without the sliding animation; the listener hears onPageSelected.
     */
    public final void setCurrentPage(int page) {
        setCurrentItem(page, false);
    }

    void setScrollState(int state) {
        scrollState = state;
    }

    /**
     * Takes the adapter and the current page from the support pager, once a scroll has settled.
     */
    void populate() {
        adapter = getAdapter();
        currentItem = getCurrentItem();
    }

    void dataSetChanged() {
        populate();
        if (adapter != null) {
            // Each data change resizes the page limit to the new count.
            setPageCount(adapter.getCount());
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Only the position is added; everything else is the support pager's own saved state.
        state.position = currentItem;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state saved by another class goes straight to the super class.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
        // Restores the copy only; the support pager's own page comes back through the super state.
        currentItem = ((SavedState) state).position;
    }

    public static class LayoutParams extends ViewPager.LayoutParams {
        public int childIndex;
    }

    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                ParcelableCompat.newCreator(new ScrollRightLeftSavedStateCreator());
        int position;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Read in the order writeToParcel writes: the super state first, then the position.
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }
    }
}
