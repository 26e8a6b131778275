/*
 * Per-item state: the item, its position, a scrolling flag, a width factor and an offset.
 */
package com.letv.tvos.gamecenter.widget;

final class VerticalItemRecord {
    Object item;
    int position;
    boolean scrolling;
    float widthFactor;
    float offset;

    VerticalItemRecord() {
    }
}
