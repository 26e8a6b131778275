/*
 * Retry action for the dialog shown when loading players fails. It calls loadOtherPlayers, whose
 * offset comes from the items already loaded, then dismisses the dialog.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.DialogInterface;

import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

final class RecommendRetryListener implements ReloadDialogListener {

	final RecommendActivity activity;

	RecommendRetryListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface) {
		this.activity.loadOtherPlayers();
		try {
			dialogInterface.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
