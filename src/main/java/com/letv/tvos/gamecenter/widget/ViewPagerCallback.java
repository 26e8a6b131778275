/*
 * Hooks for the start and end of a scroll, page measurement and page attachment.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.View;

public interface ViewPagerCallback {

    void onScrollStart();

    void onPageMeasured(int i, int j);

    void onPageAttached(int i, View view);

    void onScrollEnd();
}
