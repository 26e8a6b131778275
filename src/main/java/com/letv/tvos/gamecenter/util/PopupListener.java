/*
 * Declares the single callback run after a popup is dismissed.
 */
package com.letv.tvos.gamecenter.util;

public interface PopupListener {
    void onDismiss();
}
