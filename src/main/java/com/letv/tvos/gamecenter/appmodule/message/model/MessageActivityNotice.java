/*
 * Data holder for the notice's content; activityId names the announced activity.
 */
package com.letv.tvos.gamecenter.appmodule.message.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

/**
 * Content of a PUBLIC_ACTIVITY_NOTICE message: the activity it announces.
 */
public class MessageActivityNotice extends BaseModel {
    public int activityId;
}
