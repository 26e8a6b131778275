/*
 * A static scale of 1.0, plus overridable item width and padding that both default to zero.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.widget.BaseAdapter;

public abstract class RatioAdapter extends BaseAdapter {
    public static float getScale() {
        return 1.0f;
    }

    public int getItemWidth(int position) {
        return 0;
    }

    public int getPadding() {
        return 0;
    }
}
