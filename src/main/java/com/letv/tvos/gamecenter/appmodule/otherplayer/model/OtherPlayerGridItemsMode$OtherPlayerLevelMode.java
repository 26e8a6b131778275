package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

/**
 * Only level is numeric; the growth values are kept as strings.
 */
public class OtherPlayerGridItemsMode$OtherPlayerLevelMode {
    //等级
    public int level;
    //升级至该级所需扭蛋机成长值
    public String base;
    //扭蛋机为成长值(当前值)
    public String grow;
    //下一级升级所需扭蛋机总成长值
    public String need;
}
