/*
 * Parcelable carrier for the signed-in user. writeToParcel and the Parcel constructor must move
 * the five fields in the same order, since parcels hold no field names. Setters fill an instance
 * before it is sent.
 */
package com.letv.tvos.gamecenter.appmodule.login.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user handed to another app through IOathCallBack.onSuccess. Parcel order:
 * access token, expiry (seconds), token type, user id, user name.
 */
public final class UserInfo implements Parcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild instances on the receiving side.
     */
    public static final Parcelable.Creator CREATOR = new UserInfoCreator();

    private String accessToken;
    private long expiresIn;
    private String tokenType;
    private int userId;
    private String username;

    public UserInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either one alone corrupts every
     * field after it.
     */
    public UserInfo(Parcel in) {
        accessToken = in.readString();
        expiresIn = in.readLong();
        tokenType = in.readString();
        userId = in.readInt();
        username = in.readString();
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(accessToken);
        out.writeLong(expiresIn);
        out.writeString(tokenType);
        out.writeInt(userId);
        out.writeString(username);
    }
}
