/*
 * Holds one app's entry in a ranking: its id, position, name, icon and download count.
 */
package com.letv.tvos.gamecenter.appmodule.rank.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

public class RankAppModel extends BaseModel {
    public int appId;

    public int rank;

    public String appName;

    public String icon;

    public int downloadCount;
}
