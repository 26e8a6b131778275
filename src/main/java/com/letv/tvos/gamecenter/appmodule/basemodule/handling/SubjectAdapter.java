/*
 * Binds a subject's apps into a paged grid of cards, four columns by two rows, and handles focus
 * and clicks on those cards. The constructor sets card size, spacing and page padding, and
 * registers the adapter itself as both the tile focus listener and the item click listener. As a
 * result, bindItem, onFocusChange and onItemClick share one models list and the same position
 * indexes. bindItem fills a card's image, title, download count and device icons. onFocusChange
 * reveals the device row only while a card has focus, and onItemClick opens the app's detail
 * screen and reports the click under the same tag string that bindItem stores.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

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

import java.util.List;

public final class SubjectAdapter extends GridPagerAdapter implements OnTileFocusChangeListener, OnItemClickListener {

    private Context context;

    private List<AppDetailModel> models;

    private String subjectName;

    /**
     * When false, bindItem passes a null URL in place of the advert icon URL.
     */
    private boolean iconsEnabled = true;

    private int cardWidth;

    private int cardHeight;

    private int gapSize;

    private int paddingSize;

    /**
     * The list is kept as given, not copied, and the positions passed to the callbacks index
     * straight into it. Card size, gap and page padding come from dimension resources and are
     * handed to the base class before any binding happens.
     */
    public SubjectAdapter(Context context, List<AppDetailModel> models, String subjectName) {
        super(1000, R.layout.metro_view_item_square_homepage_easyplay_child);
        this.context = context;
        this.models = models;
        this.subjectName = subjectName;
        cardWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        cardHeight = context.getResources().getDimensionPixelSize(R.dimen.s_201);
        gapSize = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        paddingSize = context.getResources().getDimensionPixelSize(R.dimen.s_50);
        setItemWidth(cardWidth);
        setItemHeight(cardHeight);
        setHorizontalSpacing(gapSize);
        setVerticalSpacing(gapSize);
        setPagePadding(paddingSize);
        setFocusListener((OnTileFocusChangeListener) this);
        setOnItemClickListener((OnItemClickListener) this);
    }

    /**
     * Uses the s_20 dimension through the application instance, separate from the paddingSize that
     * is set for pages.
     */
    @Override
    public final int getPadding() {
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }

    /**
     * Ignores position and returns one full row: four cards plus the three gaps between them, so
     * cards of 100 and gaps of 20 give 460.
     */
    @Override
    public final int getItemWidth(int position) {
        return cardWidth * 4 + gapSize * 3;
    }

    @Override
    public final void bindItem(int position, View view) {
        // The holder caches every child lookup on the first bind; recycled views reuse it and only
        // have their content replaced.
        SubjectHolder holder = (SubjectHolder) view.getTag();
        if (holder == null) {
            holder = new SubjectHolder(this);
            holder.image = (AsyncImageView) view.findViewById(R.id.ai_metro_item_imageview);
            holder.nameView = (TextView) view.findViewById(R.id.tv_metro_item_subject_name);
            holder.subjectIcon = (AsyncImageView) view.findViewById(R.id.asiv_metro_item_subject_icon);
            holder.textContainer = (LinearLayout) view.findViewById(R.id.ll_metro_view_item_text_container);
            holder.titleView = (TextView) view.findViewById(R.id.tv_metro_view_item_title);
            holder.downloadContainer = (LinearLayout) view.findViewById(R.id.ll_metro_view_item_download_count);
            holder.downloadCountView = (TextView) view.findViewById(R.id.tv_metro_view_item_download_count);
            holder.handlingContainer = (LinearLayout) view.findViewById(R.id.ll_metro_view_item_handling);
            holder.cameraFeelIcon = (ImageView) view.findViewById(R.id.iv_metro_view_item_handling_feel_camera);
            holder.standardIcon = (ImageView) view.findViewById(R.id.iv_metro_view_item_handling_standard);
            holder.feelIcon = (ImageView) view.findViewById(R.id.iv_metro_view_item_handling_feel);
            holder.mouseIcon = (ImageView) view.findViewById(R.id.iv_metro_view_item_handling_mouse);
            holder.handShankIcon = (ImageView) view.findViewById(R.id.iv_metro_view_item_handling_hand_shank);
            holder.cameraIcon = (ImageView) view.findViewById(R.id.iv_metro_view_item_handling_camera);
            view.setTag(holder);
        }
        // The same label that onItemClick sends, built from the subject name and the position.
        holder.tagKey = "专题_" + subjectName + "_" + position;
        // position must be a valid index into models, because no bounds check is made here.
        AppDetailModel model = models.get(position);
        holder.model = model;
        // Passes null instead of the advert icon URL when icons are disabled; loading_default_bg
        // is the drawable argument in both cases.
        holder.image.loadUrl(iconsEnabled ? model.iconAdv : null, R.drawable.loading_default_bg);
        // On these cards the name and subject icon are hidden on every bind.
        holder.nameView.setVisibility(View.GONE);
        holder.subjectIcon.setVisibility(View.GONE);
        holder.titleView.setText(model.name);
        holder.downloadCountView.setText(CountFormatter.formatCount(model.downloadCount));
        // These six icons are hidden first, so a recycled view does not show the previous app's
        // devices.
        holder.standardIcon.setVisibility(View.GONE);
        holder.cameraFeelIcon.setVisibility(View.GONE);
        holder.feelIcon.setVisibility(View.GONE);
        holder.mouseIcon.setVisibility(View.GONE);
        holder.handShankIcon.setVisibility(View.GONE);
        holder.cameraIcon.setVisibility(View.GONE);
        if (model != null && model.devices != null && !model.devices.isEmpty()) {
            // Each device key turns on one icon. standard and nine-keys share the standard icon, a
            // repeated key just sets it again, and an unknown key shows nothing.
            for (int j = 0; j < model.devices.size(); j++) {
                String key = model.devices.get(j).getKey();
                if ("standard".equals(key) || "nine-keys".equals(key)) {
                    holder.standardIcon.setVisibility(View.VISIBLE);
                    holder.standardIcon.setImageResource(R.drawable.icon_handling_standard_default_list);
                } else {
                    if ("soma-camera".equals(key)) {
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
    public final void onItemClick(View view, int position) {
        // A null or empty list ignores the click; otherwise position is assumed to be in range.
        if (models != null && !models.isEmpty()) {
            AppDetailModel model = models.get(position);
            if (model != null) {
                // The id is passed as a string with the type "appid", together with the same tag
                // that bindItem stores.
                Intent intent = AppDetailActivity.createIntent(context, model.id + "", "appid", "专题_"
                        + subjectName + "_" + position);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Reports the click with the tag and app name after the new screen has been
                // started.
                AndroidApplication.onResourceClick("专题_" + subjectName + "_" + position, model.name);
            }
        }
    }

    /**
     * Affects only cards bound afterwards; cards already on screen keep their current image.
     */
    public final void setIconEnabled(boolean enabled) {
        iconsEnabled = enabled;
    }

    @Override
    public final int getTotalItems() {
        // A null list counts as zero items.
        return models != null ? models.size() : 0;
    }

    /**
     * Together with getRows this describes a grid of four columns and two rows.
     */
    @Override
    public final int getColumns() {
        return 4;
    }

    @Override
    public final int getRows() {
        return 2;
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Views with no holder tag are ignored. Gaining focus switches the title to marquee and shows
     * the device row only if the app lists devices. Losing focus restores end ellipsis and always
     * hides the row, so unfocused cards never show device icons.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus, int position) {
        SubjectHolder holder = (SubjectHolder) v.getTag();
        if (holder != null) {
            if (hasFocus) {
                holder.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                AppDetailModel model = models.get(position);
                if (model != null && model.devices != null && !model.devices.isEmpty()) {
                    holder.handlingContainer.setVisibility(View.VISIBLE);
                }
            } else {
                holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
                holder.handlingContainer.setVisibility(View.GONE);
            }
        }
    }
}
