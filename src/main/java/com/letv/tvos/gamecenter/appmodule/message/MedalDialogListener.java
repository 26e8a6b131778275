/*
 * Callbacks marking when a gift request starts, succeeds or fails.
 */
package com.letv.tvos.gamecenter.appmodule.message;

public interface MedalDialogListener {
    void onGiftFailed();

    void onGiftStarted();

    void onGiftSuccess();
}
