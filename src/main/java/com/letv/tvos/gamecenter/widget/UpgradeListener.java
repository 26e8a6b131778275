/*
 * Receives the upgrade dialog's confirm or cancel choice after dismissal.
 */
package com.letv.tvos.gamecenter.widget;

public interface UpgradeListener {
    void onConfirm();

    void onCancel();
}
