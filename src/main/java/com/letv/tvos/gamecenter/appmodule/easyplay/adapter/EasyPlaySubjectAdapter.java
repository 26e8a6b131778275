/*
 * Binds a one-row, four-column grid of app cards from a list of AppDetailModel. The constructor
 * sizes the grid from dimension resources and registers the adapter as its own focus and
 * item-click listener. bindItem builds or reuses a SubjectViewHolder cached in the view's tag,
 * then fills in the image, name, download count and control-method icons. onFocusChange shows the
 * control-method row only while a card is focused. onItemClick opens AppDetailActivity for the
 * clicked app and logs a statistics event. Both bindItem and onItemClick build the same
 * position-based source label.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EasyPlaySubjectAdapter extends GridPagerAdapter implements OnTileFocusChangeListener, OnItemClickListener {
    private Context context;
    /**
     * May be null; getTotalItems then reports 0 and onItemClick does nothing.
     */
    private List<AppDetailModel> models;
    private int cardWidth;   //卡片宽度，当前定为268
    private int cardHeight;   //卡片高度,当前定为201
    private int gap;   //卡片间距
    private int edgeMargin;   //最左边卡片与最右边卡片的间距

    public EasyPlaySubjectAdapter(Context context, List<AppDetailModel> models) {
        super(1001, R.layout.metro_view_item_square_homepage_easyplay_child);
        this.context = context;
        this.models = models;
        cardWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        cardHeight = context.getResources().getDimensionPixelSize(R.dimen.s_201);
        gap = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        edgeMargin = context.getResources().getDimensionPixelSize(R.dimen.s_60);
        // Grid geometry: cards of cardWidth × cardHeight, gap spacing both horizontally and
        // vertically, and edgeMargin as page padding.
        setItemWidth(cardWidth);

        setItemHeight(cardHeight);
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        setPagePadding(edgeMargin);
        // Registering this adapter routes the grid's focus changes and clicks to onFocusChange and
        // onItemClick below.
        setFocusListener(this);
        setOnItemClickListener(this);
    }

    @Override
    public final int getPadding() {
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);    //item外边边距s_20
    }

    @Override
    public final int getItemWidth(int position) {
        // One row of four cards with three gaps between them; with cardWidth 268 px and gap 20 px
        // this is 1072 + 60 = 1132 px, the same for every position.
        return cardWidth * 4 + gap * 3;
    }

    @Override
    public final int getColumns() {
        return 4;
    }

    @Override
    public final int getRows() {
        return 1;
    }

    @Override
    public final int getTotalItems() {
        return models != null ? models.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the index itself, boxed, not the model.
        return position; //返回索引
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void bindItem(int position, View convertView) {
        // A holder is built once per view and cached in its tag, so later binds skip the
        // findViewById lookups.
        SubjectViewHolder holder = (SubjectViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new SubjectViewHolder(this);
            holder.image = (AsyncImageView) convertView.findViewById(R.id.ai_metro_item_imageview); //大图
            holder.subjectName = (TextView) convertView.findViewById(R.id.tv_metro_item_subject_name);//专题名
            holder.subjectIcon = (AsyncImageView) convertView.findViewById(R.id.asiv_metro_item_subject_icon);//专题ICON
            holder.textContainer = (LinearLayout) convertView.findViewById(R.id.ll_metro_view_item_text_container);
            holder.title = (TextView) convertView.findViewById(R.id.tv_metro_view_item_title);
            holder.downloadCountLayout = (LinearLayout) convertView.findViewById(R.id.ll_metro_view_item_download_count);//下载数
            holder.downloadCount = (TextView) convertView.findViewById(R.id.tv_metro_view_item_download_count);//下载数
            holder.handlingLayout = (LinearLayout) convertView.findViewById(R.id.ll_metro_view_item_handling);//操控方式
            holder.handlingFeelCamera = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_feel_camera);
            holder.handlingStandard = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_standard);
            holder.handlingFeel = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_feel);
            holder.handlingMouse = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_mouse);
            holder.handlingHandShank = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_hand_shank);
            holder.handlingCamera = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_camera);

            convertView.setTag(holder);
        }
        // Position-based source label, in the same format onItemClick passes to AppDetailActivity.
        holder.source = "专题_配件专区_" + position + "";
        // No bounds check, so position must lie within models.
        AppDetailModel appModel = models.get(position);
        holder.model = appModel;
        // Shows the loading placeholder until iconAdv loads.
        holder.image.loadUrl(appModel.iconAdv, R.drawable.loading_default_bg);  //大图
        // Topic name and icon views stay hidden on every app card.
        holder.subjectName.setVisibility(View.GONE);  //专题名
        holder.subjectIcon.setVisibility(View.GONE);//专题ICON
        holder.title.setText(appModel.name);//应用名
        holder.downloadCount.setText(CountFormatter.formatCount(appModel.downloadCount));    //下载数
        // These six handling icons are reset before the device loop, since a recycled holder
        // keeps the previous app's visibility.
        holder.handlingStandard.setVisibility(View.GONE);
        holder.handlingFeelCamera.setVisibility(View.GONE);
        holder.handlingFeel.setVisibility(View.GONE);
        holder.handlingMouse.setVisibility(View.GONE);
        holder.handlingHandShank.setVisibility(View.GONE);
        holder.handlingCamera.setVisibility(View.GONE);
        if (appModel != null) {
            if (appModel.devices != null && !appModel.devices.isEmpty()) {
                // Each device key turns on one icon. "standard" and "nine-keys" share the standard
                // icon, unknown keys are ignored, and a repeated key sets the same icon again.
                for (int i = 0; i < appModel.devices.size(); i++) {
                    String type = appModel.devices.get(i).getKey();
                    if ("standard".equals(type) || "nine-keys".equals(type)) {
                        holder.handlingStandard.setVisibility(View.VISIBLE);
                        holder.handlingStandard.setImageResource(R.drawable.icon_handling_standard_default_list);
                    } else if ("soma-camera".equals(type)) {
                        holder.handlingFeelCamera.setVisibility(View.VISIBLE);
                        holder.handlingFeelCamera.setImageResource(R.drawable.icon_handling_feel_camera_default_list);
                    } else if ("soma".equals(type)) {
                        holder.handlingFeel.setVisibility(View.VISIBLE);
                        holder.handlingFeel.setImageResource(R.drawable.icon_handling_feel_default_list);
                    } else if ("mouse".equals(type)) {
                        holder.handlingMouse.setVisibility(View.VISIBLE);
                        holder.handlingMouse.setImageResource(R.drawable.icon_handling_mouse_default_list);
                    } else if ("hand-shank".equals(type)) {
                        holder.handlingHandShank.setVisibility(View.VISIBLE);
                        holder.handlingHandShank.setImageResource(R.drawable.icon_handling_hand_shank_default_list);
                    } else if ("camera".equals(type)) {
                        holder.handlingCamera.setVisibility(View.VISIBLE);
                        holder.handlingCamera.setImageResource(R.drawable.icon_handling_camera_default_list);
                    }
                }

            }
        }
    }


    @Override
    public final void onItemClick(View v, int position) {
        // Nothing happens for null or empty models, or for a null model at position.
        if (models != null && !models.isEmpty()) {
            AppDetailModel appDetailModel = models.get(position);
            if (appDetailModel != null) {
                // Opens the detail page by app id as a string, with the same source label that
                // bindItem stores.
                Intent i = AppDetailActivity.createIntent(context, appDetailModel.id + "",
                        "appid", "专题_配件专区_" + position);
                // The cast that follows requires context to be an Activity; it applies a
                // fade-in/fade-out transition.
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(
                        R.anim.fade_in, R.anim.fade_out);

                Map<String, String> statisticData = new HashMap<String, String>();
                // square_index is 1-based: position 0 is reported as "1".
                statisticData.put("square_index", String.valueOf(position + 1));
                statisticData.put("name", appDetailModel.name);
                statisticData.put("package_name", appDetailModel.packageName);
                statisticData.put("source", "配件专区");
                LetvEventAgent.onEvent(context, "gc_appsubjectactivity_app_square_click_event",
                        statisticData);
            }
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus, int position) {
        // Views without a SubjectViewHolder tag are left unchanged.
        SubjectViewHolder holder = (SubjectViewHolder) v.getTag();
        if (holder != null) {
            if (hasFocus) {
                // A focused card scrolls a long title as a marquee; on focus loss the title ends
                // with an ellipsis.
                holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                AppDetailModel appDetailModel = models.get(position);
                if (appDetailModel != null && appDetailModel.devices != null && !appDetailModel.devices.isEmpty()) {
                    // The control-method row appears only for apps with at least one device, and
                    // it is hidden again on focus loss.
                    holder.handlingLayout.setVisibility(View.VISIBLE);//操控方式
                }
            } else {
                holder.title.setEllipsize(TextUtils.TruncateAt.END);
                holder.handlingLayout.setVisibility(View.GONE);//操控方式
            }

        }
    }


}
