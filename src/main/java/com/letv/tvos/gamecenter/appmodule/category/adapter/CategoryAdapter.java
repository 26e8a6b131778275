/*
 * Feeds category tiles to a GridPagerAdapter as one row of four tiles per page, sized from
 * dimension resources in the constructor. bindItem stores a CategoryItemHolder on each tile view
 * as its tag, holding the model and the icon view. onItemClick reads that tag back to open a
 * subject page and report the click. Focus changes only go on to the VisibilityListener, and
 * setIconsHidden makes binding pass no icon URL, only the default background.
 */
package com.letv.tvos.gamecenter.appmodule.category.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.category.VisibilityListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppSubjectActivity;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;
import com.letv.tvos.gamecenter.widget.OnItemClickListener;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

import java.util.List;

public final class CategoryAdapter extends GridPagerAdapter implements OnTileFocusChangeListener, OnItemClickListener {
    private Context context2;
    private List<HomePageItemModel> items;
    /**
     * 是否隐藏icon显示默认的背景
     */
    private boolean iconsHidden;
    private int itemHeight2;
    private int itemWidth2;
    private VisibilityListener focusListener2;
    private int itemGap;
    private int itemPadding;

    public CategoryAdapter(Context context, List<HomePageItemModel> items, VisibilityListener l) {
        // R.layout.item_category is handed to the grid as the tile layout, and below the adapter
        // registers itself as the grid's focus and click listener.
        super(1001, R.layout.item_category);
        this.context2 = context;
        this.items = items;
        this.focusListener2 = l;
        this.itemWidth2 = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        this.itemHeight2 = context.getResources().getDimensionPixelSize(R.dimen.s_422);
        this.itemGap = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        this.itemPadding = context.getResources().getDimensionPixelSize(R.dimen.s_60);
        setContext(context);
        setTileStyle(R.id.rl_main_tab_category);
        setTabType(110);
        setItemWidth(itemWidth2);
        setItemHeight(itemHeight2);
        setHorizontalSpacing(itemGap);
        setVerticalSpacing(itemGap);
        setPagePadding(itemPadding);
        setFocusListener(this);
        setOnItemClickListener(this);
        setScale(1.05f);
    }

    @Override
    public final int getPadding() {
        // Reads s_20 from the application's resources rather than the stored context; it is the
        // same dimension used for itemGap.
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }

    @Override
    public final int getItemWidth(int position) {
        return itemWidth2 * 4 + itemGap * 3;
    }

    @Override
    public final int getTotalItems() {
        return items == null ? 0 : items.size();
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
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void bindItem(int position, View convertView) {
        // Views are reused, so a holder is made only once per view and its fields are then
        // overwritten for each new position.
        CategoryItemHolder holder = (CategoryItemHolder) convertView.getTag();
        if (holder == null) {
            holder = new CategoryItemHolder(this);
            holder.imageView = (AsyncImageView) convertView.findViewById(R.id.asiv_item_category_icon);
            convertView.setTag(holder);
        }
        holder.label = "分类_" + position;
        // For a position outside the list only the label is set; item and image keep whatever the
        // reused view held before.
        if (items != null && !items.isEmpty() && position < items.size()) {
            HomePageItemModel item = items.get(position);
            holder.item = item;
            if (item != null) {
                // When iconsHidden is set, a null URL is passed together with loading_default_bg,
                // which matches the field's note about showing the default background.
                holder.imageView.loadUrl(iconsHidden ? null : item.icon, R.drawable.loading_default_bg);
            }
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus, int position) {
        if (focusListener2 != null) {
            // Only the focus state is forwarded; the view and position are dropped.
            focusListener2.onVisibilityChanged(hasFocus);
        }
    }

    @Override
    public final void onItemClick(View v, int position) {
        CategoryItemHolder holder = (CategoryItemHolder) v.getTag();
        if (holder != null) {
            HomePageItemModel item = holder.item;
            // Only SUBJECT items open a page, and subType ACC or KUAPING is excluded in any letter
            // case. A null type never matches, while a null subType is allowed. All other clicks
            // do nothing.
            if (item != null && "SUBJECT".equalsIgnoreCase(item.type) && !"ACC".equalsIgnoreCase(item.subType)
                    && !"KUAPING".equalsIgnoreCase(item.subType)) {
                Intent intent = AppSubjectActivity.newIntent(context2, String.valueOf(item.id), item.name);
                context2.startActivity(intent);
                // The click is reported with the same label, 分类_ plus the position, that bindItem
                // stores on the holder.
                AndroidApplication.onResourceClick("分类_" + position, item.name);
            }
        }
    }

    public final void setItems(List<HomePageItemModel> items) {
        // Only swaps the list reference; tiles already bound keep their models and images until
        // they are bound again.
        this.items = items;
    }

    public final void setIconsHidden(boolean hidden) {
        this.iconsHidden = hidden;
    }
}
