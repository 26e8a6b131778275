/*
 * Chooses the server host for the game center's HTTP API and its push service from AppConfig's
 * test flag and server area, then builds every endpoint address from that host. The two static
 * methods pick a host, and each URL_* endpoint field is the basic-service host plus a fixed path,
 * concatenated once when the class is initialized. Callers read these fields directly, so the host
 * they carry is whatever AppConfig held at that moment.
 */
package com.letv.tvos.gamecenter.application.network;

import com.letv.tvos.gamecenter.AppConfig;

public class UrlSet {
	/**
	 * Returns a scheme-plus-host base with no trailing slash, so every path appended below starts
	 * with "/". AppConfig is read on each call, so the result follows the current flags rather
	 * than a cached value.
	 */
	public static String getBasicServiceUrl() {
		// The test flag is checked first and overrides the area entirely; only when it is false is
		// serverArea compared, and it must then be non-null because equals is called on it.
		if (AppConfig.isTestEnv)
			return "http://10.154.157.45:8080";
		else if (AppConfig.serverArea.equals(AppConfig.AREA_ZH))
			return "http://api.example";
		else if (AppConfig.serverArea.equals(AppConfig.AREA_HK))
			return "http://hk.api.example";
		else if (AppConfig.serverArea.equals(AppConfig.AREA_HW))
			return "http://alt.api.example";
		// Any area other than the three known ones falls back to the same host as AREA_ZH.
		return "http://api.example";
	}

	/**
	 * Unlike the basic service, this returns a bare host with no scheme or port, and it ignores
	 * isTestEnv: only AREA_HW gets the numeric address, every other area, including test, gets the
	 * default host.
	 */
	public static String getPushServiceUrl() {
		if (AppConfig.serverArea.equals(AppConfig.AREA_HW))
			return "203.0.113.245";

		return "push.example";
	}

	public final static String URL_BASIC_SERVICE_ZH = "http://api.example";
	public final static String URL_BASIC_SERVICE_HK = "http://hk.api.example";
	public final static String URL_BASIC_SERVICE_HW = "http://alt.api.example";
	// 测试服
	public final static String URL_BASIC_SERVICE_TEST = "http://10.154.157.45:8080";

	public final static String PUSH_SERVER_URL_ZH = "push.example";
	public final static String PUSH_SERVER_URL_HW = "203.0.113.245";

	/**
	 * These static fields are evaluated once, in declaration order, during class initialization,
	 * and each calls getBasicServiceUrl anew. AppConfig must therefore be set before UrlSet is
	 * first touched, and later changes to isTestEnv or serverArea reach only direct calls to
	 * getBasicServiceUrl, never these fields.
	 */
	public final static String URL_UC = getBasicServiceUrl() + "/demo/";
	public final static String URL_HOME_AND_PLAYEASY = getBasicServiceUrl() + "/api/home/index";// 首页或试玩区数据
	public final static String URL_ALBUM_LIST = getBasicServiceUrl() + "/api/home/albumlist";// 专辑列表
	public final static String URL_VIDEO_LIST = getBasicServiceUrl() + "/api/home/videolist";// 视频列表
	public final static String URL_DETAIL = getBasicServiceUrl() + "/api/app/appDetail";// 游戏详情
	public final static String URL_GIFT = getBasicServiceUrl() + "/api/activity/receive";// 领取礼包
	public final static String URL_FIND_ACTIVITY = getBasicServiceUrl() + "/api/activity/findActivity";
	public final static String URL_APP_LIST = getBasicServiceUrl() + "/api/home/applist";// 游戏的数据列表
	public final static String URL_TOKEN_VERIFY = getBasicServiceUrl() + "/api/auth/loginEnToken";// 根据token校验用户信息
	/**
	 * This and the other values ending in "/" turn anything appended to them into a further path
	 * segment of the same base.
	 */
	public final static String URL_MINE = getBasicServiceUrl() + "/api/user/";
	public final static String URL_MINE_INFO = getBasicServiceUrl() + "/api/user/info/";
	public final static String URL_DELETE_FRIEND = getBasicServiceUrl() + "/api/player/deletefriends";
	public final static String URL_MY_MEDAL = getBasicServiceUrl() + "/api/user/feat/medal/";
	public final static String URL_PLAYER_RANK = getBasicServiceUrl() + "/api/app/";
	public final static String URL_PLAYER_LIST = getBasicServiceUrl() + "/api/player/friendslist";
	public final static String URL_CHECK_IS_GAME = getBasicServiceUrl() + "/api/app/ckpn";// 检查是否为游戏
	public final static String URL_UPGRADE = getBasicServiceUrl() + "/api/event/upgrade";
	public final static String URL_FIND_NEW = getBasicServiceUrl() + "/api/app/findnew";// 发现新游列表
	public final static String URL_PLAYER_SQUARE = getBasicServiceUrl() + "/api/player/space"; // 玩家广场列表
	public final static String URL_MESSAGE_RED = getBasicServiceUrl() + "/api/player/msg-read";// 标记消息为已读状态
	public final static String URL_MESSAGE_GET = getBasicServiceUrl() + "/api/player/msg-list";// 用户消息列表
	public final static String URL_REPORT_EVENT = getBasicServiceUrl() + "/api/event/growup";
	public final static String URL_FEEDBACK = getBasicServiceUrl() + "/api/event/feedback";// 提交用户意见反馈到服务器
	public final static String URL_LAST_GAME_REPORT = getBasicServiceUrl() + "/api/user/lastPlay";// 上报的最后玩的游戏
	public final static String URL_RECOMMEND_TO_FRIEND = getBasicServiceUrl() + "/api/player/app-recommend";// 推荐给好友
	public final static String URL_PLAYER_SQUARE_ADD_FRIEND = getBasicServiceUrl() + "/api/player/add-friends";
	public final static String URL_EVENT_REPORT = getBasicServiceUrl() + "/api/event/";
	public final static String URL_REPORT_PUSH_CLIENT_ID = getBasicServiceUrl() + "/api/message/plc/userC";
	public final static String URL_THREEDIMENSIONAL_GAME_PROFILE = getBasicServiceUrl() + "/api/resource/3dcfg/";
	public final static String URL_GET_THREEDIMENSIONAL_GAME_LIST = getBasicServiceUrl() + "/api/home/3d-list-v2";// 获取3D游戏列表
	public final static String URL_GET_PLAYER_SQUARE_PEOPLES_COUNT = getBasicServiceUrl() + "/api/player/user-total";// 获取玩家广场人数
	public final static String URL_GET_PLAYER_FRIENDS_COUNT = getBasicServiceUrl() + "/api/player/friends-total";// 获取好友人数
	public final static String URL_GET_EXERCISE = getBasicServiceUrl() + "/api/activity/initShow";
	public final static String URL_JOIN_EXERCISE = getBasicServiceUrl() + "/api/activity/takeIn";// 报名上报
	public final static String URL_THIRD_LOGIN = getBasicServiceUrl() + "/api/auth/loginEnPwd";
	public final static String URL_LAST_PLAYS = getBasicServiceUrl() + "/api/user/myLastPlay";
	public final static String URL_NEW_MINE_INFO = getBasicServiceUrl() + "/api/user/newMine";
	public final static String URL_ACTIVITY_HOME = getBasicServiceUrl() + "/api/activity/home";
	public final static String URL_FIRST_LOGIN_GET_DRAW = getBasicServiceUrl() + "/api/activity/firstLoginAndGetDraw";
	public final static String URL_FIRST_DOWN_GET_DRAW = getBasicServiceUrl()
			+ "/api/activity/firstDownOrStartAppAndGetDraw";
	public final static String URL_AWARD_INFO = getBasicServiceUrl() + "/api/activity/getActivityDrawAwardInfo";
	public final static String URL_START_DRAW = getBasicServiceUrl() + "/api/activity/activityDraw";
	public final static String URL_WECHAT_INFO = getBasicServiceUrl() + "/api/activity/getActivityWeChatInfo";
	public final static String URL_ACTIVITY_APP_INFO = getBasicServiceUrl() + "/api/activity/getActivityAppInfo";
	public final static String URL_CDKEY_INFO = getBasicServiceUrl() + "/api/activity/getActivityCDKeyInfo";
	public final static String URL_AWARD_CDKEY_INFO = getBasicServiceUrl() + "/api/activity/getAwardCDKeyInfo";

	// 搜索接口
	public final static String URL_SEARCH_HOT_APP_RECOMMENDS = getBasicServiceUrl() + "/api/search/homeHot";
	public final static String URL_SEARCH_HOT = getBasicServiceUrl() + "/api/search/contentHotRecommend";
	public final static String URL_SEARCH = getBasicServiceUrl() + "/api/search/find";// 获取搜索列表的数据

	public final static String URL_SQUARES_DATA = getBasicServiceUrl() + "/api/glorySquare/home";
	public final static String URL_NEW_YEAR_EVENT_STATE = getBasicServiceUrl()
			+ "/api/activity/getActivityRedDrawAwardInfo";
	public final static String URL_OPEN_PACKAGE = getBasicServiceUrl() + "/api/activity/activityRedDraw";
	public final static String URL_RED_AWARD = getBasicServiceUrl() + "/api/activity/receiveRedAward";

	public final static String URL_PRIVILEGECARD_LIST = getBasicServiceUrl() + "/api/card/findCardList";//特权卡列表
	public final static String URL_PRIVILEGECARD_GIFT_APP_LIST = getBasicServiceUrl() + "/api/card/findCardAppList";//查询特权卡礼包游戏列表
	public final static String URL_PRIVILEGECARD_GIFT_LIST = getBasicServiceUrl() + "/api/card/findCardGiftList";//查询特权卡礼包列表
	public final static String URL_PRIVILEGECARD_DESC = getBasicServiceUrl() + "/api/card/cardDirection";//查询特权卡说明
	public final static String URL_PRIVILEGECARD_ADD = getBasicServiceUrl() + "/api/card/addCard";//添加特权卡
	public final static String URL_PRIVILEGECARD_GIFT_GET = getBasicServiceUrl() + "/api/card/takeCardGiftCdKey";//领取礼包

	public final static String URL_GET_AD = getBasicServiceUrl() +"/api/home/advPage";

	public final static String URL_NEW_HOME =  getBasicServiceUrl() +"/api/gloryHome/index";

	/**
	 * These endpoints sit under "/pride/" rather than "/api/" on the same basic-service host.
	 */
	public final static String URL_CATEGORY=   getBasicServiceUrl() +"/pride/catg/list";
	public final static String URL_KINECT=   getBasicServiceUrl() +"/pride/acc/list";
	public final static String URL_TOPIC=   getBasicServiceUrl() +"/pride/sbj/list";
	public final static String URL_ACCESSORIES_DETAIL = getBasicServiceUrl() + "/pride/acc/detail";// 配件详情
}
