/*
 * Server answer holder with a single success flag and no behaviour.
 */
package com.letv.tvos.gamecenter.appmodule.message.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

/**
 * The answer to a message action: whether it succeeded.
 */
public class MessageDeleteModel extends BaseModel {
    public boolean success;
}
