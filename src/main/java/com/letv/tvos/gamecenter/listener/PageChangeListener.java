/*
 * Declares one callback that receives an int direction; implementations decide its effect.
 */
package com.letv.tvos.gamecenter.listener;

public interface PageChangeListener {
    public void onPageChangeFindFocus(int direction);
}
