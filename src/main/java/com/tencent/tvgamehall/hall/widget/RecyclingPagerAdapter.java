/*
 * Keeps a stack of views that destroyItem removed and passes the most recent one as convertView
 * when the pager asks for a new page. Subclasses supply getView and getRealCount. The pager
 * position is reduced modulo the real count before it reaches getView.
 */
package com.tencent.tvgamehall.hall.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter that hands views of destroyed pages back to getView for reuse. Positions wrap
 * around the real item count, so an adapter can report a very large count and loop.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final List<View> recycled = new ArrayList<View>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    public abstract int getRealCount();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 5 real items, pager position 12 becomes 2. A real count of 0 maps every
        // position to 0 rather than dividing by zero.
        int real = getRealCount() == 0 ? 0 : position % getRealCount();
        // Taking the last element keeps the removal cheap in an ArrayList.
        View convert = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
        View view = getView(real, convert, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycled.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
