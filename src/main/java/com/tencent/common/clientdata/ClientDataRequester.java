/*
 * Builds a client-settings GET URL from a device type, version code and channel number, then sends
 * it through the shared HTTP client. The caller's listener is kept in a static field. One static
 * HTTP listener logs each response body and forwards it to whichever listener was stored last.
 * Because both are class-wide, a second request made before the first answers replaces the stored
 * listener, so both answers reach the newer one.
 */
package com.tencent.common.clientdata;

import com.tencent.common.logcfg.DeviceType;
import com.tencent.commonsdk.http.TvGameHallHttpClient;
import com.tencent.commonsdk.http.TvGameHallHttpClient.OnResponseListener;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.util.NetHelper;
import com.tencent.commonsdk.util.NetHelper.HttpRequestType;

/**
 * 从资讯部分获取客户端配置信息
 */
public class ClientDataRequester {
    private final static String TAG = ClientDataRequester.class.getSimpleName();
    /**
     * Records the device type from the most recent request; each call overwrites it.
     */
    private static DeviceType CDeviceType = null;


    /**
     * 配置信息的键
     */
    public static final String SReservedSpace = "ReservedSpace"; // 保留空间

    /**
     * 请求客户端配置的回调接口
     */
    public static interface ClientDataListener {
        /**
         * 请求数据返回
         *
         * @param jsonStr 返回的JSON字符串
         */
        public void onResponse(String jsonStr);
    }
    private static ClientDataListener ClientDataListener = null;

    /**
     * 获取资讯配置信息
     *
     * @param listener 请求结果的回调接口
     */
    public static void requestClientData(DeviceType deviceType, int versionCode, int channelID, ClientDataListener listener) {
        CDeviceType = deviceType;
        ClientDataListener = listener;

        // 构造HTTP请求URL
        String clientDataURL = NetHelper.getURLByRequestType(HttpRequestType.Get_Client_Setting);
        // The query is appended as is, with no leading separator and no encoding. For device type
        // X, version 3 and channel 7 the result is base + "device=X&versionCode=3&channel=7".
        clientDataURL += "device=" + deviceType.getDeviceType() +
                "&versionCode=" + Integer.toString(versionCode) +
                "&channel=" + Integer.toString(channelID);
        TvLog.log(TAG, "The request client data url is: " + clientDataURL, false);

        // 执行HTTP GET，获取数据
        TvGameHallHttpClient client = TvGameHallHttpClient.getInstance();
        // Registers the static CHttpListener, not the caller's listener; it looks up the stored
        // ClientDataListener only when the response arrives. CHttpListener is a static field
        // initialized when the class loads, so it already exists before this method body can run.
        client.executeGetStaticFile(CHttpListener, clientDataURL, "http://www.hall.example");
    }

    /**
     * HTTP获取请求结果的处理类
     */
    private static ClientDataHttpListener CHttpListener = new ClientDataHttpListener();
    private static class ClientDataHttpListener implements OnResponseListener {

        @Override
        public void onResponse(String content) {
            TvLog.log(TAG, "The response content is: " + content, false);
            // With no listener stored, the response is only logged.
            if (null != ClientDataListener) {
                ClientDataListener.onResponse(content);
            }
        }
    }
}
