/*
 * Caches the child views of one subject card, looked up once in SubjectAdapter.bindItem, together
 * with the model and tag label last bound to it.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class SubjectHolder {
    public SubjectHolder(SubjectAdapter owner) {
        this.owner = owner;
    }

    final SubjectAdapter owner;

    /**
     * A label made from the subject name and position, rebuilt on each bind.
     */
    public String tagKey;

    public AppDetailModel model;

    public AsyncImageView image;

    public TextView nameView;

    public AsyncImageView subjectIcon;

    public LinearLayout textContainer;

    public TextView titleView;

    public LinearLayout downloadContainer;

    public TextView downloadCountView;

    /**
     * Visible only while the card has focus and its app lists devices.
     */
    public LinearLayout handlingContainer;

    /**
     * These six device icons are hidden on every bind, then shown according to each device key.
     */
    public ImageView cameraFeelIcon;

    public ImageView standardIcon;

    public ImageView feelIcon;

    public ImageView mouseIcon;

    public ImageView handShankIcon;

    public ImageView cameraIcon;
}
