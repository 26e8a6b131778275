/*
 * Retry button of the check-failure dialog: it dismisses the dialog and resends the game check
 * with the same package names the failed request used.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.content.DialogInterface;

import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

final class RetryClickListener implements ReloadDialogListener {
	final CheckGamesListener parent;
	
	RetryClickListener(CheckGamesListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface) {
		dialogInterface.dismiss();
		this.parent.activity.queryGameStatus(this.parent.packageNames);
    }
}
