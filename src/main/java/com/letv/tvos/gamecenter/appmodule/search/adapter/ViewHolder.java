/*
 * Holds the child views of one grid cell, looked up once and stored as the cell's tag. It also
 * carries the app last bound to the cell, with its list index and tracking id, which the click
 * handler reads back.
 */
package com.letv.tvos.gamecenter.appmodule.search.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public class ViewHolder {

    final AppListAdapter adapter;

    public ViewHolder(AppListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Absolute list index, page * 9 + cell, not the cell's slot in the grid.
     */
    public int index;
    /**
     * Tracking id set on every bind; its prefix shows whether a keyword was set.
     */
    public String DERL_Id;
    public AsyncImageView ai_metro_item_imageview;
    public LinearLayout ll_metro_view_item_text_container;
    public TextView tv_metro_view_item_title;
    public LinearLayout ll_metro_view_item_download_count;
    public TextView tv_metro_view_item_download_count;
    public LinearLayout ll_metro_view_item_handling;
    public ImageView iv_metro_view_item_handling_feel_camera;
    public ImageView iv_metro_view_item_handling_standard;
    public ImageView iv_metro_view_item_handling_feel;
    public ImageView iv_metro_view_item_handling_mouse;
    public ImageView iv_metro_view_item_handling_hand_shank;
    public ImageView iv_metro_view_item_handling_camera;
    public TextView tv_metro_item_subject_name;
    public AsyncImageView asiv_metro_item_subject_icon;
    public AppDetailModel appDetailModel;

}
