/*
 * Adds abstract padding, item-count and column-count getters that each grid adapter subclass must
 * supply.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.widget.BaseAdapter;

public abstract class GridAdapter extends BaseAdapter {
    
    public abstract int getPadding();
    
    public abstract int getItemCount();

    public abstract int getColumnCount();
}
