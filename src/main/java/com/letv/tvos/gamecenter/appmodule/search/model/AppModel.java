/*
 * Data holder for a grouped entry; when one is bound to a grid cell, the adapter uses only the
 * first element of items.
 */
package com.letv.tvos.gamecenter.appmodule.search.model;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;

import java.util.List;

public class AppModel {
    public String name;
    public int id;
    public String desc;
    public String source;
    public String icon;
    public String type;
    public String subType;
    public String subname;
    public int color;
    public String background;
    public List<AppDetailModel> items;
}
