/*
 * Feeds a list of app models to a one-row, three-column paging grid of large cards, and handles
 * the cards' focus and clicks. bindItem fills a card from its model and resets every
 * focus-dependent view to the unfocused look. onFocusChange then switches a card between a compact
 * look and an expanded one, which shows the vertical count, the QR description, the device icons
 * and a larger QR image, and passes the app's background URL to the BackgroundListener.
 * onItemClick opens the app detail screen and reports the click under the same topic label that
 * bindItem stores in the holder.
 */
package com.letv.tvos.gamecenter.appmodule.spanscreen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.util.CountFormatter;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;
import com.letv.tvos.gamecenter.widget.OnItemClickListener;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

import java.util.List;

public final class SpanScreenAdapter extends GridPagerAdapter
implements OnTileFocusChangeListener, OnItemClickListener {

    private List<AppDetailModel> models;
    private Context context;
    private BackgroundListener listener;

    /**
     * Used to build the statistics label "专题_" + topicName + "_" + position; for example, topic
     * "A" at position 2 gives "专题_A_2".
     */
    private String topicName;

    /**
     * Card size, spacing and page padding in pixels, read once from dimension resources in the
     * constructor.
     */
    private int cardWidth;
    private int cardHeight;
    private int gap;
    private int labelHeight;

    /**
     * When false, bindItem passes null instead of the icon and QR URLs; the change reaches only
     * cards bound afterwards.
     */
    private boolean showIcons = true;

    @Override
    public final int getPadding() {
        // Uses the application instance's resources, not the context field.
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }
    
    /**
     * context must be an Activity, because onItemClick casts it to one. models may be null, which
     * gives an empty grid. listener may be null, since onFocusChange checks it.
     */
    public SpanScreenAdapter(Context context, List<AppDetailModel> models, String topicName, BackgroundListener listener) {
        super(2000, R.layout.metro_view_item_spanscreen);

        this.context = context;
        this.models = models;
        this.topicName = topicName;
        this.listener = listener;

        cardWidth = context.getResources().getDimensionPixelSize(R.dimen.s_364);
        cardHeight = context.getResources().getDimensionPixelSize(R.dimen.s_469);
        gap = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        labelHeight = context.getResources().getDimensionPixelSize(R.dimen.s_70);

        setItemWidth(cardWidth);
        setItemHeight(cardHeight);
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        setPagePadding(labelHeight);
        // Registers this adapter as its own focus and click listener, so onFocusChange and
        // onItemClick receive the grid's events.
        setFocusListener(this);
        setOnItemClickListener(this);
        setScale(1.f);
    }

    @Override
    public final int getTotalItems() {
        return models != null ? models.size() : 0;
    }

    @Override
    public final int getItemWidth(int position) {
        // Three card widths plus the two gaps between them; for example, 300 px cards and a 20 px
        // gap give 3*300 + 2*20 = 940 px.
        return cardWidth * 3 + gap * 2;
    }

    @Override
    public final int getColumns() {
        return 3;
    }

    @Override
    public final int getRows() {
        return 1;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, boxed, rather than the model.
        return position;
    }

    @Override
    public final void bindItem(int i, View convertView) {
        // The holder lives in the view's tag, so the findViewById lookups run only the first time
        // a view is bound.
        ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ItemViewHolder(this);

            holder.root = (RelativeLayout) convertView.findViewById(R.id.rl_metroview_item_spanscreen);
            holder.icon = (AsyncImageView) convertView.findViewById(R.id.asiv_metroview_item_spanscreen_app_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_metroview_item_spanscreen_app_name);
            holder.horizontalCountLayout = (LinearLayout) convertView.findViewById(R.id.ll_metroview_item_spanscreen_horizontal_app_download_count);
            holder.horizontalCount = (TextView) convertView.findViewById(R.id.tv_metroview_item_spanscreen_horizontal_app_download_count);
            holder.verticalCountLayout = (LinearLayout) convertView.findViewById(R.id.ll_metroview_item_spanscreen_vertical_app_download_count);
            holder.verticalCount = (TextView) convertView.findViewById(R.id.tv_metroview_item_spanscreen_vertical_app_download_count);
            
            holder.deviceLayout = (LinearLayout) convertView.findViewById(R.id.ll_metroview_item_spanscreen_app_device);
            holder.cameraFeelIcon = (ImageView) convertView.findViewById(R.id.iv_metroview_item_spanscreent_app_device_feel_camera);
            holder.standardIcon = (ImageView) convertView.findViewById(R.id.iv_metroview_item_spanscreent_app_device_standard);
            holder.feelIcon = (ImageView) convertView.findViewById(R.id.iv_metroview_item_spanscreent_app_device_feel);
            holder.mouseIcon = (ImageView) convertView.findViewById(R.id.iv_metroview_item_spanscreent_app_device_mouse);
            holder.handShankIcon = (ImageView) convertView.findViewById(R.id.iv_metroview_item_spanscreent_app_device_hand_shank);
            holder.cameraIcon = (ImageView) convertView.findViewById(R.id.iv_metroview_item_spanscreent_app_device_camera);
            
            holder.appCodeLayout = (LinearLayout) convertView.findViewById(R.id.ll_metroview_item_spanscreen_app_code);
            holder.appCodeIcon = (AsyncImageView) convertView.findViewById(R.id.asiv_metroview_item_spanscreen_app_code_icon);
            holder.appCodeDesc = (TextView) convertView.findViewById(R.id.tv_metroview_item_spanscreen_app_code_desc);
            convertView.setTag(holder);
        }

        // Rebuilt on every bind because a recycled view may now show a different position.
        holder.topic = "专题_" + topicName + "_" + i;

        // models is not null-checked here; with a null list, getTotalItems reports 0 items.
        AppDetailModel item = models.get(i);
        holder.model = item;
        holder.icon.loadUrl(showIcons ? item.iconKP : null, R.drawable.loading_default_bg);
        holder.name.setText(item.name);
        holder.appCodeIcon.loadUrl(showIcons ? item.iconTP : null);
        // This placeholder text is replaced by the model's iconTPDescStr when the card gains
        // focus.
        holder.appCodeDesc.setText(context.getResources().getString(R.string.code_download));

        // Both count views get the same formatted value, and focus decides which of the two is
        // visible.
        holder.horizontalCount.setText(CountFormatter.formatCount(item.downloadCount));
        holder.verticalCount.setText(CountFormatter.formatCount(item.downloadCount));

        // 默认隐藏，获得焦点时显示
        holder.appCodeDesc.setVisibility(View.GONE);
        
        // 初始化时默认设备图标不显示
        holder.cameraFeelIcon.setVisibility(View.GONE);
        holder.standardIcon.setVisibility(View.GONE);
        holder.feelIcon.setVisibility(View.GONE);
        holder.mouseIcon.setVisibility(View.GONE);
        holder.handShankIcon.setVisibility(View.GONE);
        holder.cameraIcon.setVisibility(View.GONE);
        
        // 如果设备信息存在，则按照设备类型显示对应图标
		if (null != item) {
		    // Each known key turns on its own icon. "standard" and "nine-keys" share one icon,
		    // unknown keys are ignored, and a repeated key only sets the same icon again. Because
		    // every icon was hidden just above, a recycled view never keeps icons from a previous
		    // model. deviceLayout itself is left to onFocusChange.
		    if (null != item.devices && item.devices.size() > 0) {
		        for (int j = 0; j < item.devices.size(); j++) {
		            String key = item.devices.get(j).getKey();
		            if ("standard".equals(key) || "nine-keys".equals(key)) {
		                holder.standardIcon.setVisibility(View.VISIBLE);
		                holder.standardIcon.setImageResource(R.drawable.icon_handling_standard_default_list);
		            } else if ("soma-camera".equals(key)) {
		                holder.cameraFeelIcon.setVisibility(View.VISIBLE);
		                holder.cameraFeelIcon.setImageResource(R.drawable.icon_handling_feel_camera_default_list);
		            } else if ("soma".equals(key)) {
		                holder.feelIcon.setVisibility(View.VISIBLE);
		                holder.feelIcon.setImageResource(R.drawable.icon_handling_feel_default_list);
		            } else if ("mouse".equals(key)) {
		                holder.mouseIcon.setVisibility(View.VISIBLE);
		                holder.mouseIcon.setImageResource(R.drawable.icon_handling_mouse_default_list);
		            } else if ("hand-shank".equals(key)) {
		                holder.handShankIcon.setVisibility(View.VISIBLE);
		                holder.handShankIcon.setImageResource(R.drawable.icon_handling_hand_shank_default_list);
		            } else if ("camera".equals(key)) {
		                holder.cameraIcon.setVisibility(View.VISIBLE);
		                holder.cameraIcon.setImageResource(R.drawable.icon_handling_camera_default_list);
		            }
		        }
		    }
		}
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }
    
    @Override
    public final void onItemClick(View view, int i) {
        // A null or empty list, or a null model at i, ignores the click.
        if (models != null && !models.isEmpty()) {
            AppDetailModel app = models.get(i);
            if (app != null) {
                // The app id goes in as a string, with the same label format bindItem uses; for
                // example, id 15 in topic "A" at position 2 gives "15" and "专题_A_2".
                Intent intent = AppDetailActivity.createIntent(context, app.id + "", "appid", "专题_" + topicName +
                        "_" + i);
                // The fade transition that follows casts context to Activity, so this adapter
                // needs an Activity context.
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // The click is reported under the same label, together with the app name.
                AndroidApplication.onResourceClick("专题_" + topicName + "_" + i, app.name);
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus, int i) {
        // The holder is null for a view bindItem has not filled yet, and in that case nothing
        // changes.
        ItemViewHolder holder = (ItemViewHolder) view.getTag();
        if (holder != null) {
            if (hasFocus) {
                //有焦点时候，标签滚动
                holder.name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                //有焦点时显示纵向下载计数
                holder.horizontalCountLayout.setVisibility(View.GONE);
                holder.verticalCountLayout.setVisibility(View.VISIBLE);
                holder.appCodeDesc.setVisibility(View.VISIBLE);
                
                // A new LinearLayout.LayoutParams replaces the QR image's params and grows it to
                // the s_153 square on focus; the unfocused branch shrinks it back to s_71.
                LinearLayout.LayoutParams codeImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                codeImageParams.width = context.getResources().getDimensionPixelSize(R.dimen.s_153);
                codeImageParams.height = context.getResources().getDimensionPixelSize(R.dimen.s_153);
                holder.appCodeIcon.setLayoutParams(codeImageParams);
                
                // holder.model is whatever bindItem last stored for this view.
                AppDetailModel app = holder.model;
                if (app != null) {
                    holder.appCodeDesc.setText(app.iconTPDescStr);
                    
                    //有焦点时，设备信息显示
                    if (null != app.devices && !app.devices.isEmpty()) {
                        // Shown only when the model lists devices; otherwise the row keeps its
                        // previous visibility, which the unfocused branch sets to GONE.
                        holder.deviceLayout.setVisibility(View.VISIBLE);
                    }
                    
                    if (listener != null) {
                        // The background URL is passed unchecked on every focus gain.
                        listener.onBackgroundChanged(app.iconBG);
                    }
                }
            } else {
                //没焦点时标签截断显示
                holder.name.setEllipsize(TextUtils.TruncateAt.END);
                //没焦点时显示横向下载计数
                holder.horizontalCountLayout.setVisibility(View.VISIBLE);
                holder.verticalCountLayout.setVisibility(View.GONE);
                
                //没焦点时，设备信息隐藏
                holder.deviceLayout.setVisibility(View.GONE);
                //没焦点时，隐藏描述
                holder.appCodeDesc.setVisibility(View.GONE);
                
                LinearLayout.LayoutParams codeImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                codeImageParams.width = context.getResources().getDimensionPixelSize(R.dimen.s_71);
                codeImageParams.height = context.getResources().getDimensionPixelSize(R.dimen.s_71);
                holder.appCodeIcon.setLayoutParams(codeImageParams);
            }
        }
    }


    public final void setShowIcons(boolean showIcons) {
        // Takes effect at the next bindItem; cards already on screen keep their images until they
        // are rebound.
        this.showIcons = showIcons;
    }

}
