/*
 * Extended mine data that carries a user list, privilege card pictures and several counts in
 * addition to user info, recent apps and medals. The counts are plain ints and stay 0 until set.
 * toString reports only userList.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;

import java.util.List;

public class NewMineModel extends BaseModel {
    
    public UserDetailInfoModel info;
    public List<AppDetailModel> lastPlays;
    public List<AchievementModel> medals;
    public List<UserDetailInfoModel> userList;
    public List<PrivilegeCardBasicInfoModel> gcCardInfos;// 特权卡图片
    public int cardCount;// 特权卡数量
    public int allMedalCount;// 所有勋章数量
    public int userMedalCount;// 我的勋章数量
    public int userPlayCount;// 玩过的游戏数量
    public int friendCount; // 好友数量
    
    @Override
    public String toString() {
        return "NewMineModel [userList=" + userList + "]";
    }
    
}
