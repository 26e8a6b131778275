package com.letv.tvos.gamecenter.appmodule.search.model;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;

import java.util.List;

/**
 * Holds a total count and a list of AppDetailModel results.
 */
public class SearchAppModel {
    public int total;
    public List<AppDetailModel> items;
}
