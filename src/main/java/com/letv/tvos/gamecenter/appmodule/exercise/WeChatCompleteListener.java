/*
 * Handles the reply to the WeChat request for DpExerciseActivity, writing the activity's fields
 * directly. Both callbacks first dismiss the progress dialog, and on failure the activity's
 * loadingDialog is shown. A successful reply fills the header icon, name, subname and background
 * from the category, and the title and description from its first item. An unsuccessful reply
 * shows its client message and closes the activity. Unlike AppActivityCompleteListener, it also
 * sets the subname and stores no app id.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseListModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.WeChatModel;
import com.letv.tvos.gamecenter.util.ColorUtil;

final class WeChatCompleteListener implements OnNetworkCompleteListener<WeChatModel> {
   final DpExerciseActivity activity;

   WeChatCompleteListener(DpExerciseActivity dpExerciseActivity) {
      this.activity = dpExerciseActivity;
   }

   @Override
   public final void onNetworkCompleteFailed(IRequest<WeChatModel> request, String message) {
      this.activity.dismissProgressDialog();

      // An exception from show, for instance when the window is no longer valid, is printed and
      // not rethrown.
      try {
         if(this.activity.loadingDialog != null) {
            this.activity.loadingDialog.show();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onNetworkCompleteSuccess(IRequest<WeChatModel> request, String message) {
      this.activity.dismissProgressDialog();
      WeChatModel entity = (WeChatModel)request.getResponseObject().getEntity();
      // A null entity changes nothing on screen beyond the dismissed progress dialog.
      if(entity != null) {
         if(entity.success) {
            ExerciseListModel.ExerciseListItemModel category = entity.category;
            if(category != null) {
               this.activity.iconImage.loadUrl(category.icon, R.drawable.loading_default_bg);
               this.activity.iconNameText.setText(category.name);
               this.activity.iconSubnameText.setText(category.subname);
               this.activity.iconLayout.setBackgroundResource(ColorUtil.getBackgroundNormalColorResId(category.color));
            }

            // Only the first item is shown. With no category or an empty list, the title and
            // description keep their previous text.
            if(category != null && category.items != null && !category.items.isEmpty()) {
               ExerciseModel.ExerciseDetailModel detail = category.items.get(0);
               if(detail != null) {
                  this.activity.titleText.setText(detail.title);
                  this.activity.detailDescText.setText(detail.about);
               }
            }
         } else {
            this.activity.showToast(entity.errorMsgForClient);
            this.activity.finish();
         }

      }
   }
}
