package com.letv.tvos.gamecenter.appmodule.event.model;

import java.io.Serializable;

/**
 * One winner entry. RecoredAdapter shows its phone and awardInfoName.
 */
public class EventModel$Award implements Serializable {

    final EventModel this$0;
    
    public String phone;
    public String awardInfoName;

    public EventModel$Award(EventModel eventmodel) {
        super();
        this$0 = eventmodel;
    }

}
