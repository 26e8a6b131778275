package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

/**
 * Held in an item's same field as a pair of type and value strings.
 */
public class OtherPlayerSquareModel$OtherPlayerSquareSameMode {
    public String type;
    public String value;
}
