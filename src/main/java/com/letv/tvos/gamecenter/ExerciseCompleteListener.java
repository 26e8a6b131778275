/*
 * Decides whether to open the main activity's exercise dialog once the exercise request completes.
 * A logged-in user sees it for any non-null model; a guest sees it only when the model also
 * carries a gcActivity. Failures show nothing.
 */
package com.letv.tvos.gamecenter;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;

final class ExerciseCompleteListener implements OnNetworkCompleteListener<ExerciseModel> {
	final MainActivity activity;
	
	ExerciseCompleteListener(final MainActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public final void onNetworkCompleteSuccess(
		final IRequest<ExerciseModel> request,
		final String url
	) {
		// 获取活动信息对象
		//
		final ExerciseModel exerciseModel = 
			request.getResponseObject().getEntity();
		
		// 如果用户已登录，则只需活动信息对象有效
		//
		if (AndroidApplication.instance.isLoggedIn()) {
			
			// 如果活动信息对象有效，则显示
			//
			if (exerciseModel != null) {
				MainActivity.showExerciseDialog(this.activity, exerciseModel);
			}
			
		// 非登录状态下，还需要活动内容有效
		//
		} else {
			
			// 活动信息对象有效，且包含活动内容，则显示
			//
			if (exerciseModel != null &&
				exerciseModel.gcActivity != null
			) {
				
				// A guest whose model has no gcActivity gets no dialog, even though a logged-in
				// user would be shown that same model.
				MainActivity.showExerciseDialog(this.activity, exerciseModel);
			}
		}
	}
	
	@Override
	public final void onNetworkCompleteFailed(
		final IRequest<ExerciseModel> request,
		final String error
	) {
		return ;
	}
}
