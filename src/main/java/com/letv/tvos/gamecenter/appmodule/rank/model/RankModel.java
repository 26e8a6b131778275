/*
 * Holds one ranking list with its id, name, type and images, plus the ranked apps as RankAppModel
 * entries.
 */
package com.letv.tvos.gamecenter.appmodule.rank.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

public class RankModel extends BaseModel {
    public int id;

    public String name;

    public String type;

    public List<RankAppModel> apps;

    public String icon;

    public String picUrl;

    public String picUrlBlack;
}
