/*
 * Retry action for the dialog shown after a recommendation request fails. It keeps the failed
 * request and, when clicked, resends to the same player with the same request listener, so a later
 * success still marks that listener's grid item.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.DialogInterface;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerGridItemsMode;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

final class RecommendFailRetryListener implements ReloadDialogListener {

	final RecommendRequestListener parent;
	final IRequest<String> failed;

	RecommendFailRetryListener(RecommendRequestListener parent, IRequest<String> failed) {
		this.parent = parent;
		this.failed = failed;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface) {
		try {
			// Dismisses the dialog first, then sends the failed recommendation again.
			dialogInterface.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The player is read back from the failed request's tag, which sendRecommendation set, and
		// a new request is built for it.
		parent.activity.sendRecommendation((OtherPlayerGridItemsMode.OtherPlayerItemsMode) failed.getTag(), parent);
	}
}
