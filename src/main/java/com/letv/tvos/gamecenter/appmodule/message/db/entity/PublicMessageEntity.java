/*
 * Holds one stored message row as filled in by QueryAllCallable; entity is the only field with a
 * getter.
 */
package com.letv.tvos.gamecenter.appmodule.message.db.entity;

public final class PublicMessageEntity {
    private int id;
    private String type;
    private String subType;
    private long duration;
    private long sendTime;
    private String entity;
    private int status;

    public final String getEntity() {
        return this.entity;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public final void setSubType(String subType) {
        this.subType = subType;
    }

    public final void setEntity(String entity) {
        this.entity = entity;
    }

    /**
     * Joins the fields without separators and leaves out sendTime and status: id 5, type PUBLIC,
     * subType PUBLIC_NOTICE, duration 3000 and entity abc give 5PUBLICPUBLIC_NOTICE3000abc.
     */
    public final String toString() {
        return this.id + this.type + this.subType + this.duration + this.entity;
    }
}
