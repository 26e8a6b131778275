/*
 * Serializable data holder describing an available update: version name and code, model
 * identifiers and name, description text, download URL and a force flag.
 */
package com.letv.tvos.gamecenter.appmodule.update.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.io.Serializable;

public class UpdateInfo extends BaseModel implements Serializable {

	public String version;
    public int versionCode;
    public String modelCode;
    public String gcModelId;
    public String modelName;
    public String desc;
    public String url;
    public boolean force;

}
