/*
 * Cancelling the medal retry dialog dismisses it and closes the owning UserInfoActivity instead of
 * leaving the page without medals.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    
    final MedalsRequestListener owner;

    FinishOnCancelListener(MedalsRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
