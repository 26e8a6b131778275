/*
 * Notified with the position of a newly selected page.
 */
package com.letv.tvos.gamecenter.widget;

public interface ScrollPageListener {
    void onPageSelected(int position);
}
