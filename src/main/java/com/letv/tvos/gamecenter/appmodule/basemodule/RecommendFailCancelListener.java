/*
 * Finishes the recommend screen when the dialog shown after a failed recommendation is cancelled,
 * reaching the screen through the request listener.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.DialogInterface;

final class RecommendFailCancelListener implements DialogInterface.OnCancelListener {

	final RecommendRequestListener parent;

	RecommendFailCancelListener(RecommendRequestListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		this.parent.activity.finish();
	}
}
