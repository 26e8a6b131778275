/*
 * Defines the login exchange. A request asks for login, optionally silently. The response reports
 * the error code and whether the user cancelled, and on success also carries the account, uin,
 * nickname, avatar URL and several ticket strings. Both directions use the shared JSON framing
 * from encodeMsg/decodeMsg.
 */
package com.tencent.common.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public interface LoginProtocol {
    static final String TAG = LoginProtocol.class.getSimpleName();
    /**
     * Response type 101, paired with request type 100.
     */
    static class ResponseMsg extends DefaultResponseMsgProtocol {
        public static final short PROTOCOL_TYPE = 101;
        private static final String MSG_KEY_USER_CANCELED = "userCanceled";
        private static final String MSG_KEY_ST = "st";
        private static final String MSG_KEY_PSKEY = "pskey";
        private static final String MSG_KEY_STKEY = "stKey";
        private static final String MSG_KEY_SKEY = "skey";
        private static final String MSG_KEY_IMG_URL = "imgUrl";
        private static final String MSG_KEY_NICK = "nick";
        private static final String MSG_KEY_UIN = "uin";
        private static final String MSG_KEY_USER_ACCOUNT = "userAccount";
        public boolean mUserCanceled;
        public String mUserAccount;
        public long mUin;
        public String mNick;
        public String mImgUrl;
        public String mSt;
        public String mStKey;
        public String mSkey;
        public String mPSKey;

        /**
         * Returns the result of decode_2 as the base type; callers needing the login fields call
         * decode_2 or cast.
         */
        public static DefaultResponseMsgProtocol decode(byte encodeType, byte[] msg) throws JSONException {
            return ResponseMsg.decode_2(encodeType, msg);
        }

        public ResponseMsg(short errcode, String msg, boolean userCanceled, String userAccount, long uin, String nick, String imgUrl, String st, String stkey, String skey, String pskey) {
            super(errcode, msg);
            mUserCanceled = userCanceled;
            mUserAccount = userAccount;
            mUin = uin;
            mNick = nick;
            mImgUrl = imgUrl;
            mSt = st;
            mStKey = stkey;
            mSkey = skey;
            mPSKey = pskey;
        }

        /**
         * encodeType is boxed and is unboxed when passed to encodeMsg, so null throws
         * NullPointerException.
         */
        public static byte[] encode(Byte encodeType, short errcode, String msg, boolean userCanceled, String userAccount, long uin, String nick, String imgUrl, String st, String stkey, String skey, String pskey)
                throws JSONException {
            JSONObject jsonObj = new JSONObject();

            // errcode, msg and userCanceled are always written, whatever the outcome.
            jsonObj.put("errcode", errcode);
            jsonObj.put("msg", msg);
            jsonObj.put(MSG_KEY_USER_CANCELED, userCanceled);

            // Account and ticket fields are written only for a successful, uncancelled login
            // (errcode 0).
            if (!userCanceled && errcode == HandshakeProtocol.ErrCode.TYPE_OK) {
                jsonObj.put(MSG_KEY_USER_ACCOUNT, userAccount);
                jsonObj.put(MSG_KEY_UIN, uin);
                jsonObj.put(MSG_KEY_NICK, nick);
                jsonObj.put(MSG_KEY_IMG_URL, imgUrl);
                jsonObj.put(MSG_KEY_ST, st);
                jsonObj.put(MSG_KEY_STKEY, stkey);
                jsonObj.put(MSG_KEY_SKEY, skey);
                jsonObj.put(MSG_KEY_PSKEY, pskey);
            }

            return encodeMsg(encodeType, jsonObj.toString(), null);
        }

        public static ResponseMsg decode_2(byte encodeType, byte[] msg) throws JSONException {
            DecodedMsg decodedMsg = decodeMsg(encodeType, msg);
            //业务数据解析
            JSONObject jsonObj = new JSONObject(decodedMsg.mJsonMsg);
            // errcode is read as an int and narrowed to short, matching the ErrCode constants.
            short _errCode = (short) jsonObj.getInt("errcode");
            // Passing null as the default lets a missing msg stay null rather than becoming an
            // empty string.
            String _msg = jsonObj.optString("msg", null);
            boolean _userCanceled = jsonObj.getBoolean(MSG_KEY_USER_CANCELED);
            // These fields are optional because encode leaves them out on cancel or error. Missing
            // strings decode as empty and a missing uin as 0.
            String _userAccount = jsonObj.optString(MSG_KEY_USER_ACCOUNT);
            long _uin = jsonObj.optLong(MSG_KEY_UIN);
            String _nick = jsonObj.optString(MSG_KEY_NICK);
            String _imgUrl = jsonObj.optString(MSG_KEY_IMG_URL);
            String _st = jsonObj.optString(MSG_KEY_ST);
            String _stkey = jsonObj.optString(MSG_KEY_STKEY);
            String _skey = jsonObj.optString(MSG_KEY_SKEY);
            String _pskey = jsonObj.optString(MSG_KEY_PSKEY);

            return new ResponseMsg(_errCode, _msg, _userCanceled, _userAccount, _uin, _nick, _imgUrl, _st, _stkey, _skey, _pskey);
        }
    }

    static class RequestMsg extends DefaultRequestMsgProtocol {
        public static final short PROTOCOL_TYPE = 100;
        private static final String MSG_KEY_SILENT = "silent";
        public boolean mSilent;

        public RequestMsg(boolean silent) {
            mSilent = silent;
        }

        /**
         * Only the silent flag is sent; it is required by decode.
         */
        public static byte[] encode(Byte encodeType, boolean silent) throws JSONException {
            JSONObject jsonObj = new JSONObject();

            jsonObj.put(MSG_KEY_SILENT, silent);

            return encodeMsg(encodeType, jsonObj.toString(), null);
        }

        public static RequestMsg decode(byte encodeType, byte[] msg) throws JSONException {
            DecodedMsg decodedMsg = decodeMsg(encodeType, msg);
            //业务数据解析
            JSONObject jsonObj = new JSONObject(decodedMsg.mJsonMsg);
            // getBoolean throws JSONException when the key is absent or is not a boolean.
            boolean _silent = jsonObj.getBoolean(MSG_KEY_SILENT);

            return new RequestMsg(_silent);
        }
    }
}
