/*
 * Fills paged views of input devices from a model list: setModels stores the list, getCount turns
 * it into pages of four, and getView fills each page's tiles from it. Tiles take the models'
 * devices first, in list order, with active icons and white text. Remaining tiles are padded from
 * defaultDevices with default icons and the default handling colour. Each device shown from the
 * models is removed from defaultDevices, and that list is filled only in the constructor, so
 * removals persist across getView calls and across setModels.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.HandlingEquipmentModel;
import com.letv.tvos.gamecenter.util.HandlingUtil;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;

import java.util.ArrayList;
import java.util.List;

public final class HandlingAdapter extends MetroItemRenderer {

    /**
     * Reads tile size, spacing and padding in pixels from dimension resources once. Seeds
     * defaultDevices with six keys whose order decides which device pads a page first.
     */
    public HandlingAdapter(Context context) {
        this.context = context;
        itemWidth = context.getResources().getDimensionPixelSize(R.dimen.s_182);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.s_42);
        itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.s_10);
        itemPadding = context.getResources().getDimensionPixelSize(R.dimen.s_10);
        defaultDevices = new ArrayList<String>();
        defaultDevices.add("mouse");
        defaultDevices.add("soma");
        defaultDevices.add("soma-camera");
        defaultDevices.add("standard");
        defaultDevices.add("camera");
        defaultDevices.add("hand-shank");
    }

    private Context context;

    /**
     * Stored as given by setModels, with no copy; null or empty gives zero pages, and getView then
     * attaches holders but leaves tile content unchanged.
     */
    private List<HandlingEquipmentModel> models;

    private int itemWidth;

    private int itemHeight;

    private int itemSpacing;
    
    private int itemPadding;

    // Devices the app does not support; shown greyed out after the supported ones
    private List<String> defaultDevices;

    /**
     * Read through the application instance rather than the stored context; the result is the s_20
     * dimension in pixels.
     */
    @Override
    public final int getPadding() {
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }

    /**
     * Ignores position: one page is two tile widths plus one gap, so a tile width of 100 and
     * spacing of 10 give 210.
     */
    @Override
    public final int getItemWidth(int position) {
        return itemWidth * 2 + itemSpacing;
    }

    public final void setModels(List<HandlingEquipmentModel> models) {
        this.models = models;
    }

    // One page per four devices, rounded up
    @Override
    public final int getCount() {
        if (models != null && !models.isEmpty()) {
            // Example: 9 models give 9 / 4 = 2, and the remainder of 1 bumps this to 3 pages.
            int value = models.size() / 4;
            if (models.size() % 4 != 0) {
                value++;
            }
            return value;
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the page index itself, boxed, because a page has no single model object.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Built only when no recycled view is passed in; a reused page keeps its GridMetroView and
        // tiles, so the steps below must overwrite their content.
        if (convertView == null) {
            convertView = new GridMetroView(context, R.layout.metro_view_item_app_detail_handling, itemWidth, itemHeight,
                    itemSpacing, itemSpacing, itemPadding, 2, 2, true, false, 1.11f);
        }
        RelativeLayout[] relativeLayouts = ((GridMetroView) convertView).getTiles();
        for (int i = 0; i < relativeLayouts.length; i++) {
            RelativeLayout relativeLayout = relativeLayouts[i];
            // Cleared on every bind, so the device tiles themselves never take focus.
            relativeLayout.setFocusable(false);
            HandlingHolder holder = (HandlingHolder) relativeLayout.getTag();
            // The holder is created once per tile and stored as its tag, so findViewById runs only
            // on the first bind of that tile.
            if (holder == null) {
                holder = new HandlingHolder(this);
                holder.iconView = (ImageView) relativeLayout.findViewById(R.id.iv_metro_view_item_app_detail_handling_icon);
                holder.nameView = (TextView) relativeLayout
                        .findViewById(R.id.tv_metro_view_item_app_detail_handling_name);
                relativeLayout.setTag(holder);
            }
            if (models != null) {
                // Page 0 reads models from index i; any other page reads them from index i + 4.
                if (position == 0) {
                    // With four or fewer models, page 0 holds every model and pads the remaining
                    // tiles with entries from defaultDevices.
                    if (models.size() <= 4) {
                        if (i < models.size()) {
                            String key = models.get(i).getKey();
                            // A null key, a blank key or the literal text "null" in any case
                            // counts as no key, and such a tile keeps whatever it showed before.
                            boolean isEmpty = key == null || "".equals(key.trim()) || "null".equalsIgnoreCase(key);
                            if (!isEmpty) {
                                // "standard" and "nine-keys" share one default entry, so either
                                // one removes "standard"; removing a key that is absent or already
                                // removed does nothing.
                                if ("standard".equals(key) || "nine-keys".equals(key)) {
                                    defaultDevices.remove("standard");
                                } else {
                                    defaultDevices.remove(key);
                                }
                                int drawableRes = 0;
                                drawableRes = HandlingUtil.getHandlingActiveIcon(key);
                                String name = HandlingUtil.getHandlingName(context, key);
                                holder.iconView.setImageResource(drawableRes);
                                holder.nameView.setText(name);
                                // -1 is 0xFFFFFFFF as an ARGB int, that is, opaque white.
                                holder.nameView.setTextColor(-1);
                            }
                        } else {
                            // The padding index counts from the first tile after the models. Tiles
                            // run in ascending order, so every model tile has already removed its
                            // key by now. Example: models soma and mouse leave soma-camera,
                            // standard, camera, hand-shank, so tile 2 shows soma-camera and tile 3
                            // shows standard.
                            int position1 = i - models.size();
                            // Keeps the read inside the shrunken defaultDevices list; a tile past
                            // its end is left unchanged.
                            if (position1 >= 0 && position1 < defaultDevices.size()) {
                                String key = defaultDevices.get(position1);
                                boolean isEmpty = key == null || "".equals(key.trim()) || "null".equalsIgnoreCase(key);
                                if (!isEmpty) {
                                    int drawableRes = 0;
                                    drawableRes = HandlingUtil.getHandlingDefaultIcon(key);
                                    String name = HandlingUtil.getHandlingName(context, key);
                                    holder.iconView.setImageResource(drawableRes);
                                    holder.nameView.setText(name);
                                    holder.nameView.setTextColor(context.getResources().getColor(
                                            R.color.app_detail_handling_color_default));
                                }
                            }
                        }
                    } else {
                        // More than four models here, so indices 0 to 3 all fall inside the list.
                        String key = models.get(i).getKey();
                        boolean isEmpty = key == null || "".equals(key.trim()) || "null".equalsIgnoreCase(key);
                        if (!isEmpty) {
                            if ("standard".equals(key) || "nine-keys".equals(key)) {
                                defaultDevices.remove("standard");
                            } else {
                                defaultDevices.remove(key);
                            }
                            int drawableRes = 0;
                            drawableRes = HandlingUtil.getHandlingActiveIcon(key);
                            String name = HandlingUtil.getHandlingName(context, key);
                            holder.iconView.setImageResource(drawableRes);
                            holder.nameView.setText(name);
                            holder.nameView.setTextColor(-1);
                        }
                    }
                } else {
                    if (models.size() > 4) {
                        // Later pages take models from index i + 4. Example: with six models,
                        // tiles 0 and 1 show models 4 and 5, and tiles 2 and 3 pad with
                        // defaultDevices entries 0 and 1.
                        int index = i + 4;
                        if (index < models.size()) {
                            String key = models.get(i + 4).getKey();
                            boolean isEmpty = key == null || "".equals(key.trim()) || "null".equalsIgnoreCase(key);
                            if (!isEmpty) {
                                if ("standard".equals(key) || "nine-keys".equals(key)) {
                                    defaultDevices.remove("standard");
                                } else {
                                    defaultDevices.remove(key);
                                }
                                int drawableRes = 0;
                                drawableRes = HandlingUtil.getHandlingActiveIcon(key);
                                String name = HandlingUtil.getHandlingName(context, key);
                                holder.iconView.setImageResource(drawableRes);
                                holder.nameView.setText(name);
                                holder.nameView.setTextColor(-1);
                            }
                        } else {
                            // The padding index is how far past the last model this tile falls.
                            int position1 = index - models.size();
                            if (position1 >= 0 && position1 < defaultDevices.size()) {
                                String key = defaultDevices.get(position1);
                                boolean isEmpty = key == null || "".equals(key.trim()) || "null".equalsIgnoreCase(key);
                                if (!isEmpty) {
                                    int drawableRes = 0;
                                    drawableRes = HandlingUtil.getHandlingDefaultIcon(key);
                                    String name = HandlingUtil.getHandlingName(context, key);
                                    holder.iconView.setImageResource(drawableRes);
                                    holder.nameView.setText(name);
                                    holder.nameView.setTextColor(context.getResources().getColor(
                                            R.color.app_detail_handling_color_default));
                                }
                            }
                        }
                    } else {
                        // Reached only when a page after the first is requested while there are
                        // four or fewer models, a count getCount never reports; it reads
                        // defaultDevices at 4 minus the model count for each tile.
                        int position1 = 4 - models.size();
                        if (position1 >= 0 && position1 < defaultDevices.size()) {
                            String key = defaultDevices.get(position1);
                            boolean isEmpty = key == null || "".equals(key.trim()) || "null".equalsIgnoreCase(key);
                            if (!isEmpty) {
                                int drawableRes = 0;
                                drawableRes = HandlingUtil.getHandlingDefaultIcon(key);
                                String name = HandlingUtil.getHandlingName(context, key);
                                holder.iconView.setImageResource(drawableRes);
                                holder.nameView.setText(name);
                                holder.nameView.setTextColor(context.getResources().getColor(
                                        R.color.app_detail_handling_color_default));
                            }
                        }
                    }
                }
            }
        }
        return convertView;
    }
}
