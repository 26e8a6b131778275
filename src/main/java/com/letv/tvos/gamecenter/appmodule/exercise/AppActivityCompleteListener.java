/*
 * Handles the reply to the request for one app activity's details on behalf of DpExerciseActivity,
 * writing that activity's fields directly. Both callbacks first dismiss the activity's progress
 * dialog, and a failure then shows the activity's loadingDialog. A successful reply fills the
 * header icon, name and background from the category, fills the title and description from the
 * category's first item, and stores the app id on the activity. A reply flagged unsuccessful shows
 * its client message and closes the activity.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.exercise.model.AppActivityModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseListModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;
import com.letv.tvos.gamecenter.util.ColorUtil;

final class AppActivityCompleteListener implements OnNetworkCompleteListener<AppActivityModel> {
   final DpExerciseActivity activity;

   AppActivityCompleteListener(DpExerciseActivity dpExerciseActivity) {
      this.activity = dpExerciseActivity;
   }

   @Override
   public final void onNetworkCompleteFailed(IRequest<AppActivityModel> request, String message) {
      this.activity.dismissProgressDialog();

      // Any exception from show, for instance when the activity's window is no longer valid, is
      // printed and does not escape the callback.
      try {
         if(this.activity.loadingDialog != null) {
            this.activity.loadingDialog.show();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onNetworkCompleteSuccess(IRequest<AppActivityModel> request, String message) {
      this.activity.dismissProgressDialog();
      AppActivityModel entity = (AppActivityModel)request.getResponseObject().getEntity();
      // A null entity leaves the screen as it is; only the progress dialog has been dismissed.
      if(entity != null) {
         if(entity.success) {
            ExerciseListModel.ExerciseListItemModel category = entity.category;
            if(category != null) {
               this.activity.iconImage.loadUrl(category.icon, R.drawable.loading_default_bg);
               this.activity.iconNameText.setText(category.name);
               this.activity.iconLayout.setBackgroundResource(ColorUtil.getBackgroundNormalColorResId(category.color));
            }

            if(category != null && category.items != null && !category.items.isEmpty()) {
               ExerciseModel.ExerciseDetailModel detail = category.items.get(0);
               if(detail != null) {
                  this.activity.titleText.setText(detail.title);
                  this.activity.detailDescText.setText(detail.about);
               }
            }

            // appId is stored even when category is null, and the return skips the
            // toast-and-finish path below.
            this.activity.appId = entity.appId;
            return;
         }

         this.activity.showToast(entity.errorMsgForClient);
         this.activity.finish();
      }

   }
}
