/*
 * Handles the result of one recommendation request for one clicked grid item. On success, it reads
 * the player from the request tag and records it in the activity's recommendedUsers, so later
 * clicks only show a notice; it then reports events, shows the item's recommend icon and toasts.
 * On failure, it reports an event and opens a dialog whose retry resends to the same player
 * through this listener and whose cancel finishes the screen.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.view.View;
import android.widget.Toast;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.RecommendGridItemHolder;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerGridItemsMode;
import com.letv.tvos.gamecenter.util.EventReporter;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;

import java.util.HashMap;

final class RecommendRequestListener implements
		OnNetworkCompleteListener<String> {

	final RecommendActivity activity;
	/**
	 * Holder of the clicked item; its recommendIcon is made visible on success.
	 */
	final RecommendGridItemHolder itemView;

	RecommendRequestListener(RecommendActivity activity, RecommendGridItemHolder itemView) {
		this.activity = activity;
		this.itemView = itemView;
	}

	@Override
	public final void onNetworkCompleteFailed(
			IRequest<String> request, String arg1) {
		activity.dismissProgressDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", activity.appModel.name);
		params.put("packageName", activity.appModel.packageName);
		// The reason sent with the failure event is a fixed string, not the error text passed to
		// this callback.
		params.put("reason", "服务器错误");
		AndroidApplication.onEventWithParams("游戏分享失败", params);
		DeleteFriendDialog dialog = new DeleteFriendDialog(this.activity,
				new RecommendFailRetryListener(this, request));
		dialog.setOnCancelListener(new RecommendFailCancelListener(this));

		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			// If the dialog cannot be shown, the exception is printed and nothing else happens;
			// the progress dialog is already dismissed.
			return;
		}
	}

	@Override
	public final void onNetworkCompleteSuccess(
			IRequest<String> request, String result) {
		activity.dismissProgressDialog();
		OtherPlayerGridItemsMode.OtherPlayerItemsMode player = (OtherPlayerGridItemsMode.OtherPlayerItemsMode) request
				.getTag();
		// Keyed by user id to match the lookup in onItemClick; another success for the same player
		// replaces the entry.
		activity.recommendedUsers.put(player.userInfo.userId, player);
		
		EventReporter.reportEvent("RECOM_GAME");
		this.itemView.recommendIcon.setVisibility(View.VISIBLE);
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", activity.appModel.name);
		params.put("packageName", activity.appModel.packageName);
		AndroidApplication.onEventWithParams("游戏分享成功", params);
		Toast.makeText(activity, R.string.recommend_success,
				Toast.LENGTH_SHORT).show();
	}
}
