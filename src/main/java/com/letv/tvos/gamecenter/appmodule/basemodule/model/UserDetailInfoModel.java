/*
 * Serializable user profile with identity, avatar, zodiac and constellation codes, growth data, a
 * nested Level record and friend-relationship state. friendStatus starts at FRIENDSTATUS_ADD, and
 * the four status constants run from 1 to 4. isPerfected reports whether key profile fields are
 * set, and toString prints most fields.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.io.Serializable;

public class UserDetailInfoModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = -1368164202361622155L;

    public static final String TYPE_LOCAL = "local";
    public static final String TYPE_REMOTE = "remote";

    // 非好友
    public static final int FRIENDSTATUS_ADD = 1;
    // 已申请
    public static final int FRIENDSTATUS_SEND = 2;
    // 透过申请
    public static final int FRIENDSTATUS_CONFIRM = 3;
    // 已经是好友
    public static final int FRIENDSTATUS_ADDED = 4;

    public int friendStatus = FRIENDSTATUS_ADD;
    public boolean friend;
    public Level level;

    /**
     * Level is a non-static inner class, so each instance keeps a reference to its enclosing
     * UserDetailInfoModel. All four counters are boxed Integers and may be null.
     */
    public class Level implements Serializable {
        private static final long serialVersionUID = -6929499052140320487L;

        public Integer base;
        public Integer level;
        public Integer grow;
        public Integer need;
    }

    public String avatarType;
    public String userId;
    public String nickname;
    public Integer roleId;
    public String avatar;
    public Integer grow;
    public Integer zodiac;
    public Integer constellation;
    public String bloodType;
    public String birthday;

    /**
     * True only when avatar, zodiac, constellation and roleId are all non-null; nickname, birthday
     * and bloodType are not checked.
     */
    public boolean isPerfected() {
        return avatar != null && zodiac != null && constellation != null && roleId != null;
    }

    @Override
    public String toString() {
        // level prints through Level's inherited Object.toString, because Level does not override
        // it, and avatarType and the friend fields are omitted.
        StringBuffer sb = new StringBuffer();
        sb.append("UserDetailInfo");
        sb.append(" [");
        sb.append("userId=" + userId + ", ");
        sb.append("roleId=" + roleId + ", ");
        sb.append("avatar=" + avatar + ", ");
        sb.append("level=" + level + ", ");
        sb.append("grow=" + grow + ", ");
        sb.append("nickname=" + nickname + ", ");
        sb.append("bloodType=" + bloodType + ", ");
        sb.append("birthday=" + birthday + ", ");
        sb.append("zodiac=" + zodiac + ", ");
        sb.append("constellation=" + constellation);
        sb.append("]");
        return sb.toString();
    }
}
