/*
 * Data holder for the medal award; the nested AwardMedal carries the medal's name, icon and the
 * award's title and text.
 */
package com.letv.tvos.gamecenter.appmodule.message.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

/**
 * Content of a PRIVATE_USER_ACCEPT_MEDAL_NOTICE message: the medal awarded by an activity.
 */
public class MessageUserAwardMedalModel extends BaseModel {
    public int activityId;
    public AwardMedal awardMedal;

    public static class AwardMedal extends BaseModel {
        public String name;
        public String icon;
        public String awardTitle;
        public String awardMessage;
    }
}
