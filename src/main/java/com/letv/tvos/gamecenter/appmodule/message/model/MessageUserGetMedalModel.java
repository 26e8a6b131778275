/*
 * Data holder wrapping the medal the user received, as a MedalModel.
 */
package com.letv.tvos.gamecenter.appmodule.message.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.MedalModel;

/**
 * Content of a PRIVATE_USER_GET_MEDAL message.
 */
public class MessageUserGetMedalModel extends BaseModel {
    public MedalModel medal;
}
