/*
 * Serializable holder of an app's basic fields, extended by the detail model; id stays -1 until a
 * value is set.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.io.Serializable;

public class AppBaseModel extends BaseModel implements Serializable {
	public int id = -1;
	public String name;
	public String icon;
	public String version;
	public long versionCode;
	public int size;
	public String packageName;
}
