/*
 * Called with an int and a boolean when a page is selected.
 */
package com.letv.tvos.gamecenter.widget;

public interface OnPageSelectedListener {
    void onPageSelected(int i, boolean z);
}
