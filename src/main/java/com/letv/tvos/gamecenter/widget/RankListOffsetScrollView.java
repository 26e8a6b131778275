/*
 * A vertical ScrollView that ignores arrow-key scrolling and pushes any scroll step larger than a
 * pixel offset, read from layout attributes, that offset further.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.letv.tvos.gamecenter.StyleableAttrs;

public class RankListOffsetScrollView extends ScrollView {
    private Context context;
    private int offset;
    private boolean offsetEnabled;
    private boolean enabled = true;

    public RankListOffsetScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RankListOffsetScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }
    
    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    StyleableAttrs.rankListOffsetScrollView);
            // Index 0 is the offset in pixels, 43 if unset; index 1 is the flag.
            offset = a.getDimensionPixelOffset(0, 43);
            offsetEnabled = a.getBoolean(1, false);
            a.recycle();
        }
    }
    
    /**
     * Returning false stops arrow keys from scrolling through this method.
     */
    @Override
    public boolean arrowScroll(int direction) {
        return false;
    }

    // Extends any scroll larger than the offset by a further offset in the same direction.
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Strictly greater, so the follow-up scrollTo, which changes by exactly offset, is not
        // extended again: with offset 43, a jump from 0 to 100 moves on to 143, then stops.
        if (offset < Math.abs(oldt - t)) {
            if (t > oldt) {
                scrollTo(0, t + offset);
            } else {
                scrollTo(0, t - offset);
            }
        }
    }
}
