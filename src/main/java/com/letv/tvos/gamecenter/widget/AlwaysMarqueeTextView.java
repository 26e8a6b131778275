/*
 * A TextView that always reports itself focused, so focus-dependent behaviour such as marquee
 * scrolling stays active without real focus.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {
    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
