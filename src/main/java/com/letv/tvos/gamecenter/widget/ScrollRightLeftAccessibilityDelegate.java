/*
 * Makes ScrollRightLeftViewPager usable by accessibility services. It reports the pager class name
 * and whether it can scroll, and offers forward and backward scroll actions only when a
 * neighbouring page exists. It performs those actions by moving currentItem by one. Whether a page
 * exists is decided from currentItem and the adapter count alone.
 */
package com.letv.tvos.gamecenter.widget;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

final class ScrollRightLeftAccessibilityDelegate extends AccessibilityDelegateCompat {
    final ScrollRightLeftViewPager pager;

    ScrollRightLeftAccessibilityDelegate(ScrollRightLeftViewPager scrollRightLeftViewPager) {
        pager = scrollRightLeftViewPager;
    }

    /**
     * True when the current page is in range and is not the last one; with 3 pages, positions 0
     * and 1 qualify and 2 does not.
     */
    private boolean hasNextPage() {
        return pager.adapter != null && pager.currentItem >= 0 && pager.currentItem < pager.adapter.getCount() + -1;
    }

    /**
     * True when the current page is in range and is not the first one; with 3 pages, positions 1
     * and 2 qualify.
     */
    private boolean hasPreviousPage() {
        return pager.adapter != null && pager.currentItem > 0 && pager.currentItem < pager.adapter.getCount();
    }

    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ScrollRightLeftViewPager.class.getName());
        // The record wraps the event itself, so the scrollable flag and index values set here end
        // up on the event.
        AccessibilityRecordCompat recordCompat = AccessibilityEventCompat.asRecord(event);
        boolean scrollable = pager.adapter != null && pager.adapter.getCount() > 1;
        recordCompat.setScrollable(scrollable);
        // For TYPE_VIEW_SCROLLED (4096), the event carries the page count, and both the from index
        // and the to index are set to the current page.
        if (event.getEventType() == 4096 && pager.adapter != null) {
            recordCompat.setItemCount(pager.adapter.getCount());
            recordCompat.setFromIndex(pager.currentItem);
            recordCompat.setToIndex(pager.currentItem);
        }
    }

    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ScrollRightLeftViewPager.class.getName());
        info.setScrollable(pager.adapter != null && pager.adapter.getCount() > 1);
        if (hasNextPage()) {
            info.addAction(4096);
        }
        if (hasPreviousPage()) {
            info.addAction(8192);
        }
    }

    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        boolean result = true;
        // The base delegate decides first. Otherwise 4096 (ACTION_SCROLL_FORWARD) and 8192
        // (ACTION_SCROLL_BACKWARD) move one page when one exists, and return false when none does.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            case 4096:
                if (!hasNextPage()) {
                    result = false;
                    break;
                }
                pager.setCurrentItem(pager.currentItem + 1);
                break;
            case 8192:
                if (!hasPreviousPage()) {
                    result = false;
                    break;
                }
                pager.setCurrentItem(pager.currentItem - 1);
                break;
            default:
                return false;
        }
        return result;
    }
}
