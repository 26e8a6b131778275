package com.letv.tvos.gamecenter.appmodule.search.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

/**
 * Response holder extending BaseModel with error and success fields, a client error message, and
 * two SearchAppItemModel lists: hot recommendations and hot words.
 */
public class SearchHotAppRecommendModel extends BaseModel {
    public String errCode;
    public String errMsg;
    public String succMsg;
    public boolean success;
    public String errorMsgForClient;
    public List<SearchAppItemModel> searchHomeHotRecommend;
    public List<SearchAppItemModel> searchHomeHotWord;
}
