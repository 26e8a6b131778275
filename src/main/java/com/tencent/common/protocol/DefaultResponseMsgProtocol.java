/*
 * Gives every response message an error code and a message, set at construction and left public
 * and mutable.
 */
package com.tencent.common.protocol;

/**
 * Base of the response messages: each carries an error code and its message.
 */
public abstract class DefaultResponseMsgProtocol extends DefaultMsgProtocol {
    public short mErrCode;
    public String mErrMsg;

    public DefaultResponseMsgProtocol(short errCode, String errMsg) {
        mErrCode = errCode;
        mErrMsg = errMsg;
    }
}
