/*
 * Closes the game management screen when the check-failure dialog is cancelled: the dialog is
 * dismissed first, then the owning activity finishes.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
	final CheckGamesListener parent;

	CancelListener(CheckGamesListener parent) {
		this.parent = parent;
	}

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        this.parent.activity.finish();
    }
}
