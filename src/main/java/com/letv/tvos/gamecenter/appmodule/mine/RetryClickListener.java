/*
 * Retry action of the user-info load failure dialog: it dismisses the dialog and asks the activity
 * to load user info again through loadUserInfo.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.DialogInterface;

import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

final class RetryClickListener implements ReloadDialogListener {
    final UserDetailCallback parent;

    RetryClickListener(UserDetailCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog) {
        dialog.dismiss();
        this.parent.activity.loadUserInfo();
    }
}
