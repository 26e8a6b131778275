package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.DialogInterface;

import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

final class RecommendFailRetryListener implements ReloadDialogListener {

	final RecommendRequestListener parent;

	RecommendFailRetryListener(RecommendRequestListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface) {
		try {
			// Dismisses the dialog first, then calls loadOtherPlayers on the activity.
			dialogInterface.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		parent.activity.loadOtherPlayers();
	}
}
