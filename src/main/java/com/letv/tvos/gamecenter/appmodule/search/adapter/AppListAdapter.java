/*
 * Shows search results as pages of nine apps in a 3x3 grid. getCount gives the page count, and
 * getView builds or reuses a GridMetroView for a page, sending each filled cell through bindData
 * and hiding the rest. bindData stores the cell's child views in a ViewHolder set as the cell's
 * tag. It fills in the image, title, download count and device icons, and records a tracking id.
 * onClick reads that tag back to open the detail screen and report the click. setKeyword and
 * setShowPic change state that the next bind or click reads.
 */
package com.letv.tvos.gamecenter.appmodule.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataeye.channel.tv.DCResource;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.search.model.AppModel;
import com.letv.tvos.gamecenter.util.CountFormatter;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.PageLengthAdapter;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;

import java.util.List;

public class AppListAdapter extends PageLengthAdapter implements View.OnClickListener {

    /**
     * Kept by reference and read on every getCount and getView call; getView calls size() on it
     * without a null check, so it must be set by then.
     */
    private List<AppDetailModel> apps;
    /**
     * When false, bindData fills nothing and only resets the image of a cell that has already been
     * bound.
     */
    private boolean showPic = true;

    /**
     * 搜索关键字
     */
    private String keywordString;

    public AppListAdapter(Context context, List<AppDetailModel> apps) {
        this.apps = apps;
    }

    /**
     * Takes data as either an AppModel or an AppDetailModel, and position as the app's index in
     * the whole list rather than the cell index.
     */
    public void bindData(View convertView, Object data, int position) {
        // getView may have hidden this cell for an earlier, shorter page, so a reused cell is made
        // visible again here.
        convertView.setVisibility(View.VISIBLE);
        convertView.setOnClickListener(this);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (showPic) {
            // Each child view is looked up only once per cell; later binds reuse the holder stored
            // as the tag.
            if (holder == null) {
                holder = new ViewHolder(this);
                holder.ai_metro_item_imageview = (AsyncImageView) convertView.findViewById(R.id.ai_metro_item_imageview);
                holder.tv_metro_item_subject_name = (TextView) convertView.findViewById(R.id.tv_metro_item_subject_name);
                holder.asiv_metro_item_subject_icon = (AsyncImageView) convertView.findViewById(R.id.asiv_metro_item_subject_icon);
                holder.ll_metro_view_item_text_container = (LinearLayout) convertView.findViewById(R.id.ll_metro_view_item_text_container);
                holder.tv_metro_view_item_title = (TextView) convertView.findViewById(R.id.tv_metro_view_item_title);
                holder.ll_metro_view_item_download_count = (LinearLayout) convertView.findViewById(R.id.ll_metro_view_item_download_count);
                holder.tv_metro_view_item_download_count = (TextView) convertView.findViewById(R.id.tv_metro_view_item_download_count);
                holder.ll_metro_view_item_handling = (LinearLayout) convertView.findViewById(R.id.ll_metro_view_item_handling);
                holder.iv_metro_view_item_handling_feel_camera = (ImageView) convertView
                        .findViewById(R.id.iv_metro_view_item_handling_feel_camera);
                holder.iv_metro_view_item_handling_standard = (ImageView) convertView
                        .findViewById(R.id.iv_metro_view_item_handling_standard);
                holder.iv_metro_view_item_handling_feel = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_feel);
                holder.iv_metro_view_item_handling_mouse = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_mouse);
                holder.iv_metro_view_item_handling_hand_shank = (ImageView) convertView
                        .findViewById(R.id.iv_metro_view_item_handling_hand_shank);
                holder.iv_metro_view_item_handling_camera = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_camera);
                convertView.setTag(holder);
            }

            AppDetailModel item = null;
            // An AppModel contributes only the first entry of its items; any other data type
            // leaves item null, so only index and DERL_Id get updated.
            if (data instanceof AppModel) {
                item = ((AppModel) data).items.get(0);
            } else if (data instanceof AppDetailModel) {
                item = (AppDetailModel) data;
            }
            holder.index = position;
            // A null, blank or literal "null" keyword (any case) counts as no keyword. Example:
            // position 4 with keyword "abc" gives "搜索_4".
            if (keywordString == null || keywordString.trim().equals("") || "null".equalsIgnoreCase(keywordString)) {
                holder.DERL_Id = "SEARCH推荐位_" + position;
            } else {
                holder.DERL_Id = "搜索_" + position;
            }
            if (item != null) {
                holder.appDetailModel = item;

                // The advertising icon is used if it is non-empty; otherwise the plain icon is
                // used, and both show the default background while loading.
                if (item.iconAdv != null && !item.iconAdv.equals("")) {
                    holder.ai_metro_item_imageview.loadUrl(item.iconAdv, R.drawable.loading_default_bg);
                } else {
                    holder.ai_metro_item_imageview.loadUrl(item.icon, R.drawable.loading_default_bg);
                }
                holder.tv_metro_item_subject_name.setVisibility(View.GONE);
                holder.asiv_metro_item_subject_icon.setVisibility(View.GONE);
                holder.tv_metro_view_item_title.setText(item.name);
                holder.tv_metro_view_item_download_count.setText(CountFormatter.formatCount(item.downloadCount));

                // All device icons are hidden first so a recycled cell does not keep the icons of
                // the app it showed before.
                holder.iv_metro_view_item_handling_standard.setVisibility(View.GONE);
                holder.iv_metro_view_item_handling_feel_camera.setVisibility(View.GONE);
                holder.iv_metro_view_item_handling_feel.setVisibility(View.GONE);
                holder.iv_metro_view_item_handling_mouse.setVisibility(View.GONE);
                holder.iv_metro_view_item_handling_hand_shank.setVisibility(View.GONE);
                holder.iv_metro_view_item_handling_camera.setVisibility(View.GONE);
                if (item != null && item.devices != null && !item.devices.isEmpty()) {
                    for (int i = 0; i < item.devices.size(); i++) {
                        String key = item.devices.get(i).getKey();
                        // "standard" and "nine-keys" share one icon. Unknown keys are ignored, and
                        // a repeated key only sets the same icon again.
                        if ("standard".equals(key) || "nine-keys".equals(key)) {
                            holder.iv_metro_view_item_handling_standard.setVisibility(View.VISIBLE);
                            holder.iv_metro_view_item_handling_standard.setImageResource(R.drawable.icon_handling_standard_default_list);
                        } else if ("soma-camera".equals(key)) {
                            holder.iv_metro_view_item_handling_feel_camera.setVisibility(View.VISIBLE);
                            holder.iv_metro_view_item_handling_feel_camera.setImageResource(R.drawable.icon_handling_feel_camera_default_list);

                        } else if ("soma".equals(key)) {
                            holder.iv_metro_view_item_handling_feel.setVisibility(View.VISIBLE);
                            holder.iv_metro_view_item_handling_feel.setImageResource(R.drawable.icon_handling_feel_default_list);
                        } else if ("mouse".equals(key)) {
                            holder.iv_metro_view_item_handling_mouse.setVisibility(View.VISIBLE);
                            holder.iv_metro_view_item_handling_mouse.setImageResource(R.drawable.icon_handling_mouse_default_list);
                        } else if ("hand-shank".equals(key)) {
                            holder.iv_metro_view_item_handling_hand_shank.setVisibility(View.VISIBLE);
                            holder.iv_metro_view_item_handling_hand_shank.setImageResource(R.drawable.icon_handling_hand_shank_default_list);
                        } else if ("camera".equals(key)) {
                            holder.iv_metro_view_item_handling_camera.setVisibility(View.VISIBLE);
                            holder.iv_metro_view_item_handling_camera.setImageResource(R.drawable.icon_handling_camera_default_list);
                        }
                    }
                }
            }
        } else if (holder != null) {
            // With pictures off, a cell that was bound before goes back to the placeholder; a cell
            // without a holder is left as it is.
            holder.ai_metro_item_imageview.loadUrl(null, R.drawable.loading_default_bg);
        }
    }

    // each page is a 3x3 grid of nine apps
    @Override
    public int getCount() {
        // Rounds up: 10 apps give (10 + 8) / 9 = 2 pages, 9 give 1, and an empty list gives 0.
        return apps != null ? (apps.size() + 9 - 1) / 9 : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Built only when there is no view to reuse, using the square search item layout in 3
            // columns by 3 rows.
            GridMetroView view = new GridMetroView(parent.getContext(), R.layout.metro_view_item_square_search_app,
                    parent.getResources().getDimensionPixelSize(R.dimen.s_190), parent.getResources().getDimensionPixelSize(R.dimen.s_143), parent
                            .getResources().getDimensionPixelSize(R.dimen.s_21), parent.getResources().getDimensionPixelSize(R.dimen.s_21), parent
                            .getResources().getDimensionPixelSize(R.dimen.s_45), 3, 3, true, 1.11f, true);
            view.setOrientation(1);
            view.setFocusListener(null);
            convertView = view;
        }
        GridMetroView v = (GridMetroView) convertView;
        for (int i = 0; i < 9; i++) {
            // Maps a page cell to a list index: page 1, cell 4 gives 13.
            int index = position * 9 + i;
            if (index < apps.size()) {
                View item = v.getItem(i);
                // Cells 0, 3 and 6 form the left column, so pressing left from them moves focus to
                // the keyboard's clear button.
                if (i % 3 == 0) {
                    item.setNextFocusLeftId(R.id.btn_keyboard_clear);
                }
                bindData(item, apps.get(index), index);
            } else if (v.getItem(i) != null) {
                v.getItem(i).setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only cells that bindData has bound carry a ViewHolder tag; other clicks are ignored.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder != null) {
            // Opens the detail screen with the app id as a string, the "appid" type, the tracking
            // id and the current keyword.
            v.getContext().startActivity(
                    (AppDetailActivity.createIntentWithKeyword(v.getContext(), holder.appDetailModel.id + "", "appid", holder.DERL_Id, keywordString)));

            // dataeye 关键字搜索点击量统计
            DCResource.onSearch(keywordString);

            if (keywordString != null && !keywordString.trim().equals("") && "null".equalsIgnoreCase(keywordString)) {
            }
            // Reports the click under the same tracking id that was recorded when the cell was
            // bound.
            AndroidApplication.onResourceClick(holder.DERL_Id, holder.appDetailModel.name);

        }
    }

    /**
     * A new keyword changes tracking ids only on the next bind, but clicks read it at once.
     */
    public void setKeyword(String k) {
        keywordString = k;
    }

    public void setShowPic(boolean showPic) {
        this.showPic = showPic;
    }
}
