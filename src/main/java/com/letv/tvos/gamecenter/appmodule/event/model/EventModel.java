/*
 * Holds a server reply for an event as plain public fields with no logic. Status fields (errCode,
 * errMsg, succMsg, success, errorMsgForClient) sit beside nested records for the activity text,
 * prize definitions, a user's draw counters and winner entries. Each nested record is a non-static
 * inner class, so building one by hand needs an enclosing instance, as in model.new Award().
 */
package com.letv.tvos.gamecenter.appmodule.event.model;

import java.io.Serializable;
import java.util.List;

public class EventModel implements Serializable {

    private static final long serialVersionUID = 5195981764259756081L;

    public String errCode;
    public String errMsg;
    public String succMsg;
    public boolean success;
    /**
     * The element type is left as Object, so readers must cast the elements themselves.
     */
    public List<Object> gcAwardInfos;
    public List<EventModel.Award> gcActivityRedUserDrew4Pages;
    public EventModel.UserAwardStat gcUserAwardStat;
    public EventModel.ActivityRedUserDrewResult gcActivityRedUserDrewResult;
    public EventModel.ActivityInfo gcActivityInfo;
    public EventModel.AwardInfo gcAwardInfo;
    public String errorMsgForClient;

    /**
     * ActivityInfo and ActivityRedUserDrewResult declare no serialVersionUID, so Java derives
     * theirs from the class shape, and any field change alters it.
     */
    public class ActivityInfo implements Serializable {
        public String title;
        public String about;
        public String detail;
    }

    public class ActivityRedUserDrewResult implements Serializable {
        public List<EventModel.AwardInfo> gcAwardInfos;
    }

    /**
     * Award pairs a phone string with a prize name; RecoredAdapter joins the two into one line of
     * row text.
     */
    public class Award implements Serializable {
        public String phone;
        public String awardInfoName;
    }

    public class AwardInfo implements Serializable {

        /**
         * The seven codes 0 to 6 name the kinds awardType can take; nothing in this class checks
         * that a parsed awardType falls in that range.
         */
        public static final int TYPE_AWARD_THANKS = 0;
        public static final int TYPE_AWARD_MODEL = 1;
        public static final int TYPE_AWARD_ENTITY = 2;
        public static final int TYPE_AWARD_GIFT = 3;
        public static final int TYPE_AWARD_TEXT = 4;
        public static final int TYPE_AWARD_BOSS = 5;
        public static final int TYPE_AWARD_TEXTFOUR = 6;

        private static final long serialVersionUID = -4285563799528579620L;
        public String title;
        public String icon;
        public String awardGetway;
        public String awardDetail;
        public String awardMessage;
        public long regionStart;
        public long regionEnd;
        public int awardCount;
        public int awardCountAll;
        public int id;
        public int awardType;
        public String endTime;
        public String beginTime;
        public String drewIcon;
        public int sudokuOrder;
        public int activityId;
        public int giveTime;
        public int haveAward;
        public int giveWay;
    }

    public class UserAwardStat implements Serializable {
        private static final long serialVersionUID = -4366044722858709529L;
        public int id;
        public int activityId;
        public int userId;
        public int updateCount;
        public int initCount;
    }
}
