package com.letv.tvos.gamecenter.appmodule.event.model;

import java.io.Serializable;
import java.util.List;

/**
 * Response body for event requests. The success flag and the err fields report the outcome. Every
 * other member stays null unless the response sets it.
 */
public class EventModel implements Serializable {

    private static final long serialVersionUID = 5195981764259756081L;

    public String errCode;
    public String errMsg;
    public String succMsg;
    public boolean success;
    public List<Object> gcAwardInfos;
    public List<EventModel$Award> gcActivityRedUserDrew4Pages;
    public EventModel$UserAwardStat gcUserAwardStat;
    public EventModel$ActivityRedUserDrewResult gcActivityRedUserDrewResult;
    public EventModel$ActivityInfo gcActivityInfo;
    public EventModel$AwardInfo gcAwardInfo;
    public String errorMsgForClient;
}
