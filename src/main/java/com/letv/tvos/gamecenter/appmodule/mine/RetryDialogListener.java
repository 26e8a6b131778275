/*
 * Retry button of the medal failure dialog: dismisses it and reloads the same page number the
 * failed MedalsRequestListener was created with.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.DialogInterface;

import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

final class RetryDialogListener implements ReloadDialogListener {
    
    final MedalsRequestListener owner;

    RetryDialogListener(MedalsRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        dialog.dismiss();
        owner.activity.loadMedalPage(owner.position);
    }
}
