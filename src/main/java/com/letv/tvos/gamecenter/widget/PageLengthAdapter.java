/*
 * BaseAdapter with per-position page sizing hooks that default to zero length, zero margin and a
 * length factor of 1.
 */
package com.letv.tvos.gamecenter.widget;

import android.widget.BaseAdapter;

public abstract class PageLengthAdapter extends BaseAdapter {
    public int getPageLength(int position) {
        return 0;
    }

    public int getPageMargin(int position) {
        return 0;
    }

    public float getPageLengthFactor(int position) {
        return 1.0f;
    }
}
