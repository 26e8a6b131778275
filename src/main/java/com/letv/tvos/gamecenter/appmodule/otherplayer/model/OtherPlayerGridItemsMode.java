/*
 * Data holder for a paged list of other players' profiles. Each entry in items bundles one
 * player's user info, a list of earned medals and a list of played games. The user info in turn
 * nests a level record. Most values, including size, start and the level thresholds, are kept as
 * strings, so callers must parse them before doing any arithmetic. OtherPlayerApplication also
 * serves as the game entry type in OtherPlayerSquareModel's history.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

public class OtherPlayerGridItemsMode extends BaseModel {
	/**
	 * total is an int, while the size and start paging values below are strings.
	 */
	public int total;
	public String size;
	public String start;
	public List<OtherPlayerGridItemsMode.OtherPlayerItemsMode> items;

    /**
     * One played game, holding its id, icon address and display name.
     */
    public static class OtherPlayerApplication {
    	public String appId;
    	//游戏图标地址
    	public String icon;
    	//游戏名称
    	public String appName;
    }

    public static class OtherPlayerItemsMode {
        //用户信息
        public OtherPlayerGridItemsMode.OtherPlayerUserInfosMode userInfo;
        //成就徽章
        public List<OtherPlayerGridItemsMode.OtherPlayerMissionsMode> medals;
        //玩过
        public List<OtherPlayerGridItemsMode.OtherPlayerApplication> history;
    }

    public static class OtherPlayerLevelMode {
        //等级
        public int level;
        //升级至该级所需扭蛋机成长值
        public String base;
        //扭蛋机为成长值(当前值)
        public String grow;
        //下一级升级所需扭蛋机总成长值
        public String need;
    }

    public static class OtherPlayerMissionsMode {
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

    public static class OtherPlayerUserInfosMode {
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
        /**
         * The level record nested here stores level as an int, unlike the square model's level
         * record, which stores it as a string.
         */
        public OtherPlayerGridItemsMode.OtherPlayerLevelMode level;
    }
}
