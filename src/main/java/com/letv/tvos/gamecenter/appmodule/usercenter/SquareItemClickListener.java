/*
 * Opens EditUserActivity for the clicked user-center tile and records click analytics. The tile
 * index given at construction maps to an edit type one higher, which is passed as an extra
 * together with the user model. The same parameter map is then sent to two analytics sinks.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.Map;

final class SquareItemClickListener
  implements View.OnClickListener
{
  /**
   * Tile index from showUserInfo, 0 to 3 for the four tiles; for example, 2 opens edit type 3 with
   * square_index "3".
   */
  final int descType;
  final UserCenterActivity activity;
  /**
   * showUserInfo accepts a null model, so this may be null as well; it is put into the intent as
   * given.
   */
  final UserDetailInfoModel userInfo;

  SquareItemClickListener(UserCenterActivity paramUserCenterActivity, int paramInt, UserDetailInfoModel paramUserDetailInfoModel)
  {
    this.activity = paramUserCenterActivity;
    this.descType = paramInt;
    this.userInfo = paramUserDetailInfoModel;
  }

  @Override
  public final void onClick(View paramView)
  {
    Map<String, String> localMap = new HashMap<String, String>();
    if (this.descType == 0)
    {
      localMap.put("square_index", String.valueOf(1));
      Intent localIntent1 = new Intent(this.activity, EditUserActivity.class);
      localIntent1.putExtra("edit_user_desc_type", 1);
      localIntent1.putExtra("user_detail_info_model", this.userInfo);
      this.activity.startActivity(localIntent1);
      // In this branch the labelled event fires before "type" is added, so at that moment it
      // carries only square_index; the other branches add both keys first.
      AndroidApplication.onEventWithParams("编辑头像", localMap);
      localMap.put("type", this.activity.getResources().getString(R.string.edit_head));
    }
    else if (this.descType == 1)
    {
      Intent localIntent2 = new Intent(this.activity, EditUserActivity.class);
      localIntent2.putExtra("edit_user_desc_type", 2);
      localIntent2.putExtra("user_detail_info_model", this.userInfo);
      this.activity.startActivity(localIntent2);
      localMap.put("square_index", String.valueOf(2));
      localMap.put("type", this.activity.getResources().getString(R.string.edit_zodiac));
      AndroidApplication.onEventWithParams("编辑属相", localMap);
    }
    else if (this.descType == 2)
    {
      Intent localIntent3 = new Intent(this.activity, EditUserActivity.class);
      localIntent3.putExtra("edit_user_desc_type", 3);
      localIntent3.putExtra("user_detail_info_model", this.userInfo);
      this.activity.startActivity(localIntent3);
      localMap.put("square_index", String.valueOf(3));
      localMap.put("type", this.activity.getResources().getString(R.string.edit_constellation));
      AndroidApplication.onEventWithParams("编辑星座", localMap);
    }
    else if (this.descType == 3)
    {
      Intent localIntent4 = new Intent(this.activity, EditUserActivity.class);
      localIntent4.putExtra("edit_user_desc_type", 4);
      localIntent4.putExtra("user_detail_info_model", this.userInfo);
      this.activity.startActivity(localIntent4);
      localMap.put("square_index", String.valueOf(4));
      localMap.put("type", this.activity.getResources().getString(R.string.edit_role));
      AndroidApplication.onEventWithParams("编辑角色", localMap);
    }
    // Runs for every index, so an index above 3 opens nothing but still reports a click with an
    // empty map.
    LetvEventAgent.onEvent(this.activity, "gc_usercenter_square_click_event", localMap);
    AndroidApplication.onEventWithParams("gc_usercenter_square_click_event", localMap);
  }
}
