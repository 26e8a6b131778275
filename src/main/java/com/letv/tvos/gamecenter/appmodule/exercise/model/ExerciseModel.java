/*
 * Serializable holder for one activity event: a user's join record, the activity detail, user
 * info, app package and id, and an event string. Both nested classes are Serializable inner
 * classes with fixed serialVersionUID values. Because they are non-static, serializing one also
 * writes its enclosing ExerciseModel through the implicit outer reference, which works only
 * because the outer class is Serializable too.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;

import java.io.Serializable;

public class ExerciseModel extends BaseModel implements Serializable {

    /**
     * A fixed ID keeps serialized forms readable across builds while the fields stay compatible;
     * changing it makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -3421209984170941837L;

    public class ExeriseJoinDetailModel implements Serializable {
        private static final long serialVersionUID = -5209599698399971463L;
        public int id;
        public int userId;
        public int delStatus;
        public int activityId;
        public int needCount;
        public int doneCount;
        public int activityDone;
        public int activityTakein;
        public int awardId;
        public int awardDone;
        public String awardCdkey;
    }

    public class ExerciseDetailModel implements Serializable {

        private static final long serialVersionUID = -3714113811030252625L;
        public int id;
        public int awardId;
        public String actType;
        public String clickUrl;
        public String buttonName;
        public String buttonNameBack;
        public String beginTime;
        public String endTime;
        public String title;
        public String detail;
        public String backColor;
        public String icon;
        public String picture;
        public String about;
        public int clickType;
        public int showWay;
        public int delStatus;

        /**
         * Each tag's value is exactly its own constant name.
         */
        public static final String RED = "RED";
        public static final String APP = "APP";
        public static final String SYDRAW = "SYDRAW";
        public static final String WXTURN = "WXTURN";
        public static final String CDKEY = "CDKEY";
    }

    public String event;
    public UserDetailInfoModel userInfo;
    public ExeriseJoinDetailModel gcUserActivity;
    public ExerciseDetailModel gcActivity;
    public String appPackage;
    public int appId;
}
