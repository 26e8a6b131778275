/*
 * Exposes MineMedalAndGameManageFragmentViewPager to accessibility services as a horizontally
 * scrollable pager. It reports the pager class name and whether more than one page exists. It
 * offers forward and backward scroll actions based on canScrollHorizontally, and performs them by
 * moving currentItem one page at a time. It reads the pager's adapter and currentItem directly, so
 * it only works with the pager passed to its constructor.
 */
package com.letv.tvos.gamecenter.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

final class MedalPagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    final MineMedalAndGameManageFragmentViewPager pager;

    MedalPagerAccessibilityDelegate(MineMedalAndGameManageFragmentViewPager mineMedalAndGameManageFragmentViewPager) {
        pager = mineMedalAndGameManageFragmentViewPager;
    }

    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(MineMedalAndGameManageFragmentViewPager.class.getName());
        AccessibilityRecordCompat recordCompat = AccessibilityRecordCompat.obtain();
        // Scrollable only when there is an adapter with at least two pages; a null adapter or a
        // single page gives false.
        boolean scrollable = pager.adapter != null && pager.adapter.getCount() > 1;
        recordCompat.setScrollable(scrollable);
        // Event type 4096 is TYPE_VIEW_SCROLLED; for it the item count is the adapter count, and
        // both the from index and the to index are the current page.
        if (event.getEventType() == 4096 && pager.adapter != null) {
            recordCompat.setItemCount(pager.adapter.getCount());
            recordCompat.setFromIndex(pager.currentItem);
            recordCompat.setToIndex(pager.currentItem);
        }
    }

    @SuppressLint({"NewApi"})
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(MineMedalAndGameManageFragmentViewPager.class.getName());
        info.setScrollable(pager.adapter != null && pager.adapter.getCount() > 1);
        // 4096 is ACTION_SCROLL_FORWARD and 8192 is ACTION_SCROLL_BACKWARD; each is offered only
        // when the pager can scroll right (1) or left (-1).
        if (pager.canScrollHorizontally(1)) {
            info.addAction(4096);
        }
        if (pager.canScrollHorizontally(-1)) {
            info.addAction(8192);
        }
    }

    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        boolean result = true;
        // The base delegate gets the action first; a page scroll is tried only when it declines.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            case 4096:
                // If no page lies in that direction, the action reports false and currentItem
                // stays unchanged.
                if (!pager.canScrollHorizontally(1)) {
                    result = false;
                    break;
                }
                pager.setCurrentItem(pager.currentItem + 1);
                break;
            case 8192:
                if (!pager.canScrollHorizontally(-1)) {
                    result = false;
                    break;
                }
                pager.setCurrentItem(pager.currentItem - 1);
                break;
            default:
                // Any action other than scrolling forward or backward is rejected.
                return false;
        }
        return result;
    }
}
