package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

import java.util.List;

/**
 * One player entry: profile, achievement medals and played games.
 */
public class OtherPlayerGridItemsMode$OtherPlayerItemsMode {
    //用户信息
    public OtherPlayerGridItemsMode$OtherPlayerUserInfosMode userInfo;
    //成就徽章
    public List<OtherPlayerGridItemsMode$OtherPlayerMissionsMode> medals;
    //玩过
    public List<OtherPlayerGridItemsMode$OtherPlayerApplication> history;
}
