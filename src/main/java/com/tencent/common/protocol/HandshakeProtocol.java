/*
 * Defines the connection handshake. The connecting side sends its package, signature, version,
 * device and OS details, plus the UDP port it listens on. The other side answers with one of the
 * ErrCode values. Encoding builds a JSON object and hands it to the shared framing in encodeMsg;
 * decoding reverses this through decodeMsg.
 */
package com.tencent.common.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public interface HandshakeProtocol {
    /**
     * Status codes carried as the errcode of handshake and other responses; LoginProtocol also
     * checks TYPE_OK.
     */
    class ErrCode {
        public static final short TYPE_OK = 0;
        /**
         * 消息解析失败
         */
        public static final short TYPE_DECODE_ERR = 1;
        /**
         * 签名失败
         */
        public static final short TYPE_SIGNED_ERR = 3;
        /**
         * 不在前台
         */
        public static final short TYPE_BACKGROUND_ERR = 4;
        public static final short TYPE_CONNECTED_ERR = 2;
        public static final short TYPE_TIMEOUT_ERR = 5;
    }

    /**
     * Response type 11, paired with request type 10.
     */
    class ResponseMsg extends DefaultResponseMsgProtocol {
        public static final short PROTOCOL_TYPE = 11;

        public ResponseMsg(short errcode, String msg) {
            super(errcode, msg);
        }
    }

    class RequestMsg extends DefaultRequestMsgProtocol {
        public static final short PROTOCOL_TYPE = 10;
        private static final String MSG_KEY_UDP_PORT = "udpPort";
        private static final String MSG_KEY_DEVICE_ID = "deviceId";
        private static final String MSG_KEY_APP_TYPE = "appType";
        private static final String MSG_KEY_OS = "os";
        private static final String MSG_KEY_MODEL = "model";
        private static final String MSG_KEY_BRAND = "brand";
        private static final String MSG_KEY_VERSION_CODE = "versionCode";
        private static final String MSG_KEY_SIGNATURE = "signature";
        private static final String MSG_KEY_PACKAGE = "package";
        public String mPackageName;
        public String mSignature;
        public int mVersionCode;
        public String mDeviceId;
        public String mBrand;
        public String mModel;
        public String mOs;
        public byte mAppType;
        public int mUdpPort;

        /**
         * Private, so instances come only from decode.
         */
        private RequestMsg(String packageName, String signature, int versionCode, String deviceId, String brand, String model, String os, byte appType, int udpPort) {
            mPackageName = packageName;
            mSignature = signature;
            mVersionCode = versionCode;
            mDeviceId = deviceId;
            mBrand = brand;
            mModel = model;
            mOs = os;
            mAppType = appType;
            mUdpPort = udpPort;
        }

        /**
         * All nine fields go into one JSON object with no binary part. A null String value makes
         * JSONObject drop that key, and decode would then reject the message.
         */
        public static byte[] encode(byte encodeType, String packageName, String signature, int versionCode, String deviceId, String brand, String model, String os, byte appType,
                                    int udpPort) throws JSONException {
            JSONObject jsonObj = new JSONObject();

            jsonObj.put(MSG_KEY_PACKAGE, packageName);
            jsonObj.put(MSG_KEY_SIGNATURE, signature);
            jsonObj.put(MSG_KEY_VERSION_CODE, versionCode);
            jsonObj.put(MSG_KEY_DEVICE_ID, deviceId);
            jsonObj.put(MSG_KEY_BRAND, brand);
            jsonObj.put(MSG_KEY_MODEL, model);
            jsonObj.put(MSG_KEY_OS, os);
            // The byte is widened to an int, so values from -128 to 127 round-trip through the
            // cast in decode.
            jsonObj.put(MSG_KEY_APP_TYPE, appType);
            jsonObj.put(MSG_KEY_UDP_PORT, udpPort);

            return encodeMsg(encodeType, jsonObj.toString(), null);
        }

        public static RequestMsg decode(byte encodeType, byte[] jsonMsgBytes) throws JSONException {
            DecodedMsg decodedMsg = decodeMsg(encodeType, jsonMsgBytes);
            //业务数据解析
            JSONObject jsonObj = new JSONObject(decodedMsg.mJsonMsg);
            String packageName = jsonObj.getString(MSG_KEY_PACKAGE);
            String signature = jsonObj.getString(MSG_KEY_SIGNATURE);
            int versionCode = jsonObj.getInt(MSG_KEY_VERSION_CODE);
            // Device id is the only optional field. Every other key is read with getString or
            // getInt, which throw JSONException when the key is absent.
            String deviceId = jsonObj.optString(MSG_KEY_DEVICE_ID);
            if (deviceId == null) {
                deviceId = "asd";
            }
            String brand = jsonObj.getString(MSG_KEY_BRAND);
            String model = jsonObj.getString(MSG_KEY_MODEL);
            String os = jsonObj.getString(MSG_KEY_OS);
            // The cast keeps only the low byte; for example, a JSON value of 200 decodes as -56.
            byte appType = (byte) jsonObj.getInt(MSG_KEY_APP_TYPE);
            int udpPort = jsonObj.getInt(MSG_KEY_UDP_PORT);

            RequestMsg msg = new RequestMsg(packageName, signature, versionCode, deviceId, brand, model, os, appType, udpPort);
            return msg;
        }
    }
}
