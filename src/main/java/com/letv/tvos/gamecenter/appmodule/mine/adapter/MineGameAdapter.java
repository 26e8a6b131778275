/*
 * Feeds the user's game list into a paged grid laid out four across and two down, filling each
 * tile with icon, name, download count and input-device icons. bindItem builds a
 * GameItemViewHolder the first time it sees a container and reuses it through the view tag.
 * onFocusChange and onItemClick read that same holder and the shared games list. setBindEnabled
 * switches binding off, so tiles clear their image instead of filling data, and refreshes the
 * grid. setGames swaps the list without refreshing, so a caller must trigger the redraw.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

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
import com.letv.tvos.gamecenter.util.IconBackground;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;
import com.letv.tvos.gamecenter.widget.OnItemClickListener;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MineGameAdapter extends GridPagerAdapter implements OnTileFocusChangeListener, OnItemClickListener {
    private Context              context;
    private List<AppDetailModel> games;
    private String               source; // 来源

    /**
     * Reads tile size, spacing and page padding from dimension resources and hands them to the
     * grid base, then registers itself for focus and click callbacks. The same context is later
     * cast to Activity in onItemClick, so it must be one.
     */
    public MineGameAdapter(Context context, List<AppDetailModel> games,String source) {
        super(1000, R.layout.metro_view_item_square_homepage_easyplay_child);
        this.context = context;
        this.games = games;
        this.source = source;

        itemWidth5 = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        itemHeight5 = context.getResources().getDimensionPixelSize(R.dimen.s_201);
        itemSpacing2 = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        itemPadding = context.getResources().getDimensionPixelSize(R.dimen.s_50);

        this.setItemWidth(itemWidth5);
        this.setItemHeight(itemHeight5);
        this.setHorizontalSpacing(itemSpacing2);
        this.setVerticalSpacing(itemSpacing2);
        this.setPagePadding(itemPadding);

        this.setFocusListener(this);
        this.setOnItemClickListener(this);

    }

    /**
     * Looks the padding up through the application-wide instance rather than the stored context;
     * it is the same dimension used for tile spacing.
     */
    @Override
    public final int getPadding() {
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }

    /**
     * Page width is four tiles plus the three gaps between them, e.g. 268 px tiles with 20 px gaps
     * give 4*268 + 3*20 = 1132 px. The index argument is ignored.
     */
    @Override
    public final int getItemWidth(int viewGroupIndex) {
        return itemWidth5 * 4 + itemSpacing2 * 3;
    }

    @Override
    public final void bindItem(int position, View container) {
        // Containers are recycled, so the holder is built once and cached in the tag; later binds
        // skip every findViewById.
        GameItemViewHolder holder = (GameItemViewHolder) container.getTag();
        if (holder == null) {
            holder = new GameItemViewHolder(this);
            holder.icon = (AsyncImageView) container.findViewById(R.id.ai_metro_item_imageview);
            holder.typeIcon = (ImageView) container.findViewById(R.id.iv_metro_view_item_type);

            holder.subjectName = (TextView) container.findViewById(R.id.tv_metro_item_subject_name);
            holder.subjectIcon = (AsyncImageView) container.findViewById(R.id.asiv_metro_item_subject_icon);

            holder.textContainer = (LinearLayout) container.findViewById(R.id.ll_metro_view_item_text_container);
            holder.title = (TextView) container.findViewById(R.id.tv_metro_view_item_title);
            holder.downloadCountContainer = (LinearLayout) container.findViewById(R.id.ll_metro_view_item_download_count);
            holder.downloadCount = (TextView) container.findViewById(R.id.tv_metro_view_item_download_count);

            holder.handlingContainer = (LinearLayout) container.findViewById(R.id.ll_metro_view_item_handling);
            holder.feelCameraIcon = (ImageView) container.findViewById(R.id.iv_metro_view_item_handling_feel_camera);
            holder.standardIcon = (ImageView) container.findViewById(R.id.iv_metro_view_item_handling_standard);
            holder.feelIcon = (ImageView) container.findViewById(R.id.iv_metro_view_item_handling_feel);
            holder.mouseIcon = (ImageView) container.findViewById(R.id.iv_metro_view_item_handling_mouse);
            holder.handShankIcon = (ImageView) container.findViewById(R.id.iv_metro_view_item_handling_hand_shank);
            holder.cameraIcon = (ImageView) container.findViewById(R.id.iv_metro_view_item_handling_camera);

            container.setTag(holder);
        }
        // While binding is disabled only the image is released by loading a null URL; texts and
        // handling icons keep whatever was last bound.
        if (bindEnabled) {
            AppDetailModel game = games.get(position);
            holder.game = game;
            holder.icon.loadUrl(game.iconAdv, R.drawable.loading_default_bg);
            // The subject name and icon belong to the shared tile layout but are always hidden for
            // game tiles.
            holder.subjectName.setVisibility(View.GONE);
            holder.subjectIcon.setVisibility(View.GONE);
            holder.title.setText(game.name);
            holder.downloadCount.setText(CountFormatter.formatCount(game.downloadCount));
            IconBackground.setIconBackground(context, holder.typeIcon, 1);

            // 操作方式图标:按设备类型显示
            holder.standardIcon.setVisibility(View.GONE);
            // Every handling icon is reset to hidden first because the container may still show
            // icons from a game bound earlier; only icons matching this game's device keys are
            // then shown.
            holder.feelCameraIcon.setVisibility(View.GONE);
            holder.feelIcon.setVisibility(View.GONE);
            holder.mouseIcon.setVisibility(View.GONE);
            holder.handShankIcon.setVisibility(View.GONE);
            holder.cameraIcon.setVisibility(View.GONE);
            if (game != null && game.devices != null && !game.devices.isEmpty()) {
                for (int j = 0; j < game.devices.size(); j++) {
                    String key = game.devices.get(j).getKey();
                    // Both standard and nine-keys share the standard icon; unknown keys are
                    // ignored and repeated keys just show the same icon again. For devices [soma,
                    // mouse] the feel and mouse icons end up visible and the rest stay hidden.
                    if ("standard".equals(key) || "nine-keys".equals(key)) {
                        holder.standardIcon.setVisibility(View.VISIBLE);
                        holder.standardIcon.setImageResource(R.drawable.icon_handling_standard_default_list);
                    } else if ("soma-camera".equals(key)) {
                        holder.feelCameraIcon.setVisibility(View.VISIBLE);
                        holder.feelCameraIcon.setImageResource(R.drawable.icon_handling_feel_camera_default_list);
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

            // Statistics tag is a fixed prefix plus the zero-based position, the same string the
            // click handler passes to the detail screen and to click reporting.
            holder.statTag = "\u6211\u7684\u6e38\u620f_" + position;

        } else {
            holder.icon.loadUrl(null);
        }
    }

    @Override
    public final void onItemClick(View container, int position) {
        // A null or empty list makes the click do nothing.
        if (games == null || games.isEmpty()) {
            return;
        }
        AppDetailModel model = games.get(position);
        if (model != null) {
            // The numeric id is turned into a string and marked as an app id; the last argument
            // repeats the prefix-plus-position tag built in bindItem.
            Intent intent = AppDetailActivity.createIntent(context, model.id + "", "appid", "\u6211\u7684\u6e38\u620f_" + position);
            this.context.startActivity(intent);
            ((Activity) this.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);// 启动效果
            Map<String, String> params = new HashMap<String, String>();
            params.put("square_index", String.valueOf(position + 1));
            params.put("name", model.name);
            params.put("package_name", model.packageName);
            params.put("source", source);
            // Reports the click under the same prefixed position together with the game's name.
            AndroidApplication.onResourceClick("\u6211\u7684\u6e38\u620f_" + position, model.name);
        }
    }

    /**
     * Replaces the list without calling notifyDataSetChanged; the grid keeps showing old tiles
     * until something refreshes it.
     */
    public final void setGames(List<AppDetailModel> games) {
        this.games = games;
    }

    /**
     * True by default; while false, bindItem clears tile images instead of filling them.
     */
    private boolean bindEnabled = true;

    /**
     * Refreshes only on an actual change, so repeating the same value costs nothing.
     */
    public final void setBindEnabled(boolean bindEnabled) {
        if (this.bindEnabled != bindEnabled) {
            this.bindEnabled = bindEnabled;
            this.notifyDataSetChanged();
        }
    }

    /**
     * A null list counts as zero tiles.
     */
    @Override
    public final int getTotalItems() {
        return games != null ? games.size() : 0;
    }

    /**
     * Together with getRows this places tiles four across and two down, matching the four tiles
     * getItemWidth measures.
     */
    @Override
    public final int getColumns() {
        return 4;
    }

    @Override
    public final int getRows() {
        return 2;
    }

    /**
     * Returns the position itself, not the game; callers look the game up in the list.
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * On focus the title scrolls as a marquee and the handling row appears if the game lists any
     * devices; on losing focus the title is cut with an ellipsis and the row is hidden again.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus, int position) {
        GameItemViewHolder holder = (GameItemViewHolder) v.getTag();
        if (holder != null) {
            if (hasFocus) {
                holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                AppDetailModel game = games.get(position);
                // 操作方式
                if (game != null && game.devices != null && !game.devices.isEmpty()) {
                    holder.handlingContainer.setVisibility(View.VISIBLE);
                }
            } else {
                holder.title.setEllipsize(TextUtils.TruncateAt.END);
                holder.handlingContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pixel sizes read once in the constructor; getItemWidth derives the page width from them.
     */
    private int itemWidth5;
    private int itemHeight5;
    private int itemSpacing2;
    private int itemPadding;
}
