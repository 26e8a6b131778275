package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

/**
 * Unlike the grid variant, level is a string here and next is added.
 */
public class OtherPlayerSquareModel$OtherPlayerSquareLevelMode {
    public String level;
    public String base;
    public String grow;
    public String need;
    public String next;
}
