/*
 * Lays out exercise entries as rows of four tiles in a metro-style list, with one row per adapter
 * position. The row count and the last row's filled column come from the item list size. getView
 * maps a row position and a tile index to the flat item index position * 4 + i and hides tiles
 * past the end of the list. Focus changes and clicks are forwarded through small listener objects
 * that read this adapter's host and callback fields.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroItemRenderer;
import com.letv.tvos.gamecenter.appmodule.exercise.ExerciseHost;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseListModel;
import com.letv.tvos.gamecenter.util.ColorUtil;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.ExerciseMetroView;

public final class ExerciseGridAdapter extends MetroItemRenderer {
	private Context context;
	private ExerciseListModel exerciseList;
	private int listIndex;
	/**
	 * When false, tiles are bound without an icon URL; toggled through setLoadImages.
	 */
	private boolean showIcon = true;
	ExerciseHost focusListener;
	ItemClickCallback itemClickListener;
	private int itemWidth;
	private int itemHeight;
	private int itemSpacing;
	private int itemMargin;

	public ExerciseGridAdapter(Context context,
			ExerciseListModel gcActivityListModel, int index,
			ExerciseHost onFocusListener,
			ItemClickCallback onActivityItemClickListener) {
		this.context = context;
		this.exerciseList = gcActivityListModel;
		this.listIndex = index;
		this.focusListener = onFocusListener;
		this.itemClickListener = onActivityItemClickListener;

		itemWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
		itemHeight = context.getResources().getDimensionPixelSize(R.dimen.s_422);
		itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.s_20);
		itemMargin = context.getResources().getDimensionPixelSize(R.dimen.s_60);
	}

	@Override
	public final int getPadding() {
		return AndroidApplication.instance.getResources().getDimensionPixelSize(
				R.dimen.s_20);
	}

	@Override
	public final int getItemWidth(int position) {
		// Every row has the same width, so position is ignored.
		return ExerciseMetroView.computeWidth(itemWidth, itemSpacing);
	}

	/**
	 * Only swaps the model; it does not redraw anything by itself.
	 */
	public final void setExerciseList(
			ExerciseListModel exerciseListModel) {
		this.exerciseList = exerciseListModel;
	}

	@Override
	public final void setLoadImages(boolean loadImage) {
		this.showIcon = loadImage;
	}
	
	/**
	 * Gives the zero-based column of the last item in the final row: 10 items leave 10 % 4 = 2, so
	 * column 1, while 8 items fill the row, so column 3. An empty or missing list gives 0.
	 */
	public final int getLastRowColumn() {
		if ((this.exerciseList != null) && (this.exerciseList.items != null)
				&& (!this.exerciseList.items.isEmpty())) {
			int i = this.exerciseList.items.size() % 4;
			if (i == 0) {
				return 3;
			}
			return i - 1;
		}
		return 0;
	}

	@Override
	public final int getCount() {
		if ((this.exerciseList != null) && (this.exerciseList.items != null)
				&& (!this.exerciseList.items.isEmpty())) {
			// Rounds up to whole rows: 10 items give 10 / 4 = 2, plus 1 for the remainder, so 3
			// rows.
			int i = this.exerciseList.items.size() / 4;
			int j = 0;
			if (this.exerciseList.items.size() % 4 != 0) {
				j = 1;
			}
			i += j;
			return i;
		}

		return 0;
	}

	@Override
	public final Object getItem(int position) {
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		return 1;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		BaseTileView tileView;

		// A reused row keeps the focus listener and next-focus-up target set when it was created,
		// so these are set only for new rows.
		if (convertView != null) {
			tileView = (BaseTileView) convertView;
		} else {
			tileView = new ExerciseMetroView(this.context,
					R.layout.metro_view_item_exercise, itemWidth, itemHeight, itemSpacing, itemMargin);

			tileView.setNextFocusUp(R.id.rl_main_tab_exercise);
			tileView.setFocusListener(new ItemFocusListener(this));
		}
		RelativeLayout[] tiles = tileView.getTiles();

		if (this.focusListener != null) {
			this.focusListener.requestFocusById(tiles[0].getId());
		}
		for (int i = 0; i < tiles.length; i++) {
			// Hides tiles whose flat index runs past the list; with 10 items, row 2 shows indices
			// 8 and 9 and hides tiles 2 and 3.
			if ((this.exerciseList == null)
					|| (this.exerciseList.items == null)
					|| (position * 4 + i >= this.exerciseList.items.size())) {

				tiles[i].setVisibility(View.GONE);
			} else {
				RelativeLayout tile = tiles[i];
				tile.setVisibility(View.VISIBLE);

				// Each tile id grows with its flat item index, so tiles in different rows do not
				// share an id.
				tile.setId(i + BaseTileView.idBase + position * 4 + 3019);

				// The holder caches the child views in the tile's tag, so the lookups happen once
				// per tile view.
				ViewHolder holder = (ViewHolder) tile.getTag();
				if (holder == null) {
					holder = (ViewHolder) tile.getTag();
					if (holder == null) {
						holder = new ViewHolder(this);

						holder.container = (LinearLayout) tile.findViewById(R.id.ll_metro_view_item_exercise);
						holder.icon = (AsyncImageView) tile.findViewById(R.id.aiv_metro_view_item_exercise_icon);
						holder.name = (TextView) tile.findViewById(R.id.tv_metro_view_item_exercise_name);
						holder.desc = (TextView) tile.findViewById(R.id.tv_metroview_exercise_item_num_desc);

						tile.setTag(holder);
					}
				}
				int j = i + position * 4;
				if ((this.exerciseList.items != null)
						&& (!this.exerciseList.items.isEmpty())
						&& (this.exerciseList.items.get(j) != null)) {
					ExerciseListModel.ExerciseListItemModel itemModel = this.exerciseList.items
							.get(j);
					if (itemModel != null) {
						holder.label = ("活动_" + j);
						holder.model = itemModel;
						holder.container.setBackgroundResource(ColorUtil.getBackgroundNormalColorResId(itemModel.color));

						// With images turned off, a null URL is passed along with the placeholder
						// resource.
						holder.icon.loadUrl(
								this.showIcon ? itemModel.icon : null,
								R.drawable.icon_home_game_video_icon);

						holder.name.setText(itemModel.name);
						holder.desc.setText(itemModel.desc);
					}
				}
				// The listener carries the flat item index rather than the row position, so the
				// callback receives an index into the item list.
				tile.setOnClickListener(new ItemClickListener(this, j));
			}
		}
		return tileView;
	}
}
