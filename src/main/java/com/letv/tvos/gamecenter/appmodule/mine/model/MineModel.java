/*
 * Groups the data for the mine screen: user info, recently played apps, achievement medals and
 * friend recommendations, each held in its own field.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;

import java.util.List;

public class MineModel extends BaseModel {
    public UserDetailInfoModel info;
    public List<AppDetailModel> lastPlays;
    public List<AchievementModel> medals;
    public List<FriendRecommandAppDetailModel> recommends;
}
