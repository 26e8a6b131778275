/*
 * Holds a list of AppBaseModel entries in newApps, in addition to whatever BaseModel carries.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppBaseModel;

import java.util.List;

public class FindNewBackModel extends BaseModel {
    public List<AppBaseModel> newApps;
}
