/*
 * Holds current and previous left, top, right and bottom edges, tied to one FocusViewOnDraw.
 */
package com.letv.tvos.gamecenter.widget;

final class FocusDrawParams {
    int left;
    int top;
    int right;
    int bottom;
    final FocusViewOnDraw focusView;
    int lastLeft;
    int lastTop;
    int lastRight;
    int lastBottom;

    FocusDrawParams(FocusViewOnDraw f) {
        super();
        focusView = f;
    }
}
