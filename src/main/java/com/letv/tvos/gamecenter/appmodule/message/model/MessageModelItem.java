/*
 * Data holder for one message; the public fields are filled from JSON. The time fields are boxed
 * Longs, so they can be null when absent, and extend stays untyped until decoded by subType.
 */
package com.letv.tvos.gamecenter.appmodule.message.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

/**
 * One message of the message centre (public notices and private messages), as the server and the
 * push channel send it; extend holds the content decoded by subType.
 */
public class MessageModelItem extends BaseModel {
    public int id;
    public String title;
    public String content;
    public String type;
    public String subType;
    public Long sendTime;
    public Long serverTime;
    public Long duration;
    public int status;
    public Object extend;
}
