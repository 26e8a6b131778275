/*
 * Per-tile cache of child views, stored in the tile's tag, plus the label and list item the tile
 * currently shows, both set while the grid adapter binds it.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseListModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class ViewHolder {
    LinearLayout container;
    public AsyncImageView icon;
    public TextView name;
    public TextView desc;
    public String label;
    public ExerciseListModel.ExerciseListItemModel model;
    final ExerciseGridAdapter owner;

    public ViewHolder(ExerciseGridAdapter exerciseGridAdapter) {
        owner = exerciseGridAdapter;
    }
}
