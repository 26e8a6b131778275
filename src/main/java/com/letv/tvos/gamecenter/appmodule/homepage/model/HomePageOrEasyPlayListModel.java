/*
 * One page of home-page entries plus an app detail, on top of BaseModel's members. start, size and
 * total are plain ints, and nothing ties them to items.size().
 */
package com.letv.tvos.gamecenter.appmodule.homepage.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;

import java.util.List;

public class HomePageOrEasyPlayListModel extends BaseModel {

    public int                   size;
    public int                   start;
    public int                   total;
    public AppDetailModel        detail;
    public List<HomePageItemModel> items;
}
