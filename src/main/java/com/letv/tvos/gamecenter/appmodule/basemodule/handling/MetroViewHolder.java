/*
 * Plain holder for one metro tile. MetroItemRenderer.createViewHolder fills the view fields and
 * the item model, bindItem sets uniqueKey and reads the views, and the click listeners read the
 * model when clicked.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class MetroViewHolder {
    /**
     * Model the tile was created with; the click listeners read its type, id, name, items, subType
     * and extra.
     */
    public HomePageItemModel itemModel;
    public ImageView cameraIcon;
    public AsyncImageView coverImage;
    public LinearLayout downloadCountContainer;
    public TextView downloadCount;
    public ImageView feelCameraIcon;
    public ImageView feelIcon;
    public ImageView handShankIcon;
    public LinearLayout handlingContainer;
    public ImageView mouseIcon;
    public int positionInGrid;
    public int rowIndex;
    public AsyncImageView subjectIcon;
    public TextView subjectName;
    public ImageView standardIcon;
    public LinearLayout textContainer;
    public TextView title;
    /**
     * Set by bindItem to categoryName_index, the same key the click listeners report.
     */
    public String uniqueKey;
    public ImageView typeIcon;
    /** Tile colour picked once per holder, and the tile kind (MineAdapter). */
    public int colorResId;
    public int itemType;
    final MetroItemRenderer renderer;

    public MetroViewHolder(MetroItemRenderer metroItemRenderer) {
        this.renderer = metroItemRenderer;
    }
}
