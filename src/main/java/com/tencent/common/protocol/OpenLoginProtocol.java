/*
 * Defines the request and reply for protocol types 110 and 111. The request carries an app id and
 * a token-cache flag. The reply carries a cancel flag, an error code and, on success, an open id,
 * access token and pay token. Each encode builds a JSONObject and passes its text to the inherited
 * encodeMsg, and each decode reverses this through decodeMsg.
 */
package com.tencent.common.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public interface OpenLoginProtocol {
    static final String TAG = OpenLoginProtocol.class.getSimpleName();

    static class RequestMsg extends DefaultRequestMsgProtocol {
        public static final short PROTOCOL_TYPE = 110; // 0x6e

        private static final String MSG_KEY_APP_ID = "appId";
        private static final String MSG_KEY_USE_TOKEN_CACHE = "useTokenCache";

        public long mAppId;
        public boolean mUseTokenCache;

        public RequestMsg(long appId, boolean useTokenCache) {
            super();
            this.mAppId = appId;
            this.mUseTokenCache = useTokenCache;
        }

        public static byte[] encode(Byte encodeType, long appId, boolean useTokenCache)
                throws JSONException {
            JSONObject jsonMsg = new JSONObject();
            jsonMsg.put(MSG_KEY_APP_ID, appId);
            jsonMsg.put(MSG_KEY_USE_TOKEN_CACHE, useTokenCache);
            return encodeMsg(encodeType, jsonMsg.toString(), null);
        }

        public static RequestMsg decode(byte encodeType, byte[] msg) throws JSONException {
            DecodedMsg decodedMsg = decodeMsg(encodeType, msg);
            JSONObject jsonMsg = new JSONObject(decodedMsg.mJsonMsg);
            long appId = jsonMsg.getLong(MSG_KEY_APP_ID);
            // optBoolean makes the flag optional: if it is missing or not a boolean, it reads as
            // false. The app id, by contrast, is required by getLong.
            boolean useTokenCache = jsonMsg.optBoolean(MSG_KEY_USE_TOKEN_CACHE);
            return new RequestMsg(appId, useTokenCache);
        }

    }

    static class ResponseMsg extends DefaultResponseMsgProtocol {
        public static final short PROTOCOL_TYPE = 111; // 0x6f

        private static final String MSG_KEY_USER_CANCELED = "userCanceled";
        private static final String MSG_KEY_APP_ID = "appId";
        private static final String MSG_KEY_OPEN_ID = "openId";
        private static final String MSG_KEY_ACCESS_TOKEN = "accessToken";
        private static final String MSG_KEY_PAY_TOKEN = "payToken";

        public boolean mUserCanceled;
        public long mAppId;
        public String mOpenId;
        public String mAccessToken;
        public String mPayToken;

        /**
         * Delegates to decode_2 but is declared to return the base response type, so callers that
         * need the login fields must cast.
         */
        public static DefaultResponseMsgProtocol decode(byte encodeType, byte[] msg) throws JSONException {
            return decode_2(encodeType, msg);
        }

        public ResponseMsg(short errCode, String msg, boolean userCanceled, long appId,
                String openId, String accessToken, String payToken) {
            super(errCode, msg);
            this.mUserCanceled = userCanceled;
            this.mAppId = appId;
            this.mOpenId = openId;
            this.mAccessToken = accessToken;
            this.mPayToken = payToken;
        }

        public static byte[] encode(Byte encodeType, short errCode, String msg,
                boolean userCanceled, long appId, String openId, String accessToken,
                String payToken) throws JSONException {
            JSONObject jsonMsg = new JSONObject();
            jsonMsg.put("errcode", errCode);
            jsonMsg.put("msg", msg);
            jsonMsg.put(MSG_KEY_USER_CANCELED, userCanceled);
            // The credentials are written only for an uncancelled reply with error code 0. Any
            // other reply carries just errcode, msg and userCanceled.
            if (!userCanceled && errCode == 0) {
                jsonMsg.put(MSG_KEY_APP_ID, appId);
                jsonMsg.put(MSG_KEY_OPEN_ID, openId);
                jsonMsg.put(MSG_KEY_ACCESS_TOKEN, accessToken);
                jsonMsg.put(MSG_KEY_PAY_TOKEN, payToken);
            }
            return encodeMsg(encodeType, jsonMsg.toString(), null);
        }

        public static ResponseMsg decode_2(byte encodeType, byte[] msg) throws JSONException {
            DecodedMsg decodedMsg = decodeMsg(encodeType, msg);
            JSONObject jsonMsg = new JSONObject(decodedMsg.mJsonMsg);
            // errcode is read as an int and narrowed to short, matching the short it was encoded
            // from.
            short errCode = (short) jsonMsg.getInt("errcode");
            // msg falls back to null when it is absent. The credential strings below use plain
            // optString instead, so a missing field becomes an empty string, and a missing appId
            // becomes 0.
            String msgStr = jsonMsg.optString("msg", null);
            boolean userCanceled = jsonMsg.getBoolean(MSG_KEY_USER_CANCELED);
            long appId = jsonMsg.optLong(MSG_KEY_APP_ID);
            String openId = jsonMsg.optString(MSG_KEY_OPEN_ID);
            String accessToken = jsonMsg.optString(MSG_KEY_ACCESS_TOKEN);
            String payToken = jsonMsg.optString(MSG_KEY_PAY_TOKEN);
            return new ResponseMsg(errCode, msgStr, userCanceled, appId, openId, accessToken,
                    payToken);
        }

    }

}
