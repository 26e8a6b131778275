/*
 * Plain data holder for one input device. Its fields are public, so callers can read key and name
 * directly as well as through the accessors shown.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

/**
 * One input device a game supports: its key ("standard", "nine-keys", "hand-shank", "camera",
 * ...) and its shown name.
 */
public class HandlingEquipmentModel extends BaseModel {
    public String key;
    public String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
