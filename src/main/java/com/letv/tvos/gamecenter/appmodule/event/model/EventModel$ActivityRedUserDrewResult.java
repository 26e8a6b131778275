package com.letv.tvos.gamecenter.appmodule.event.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the awards returned by a draw, plus a reference to the EventModel that owns it.
 */
public class EventModel$ActivityRedUserDrewResult implements Serializable {

    final EventModel this$0;
    
    public List<EventModel$AwardInfo> gcAwardInfos;

    public EventModel$ActivityRedUserDrewResult(EventModel eventmodel) {
        super();
        this$0 = eventmodel;
    }

}
