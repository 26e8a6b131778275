/*
 * Declares private static string slots named after device, account and app attributes, plus an
 * instance initialize entry point taking an Android Context. The fields are static, so every
 * instance shares one set.
 */
package com.tencent.common.clientdata;

import android.content.Context;

public class RequestClientData {

    private static String Ip;
    private static String Mac;
    private static String Iuin;
    private static String SubDevice;
    private static String LoginPlatform;
    private static String Brand;
    private static String VersionCode;
    private static String AppType;
    private static String ChannelID;

    /**
     * 初始化
     * @param context  上下文
     */
    public void initialize(Context context) {


    }
}
