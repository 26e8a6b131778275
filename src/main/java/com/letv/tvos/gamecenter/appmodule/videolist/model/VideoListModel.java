/*
 * One page of video resources for an album, with its start and size paging values and a total;
 * unlike the album page, it extends BaseModel.
 */
package com.letv.tvos.gamecenter.appmodule.videolist.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

public class VideoListModel extends BaseModel {
    public List<VideoResourceModel> items;
    public int size;
    public int start;
    public int total;
}
