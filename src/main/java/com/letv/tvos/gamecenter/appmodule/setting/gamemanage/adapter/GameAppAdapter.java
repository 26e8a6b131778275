/*
 * Shows managed game apps as cards in a paged grid of four columns by two rows, with card size and
 * spacing read from dimension resources in the constructor and handed to the base class. bindItem
 * fills each recycled card from the app list: name, size, a version name looked up by package name
 * through PackageUtils, an update badge, a background image, and a round progress bar driven by
 * the shared state map keyed by package name. The adapter registers itself as the grid's focus and
 * item-click listener. Focus toggles marquee scrolling of the name, while real clicks go to the
 * View.OnClickListener passed in. setShowIcons switches every card between full content and a
 * cleared image.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.AppDownloadState;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;
import com.letv.tvos.gamecenter.widget.OnItemClickListener;
import com.letv.tvos.gamecenter.widget.RoundProgressBar;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public final class GameAppAdapter extends GridPagerAdapter implements OnTileFocusChangeListener, OnItemClickListener {
    private Context context;
    private List<AppDetailModel> apps;
    private View.OnClickListener clickListener;
    private Map<String, AppDownloadState> states;
    private DecimalFormat decimalFormat;
    /**
     * Starts true; when false, bindItem only clears each card's background image and leaves the
     * other views as they were.
     */
    private boolean showIcons = true;
    private int cardWidth;
    private int cardHeight;
    private int gap;
    private int labelHeight;

    public GameAppAdapter(final Context context, final List<AppDetailModel> apps,
            final Map<String, AppDownloadState> states, View.OnClickListener clickListener) {
        super(10100, R.layout.metro_view_item_square_game_manage_item);
        this.context = context;
        this.clickListener = clickListener;
        this.apps = apps;
        this.states = states;

        // Card size and spacing come from dimension resources; getItemWidth and getPadding derive
        // their values from the same resources.
        cardWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        cardHeight = context.getResources().getDimensionPixelSize(R.dimen.s_201);
        gap = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        labelHeight = context.getResources().getDimensionPixelSize(R.dimen.s_50);

        setItemWidth(cardWidth);
        setItemHeight(cardHeight);
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        setPagePadding(labelHeight);
        // The adapter listens to its own grid: focus changes toggle the name marquee, item clicks
        // do nothing, and card clicks go to clickListener set in bindItem.
        setFocusListener(this);
        setOnItemClickListener(this);
    }

    @Override
    public final int getPadding() {
        // Reads the same dimension resource as gap, fetched again on each call.
        return context.getResources().getDimensionPixelSize(R.dimen.s_20);
    }

    @Override
    public final int getItemWidth(int position) {
        // Width of a full row of four cards and the three gaps between them, whatever the
        // position; e.g. 100 px cards with 10 px gaps give 4*100+3*10 = 430 px.
        return cardWidth * 4 + gap * 3;
    }

    @Override
    public final void bindItem(final int position, View convertView) {
        // Positions past the end of the list, or a null list, leave the recycled card untouched,
        // so it keeps whatever it showed before.
        if (apps == null || apps.size() <= position) {
            return;
        }
        final GameAppViewHolder holder;
        // The holder rides on the view's tag so child lookups happen once per view; a tag of any
        // other type is replaced by a new holder.
        if (convertView.getTag() != null && convertView.getTag() instanceof GameAppViewHolder) {
            holder = (GameAppViewHolder) convertView.getTag();
        } else {
            holder = new GameAppViewHolder();
            holder.background = (AsyncImageView) convertView.findViewById(R.id.aiv_game_manage_bg);
            holder.sizeText = (TextView) convertView.findViewById(R.id.tv_app_size);
            holder.versionText = (TextView) convertView.findViewById(R.id.tv_app_version);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_app_name);
            holder.progress = (RoundProgressBar) convertView.findViewById(R.id.pb_game_manage);
            holder.updateIcon = (ImageView) convertView.findViewById(R.id.iv_game_manage_update);
            convertView.setTag(holder);
        }

        if (showIcons) {
            // Hidden first so a recycled card never keeps a bar from another app; it reappears
            // only for states 1, 2 or 3 below.
            holder.progress.setVisibility(View.INVISIBLE);
            final AppDetailModel model = apps.get(position);
            holder.model = model;
            holder.progress.setTag(model.packageName);

            // states must be non-null because it is queried without a check; an app with no entry
            // shows no bar.
            if (states.containsKey(model.packageName)) {
                AppDownloadState state = states.get(model.packageName);
                switch (state.state) {
                    // State 1 shows an expanded bar at 0 of 1, that is, an empty bar.
                    case 1:
                        holder.progress.setVisibility(View.VISIBLE);
                        holder.progress.expand();
                        holder.progress.setMax(1);
                        holder.progress.setProgress(0);
                        break;
                    case 2:
                    case 3:
                        // States 2 and 3 show the stored progress only when max is zero or more; a
                        // negative max keeps the bar hidden.
                        if (state.max >= 0) {
                            holder.progress.setVisibility(View.VISIBLE);
                            holder.progress.setMax(state.max);
                            holder.progress.setProgress(state.progress);
                        }
                        break;
                    default:
                        break;
                }
            }

            holder.background.loadUrl(model.iconAdv);

            if (model.update) {
                holder.updateIcon.setVisibility(View.VISIBLE);
            } else {
                holder.updateIcon.setVisibility(View.INVISIBLE);
            }

            holder.nameText.setText(model.name);
            // size is in KB; shown in MB with one decimal from 1024 KB on
            if (model.size < 1024) {
                holder.sizeText.setText(model.size + "KB");
            } else {
                // Created on the first size of 1024 KB or more and reused afterwards; 1536 KB
                // shows as 1.5M, while 1000 KB stays 1000KB.
                if (decimalFormat == null) {
                    decimalFormat = new DecimalFormat("0.0");
                }
                holder.sizeText.setText(decimalFormat.format(model.size * 1.0 / 1024) + "M");
            }
            holder.versionText.setText(PackageUtils.getPackageVersionName(context, model.packageName));

            // Joins a fixed prefix with the position, so position 3 ends in _3.
            holder.label = "游戏管理" + "_" + position;

            convertView.setOnClickListener(clickListener);

        } else {
            // With icons off only the image is cleared; text, badge, bar and click listener keep
            // the values from the last full bind.
            holder.background.loadUrl(null);
        }

    }

    @Override
    public final void onItemClick(View view, int position) {

    }

    public final void setShowIcons(boolean show) {
        // Rebinds all items only when the flag actually changes, so repeated calls with the same
        // value do nothing.
        if (showIcons != show) {
            showIcons = show;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getTotalItems() {
        return apps != null ? apps.size() : 0;
    }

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
        // Returns the boxed position, not the app model.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onFocusChange(View convertView, boolean hasFocus, int position) {
        GameAppViewHolder holder = (GameAppViewHolder) convertView.getTag();
        // A view that was never bound has no holder and is skipped.
        if (holder != null) {
            if (hasFocus) {
                // A focused card scrolls a long name; unfocused cards cut it off with an ellipsis.
                holder.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                holder.nameText.setEllipsize(TextUtils.TruncateAt.END);
            }
        }

    }

}
