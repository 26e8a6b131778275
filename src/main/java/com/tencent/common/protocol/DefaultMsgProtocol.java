/*
 * Frames messages as a big-endian length-prefixed JSON string followed by a length-prefixed binary
 * block. The whole frame can optionally be TEA-encrypted with the default key. Protocol subclasses
 * build their JSON and call encodeMsg; on receipt they call decodeMsg and parse mJsonMsg. Decode
 * failures, including failed decryption and bad lengths, surface as JSONException.
 */
package com.tencent.common.protocol;

import com.tencent.common.util.Tea;
import com.tencent.commonsdk.log.TvLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.json.JSONException;

public abstract class DefaultMsgProtocol {
    /**
     * mBytesData stays null when the frame carries no binary block.
     */
    public static class DecodedMsg {
        String mJsonMsg = null;
        byte[] mBytesData = null;
    }

    public static final byte NO_ENCRYPT = 0;
    public static final byte ENCRYPT = 1;
    private final static String TAG = DefaultMsgProtocol.class.getSimpleName();
    /**
     * Layout: int json length, json bytes, int binary length, binary bytes. Text uses the platform
     * default charset, and the decoder uses the same charset.
     */
    protected static byte[] encodeMsg(byte encode, String jsonMsg, byte[] bytesData) {
        int totalLength = 0;
        int bytesDataLength = bytesData == null ? 0 : bytesData.length;
        byte[] jsonMsgBytes = jsonMsg.getBytes();
        // Example: jsonMsg "{}" (2 bytes) with no binary data gives 4 + 2 + 4 + 0 = 10 bytes,
        // ending with a zero binary length.
        totalLength = 4 + jsonMsgBytes.length + 4 + bytesDataLength;

        //定义消息序列化的Buffer
        ByteBuffer msgBuffer = ByteBuffer.allocate(totalLength);
        //JSONObject长度
        msgBuffer.putInt(jsonMsgBytes.length);
        msgBuffer.put(jsonMsgBytes);
        //二进制数据的字节长度
        msgBuffer.putInt(bytesDataLength);
        //put二进制数据
        if (bytesData != null && bytesDataLength > 0) {
            msgBuffer.put(bytesData);
        }
        ((Buffer) msgBuffer).position(0);

        byte[] data = null;
        // Any value other than ENCRYPT, NO_ENCRYPT included, sends the plain frame.
        switch (encode) {
            case ENCRYPT:
                //加密
                data = Tea.getInstance().TeaEncrypt(Tea.getInstance().getDefaultKey(), msgBuffer);
                break;
            default:
                // The buffer was allocated at exactly totalLength, so the backing array is the
                // complete frame.
                data = msgBuffer.array();
                break;
        }

        return data;
    }

    protected static DecodedMsg decodeMsg(byte decode, byte[] data) throws JSONException {
        DecodedMsg decodedMsg = null;

        ByteBuffer buffer = ByteBuffer.wrap(data);
        // Values other than ENCRYPT and NO_ENCRYPT fall through and parse the data as plain.
        switch (decode) {
            case ENCRYPT:
                //解密
                byte[] decodeBytes = Tea.getInstance().TeaDecrypt(buffer, Tea.getInstance().getDefaultKey());
                // Decryption failure is turned into JSONException, so callers handle only one
                // exception type.
                if (null == decodeBytes) {
                    TvLog.logErr(TAG, "decodeMsg : TeaDecrypt error ! getDefaultKey=" +Tea.getInstance().getDefaultKey().array(),true);
                    //解密错误则抛出异常
                    throw new JSONException("");
                }
                // The decrypted bytes are copied into a fresh buffer so the parsing below works
                // the same for both paths.
                ByteBuffer decodeBuffer = ByteBuffer.allocate(decodeBytes.length);
                ((Buffer) decodeBuffer).position(0);
                decodeBuffer.put(decodeBytes);
                ((Buffer) decodeBuffer).position(0);
                buffer = decodeBuffer;
                break;
            case NO_ENCRYPT:
                break;
        }

        decodedMsg = new DecodedMsg();

        ((Buffer) buffer).position(0);
        int length = buffer.getInt();
        // Rejects a negative or oversized length before allocating. For example, a header of 50
        // with only 20 bytes left throws instead of underflowing.
        if (length < 0 || length > buffer.remaining()) {
            throw new JSONException("");
        }
        byte[] jsonMsgBytes = new byte[length];
        buffer.get(jsonMsgBytes, 0, length);
        decodedMsg.mJsonMsg = new String(jsonMsgBytes);
        // With fewer than four bytes left, getInt throws BufferUnderflowException, not
        // JSONException.
        length = buffer.getInt();
        // Zero or negative binary length leaves mBytesData null.
        if (length > 0) {
            if (length > buffer.remaining()) {
                throw new JSONException("");
            }
            decodedMsg.mBytesData = new byte[length];
            buffer.get(decodedMsg.mBytesData, 0, length);
        }

        return decodedMsg;
    }
}
