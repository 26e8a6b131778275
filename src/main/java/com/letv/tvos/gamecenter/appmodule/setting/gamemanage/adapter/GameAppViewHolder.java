/*
 * Caches one card's child views, the bound app model and a label; GameAppAdapter stores it as the
 * card's tag so later binds skip view lookups.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.RoundProgressBar;

public final class GameAppViewHolder {
    public AppDetailModel model;
    public AsyncImageView background;
    public TextView sizeText, versionText, nameText;
    public ImageView updateIcon;
    public String label;
    public RoundProgressBar progress;
}
