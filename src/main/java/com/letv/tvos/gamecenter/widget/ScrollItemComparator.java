/*
 * Orders ScrollItemRecord objects by ascending position using the position difference, so 7
 * against 3 yields 4.
 */
package com.letv.tvos.gamecenter.widget;

import java.util.Comparator;

final class ScrollItemComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((ScrollItemRecord) obj).position - ((ScrollItemRecord) obj2).position;
    }

    ScrollItemComparator() {
    }
}
