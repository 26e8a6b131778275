package com.letv.tvos.gamecenter.widget;

/**
 * This class keeps track of which items we loaded before and what their offsets and widths are.
 */
final class ItemInfo {
    Object item;
    /**
     * position is the sort key used by ItemInfoComparator.
     */
    int position;
    boolean scrolling;
    float widthFactor;
    float offset;
}
