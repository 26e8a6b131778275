package com.tencent.common.protocol;

/**
 * Base of the request messages; the framing and encryption are DefaultMsgProtocol's.
 */
public abstract class DefaultRequestMsgProtocol extends DefaultMsgProtocol {
}
