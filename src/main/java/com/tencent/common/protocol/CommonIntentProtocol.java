/*
 * Carries a single intent string between peers as a JSON field. Framing and optional encryption
 * are done by the shared encodeMsg/decodeMsg helpers. The request carries the string; the response
 * only carries an error code and message.
 */
package com.tencent.common.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public interface CommonIntentProtocol {
    static final String TAG = CommonIntentProtocol.class.getSimpleName();
    /**
     * Response type 91, paired with request type 90.
     */
    static class ResponseMsg extends DefaultResponseMsgProtocol {
        public static final short PROTOCOL_TYPE = 91;

        public ResponseMsg(short errcode, String msg) {
            super(errcode, msg);
        }
    }
    
    static class RequestMsg extends DefaultRequestMsgProtocol {
        public static final short PROTOCOL_TYPE = 90;
        private static final String MSG_KEY_MSG = "intent";
        public String mMsg;
        RequestMsg(String msg) {
            mMsg = msg;
        }

        /**
         * Wraps msg under the "intent" key and sends no binary part.
         */
        public static byte[] encode(byte encodeType, String msg) throws JSONException {
            JSONObject jsonObj = new JSONObject();

            jsonObj.put(MSG_KEY_MSG, msg);

            return encodeMsg(encodeType, jsonObj.toString(), null);
        }

        /**
         * encodeType is boxed, so a null value throws NullPointerException when it is unboxed for
         * decodeMsg. A missing "intent" key throws JSONException from getString.
         */
        public static RequestMsg decode(Byte encodeType, byte[] msg) throws JSONException {
            DecodedMsg decodedMsg = decodeMsg(encodeType, msg);
            //业务数据解析
            JSONObject jsonObj = new JSONObject(decodedMsg.mJsonMsg);
            String _msg = jsonObj.getString(MSG_KEY_MSG);

            return new RequestMsg(_msg);
        }
    }
}
