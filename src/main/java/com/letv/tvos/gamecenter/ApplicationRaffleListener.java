/*
 * Shows a short toast at application scope when a raffle-chance request completes. A successful
 * reply shows its succMsg. A reply that is not successful shows errorMsgForClient only while the
 * first-download-or-open hint preference is still true, and then clears that preference so the
 * prompt appears once. Failed requests are ignored.
 */
package com.letv.tvos.gamecenter;

import android.widget.Toast;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

final class ApplicationRaffleListener implements OnNetworkCompleteListener<RaffleChanceModel> {
	/**
	 * Kept from construction; the toasts use the static AndroidApplication.instance as their
	 * context instead.
	 */
	final AndroidApplication application;
	
	ApplicationRaffleListener(final AndroidApplication application) {
		super();
		
		this.application = application;
	}
	
	/**
	 * A message counts as unset when it is null, blank after trimming, or equal to "null" in any
	 * case. The "null" test is not trimmed, so " null " is still shown. The hint preference is
	 * cleared even when the message was unset.
	 */
	@Override
	public final void onNetworkCompleteSuccess(
		final IRequest<RaffleChanceModel> request,
		final String url
	) {
		// 获取抽奖信息对象
		//
		final RaffleChanceModel entity = 
			(RaffleChanceModel) request.getResponseObject().getEntity();
			
		// 如果抽奖信息对象有效，则执行相应的操作
		//
		if (entity != null) {
			
			// 判断是否已请求成功
			//
			if (entity.success) {
				
				// 获取成功消息
				//
				final String successMessage = entity.succMsg;
				
				// 检查是否未设置成功消息
				//
				final boolean unSetMessage = 
					successMessage == null ||
					"".equals(successMessage.trim()) ||
					"null".equalsIgnoreCase(successMessage);
				
				// 如果成功消息不是未设置，则提示
				//
				if (!unSetMessage)
					Toast.makeText(
						AndroidApplication.instance,
						
						// 提示有效的成功消息
						successMessage, 
						
						Toast.LENGTH_SHORT
					).show();
				
			// 未成功
			//
			} else {
				// 如果是首次提示请求次数信息，则提示，并关闭首次提示请求次数信息
				//
				if (AppPreferences.getInstance().getFirstDownloadOrOpenDrawHint()) {
					
					// 获取提示消息
					//
					final String promptMessage = entity.errorMsgForClient;
					
					// 检查是否未设置提示消息
					//
					final boolean unSetMessage = 
						promptMessage == null ||
						"".equals(promptMessage.trim()) ||
						"null".equalsIgnoreCase(promptMessage);
					
					// 如果提示消息不是未设置，则提示
					//
					if (!unSetMessage)
						Toast.makeText(
							AndroidApplication.instance,
							
							// 提示有效的提示消息
							promptMessage, 
							
							Toast.LENGTH_SHORT
						).show();
					
					// 关闭首次提示请求次数信息
					//
					AppPreferences.getInstance().setFirstDownloadOrOpenDrawHint(false);
				}
			}
		}
	}
	
	/**
	 * A failed request shows nothing and leaves the hint preference untouched, so a later reply
	 * can still show the first prompt.
	 */
	@Override
	public final void onNetworkCompleteFailed(
		final IRequest<RaffleChanceModel> request,
		final String error
	) {
		return ;
	}
}
