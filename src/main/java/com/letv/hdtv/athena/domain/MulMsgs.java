/*
 * Lombok-generated bean holding a group message's app id, text and tag; toJson turns it into the
 * JSON payload that gets published to Redis.
 */
package com.letv.hdtv.athena.domain;

import com.letv.hdtv.athena.common.JsonUtils;

import lombok.Data;

@Data
public class MulMsgs {
    private String appId;
    private String message;
    private String tag;

    public String toJson(){
        return JsonUtils.writeObject(this);
    }

}
