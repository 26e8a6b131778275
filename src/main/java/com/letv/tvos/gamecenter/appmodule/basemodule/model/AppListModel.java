/*
 * Wraps a list of app detail items with total, size and start counters.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

public class AppListModel extends BaseModel {
	public int total;
	public int size;
	public int start;
	
	public List<AppDetailModel> items;
}
