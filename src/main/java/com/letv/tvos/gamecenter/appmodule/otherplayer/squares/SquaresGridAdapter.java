/*
 * Renders the square category list as rows of four tiles for the metro grid widget. getCount turns
 * the list into a number of rows. getView binds tile i of a row to category row*4+i, hides unused
 * tiles and attaches click and key listeners. The package-private fields are shared with the
 * listener classes, which read the context, lineType and callbacks when events fire.
 * setSquaresModel only swaps the model, which is read again on the next getCount and getView.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer.squares;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroItemRenderer;
import com.letv.tvos.gamecenter.appmodule.otherplayer.SquaresHost;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.SquaresModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.SquaresModel.SquaresItemModel;
import com.letv.tvos.gamecenter.util.ColorUtil;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.ExerciseMetroView;
import com.letv.tvos.gamecenter.widget.metro.MetroPlayerShowLayout;

public final class SquaresGridAdapter extends MetroItemRenderer {
	/**
	 * Package-private so the listeners in this package can reach them; lineType is copied into
	 * every skip broadcast.
	 */
	Context context;
	int lineType;
	SquaresHost focusListener;
	ItemClickCallback itemClickCallback;

	/**
	 * Pixel sizes are read from resources once in the constructor and passed to every new row
	 * view.
	 */
	private int itemWidth;
	private int itemHeight;
	private int horizontalSpacing;
	private int verticalSpacing;
	private SquaresModel squaresModel;

	public SquaresGridAdapter(Context context, SquaresModel squaresModel,
			int lineType, SquaresHost focusListener,
			ItemClickCallback itemClickCallback) {
		this.context = context;
		this.squaresModel = squaresModel;
		this.lineType = lineType;
		this.focusListener = focusListener;
		this.itemClickCallback = itemClickCallback;
		this.itemWidth = context.getResources().getDimensionPixelSize(
				R.dimen.s_268);
		this.itemHeight = context.getResources().getDimensionPixelSize(
				R.dimen.s_422);

		this.horizontalSpacing = context.getResources()
				.getDimensionPixelSize(R.dimen.s_20);
		this.verticalSpacing = context.getResources().getDimensionPixelSize(
				R.dimen.s_60);
	}

	@Override
	public int getPadding() {
		// Read through the application instance rather than the adapter's context, on every call.
		return AndroidApplication.instance.getResources()
				.getDimensionPixelSize(R.dimen.s_20);
	}

	@Override
	public int getItemWidth(int position) {
		// Every row gets the same width, whatever the position, derived from the tile width and
		// horizontal spacing.
		return ExerciseMetroView.computeWidth(itemWidth, horizontalSpacing);
	}

	public void setSquaresModel(SquaresModel squaresModel) {
		this.squaresModel = squaresModel;
	}

	// Each row holds four tiles; returns the index of the last filled tile in the last row.
	public int getLastColumnIndex() {
		int columnIndex = 0;

		if (squaresModel == null || squaresModel.gcSquareCategoryList == null
				|| squaresModel.gcSquareCategoryList.isEmpty()) {
			// An absent or empty list yields 0, the same result as a last row holding one tile.
			return columnIndex;
		}

		// Example: 6 categories give 6 % 4 = 2, so index 1. 8 categories give 0, which is mapped
		// to 4 and yields 3, because a full last row ends at tile 3.
		columnIndex = squaresModel.gcSquareCategoryList.size() % 4;

		if (columnIndex == 0) {
			columnIndex = 4;
		}

		columnIndex -= 1;

		return columnIndex;
	}

	@Override
	public int getCount() {

		int count = 0;

		if (squaresModel == null || squaresModel.gcSquareCategoryList == null
				|| squaresModel.gcSquareCategoryList.isEmpty()) {
			return count;
		}

		// Rows are the ceiling of size / 4. For example, 9 categories give 2 full rows plus 1 for
		// the remainder, so 3 rows.
		count = squaresModel.gcSquareCategoryList.size() / 4;

		int c = squaresModel.gcSquareCategoryList.size() % 4;

		if (c != 0) {
			count += 1;
		}

		return count;
	}

	@Override
	public Object getItem(int position) {
		// Rows have no model object of their own, so the position itself is returned and getView
		// indexes the category list directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// There is a single view type, so every recycled convertView is a row built by this
		// adapter.
		return 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BaseTileView item = null;
		if (convertView != null) {
			item = (BaseTileView) convertView;
		} else {

			// New rows get the fixed tile size and spacing. The focus listener is attached only
			// here, so recycled rows keep the one they were created with.
			item = new MetroPlayerShowLayout(context,
					R.layout.metro_view_item_player_show, itemWidth,
					itemHeight, horizontalSpacing, verticalSpacing);
			item.setFocusListener(new ItemFocusListener(this));
		}

		RelativeLayout[] tiles = item.getTiles();

		if (focusListener != null) {
			SquaresHost host = focusListener;
			tiles[0].getId();
		}

		for (int i = 0; i < tiles.length; i++) {
			// Key listeners are cleared first because a recycled row may still carry a Left or
			// Right listener set for another position at the end of this method.
			tiles[i].setOnKeyListener(null);
			// Tile i of this row shows category position*4+i. Tiles past the end of the list are
			// hidden in the else branch.
			if (this.squaresModel != null
					&& this.squaresModel.gcSquareCategoryList != null
					&& position * 4 + i < this.squaresModel.gcSquareCategoryList
							.size()) {
				RelativeLayout tile = tiles[i];
				tile.setVisibility(View.VISIBLE);

				// Each tile gets an id unique within the grid. For example, row 1, tile 2 gives
				// idBase + 2 + 4 + 4019 = idBase + 4025.
				tile.setId(BaseTileView.idBase + i
						+ position * 4 + 4019);

				// The holder lives in the tile's tag, so the five findViewById lookups run only
				// the first time a tile is bound.
				GridViewHolder viewHolder = (GridViewHolder) tile.getTag();
				if (viewHolder == null) {
					viewHolder = (GridViewHolder) tile.getTag();
					if (viewHolder == null) {
						viewHolder = new GridViewHolder(this);
						viewHolder.container = (LinearLayout) tile
								.findViewById(R.id.rl_metro_item_player_show);
						viewHolder.poster = (AsyncImageView) tile
								.findViewById(R.id.asiv_player_show);
						viewHolder.titleView = (TextView) tile
								.findViewById(R.id.tv_player_show);
						viewHolder.descView = (TextView) tile
								.findViewById(R.id.tv_player_desc);
						viewHolder.backgroundView = (AsyncImageView) tile
								.findViewById(R.id.asiv_player_background);
						tile.setTag(viewHolder);
					}
				}

				if (squaresModel.gcSquareCategoryList == null
						|| squaresModel.gcSquareCategoryList.isEmpty()
						|| squaresModel.gcSquareCategoryList.get(position * 4 + i) == null) {
				} else {
					SquaresModel.SquaresItemModel model = squaresModel.gcSquareCategoryList
							.get(position * 4 + i);
					if (model == null) {
					} else {
						viewHolder.item = model;
						// A color of 0 shows only the background image. Any other color shows
						// icon, name and description over the background resource that ColorUtil
						// picks for that color.
						if (model.color == 0) {
							viewHolder.backgroundView.setVisibility(View.VISIBLE);
							viewHolder.backgroundView.loadUrl(model.background,
									R.drawable.loading_default_bg);
							viewHolder.poster.setVisibility(View.GONE);
							viewHolder.titleView.setVisibility(View.GONE);
							viewHolder.descView.setVisibility(View.GONE);
						} else {
							viewHolder.backgroundView.setVisibility(View.GONE);
							viewHolder.poster.setVisibility(View.VISIBLE);
							viewHolder.titleView.setVisibility(View.VISIBLE);
							viewHolder.descView.setVisibility(View.VISIBLE);
							viewHolder.container
									.setBackgroundResource(ColorUtil
											.getBackgroundNormalColorResId(model.color));
							viewHolder.poster.loadUrl(model.icon,
									R.drawable.icon_home_game_video_icon);
							viewHolder.titleView.setText(model.name);
							viewHolder.descView.setText(model.desc);
						}
					}
				}

				// A new listener is set on every bind and carries the absolute category index,
				// replacing any listener from an earlier binding of this tile.
				tile.setOnClickListener(new ItemClickListener(this, position * 4 + i));
			} else {
				// For example, with 6 categories, row 1 shows tiles 0 and 1 and hides tiles 2 and
				// 3.
				tiles[i].setVisibility(View.GONE);
			}
		}

		// Only the first tile of the first row sends the skip-left broadcast.
		if (position == 0) {
			tiles[0].setOnKeyListener(new LeftKeyListener(this));
		}

		// The last filled tile of the last row gets the right-edge listener. When this row is also
		// row 0 and that tile is tile 0, it replaces the LeftKeyListener just set, which is why
		// RightKeyListener also handles the left key.
		if (position == getCount() - 1) {
			int columnIndex = getLastColumnIndex();
			tiles[columnIndex].setOnKeyListener(new RightKeyListener(this,
					position, columnIndex));
		}

		return item;
	}
}
