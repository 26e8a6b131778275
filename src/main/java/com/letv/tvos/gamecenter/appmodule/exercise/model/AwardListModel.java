/*
 * Response holder for an activity's awards: the award list, the activity detail, the user's award
 * counters and the activity's take-in and win counters, plus a success flag and messages. The
 * three nested classes are non-static inner classes, so creating one directly in code needs an
 * enclosing AwardListModel instance. Other models in this package reuse AwardItemModel and both
 * stat classes.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

public class AwardListModel extends BaseModel {

    public boolean success;
    public String errorMsgForClient;
    /**
     * Has no initializer, so it stays null until something assigns it.
     */
    public List<AwardItemModel> gcAwardInfos;
    public ExerciseModel.ExerciseDetailModel gcActivityInfo;
    public UserAwardStatModel gcUserAwardStat;
    public ActivityTakeInWinStatModel gcActTakeinWinStat;
    public String errCode;
    public String errMsg;
    public String succMsg;

    public class UserAwardStatModel {
        public int id;
        public int userId;
        public int activityId;
        public int initCount;
        public int updateCount;
    }

    public class ActivityTakeInWinStatModel {
        public int activityId;
        public int id;
        public int takeinCount;
        public int winCount;
    }

    public class AwardItemModel {
        public int id;
        public int activityId;
        public String icon;
        public String drewIcon;
        public String title;
        public String awardType;
        public String awardMessage;
        public String awardDetail;
        public String giveWay;
        public int awardCount;
        public int awardCountAll;
        public String giveTime;
        public String beginTime;
        public String endTime;
        public String awardGetway;
        public int sudokuOrder;
        public int regionStart;
        public int regionEnd;
        public int haveAward;
    }
}
