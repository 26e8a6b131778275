/*
 * Plain bean that gson reads the answer envelope into. The manager also builds one by hand, with
 * status 1, for requests without custom rules. The entity's type comes from the request's model
 * type.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.annotations.SerializedName;

/**
 * The API's answer envelope: {status (1 = ok), msg, code, serverTime, entity}.
 */
public class IResponse<T> {
    /**
     * Maps the JSON key "status" to this field; a missing key leaves 0, which custom-rules
     * requests treat as a failure.
     */
    @SerializedName("status")
    private int stateCode;

    private String msg;

    private String code;

    private String serverTime;

    private T entity;

    public IResponse() {
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    @Override
    public String toString() {
        // serverTime is left out of the text.
        return "IResponse{status=" + stateCode + ", msg=" + msg + ", code=" + code + ", entity=" + entity + "}";
    }
}
