/*
 * Integer codes naming the kinds of request passed through a general interface, in two groups: a
 * consecutive run from 0 to 13 and a second run starting at 100. The constants are compile-time
 * constants, so callers compiled against them hold copies of the values and must be rebuilt if a
 * value changes.
 */
package com.tencent.common.aidl;

public interface GeneralInterfaceRequestType {

    public static final int TYPE_REQUEST_SOCKET_PORT = 0;  //获取socket端口
    public static final int TYPE_REQUEST_CONTROLLER_STATE = 1;   //游戏控制器状态
    public static final int TYPE_REQUEST_GAME_STORE = 2;
    public static final int TYPE_REQUEST_ALIVE_BINDERS = 3;  //处于运行状态的客户端包名
    public static final int TYPE_REQUEST_LOGIN_INFO = 4;  //登录信息
    public static final int TYPE_REQUEST_LOGIN = 5;
    public static final int TYPE_REQUEST_LOGOUT = 6;
    public static final int TYPE_REQUEST_BACKGROUBD_GAME = 7; //放到后台
    public static final int TYPE_REQUEST_HALL_FOREGROUBD = 8; //大厅到前台
    public static final int TYPE_REQUEST_SDK_CLOSE_GAME = 9; //游戏发消息到大厅关闭游戏
    public static final int TYPE_REQUEST_CTRL_CLOSE_GUIDE = 10; //关闭引导界面
    public static final int TYPE_RECIVE_CLIENT_DATA = 11; // 接收到客户端数据
    public static final int TYPE_REQUEST_SOCKET_PORT_UDP = 12; //获取手机触屏的连接信息(ip加端口)
    public static final int TYPE_REQUEST_EXIT = 13; // 退出大厅
    /**
     * The codes jump from 13 to 100 here, and nothing in 14 to 99 is defined. Every value in both
     * groups must stay distinct so that one code names one request kind.
     */
    public static final int TYPE_REQUEST_LOGIN_INFO_HS = 100; //获取登录信息
    public static final int TYPE_REQUEST_GAMEHOT_INFO_HS = 101;
    public static final int TYPE_REQUEST_LOGOUT_HS = 102;  //登出
}
