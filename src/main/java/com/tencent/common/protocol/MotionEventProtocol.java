/*
 * Converts a pointer event's fields to and from a JSON payload for protocol type 60, and defines a
 * plain reply type 61. RequestMsg.encode packs the Android pointer properties and coordinates into
 * nested JSON arrays and passes the text to the inherited encodeMsg. RequestMsg.decode runs
 * decodeMsg, parses the JSON, checks the array sizes against the pointer count and builds a
 * RequestMsg through the private constructor. The isLowVersion flag selects between sending bare
 * pointer ids and sending id/tool-type pairs plus the button state. Each RequestMsg built also
 * adds to a static running total of the sender-reported delay, which is logged as an average every
 * few hundred messages.
 */
package com.tencent.common.protocol;

import android.annotation.SuppressLint;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import com.tencent.commonsdk.log.TvLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface MotionEventProtocol {

    /**
     * Holds one decoded event in public fields. The constructor is private, so in this code
     * instances come only from decode.
     */
    @SuppressLint("NewApi")
    static class RequestMsg extends DefaultRequestMsgProtocol {
        public static final short PROTOCOL_TYPE = 60;  // 3c

        private static final String MSG_KEY_ACTION = "action";
        private static final String MSG_KEY_POINTER_COUNT = "pointerCount";
        private static final String MSG_KEY_POINTER_PROPERTIES = "pointerProperties";
        private static final String MSG_KEY_POINTER_COORDS = "pointerCoords";
        private static final String MSG_KEY_META_STATE = "metaState";
        private static final String MSG_KEY_XPRECISION = "xPrecision";
        private static final String MSG_KEY_YPRECISION = "yPrecision";
        private static final String MSG_KEY_DEVICE_ID = "deviceId";
        private static final String MSG_KEY_EDGE_FLAGS = "edgeFlags";
        private static final String MSG_KEY_SOURCE = "source";
        private static final String MSG_KEY_FLAGS = "flags";
        private static final String MSG_KEY_POINTER_ID = "pointerIds";
        private static final String MSG_KEY_LOW_VERSION = "isLowVersion";
        private static final String MSG_KEY_BUTTON_STATE = "buttonState";
        private static final String MSG_KEY_SENSITIVITY = "sensitivity";
        private static final String MSG_KEY_LAST_DELAY_TIME = "lastDelayTime";

        public int mAction;
        public int mPointerCount;
        public PointerProperties[] mPointerProperties;
        public PointerCoords[] mPointerCoords;
        public int mMetaState;
        public int mButtonState;
        public float mXPrecision;
        public float mYPrecision;
        public int mDeviceId;
        public int mEdgeFlags;
        public int mSource;
        public int mFlags;
        public int[] mPointerIds;
        public boolean mIsLowVersion;
        public int mMouseSensitivity;
        public short mLastDelayTime;
        /**
         * SocketTime sums mLastDelayTime and Count counts constructions. Both are static, so every
         * RequestMsg in the process shares them, and they reset together when Count reaches
         * MAX_COUNT.
         */
        private static int SocketTime = 0;
        private static int Count = 0;
        private final static int MAX_COUNT = 200;

        private RequestMsg(int action, int pointerCount,
                PointerProperties[] pointerProperties, PointerCoords[] pointerCoords,
                int metaState, int buttonState, float xPrecision, float yPrecision, int deviceId,
                int edgeFlags, int source, int flags, int[] pointerIds, boolean isLowVersion, int mouseSensitivity,
                short mLastDelayTime) {
            super();
            this.mAction = action;
            this.mPointerCount = pointerCount;
            this.mPointerProperties = pointerProperties;
            this.mPointerCoords = pointerCoords;
            this.mMetaState = metaState;
            this.mButtonState = buttonState;
            this.mXPrecision = xPrecision;
            this.mYPrecision = yPrecision;
            this.mDeviceId = deviceId;
            this.mEdgeFlags = edgeFlags;
            this.mSource = source;
            this.mFlags = flags;
            this.mPointerIds = pointerIds;
            this.mIsLowVersion = isLowVersion;
            this.mMouseSensitivity = mouseSensitivity;
            this.mLastDelayTime = mLastDelayTime;
            // A cycle spans 201 constructions: the 200 with Count at 0 through 199 add their
            // delay, and the next one logs SocketTime / 200 and resets without adding its own. For
            // example, 200 delays of 5 each give a total of 1000, which is logged as "5.0".
            if (Count == MAX_COUNT) {
                Count = 0;
                TvLog.log("MotionEventProtocol", Float.toString((float)SocketTime/MAX_COUNT), true);
                SocketTime = 0;
            } else {
                Count++;
                SocketTime += mLastDelayTime;
            }
        }

        /**
         * On the low-version path pointerIds must be non-null; otherwise pointerProperties must
         * be. pointerCoords is always required. pointerCount is written as given, but decode
         * rejects it unless it equals pointerCoords.length.
         */
        public static byte[] encode(byte encodeType,
                int action, int pointerCount,
                PointerProperties[] pointerProperties, PointerCoords[] pointerCoords,
                int metaState, int buttonState, float xPrecision, float yPrecision, int deviceId,
                int edgeFlags, int source, int flags, int[] pointerIds, boolean isLowVersion, int mouseSensitivity,
                short mLastDelayTime)
                throws JSONException {
            JSONObject jsonMsg = new JSONObject();
            jsonMsg.put(MSG_KEY_ACTION, action);
            jsonMsg.put(MSG_KEY_POINTER_COUNT, pointerCount);
            // The flag is written in both branches so that decode can tell which of the two key
            // sets to expect.
            jsonMsg.put(MSG_KEY_LOW_VERSION, isLowVersion);

            if (isLowVersion) {
                JSONArray ids = new JSONArray();
                for (int i = 0; i < pointerIds.length; i++) {
                    ids.put(i, pointerIds[i]);
                }
                jsonMsg.put(MSG_KEY_POINTER_ID, ids);
            } else {
                JSONArray properties = new JSONArray();
                for (int i = 0; i < pointerProperties.length; i++) {
                    JSONArray item = new JSONArray();
                    // Each property becomes a two-element [id, toolType] array. decode reads the
                    // same indexes 0 and 1, so the order must not change.
                    item.put(0, pointerProperties[i].id);
                    item.put(1, pointerProperties[i].toolType);
                    properties.put(i, item);
                }
                jsonMsg.put(MSG_KEY_POINTER_PROPERTIES, properties);
                jsonMsg.put(MSG_KEY_BUTTON_STATE, buttonState);
            }
            JSONArray coords = new JSONArray();
            // Each pointer becomes a nine-element array. The index order here is mirrored exactly
            // by the reads in decode, so the two must change together.
            for (int i = 0; i < pointerCoords.length; i++) {
                JSONArray item = new JSONArray();
                item.put(0, pointerCoords[i].x);
                item.put(1, pointerCoords[i].y);
                item.put(2, pointerCoords[i].pressure);
                item.put(3, pointerCoords[i].size);
                // Android's JSONArray rejects NaN with a JSONException, so an undefined
                // orientation is replaced by the fixed value 1.5707963. The receiver then sees
                // that value, not NaN.
                if (Float.isNaN(pointerCoords[i].orientation)) {
                    item.put(4, 1.5707963);
                } else {
                    item.put(4, pointerCoords[i].orientation);
                }
                item.put(5, pointerCoords[i].toolMajor);
                item.put(6, pointerCoords[i].toolMinor);
                item.put(7, pointerCoords[i].touchMajor);
                item.put(8, pointerCoords[i].touchMinor);
                coords.put(i, item);
            }
            jsonMsg.put(MSG_KEY_POINTER_COORDS, coords);

            jsonMsg.put(MSG_KEY_META_STATE, metaState);
            jsonMsg.put(MSG_KEY_XPRECISION, xPrecision);
            jsonMsg.put(MSG_KEY_YPRECISION, yPrecision);
            jsonMsg.put(MSG_KEY_DEVICE_ID, deviceId);
            jsonMsg.put(MSG_KEY_EDGE_FLAGS, edgeFlags);
            jsonMsg.put(MSG_KEY_SOURCE, source);
            jsonMsg.put(MSG_KEY_FLAGS, flags);
            jsonMsg.put(MSG_KEY_SENSITIVITY, mouseSensitivity);
            jsonMsg.put(MSG_KEY_LAST_DELAY_TIME, mLastDelayTime);
            // The JSON text is the whole body. The third argument to encodeMsg is null here, as in
            // every encoder in this package.
            return encodeMsg(encodeType, jsonMsg.toString(), null);
        }

        public static RequestMsg decode(byte encodeType, byte[] msg) throws JSONException {
            DecodedMsg decodedMsg = decodeMsg(encodeType, msg);
            JSONObject jsonMsg = new JSONObject(decodedMsg.mJsonMsg);
            // These (Integer) casts need each field to arrive as a plain integer literal within
            // int range. A value parsed as Long or Double would throw ClassCastException, not
            // JSONException.
            int action = (Integer) jsonMsg.get(MSG_KEY_ACTION);
            int pointerCount = (Integer) jsonMsg.get(MSG_KEY_POINTER_COUNT);
            JSONArray coords = jsonMsg.getJSONArray(MSG_KEY_POINTER_COORDS);
            // The coordinate array sets the allowed size. For example, a pointerCount of 2 with
            // three coordinate entries is rejected before any arrays are allocated.
            if (pointerCount < 0 || pointerCount != coords.length()) {
                throw new JSONException("Invalid pointer count: " + pointerCount);
            }
            PointerProperties[] pointerProperties = null;
            // -1 stays as the button state on the low-version path, because that path never sends
            // one.
            int buttonState = -1;
            int[] pointerIds = null;
            boolean isLowVersion = jsonMsg.getBoolean(MSG_KEY_LOW_VERSION);
            if (isLowVersion) {
                pointerIds = new int[pointerCount];
                JSONArray ids = jsonMsg.getJSONArray(MSG_KEY_POINTER_ID);
                // A shorter list is accepted. With pointerCount 3 and two ids, pointerIds[2] stays
                // 0; in the other branch, unfilled pointerProperties slots stay null.
                if (ids.length() > pointerCount) {
                    throw new JSONException("Too many pointer ids: " + ids.length());
                }
                for (int i = 0; i < ids.length(); i++) {
                    pointerIds[i] = ids.getInt(i);
                }
            } else {
                pointerProperties = new PointerProperties[pointerCount];
                JSONArray properties = jsonMsg.getJSONArray(MSG_KEY_POINTER_PROPERTIES);
                if (properties.length() > pointerCount) {
                    throw new JSONException("Too many pointer properties: " + properties.length());
                }
                for (int i = 0; i < properties.length(); i++) {
                    JSONArray array = properties.getJSONArray(i);
                    pointerProperties[i] = new PointerProperties();
                    pointerProperties[i].id = (Integer) array.get(0);
                    pointerProperties[i].toolType = (Integer) array.get(1);
                }
                buttonState = (Integer) jsonMsg.get(MSG_KEY_BUTTON_STATE);
            }

            // Because pointerCount equals coords.length, every slot here is filled.
            PointerCoords[] pointerCoords = new PointerCoords[pointerCount];
            for (int i = 0; i < coords.length(); i++) {
                JSONArray array = coords.getJSONArray(i);
                pointerCoords[i] = new PointerCoords();
                pointerCoords[i].x = (float) array.getDouble(0);
                pointerCoords[i].y = (float) array.getDouble(1);
                pointerCoords[i].pressure = (float) array.getDouble(2);
                pointerCoords[i].size = (float) array.getDouble(3);
                pointerCoords[i].orientation = (float) array.getDouble(4);
                pointerCoords[i].toolMajor = (float) array.getDouble(5);
                pointerCoords[i].toolMinor = (float) array.getDouble(6);
                pointerCoords[i].touchMajor = (float) array.getDouble(7);
                pointerCoords[i].touchMinor = (float) array.getDouble(8);
            }

            int metaState = (Integer) jsonMsg.get(MSG_KEY_META_STATE);
            float xPrecision = (float) jsonMsg.getDouble(MSG_KEY_XPRECISION);
            float yPrecision = (float) jsonMsg.getDouble(MSG_KEY_YPRECISION);
            int deviceId = (Integer) jsonMsg.get(MSG_KEY_DEVICE_ID);
            int edgeFlags = (Integer) jsonMsg.get(MSG_KEY_EDGE_FLAGS);
            int source = (Integer) jsonMsg.get(MSG_KEY_SOURCE);
            int flags = (Integer) jsonMsg.get(MSG_KEY_FLAGS);
            int mouseSensitivity = (Integer) jsonMsg.get(MSG_KEY_SENSITIVITY);
            // The value is narrowed to short, so anything outside -32768..32767 wraps around; for
            // example, 40000 becomes -25536.
            short lastDelayTime = (short) jsonMsg.getInt(MSG_KEY_LAST_DELAY_TIME);
            // Constructing the message also updates the shared delay statistics.
            return new RequestMsg(action, pointerCount,
                    pointerProperties, pointerCoords,
                    metaState, buttonState, xPrecision, yPrecision, deviceId,
                    edgeFlags, source, flags, pointerIds, isLowVersion, mouseSensitivity, lastDelayTime);
        }
    }

    /**
     * Carries only the error code and message handled by the base class.
     */
    static class ResponseMsg extends DefaultResponseMsgProtocol {
        public static final short PROTOCOL_TYPE = 61;
        ResponseMsg(short errCode, String msg) {
            super(errCode , msg);
        }
    }

}
