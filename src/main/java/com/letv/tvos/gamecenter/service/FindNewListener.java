package com.letv.tvos.gamecenter.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.model.FindNewModel;

import java.util.List;

final class FindNewListener implements OnNetworkCompleteListener<List<FindNewModel>> {
	final PackageUpdateTask task;
	final IRequest request;

	FindNewListener(PackageUpdateTask task, IRequest request) {
		this.task = task;
		this.request = request;
	}

	@Override
	public final void onNetworkCompleteFailed(IRequest<List<FindNewModel>> request, String message) {
		// Retries once, 300,000 ms (5 min) later, on the service handler. Later failures are
		// dropped.
		if (this.task.service.pendingRetry) {
			System.out.println("失败再次请求");
			this.task.service.pendingRetry = false;
			this.task.service.handler.postDelayed(new RetryRunnable(this), 300000);
		}
	}

	@Override
	public final void onNetworkCompleteSuccess(IRequest<List<FindNewModel>> request, String message) {
		// Success also disables any later retry.
		this.task.service.pendingRetry = false;
		Intent intent = new Intent();
		intent.setAction("com.letv.tvos.gamecenter.main.setting");
		if (this.request.getResponseObject().getEntity() == null)
			intent.putExtra("intent_extra_red_point", false);
		else {
			List<FindNewModel> newPackages = ((List<FindNewModel>) this.request.getResponseObject().getEntity());

			// The red point is set only when at least one package came back. That list is stored
			// on the application first.
			if (newPackages.size() > 0) {
				AndroidApplication.instance.setFindNewList(newPackages);
				intent.putExtra("intent_extra_red_point", true);
			} else
				intent.putExtra("intent_extra_red_point", false);
		}
		LocalBroadcastManager.getInstance(this.task.service.getApplicationContext()).sendBroadcast(intent);
	}
}
