package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

/**
 * Profile of one player; every field is a string except level, which holds the nested level
 * details.
 */
public class OtherPlayerGridItemsMode$OtherPlayerUserInfosMode {
    //用户头像
    public String avatar;
    //用户头像类型
    public String avatarType;
    //用户昵称
    public String nickname;
    //用户id
    public String userId;
    //扭蛋机成长值
    public String grow;
    //扭蛋机外形id
    public String roleId;
    //星座
    public String constellation;
    //生肖
    public String zodiac;
    public String bloodType;
    public String birthday;
    public OtherPlayerGridItemsMode$OtherPlayerLevelMode level;
}
