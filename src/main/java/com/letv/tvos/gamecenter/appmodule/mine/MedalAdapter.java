/*
 * Binds UserInfoActivity.medals into a paged grid of 7 columns by 2 rows, so each page shows 14
 * tiles. The constructor sets tile size, spacing and focus options on GridPagerAdapter; the grid
 * asks getTotalItems for the count and calls bindItem for each tile, which reuses a
 * MedalViewHolder kept in the view's tag. Tiles with no medal behind them are hidden rather than
 * removed, so a partial last page keeps its layout.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.mine.model.MedalModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;

/**
 * 勋章页面适配器
 */
final class MedalAdapter extends GridPagerAdapter {
    
    final UserInfoActivity activity;
    /**
     * Tile width and height in pixels, read from dimension resources and passed to the base class.
     */
    private int itemWidth7;
    private int itemHeight7;
    private int spacing = 0;

    public MedalAdapter(UserInfoActivity activity) {
        super(21100, R.layout.mine_medal_item);
        this.activity = activity;
        // 尺寸需在 activity 赋值后读取
        itemWidth7 = activity.getResources().getDimensionPixelSize(R.dimen.s_107);
        itemHeight7 = activity.getResources().getDimensionPixelSize(R.dimen.s_130);
        setItemWidth(itemWidth7);
        setItemHeight(itemHeight7);
        setHorizontalSpacing(0);
        setVerticalSpacing(spacing);
        setPagePadding(0);
        enableBorder(true);
        clearFocusDirection(0);
        enableFocusAssist(1);
        disableAnimation(false);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Clipping is turned off so the tile's children can draw past its bounds.
     */
    @Override
    public void bindItem(final int position, View view) {
        ((ViewGroup) view).setClipChildren(false);
        ((ViewGroup) view).setClipToPadding(false);
        MedalModel model = null;
        // A null list, or a position at or beyond the list size, leaves model null and the tile is
        // hidden.
        if (activity.medals != null && activity.medals.size() > position) {
            model = activity.medals.get(position);
        }
        if (model != null) {
            view.setVisibility(View.VISIBLE);
            view.setFocusable(true);
            MedalViewHolder holder;
            // Subviews are looked up only the first time a view is bound; later binds reuse the
            // holder, so the text color below is applied once per view.
            if (view.getTag() != null && view.getTag() instanceof MedalViewHolder) {
                holder = (MedalViewHolder) view.getTag();
            } else {
                holder = new MedalViewHolder(activity);
                holder.icon = (AsyncImageView) view.findViewById(R.id.aiv_user_medal);
                holder.description = (TextView) view.findViewById(R.id.tv_medal_desc);
                holder.background = view.findViewById(R.id.fl_medal_bg);
                holder.shadow = view.findViewById(R.id.vw_medal_shawdow);
                holder.description.setTextColor(activity.getResources().getColor(R.color.white_60percent_alpha));

            }
            holder.position = position;
            // The background is reset to invisible on every bind so a reused tile does not keep
            // the state of the medal it showed before.
            holder.background.setVisibility(View.INVISIBLE);
            holder.medal = model;
            holder.description.setText(model.name);
            holder.icon.loadUrl(model.icon, R.drawable.medal_default);
            view.setOnFocusChangeListener(new MedalFocusListener(activity));
            view.setTag(holder);
            // With 2 rows the divisor is 14: 20 medals give 20 % 14 = 6, so tiles get the
            // activity's key listener, while 24 give 10 and they do not.
            if (activity.medals != null && activity.medals.size() % (getRows() * 7) <= 7) {
            	view.setOnKeyListener(activity);
            }
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getTotalItems() {
        return activity.medals == null ? 0 : activity.medals.size();
    }

    @Override
    public int getColumns() {
        return 7;
    }

    @Override
    public int getRows() {
        return 2;
    }
}
