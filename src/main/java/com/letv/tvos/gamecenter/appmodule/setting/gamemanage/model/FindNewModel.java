/*
 * Holds an app's package name, version name and numeric version code on top of BaseModel.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

public class FindNewModel extends BaseModel {
    public long versionCode;
    public String version;
    public String packageName;
}
