/*
 * Orders VerticalItemRecord objects by ascending position by subtracting positions; positions 5
 * and 2 give 3, so 2 sorts first.
 */
package com.letv.tvos.gamecenter.widget;

import java.util.Comparator;

final class ItemPositionComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((VerticalItemRecord) obj).position - ((VerticalItemRecord) obj2).position;
    }

    ItemPositionComparator() {
    }
}
