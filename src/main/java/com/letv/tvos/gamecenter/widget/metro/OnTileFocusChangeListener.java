package com.letv.tvos.gamecenter.widget.metro;

import android.view.View;

/**
 * Used to inform containing view that one of its tiles changed focus
 */
public interface OnTileFocusChangeListener {
    
    void onFocusChange(View view, boolean hasFocus, int index);
}
