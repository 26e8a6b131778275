package com.letv.tvos.gamecenter.appmodule.search.model;

import java.util.List;

/**
 * Data holder for one grouped entry with display fields, a colour value and its
 * SearchAppDetailModel items.
 */
public class SearchAppItemModel {
    public String name;
    public int id;
    public String desc;
    public String source;
    public String icon;
    public String background;
    public String type;
    public String subType;
    public String subName;
    public List<SearchAppDetailModel> items;
    public int color;
}
