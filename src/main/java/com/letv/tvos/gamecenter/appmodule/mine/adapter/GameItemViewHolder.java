/*
 * Caches the child views of one game tile so MineGameAdapter.bindItem looks them up once per
 * container and then only rebinds data. The adapter keeps an instance as the container's tag and
 * reads the bound game and statTag back from it.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class GameItemViewHolder {
    public String               statTag;        // 统计信息

    public AsyncImageView       icon;
    public ImageView            typeIcon;
    /**
     * Game last bound into this tile; left unchanged while the adapter has binding disabled.
     */
    public AppDetailModel       game;

    public TextView             subjectName;
    public AsyncImageView       subjectIcon;

    public LinearLayout         textContainer;
    public TextView             title;

    public LinearLayout         downloadCountContainer;
    public TextView             downloadCount;

    /**
     * Shown only while the tile has focus and its game lists devices; bindItem toggles the six
     * icons below by device key.
     */
    public LinearLayout         handlingContainer;
    public ImageView            feelCameraIcon; // soma-camera
    public ImageView            standardIcon; // standard, nine-keys
    public ImageView            feelIcon; // soma
    public ImageView            mouseIcon; // mouse
    public ImageView            handShankIcon; // hand-shank
    public ImageView            cameraIcon; // camera

    /**
     * Adapter that created this holder, fixed at construction.
     */
    final MineGameAdapter owner;

    public GameItemViewHolder(MineGameAdapter adapter) {
        owner = adapter;
    }
}
