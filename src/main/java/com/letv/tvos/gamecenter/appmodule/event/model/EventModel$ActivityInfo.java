package com.letv.tvos.gamecenter.appmodule.event.model;

import java.io.Serializable;

/**
 * Holds the title, summary and detail text of an activity, plus a reference to the EventModel that
 * owns it.
 */
public class EventModel$ActivityInfo implements Serializable {

    final EventModel this$0;
    
    public String title;
    public String about;
    public String detail;

    public EventModel$ActivityInfo(EventModel eventmodel) {
        super();
        this$0 = eventmodel;
    }

}
