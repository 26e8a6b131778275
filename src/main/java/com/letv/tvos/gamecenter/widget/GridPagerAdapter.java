package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.RatioAdapter;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

/**
 * Adapter for item views, which wraps them into {@link GridMetroView} pages
 */
public abstract class GridPagerAdapter extends RatioAdapter implements View.OnClickListener {
	
	private int baseId = 0;
	
	private int pageSize = 0;	
	private int itemWidth;	
	private int itemHeight;
	private int horizontalSpacing;
	private int verticalSpacing;
	private int pagePadding;
	
	private int tileStyle;
	
	private int tileLayout;
	
	// building constant ids for keyboard navigation
	private int idBase = 2000;
	
	private int focusDirection = 0;
	
	// tile's scale when focused 
	private float scale = 1.11f;		
	
	private int focusAssist = 0;
	private boolean showBorder = false;
	private boolean animated = true;
	private OnItemClickListener onItemClickListener;
	private OnTileFocusChangeListener focusListener;
	private boolean keyNavEnabled;
	private boolean keyNavLocked;
	private PagerMarker pageListener;
	int tabType;
	
	Context context;
	
	public GridPagerAdapter(int idBase, int layout) {
		this.idBase = idBase;
		this.tileLayout = layout;
	}
	
	/**
	 * generates id for a single tile, it's need to focus to next tile from current
	 * 
	 * @param page
	 *            pager position
	 * @param index
	 *            tile inside the pager
	 * @return
	 */
	public final int computeId(int page, int index) {
		// Tile ids are idBase + 1000 * page + index, so with idBase 2000, page 2 and index 5 the
		// id is 4005. Index must stay below 1000 or ids run into the next page. getView assigns
		// ids with the same formula.
		return idBase + 1000 * page + index;
	}
	
	/**
	 * update view with data, uses to set item parameters
	 * 
	 * @param position
	 *            item position
	 * @param view
	 *            view to update
	 */
	public abstract void bindItem(int position, View view);
	
	public final void setContext(Context context) {
		this.context = context;
	}

	public final void setFocusListener(OnTileFocusChangeListener onTileFocusChangeListener) {
		this.focusListener = onTileFocusChangeListener;		
	}
	
	public final void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}
	
	public final void setScale(float scale) {
		this.scale = scale;
	}
	
	/**
	 * return items count - will be wrapped as one items lines
	 * 
	 * @return
	 */
	public abstract int getTotalItems();
	
	/**
	 * returns how many rows in one gird
	 * 
	 * @return
	 */
	public abstract int getRows();
	
	/**
	 * returns how many columns in one grid
	 * 
	 * @return
	 */
	public abstract int getColumns();
	
	/**
	 * enables or disables tile borders
	 *
	 * @param show
	 */
	public final void enableBorder(boolean show) {
		this.showBorder = show;
	}

	/**
	 * disables or enables tile animations
	 *
	 * @param disable
	 */
	public final void disableAnimation(boolean disable) {
		this.animated = !disable;
	}
	
	/**
	 * clears the given next focus direction (1 = right, 2 = left, 3 = both)
	 *
	 * @param direction
	 */
	public final void clearFocusDirection(int direction) {
		this.focusDirection &= ~direction;
	}

	/**
	 * Enables the skip key listeners on the edge tiles; their skip.left and skip.right broadcasts
	 * carry this tab type.
	 *
	 * @param tabType
	 */
	public final void setTabType(int tabType) {
		this.tabType = tabType;
		this.keyNavEnabled = true;
	}

	/**
	 * Sets the base id passed to each page view
	 * 
	 * @param id
	 */
	public final void setBaseId(int id) {
		this.baseId = id;
	}
	
	/**
	 * Sets one pager size
	 * 
	 * @param ps
	 *            number of tiles on pager
	 */
	public final void setPageSize(int ps) {
		this.pageSize = ps;
	}
	
	/**
	 * Sets tile width in pixels
	 * 
	 * @param width
	 */
	public final void setItemWidth(int width) {
		this.itemWidth = width;
	}
	
	/**
	 * Sets new item height
	 * 
	 * @param height
	 *            height for items in pixels
	 */
	public final void setItemHeight(int height) {
		this.itemHeight = height;
	}
	
	
	/**
	 * Sets spacing of the items
	 * 
	 * @param spacing
	 *            between items in pixels, across and down
	 */
	public final void setItemSpacing(int spacing) {
		this.horizontalSpacing = spacing;
		this.verticalSpacing = spacing;
	}

	public final void setHorizontalSpacing(int spacing) {
		this.horizontalSpacing = spacing;
	}

	public final void setVerticalSpacing(int spacing) {
		this.verticalSpacing = spacing;
	}

	/**
	 * Sets the offset of the tiles from the top of each page
	 * 
	 * @param padding
	 *            in pixels
	 */
	public final void setPagePadding(int padding) {
		this.pagePadding = padding;
	}
	
	/**
	 * Sets the focus assist mode (the tile order) of the page views
	 * 
	 * @param orientation
	 */
	public final void enableFocusAssist(int orientation) {
		this.focusAssist = orientation;
	}
	
	/**
	 * Returns the tile index on the last page that gets the right skip key listener
	 * @return
	 */
	public final int getLastPosition() {
		// Remainder of the items over a full page. For example, 3 columns by 2 rows gives 6 per
		// page, so 14 items leave 2 on the last page. An exact multiple such as 12 counts as a
		// full page of 6.
		int position = getTotalItems()%(getColumns()*getRows());
		if (position == 0 && getTotalItems() != 0) {
			position = getColumns()*getRows();
		}
		// With more than one row, an even count steps back two and an odd count steps back one; a
		// single row steps back one. So 6 gives 4, 5 gives 4 and 2 gives 0. getView calls this
		// only when more than one item exists.
		if (getRows() != 1) {
			if (position%2 == 0) {
				position -= 2;
			} else {
				position -= 1;
			}
		}else {
			position -= 1;
		}
		return position;
	}
	
	/**
	 * Sets the id the tiles focus next when UP is pressed
	 * @param styleId
	 */
	public final void setTileStyle(int styleId){
		this.tileStyle = styleId;
	}

	@Override
	public int getCount() {
		// Ceiling division by page size through repeated subtraction: 14 items at 6 per page give
		// 3 pages. Zero or negative totals give 0 pages. getColumns() * getRows() must be positive
		// or the loop never ends.
		int items = getTotalItems();
		int pages = 0;
		if (items > 0) {
			while (items > 0) {
				items -= getColumns()*getRows();
				pages++;
			}
		}
		return pages;
	}

	@Override
	public int getItemViewType(int position) {
		// Encodes the grid shape, so 3 columns and 2 rows give 3002. Only pages of the same shape
		// are offered for recycling. Rows must stay below 1000 to keep the value unique.
		return getColumns() * 1000 + getRows();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int columns = getColumns();
		int rows = getRows();
		GridMetroView view;
		// A recycled page keeps the sizes, scale, border, up-focus and focus listener it was built
		// with. Setters called later affect only newly created pages.
		if (convertView != null) {
			view = (GridMetroView) convertView;
		} else {
			view = new GridMetroView(parent.getContext(), tileLayout, itemWidth,
					itemHeight, horizontalSpacing, verticalSpacing, pagePadding, columns,
					rows, showBorder, scale, animated);
			
			view.setNextFocusUp(tileStyle);
			view.setOrientation(focusAssist);

			view.setFocusListener(focusListener);
		}

		int childCount = view.getChildCount();
		int totalItems = getTotalItems();
		RelativeLayout tiles[] = view.getTiles();
		for (int i = 0; i < childCount; i++) {
			View child = tiles[i];
			
			// A tile whose right focus points at itself was the last item in an earlier bind.
			// Clearing it stops a recycled page from keeping that dead end.
			if (child.getNextFocusRightId() == child.getId()) {
				child.setNextFocusRightId(View.NO_ID);
			}
			child.setOnClickListener(this);
			
			// pos ends up as position * columns * rows, the first item index on this page.
			int pos = 0;
			for (int j = 0; j < position; j++) {
				pos += getColumns() * getRows();
			}
			int itemPosition = pos + i;

			// Reassigned on every bind because a recycled page may now show a different page
			// position.
			child.setId(idBase + position * 1000 + i);
			// focus direction: 1 = right, 2 = left, 3 = both
			if ((focusDirection == 3)
					|| (focusDirection == 1)) {
				if (i == getRows() * getColumns() - 1) {
					child.setNextFocusRightId(idBase + (position + 1) * 1000
							+ 0);
				} else if (i % columns == columns - 1) {
					child.setNextFocusRightId(idBase + position * 1000 + i + 1);
				}
			}
			
			if ((focusDirection == 3)
					|| (focusDirection == 2)) {
				if (i == 0 && position > 0) {
					child.setNextFocusLeftId(idBase + (position - 1) * 1000
							+ (getColumns() * getRows() - 1));
				} else if (i % columns == 0 && i > 0) {
					child.setNextFocusLeftId(idBase + position * 1000 + i - 1);
				}
			}

			
			// Both tags are read back in onClick; the position tag is the absolute item index, not
			// the tile index.
			child.setTag(R.id.grid_pager_adater_tag, itemPosition);
			child.setTag(R.id.grid_pager_adater_parent, view);
			// The last item points RIGHT at itself, so focus stays on it instead of leaving the
			// grid.
			if (itemPosition == totalItems - 1) {
				child.setNextFocusRightId(child.getId());
			}
			// Tiles past the item count are hidden, e.g. 14 items at 6 per page hide tiles 2 to 5
			// on the third page.
			if (itemPosition < totalItems) {
				child.setVisibility(View.VISIBLE);
				bindItem(itemPosition, child);
			} else {
				child.setVisibility(View.GONE);
			}
			
			
		}
		
		if (keyNavEnabled) {
			if (!keyNavLocked) {
				View first = tiles[0];
				for (View tile : tiles) {
					if (tile != null) {
						tile.setOnKeyListener(null);
					}
				}
				int total = getTotalItems();
				// With more than one item, the leftmost tiles of the first page broadcast a left
				// skip and the tiles at getLastPosition on the last page broadcast a right skip. A
				// single item gets one listener for both directions.
				if (total > 1) {
					if (position == 0) {
						if (first != null) {
							first.setOnKeyListener(new PageSkipKeyListener(this, KeyEvent.KEYCODE_DPAD_LEFT, 300));
						}
						if (rows != 1) {
							if (tiles.length > 1) {
								View second = tiles[1];
								if (second != null) {
									second.setOnKeyListener(new PageSkipKeyListener(this, KeyEvent.KEYCODE_DPAD_LEFT, 301));
								}
							}
						}
					}
					
					// The bounds check keeps getLastPosition from indexing past the tile array.
					if (position == getCount() -1 && getLastPosition() < tiles.length) {
						View last = tiles[getLastPosition()];
						if (last != null) {
							last.setOnKeyListener(new PageSkipKeyListener(this, KeyEvent.KEYCODE_DPAD_RIGHT, 300));
						}
						
						if (rows != 1) {
							if (getLastPosition()+1 < tiles.length) {
								View next = tiles[getLastPosition()+1];
								if (next != null) {
									next.setOnKeyListener(new PageSkipKeyListener(this, KeyEvent.KEYCODE_DPAD_RIGHT, 301));
								}
								
							}else {
								if (last != null) {
									last.setOnKeyListener(new PageSkipKeyListener(this, KeyEvent.KEYCODE_DPAD_RIGHT, 300));
								}
							}
						}	
					}
				}	else {
					if (first != null) {
						first.setOnKeyListener(new EdgeSkipKeyListener(this));
					}
				}
			} else {
				if (pageListener != null) {
					
				}
			}
		}
		
		return view;
	}
	
	@Override
	public void onClick(View child) {
		if (onItemClickListener != null) {
			OnItemClickListener listener = onItemClickListener;
			child.getTag(R.id.grid_pager_adater_parent);
			
			// The listener receives the absolute item index stored in getView.
			int itemPosition = (Integer) child.getTag(R.id.grid_pager_adater_tag);
			getItemId(((Integer) child.getTag(R.id.grid_pager_adater_tag)).intValue());
			listener.onItemClick(child, itemPosition);						
		}
	}
	
}
