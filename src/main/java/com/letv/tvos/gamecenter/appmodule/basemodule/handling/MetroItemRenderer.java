/*
 * Base renderer for metro grid tiles. createViewHolder looks up a tile's child views once and
 * stores them with the item model. bindItem later fills those views and attaches a click listener
 * chosen by the model's type. APP tiles show a title, a formatted download count, a cover image
 * and a row of input-device icons. Every other type hides the text block and shows either a plain
 * cover or a colored tile with a name and small icon. stateListener is read by
 * ActivityClickListener on logged-out clicks, and loadImages lets callers bind tiles without
 * passing image URLs.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.util.ColorUtil;
import com.letv.tvos.gamecenter.util.CountFormatter;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public abstract class MetroItemRenderer extends RatioAdapter {
    /**
     * Null unless a subclass or caller assigns it; while null, logged-out clicks on activity tiles
     * are only logged.
     */
    public LoginStateListener stateListener;
    /**
     * When false, bindItem passes null in place of the icon URL, together with the placeholder
     * resource, to each loadUrl call.
     */
    protected boolean loadImages = true;
    /**
     * Must run before bindItem, which reads these views and the item model from the holder. An id
     * missing from the inflated layout leaves its field null, and bindItem null-checks only
     * coverImage.
     */
    protected final MetroViewHolder createViewHolder(RelativeLayout root, HomePageItemModel itemModel) {
        MetroViewHolder metroViewHolder = new MetroViewHolder(this);
        metroViewHolder.coverImage = (AsyncImageView) root.findViewById(R.id.ai_metro_item_imageview);
        metroViewHolder.subjectName = (TextView) root.findViewById(R.id.tv_metro_item_subject_name);
        metroViewHolder.typeIcon = (ImageView) root.findViewById(R.id.iv_metro_view_item_type);
        metroViewHolder.subjectIcon = (AsyncImageView) root.findViewById(R.id.asiv_metro_item_subject_icon);
        metroViewHolder.textContainer = (LinearLayout) root.findViewById(R.id.ll_metro_view_item_text_container);
        metroViewHolder.title = (TextView) root.findViewById(R.id.tv_metro_view_item_title);
        metroViewHolder.downloadCountContainer = (LinearLayout) root.findViewById(R.id.ll_metro_view_item_download_count);
        metroViewHolder.downloadCount = (TextView) root.findViewById(R.id.tv_metro_view_item_download_count);
        metroViewHolder.handlingContainer = (LinearLayout) root.findViewById(R.id.ll_metro_view_item_handling);
        metroViewHolder.feelCameraIcon = (ImageView) root.findViewById(R.id.iv_metro_view_item_handling_feel_camera);
        metroViewHolder.standardIcon = (ImageView) root.findViewById(R.id.iv_metro_view_item_handling_standard);
        metroViewHolder.feelIcon = (ImageView) root.findViewById(R.id.iv_metro_view_item_handling_feel);
        metroViewHolder.mouseIcon = (ImageView) root.findViewById(R.id.iv_metro_view_item_handling_mouse);
        metroViewHolder.handShankIcon = (ImageView) root.findViewById(R.id.iv_metro_view_item_handling_hand_shank);
        metroViewHolder.cameraIcon = (ImageView) root.findViewById(R.id.iv_metro_view_item_handling_camera);
        metroViewHolder.itemModel = itemModel;
        return metroViewHolder;
    }
    protected final void bindItem(Context context, View view, MetroViewHolder holder, String categoryName, int index) {
        AppDetailModel appDetailModel = null;
        // Same source_index form the click listeners send to onResourceClick; category "hot" at
        // index 2 gives "hot_2".
        holder.uniqueKey = categoryName + "_" + index;
        // Type is compared ignoring case; a type other than these four gets no listener set here.
        if ("APP".equalsIgnoreCase(holder.itemModel.type)) {
            view.setOnClickListener(new AppItemClickListener(this, context, holder, categoryName, index));
        } else if ("SUBJECT".equalsIgnoreCase(holder.itemModel.type)) {
            view.setOnClickListener(new SubjectClickListener(this, holder, context, index, categoryName));
        } else if ("URL".equalsIgnoreCase(holder.itemModel.type)) {
            view.setOnClickListener(new ZoneClickListener(this, holder, context));
        } else if ("ACTIVITY".equalsIgnoreCase(holder.itemModel.type)) {
            view.setOnClickListener(new ActivityClickListener(this, holder, context, categoryName, index));
        }
        // A layout without the cover image view skips all visual binding, though the click
        // listener above is already attached.
        if (holder.coverImage != null) {
            if (holder.itemModel == null || !"APP".equalsIgnoreCase(holder.itemModel.type)) {
                holder.textContainer.setVisibility(View.GONE);
                if (holder.itemModel != null) {
                    // A color of 0 means a plain image tile; any other value is handed to
                    // ColorUtil to pick the background resource.
                    if (holder.itemModel.color == 0) {
                        holder.subjectName.setVisibility(View.GONE);
                        holder.subjectIcon.setVisibility(View.GONE);
                        // With loadImages false the URL argument is null, and the default loading
                        // background is passed as the placeholder.
                        holder.coverImage.loadUrl(loadImages ? holder.itemModel.icon : null, R.drawable.loading_default_bg);
                    } else {
                        // Colored tile: background color plus gradient-shaded subject name and small icon
                        holder.subjectName.setVisibility(View.VISIBLE);
                        holder.subjectIcon.setVisibility(View.VISIBLE);
                        holder.coverImage.setBackgroundResource(ColorUtil.getBackgroundNormalColorResId(holder.itemModel.color));
                        holder.subjectName.setText(holder.itemModel.name);
                        // The shader shades the name text vertically from -1, opaque white, at the
                        // top to the second ARGB color at the f_27 dimension's height. CLAMP keeps
                        // that end color below that height.
                        holder.subjectName.getPaint().setShader(new LinearGradient(0.0f, 0.0f, 0.0f, context.getResources().getDimensionPixelSize(R.dimen.f_27), -1, -1711276033, Shader.TileMode.CLAMP));
                        holder.subjectIcon.loadUrl(loadImages ? holder.itemModel.icon : null, R.drawable.icon_home_game_video_icon);
                    }
                }
            } else {
                holder.title.setText(holder.itemModel.name);
                // Only the first item is taken as the app's details; any later items are ignored.
                if (!(holder.itemModel.items == null || holder.itemModel.items.isEmpty())) {
                    appDetailModel = (AppDetailModel) holder.itemModel.items.get(0);
                }
                if (appDetailModel != null) {
                    holder.downloadCount.setText(CountFormatter.formatCount(appDetailModel.downloadCount));
                } else {
                    // With no detail model the count is set to "0" rather than left as it was.
                    holder.downloadCount.setText(String.valueOf(0));
                }
                String iconUrl = holder.itemModel.icon;
                // The icon load is skipped when the URL is null, blank after trimming, or the
                // literal text "null" in any case; the cover then gets no loadUrl call in this
                // bind.
                if (!(iconUrl == null || "".equals(iconUrl.trim()) || "null".equalsIgnoreCase(iconUrl))) {
                    holder.coverImage.loadUrl(loadImages ? holder.itemModel.icon : null, R.drawable.loading_default_bg);
                }
                // These six icons start hidden and are shown again only for matching device keys.
                holder.standardIcon.setVisibility(View.GONE);
                holder.feelCameraIcon.setVisibility(View.GONE);
                holder.feelIcon.setVisibility(View.GONE);
                holder.mouseIcon.setVisibility(View.GONE);
                holder.handShankIcon.setVisibility(View.GONE);
                holder.cameraIcon.setVisibility(View.GONE);
                if (!(appDetailModel == null || appDetailModel.devices == null || appDetailModel.devices.isEmpty())) {
                    // Each device key shows at most one icon. "standard" and "nine-keys" share the
                    // standard icon, a repeated key just sets the same icon again, and unknown
                    // keys are ignored.
                    for (int i = 0; i < appDetailModel.devices.size(); i++) {
                        String deviceType = appDetailModel.devices.get(i).getKey();
                        if ("standard".equals(deviceType) || "nine-keys".equals(deviceType)) {
                            holder.standardIcon.setVisibility(View.VISIBLE);
                            holder.standardIcon.setImageResource(R.drawable.icon_handling_standard_default_list);
                        } else if ("soma-camera".equals(deviceType)) {
                            holder.feelCameraIcon.setVisibility(View.VISIBLE);
                            holder.feelCameraIcon.setImageResource(R.drawable.icon_handling_feel_camera_default_list);
                        } else if ("soma".equals(deviceType)) {
                            holder.feelIcon.setVisibility(View.VISIBLE);
                            holder.feelIcon.setImageResource(R.drawable.icon_handling_feel_default_list);
                        } else if ("mouse".equals(deviceType)) {
                            holder.mouseIcon.setVisibility(View.VISIBLE);
                            holder.mouseIcon.setImageResource(R.drawable.icon_handling_mouse_default_list);
                        } else if ("hand-shank".equals(deviceType)) {
                            holder.handShankIcon.setVisibility(View.VISIBLE);
                            holder.handShankIcon.setImageResource(R.drawable.icon_handling_hand_shank_default_list);
                        } else if ("camera".equals(deviceType)) {
                            holder.cameraIcon.setVisibility(View.VISIBLE);
                            holder.cameraIcon.setImageResource(R.drawable.icon_handling_camera_default_list);
                        }
                    }
                }
            }
        }
    }
    /**
     * Takes effect only on later bindItem calls; tiles bound earlier are not rebound here.
     */
    public void setLoadImages(boolean loadImages) {
        this.loadImages = loadImages;
    }
}
