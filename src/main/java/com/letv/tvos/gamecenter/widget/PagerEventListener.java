/*
 * Callbacks a pager can send for data-set changes, for the start and end of an over-scroll, and
 * for page changes along with the page view.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.View;

public interface PagerEventListener {

    void onNotifyDataSetChanged();

    void onOverScroll();

    void onNotifyDataSetChange();

    void onPageChanged(int i, View view);

    void onPageChange(int i, int i2, View view);

    void onOverScrolled();
}
