/*
 * Holds the view references of one EasyPlaySubjectAdapter card, so bindItem looks them up once and
 * reuses them from the view's tag. bindItem rewrites model and source on every bind. The six
 * handling image views are the control-method icons it toggles per device key.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

//ViewHolder
public final class SubjectViewHolder {
    public AppDetailModel model;
    public AsyncImageView image;
    public TextView subjectName;
    public AsyncImageView subjectIcon;
    public LinearLayout textContainer;
    public TextView title;
    public LinearLayout downloadCountLayout;
    public TextView downloadCount;
    public LinearLayout handlingLayout;
    public ImageView handlingFeelCamera;
    public ImageView handlingStandard;
    public ImageView handlingFeel;
    public ImageView handlingMouse;
    public ImageView handlingHandShank;
    public ImageView handlingCamera;
    /**
     * Label built by bindItem from the card position.
     */
    public String source;
    final EasyPlaySubjectAdapter owner;

    public SubjectViewHolder(EasyPlaySubjectAdapter easyplaysubjectadapter) {
        owner = easyplaysubjectadapter;
    }
}
