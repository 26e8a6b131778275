package com.letv.tvos.gamecenter.appmodule.event.model;

import java.io.Serializable;

public class EventModel$UserAwardStat implements Serializable {

    final EventModel this$0;
    
    /**
     * Keep this value fixed. Changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -4366044722858709529L;
    public int id;
    public int activityId;
    public int userId;
    public int updateCount;
    public int initCount;

    public EventModel$UserAwardStat(EventModel eventmodel) {
        super();
        this$0 = eventmodel;
    }

}
