/*
 * Shows privilege-card gift apps as a paged grid of 4 columns by 2 rows. Each tile's icon,
 * availability badge and gift counts are bound into a PrivilegeCardGiftHolder cached in the view
 * tag. The constructor sizes the cells from dimension resources and registers the adapter itself
 * as both focus and click listener. Focus then toggles a tile's description panel, and a click
 * opens PrivilegeCardGiftActivity with that app's card data.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.mine.PrivilegeCardGiftActivity;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftAppInfoModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;
import com.letv.tvos.gamecenter.widget.OnItemClickListener;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

import java.util.List;

public final class PrivilegeCardGiftAdapter extends GridPagerAdapter implements OnTileFocusChangeListener, OnItemClickListener {
    private Context context;
    private int itemWidth;
    private int itemHeight;
    private List<PrivilegeCardGiftAppInfoModel> appList;
    private int spacing;
    private int itemPadding;

    public PrivilegeCardGiftAdapter(Context context, List<PrivilegeCardGiftAppInfoModel> apps) {
        // bindItem looks up the holder's views by id inside this item layout, so the two must stay
        // in step.
        super(2000, R.layout.metro_view_item_privilegecard_gift_app);
        this.context = context;
        itemWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.s_201);
        spacing = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        itemPadding = context.getResources().getDimensionPixelSize(R.dimen.s_50);
        appList = apps;
        setItemWidth(itemWidth);
        setItemHeight(itemHeight);
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
        setPagePadding(itemPadding);
        setFocusListener(this);
        setOnItemClickListener(this);
    }

    @Override
    public int getPadding() {
        // This reads the same s_20 dimension as spacing, but through the application instance
        // rather than the constructor's context.
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }

    @Override
    public int getItemWidth(int position) {
        // Returns the width of a full row of 4 cells and the 3 gaps between them, whatever the
        // position: with 100-pixel cells and 10-pixel spacing that is 400 + 30 = 430.
        return itemWidth * 4 + 3 * spacing;
    }

    @Override
    public void bindItem(int position, View item) {
        PrivilegeCardGiftHolder holder = (PrivilegeCardGiftHolder) item.getTag();
        // Views are looked up only on the first bind; later binds of a recycled view reuse the
        // holder stored in its tag.
        if (holder == null) {
            holder = new PrivilegeCardGiftHolder(PrivilegeCardGiftAdapter.this);
            holder.icon = (AsyncImageView) item.findViewById(R.id.asiv_metroview_privilegecard_gift_app_icon);
            holder.statusIcon = (AsyncImageView) item.findViewById(R.id.asiv_metroview_privilegecard_gift_app_status_icon);
            holder.descContainer = (LinearLayout) item.findViewById(R.id.ll_metroview_privilegecard_gift_app_desc_container);
            holder.getIconView = (ImageView) item.findViewById(R.id.iv_metroview_privilegecard_gift_app_get_icon);
            holder.getCountText = (TextView) item.findViewById(R.id.tv_metroview_privilegecard_gift_app_get_count);
            holder.gotIconView = (ImageView) item.findViewById(R.id.iv_metroview_privilegecard_gift_app_got_icon);
            holder.gotCountText = (TextView) item.findViewById(R.id.tv_metroview_privilegecard_gift_app_got_count);
            item.setTag(holder);
        }
        // A position past the end of the list, or a null entry, leaves the view showing whatever
        // it was last bound to.
        if (appList != null && !appList.isEmpty() && position < appList.size()) {
            PrivilegeCardGiftAppInfoModel appModel = appList.get(position);
            if (appModel != null) {
                holder.model = appModel;
                // This label is the same string that onItemClick sends to analytics, so bound
                // tiles and clicks report under matching names.
                holder.statName = "特权卡应用_" + position;
                holder.icon.loadUrl(appModel.appIconAdv, R.drawable.loading_default_bg);
                holder.getIconView.setBackgroundResource(R.drawable.privilegecard_gift_app_get_able_icon);
                // The badge depends only on whether any gifts remain to collect; the get and got
                // icons are set the same way for every app.
                if (appModel.toHaveGiftCount != 0) {
                    holder.statusIcon.setBackgroundResource(R.drawable.privilegecard_gift_app_able_icon);
                } else {
                    holder.statusIcon.setBackgroundResource(R.drawable.privilegecard_gift_app_unable_icon);
                }
                holder.getCountText.setText(String.valueOf(appModel.toHaveGiftCount));
                holder.gotCountText.setText(String.valueOf(appModel.hadGiftCount));
                holder.gotIconView.setBackgroundResource(R.drawable.privilegecard_gift_app_got_unable_icon);
            }
        }
    }

    @Override
    public int getTotalItems() {
        // A null or empty list reports 0 items, which matches the bounds guards in bindItem and
        // onItemClick.
        return (appList != null && !appList.isEmpty()) ? appList.size() : 0;
    }

    @Override
    public int getColumns() {
        // This must stay equal to the 4 columns that getItemWidth multiplies by.
        return 4;
    }

    @Override
    public int getRows() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the model; the app data is reached through appList or
        // the holder's model field.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus, int position) {
        // A view that has not been bound yet has no holder, and its focus change is ignored.
        PrivilegeCardGiftHolder holder = (PrivilegeCardGiftHolder) view.getTag();
        if (holder != null) {
            if (hasFocus) {
                holder.descContainer.setVisibility(View.VISIBLE);
            } else {
                holder.descContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // This is the same bounds and null guard as bindItem, so a click outside the list does
        // nothing.
        if (appList != null && !appList.isEmpty() && position < appList.size()) {
            PrivilegeCardGiftAppInfoModel appModel = appList.get(position);
            if (appModel != null) {
                Intent intent = new Intent(context, PrivilegeCardGiftActivity.class);
                intent.putExtra("key_privilegecard_app_background_url", appModel.appGiftBackground);
                intent.putExtra("key_privilegecard_game_name", appModel.appName);
                intent.putExtra("key_privilegecard_id", appModel.cardId);
                intent.putExtra("key_privilegecard_cdkey_id", appModel.cardCdkeyId);
                intent.putExtra("key_privilegecard_game_id", appModel.appId);
                context.startActivity(intent);
                // Analytics are recorded only after the activity has been started, under the
                // position-based label that bindItem also stores in statName.
                AndroidApplication.onResourceClick("特权卡应用_" + position, appModel.appName);
            }
        }
    }

    /**
     * Only the reference is replaced; this method asks for no rebind, so tiles already on screen
     * keep their old content until they are bound again.
     */
    public void setAppList(List<PrivilegeCardGiftAppInfoModel> apps) {
        appList = apps;
    }
}
