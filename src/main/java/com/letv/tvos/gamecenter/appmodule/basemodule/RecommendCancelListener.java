/*
 * Finishes the recommend screen when the dialog shown after a failed player-list load is
 * cancelled.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.DialogInterface;

final class RecommendCancelListener implements
		DialogInterface.OnCancelListener {

	final RecommendActivity activity;

	RecommendCancelListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		this.activity.finish();
	}
}
