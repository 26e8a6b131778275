/*
 * Holds the URL and version of a 3D game profile file as a serializable model, and toString prints
 * both fields.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.io.Serializable;

/**
 * 该类表示3D游戏信息描述文件的结构
 *
 */
public class ThreeDimensionalGameProfileModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 70158654978054666L;
	public String url; //描述文件url
	public String version; //描述文件版本号

	@Override
	public String toString() {
		return "ThreeDimensionalGameProfileModel [url=" + url + ", version=" + version + "]";
	}
}
