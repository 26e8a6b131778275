/*
 * Read-only holder of an event-report answer. It has no setters, so its fields can only be filled
 * reflectively, and any field missing from the answer stays null or false.
 */
package com.letv.tvos.gamecenter.application.model;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.MedalModel;

import java.util.List;

/**
 * The answer to an event report: the events it finished, the medals it awarded, and whether the
 * user levelled up (with the user's new details in "i").
 */
public class EventReportModel extends BaseModel {
    /**
     * The element type is left open, so entries are whatever generic objects the deserializer
     * builds.
     */
    private List<Object> finishEvents;
    private List<MedalModel> medals;
    private boolean levelup;
    private UserDetailInfoModel i;

    public List<Object> getFinishEvents() {
        return finishEvents;
    }

    public List<MedalModel> getMedals() {
        return medals;
    }

    public boolean isLevelup() {
        return levelup;
    }

    public UserDetailInfoModel getI() {
        return i;
    }
}
