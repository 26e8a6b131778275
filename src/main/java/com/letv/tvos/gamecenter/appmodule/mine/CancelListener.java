/*
 * Handles cancelling the user-info load failure dialog by dismissing it and finishing the user
 * info activity, rather than leaving the screen open without loaded details.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
    final UserDetailCallback parent;

    CancelListener(UserDetailCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        this.parent.activity.finish();
    }
}
