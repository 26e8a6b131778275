/*
 * Retry action for the detail page's reload dialog: it reads the app id and id type from the
 * launching intent, reloads the detail when both are usable, and then dismisses the dialog.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.DialogInterface;
import android.content.Intent;

import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

final class DetailDialogClickListener
  implements ReloadDialogListener
{
  final AppDetailActivity activity;
  
  DetailDialogClickListener(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onClick(DialogInterface paramDialogInterface)
  {
    Intent localIntent = activity.getIntent();
    String str1 = localIntent.getStringExtra("EXTRA_KEY_APP_ID");
    String str2 = localIntent.getStringExtra("EXTRA_KEY_APP_ID_TYPE");
    // Both extras must be non-null, non-blank and not the literal text "null"; otherwise no reload
    // happens, but the dialog is still dismissed below.
    if ((str1 != null) && (!"".equals(str1.trim())) && (!"null".equalsIgnoreCase(str1)) && (str2 != null) && (!"".equals(str2.trim())) && (!"null".equalsIgnoreCase(str2))) {
      AppDetailActivity.loadDetail(activity, str1, str2);
    }
    
    if (activity.detailDialog != null) activity.detailDialog.dismiss();
  }
}
