package com.letv.tvos.gamecenter.appmodule.search.model;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;

import java.util.List;

/**
 * Response holder with error and success fields and a list of AppDetailModel hot recommendations.
 */
public class SearchHotAppModel {
    public String errCode;
    public String errMsg;
    public String succMsg;
    public boolean success;
    public List<AppDetailModel> searchContentHotRecommend;
}
