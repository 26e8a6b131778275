/*
 * Data holder for one page of the player square list. start, size and total describe the page as
 * ints. Each item carries a player's profile, a level record with a next value, a list of played
 * games and a same record of type and value. Items also hold per-item flags such as isApply and
 * turning, which sit beside the server-provided profile fields.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

public class OtherPlayerSquareModel extends BaseModel {
	public int start;// 起始位置
	public int size; // 返回条数
	public int total; // 总数
	public List<OtherPlayerSquareModel.OtherPlayerSquareItemsMode> items;

    public static class OtherPlayerSquareItemsMode {
        public String client;//客户端唯一标识
        public String avatar;
        public String avatarType;
        public String birthday;
        public String bloodType;
        public String constellation;
        public OtherPlayerSquareModel.OtherPlayerSquareLevelMode level;//等级
        public String grow;//成长值
        public String nickname;
        public String roleId;//角色id
        public String userId;
        public String zodiac;//生肖
        /**
         * Public and also exposed through the accessors below, so it can be read and written
         * either way.
         */
        public int friendStatus;
        /**
         * Reuses OtherPlayerGridItemsMode.OtherPlayerApplication, so both player lists share one
         * game entry type.
         */
        public List<OtherPlayerGridItemsMode.OtherPlayerApplication> history;
        public String appids;

        public OtherPlayerSquareModel.OtherPlayerSquareSameMode same;
        //消息唯一标识
        public String msgids;
        public boolean isApply;
        public boolean turning;//是否在切换中

        public int getFriendStatus() {
            return friendStatus;
        }

        public void setFriendStatus(int friendStatus) {
            this.friendStatus = friendStatus;
        }
    }

    /**
     * Every value here is a string, including level.
     */
    public static class OtherPlayerSquareLevelMode {
        public String level;
        public String base;
        public String grow;
        public String need;
        public String next;
    }

    /**
     * A type and value pair that describes what the listed player has in common with the viewer.
     */
    public static class OtherPlayerSquareSameMode {
        public String type;
        public String value;
    }
}
