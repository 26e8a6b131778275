package com.letv.tvos.gamecenter.appmodule.event.model;

import java.io.Serializable;

public class EventModel$AwardInfo implements Serializable {

    /**
     * These are the codes awardType can hold. Renumbering them changes how every stored or
     * received value is read.
     */
    public static final int TYPE_AWARD_THANKS = 0;
    public static final int TYPE_AWARD_MODEL = 1;
    public static final int TYPE_AWARD_ENTITY = 2;
    public static final int TYPE_AWARD_GIFT = 3;
    public static final int TYPE_AWARD_TEXT = 4;
    public static final int TYPE_AWARD_BOSS = 5;
    public static final int TYPE_AWARD_TEXTFOUR = 6;

    /**
     * EventModel is Serializable, so serializing an AwardInfo also writes the EventModel this
     * field refers to.
     */
    final EventModel this$0;
    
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

    public EventModel$AwardInfo(EventModel eventmodel) {
        super();
        this$0 = eventmodel;
    }

}
