/*
 * Exposes the pager to accessibility services as a ViewPager that can scroll forward or backward
 * by one page. Both scroll checks compare pager.j against pager.i's getCount(). The same checks
 * decide which actions are advertised in the node info and which ones performAccessibilityAction
 * carries out by calling pager.a with the neighbouring index.
 */
package com.letv.tvos.gamecenter.widget;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

final class ViewPagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    final ViewPager pager;

    ViewPagerAccessibilityDelegate(ViewPager viewPager) {
        super();
        pager = viewPager;
    }

    /**
     * True when j is a valid index other than the last; for example, with a count of 3 that means
     * j of 0 or 1. False when pager.i is null.
     */
    private boolean canScrollForward() {
        return pager.i != null && pager.j >= 0 && pager.j < (pager.i.getCount() - 1);
    }

    /**
     * True when j is a valid index other than the first; for example, with a count of 3 that means
     * j of 1 or 2.
     */
    private boolean canScrollBackward() {
        return pager.i != null && pager.j > 0 && pager.j < pager.i.getCount();
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ViewPager.class.getName());
        AccessibilityRecordCompat recordCompat = AccessibilityRecordCompat.obtain();
        // Scrollable requires pager.i to be set with more than one item; scroll events also fill
        // in the count and use j as both the from and to index.
        recordCompat.setScrollable(pager.i != null && pager.i.getCount() > 1);
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && pager.i != null) {
            recordCompat.setItemCount(pager.i.getCount());
            recordCompat.setFromIndex(pager.j);
            recordCompat.setToIndex(pager.j);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ViewPager.class.getName());
        info.setScrollable(pager.i != null && pager.i.getCount() > 1);
        if (canScrollForward()) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (canScrollBackward()) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Actions the base delegate handles take precedence over the scroll cases below.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD: {
                // Scrolls only if the same check that advertised the action still passes;
                // otherwise false is returned.
                if (canScrollForward()) {
                    pager.a(pager.j + 1);
                    return true;
                }
            }
                return false;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD: {
                if (canScrollBackward()) {
                    pager.a(pager.j - 1);
                    return true;
                }
            }
                return false;
        }

        return false;
    }
}
