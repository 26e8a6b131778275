/*
 * Orders ItemInfo objects by ascending position; the subtraction cannot overflow while both
 * positions are non-negative.
 */
package com.letv.tvos.gamecenter.widget;

import java.util.Comparator;

final class ItemInfoComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        ItemInfo lhsItem = ((ItemInfo) lhs);
        ItemInfo rhsItem = ((ItemInfo) rhs);
        return lhsItem.position - rhsItem.position;
    }
}
