/*
 * One page of albums, with its start and size paging values and a total count.
 */
package com.letv.tvos.gamecenter.appmodule.albumlist.model;

import java.util.List;

public class AlbumResponseModel {
    public List<AlbumModel> items;
    public int size;
    public int start;
    public int total;
}
