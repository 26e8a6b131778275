/*
 * Result of a friend deletion, holding a success flag and a message.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

/**
 * 删除好友实体类
 */
public class FriendDeleteModel {
    public boolean success;
    public String msg;
}
