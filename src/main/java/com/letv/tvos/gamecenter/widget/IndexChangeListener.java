package com.letv.tvos.gamecenter.widget;

/**
 * a listener for index changed.
 */
public interface IndexChangeListener {
    /**
     * Receives only the new index, not the previous one.
     */
    void onIndexChanged(int index);
}
