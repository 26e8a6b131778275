/*
 * Shows raffle-chance results through the main activity's showToast after a raffle request
 * completes. A successful reply shows its succMsg. A reply that is not successful shows
 * errorMsgForClient only while the first-login hint preference is true, and then clears that
 * preference. This flag is separate from the first-download-or-open flag, so each prompt is
 * tracked on its own.
 */
package com.letv.tvos.gamecenter;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

final class MainRaffleCompleteListener implements OnNetworkCompleteListener<RaffleChanceModel> {
	final MainActivity activity;
	
	MainRaffleCompleteListener(final MainActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	/**
	 * Messages are skipped when they are null, blank or the text "null" in any case. For example,
	 * a reply with success false and errorMsgForClient "NULL" shows nothing but still clears the
	 * first-login flag.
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
					activity.showToast(entity.succMsg);
				
			// 未成功
			//
			} else {
				// 如果是首次提示请求次数信息，则提示，并关闭首次提示请求次数信息
				//
				if (AppPreferences.getInstance().getFirstLoginDrawHint()) {
					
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
						activity.showToast(entity.errorMsgForClient);
					
					// 关闭首次提示请求次数信息
					//
					AppPreferences.getInstance().setFirstLoginDrawHint(false);
				}
			}
		}
	}
	
	@Override
	public final void onNetworkCompleteFailed(
		final IRequest<RaffleChanceModel> request,
		final String error
	) {
		return ;
	}
}
