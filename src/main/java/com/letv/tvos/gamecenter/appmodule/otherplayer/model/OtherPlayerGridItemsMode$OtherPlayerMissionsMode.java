package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

/**
 * One achievement; enabled is kept as a string, not a boolean.
 */
public class OtherPlayerGridItemsMode$OtherPlayerMissionsMode {
    //获得成就名称
    public String name;
    //获得成就描述
    public String desc;
    //获得成就图标
    public String icon;
    //是否有效
    public String enabled;
    //获得成就内容
    public String content;
}
