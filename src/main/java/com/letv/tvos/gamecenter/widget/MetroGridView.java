/*
 * Lays out adapter views as fixed-size tiles in a RelativeLayout, taking tile size, column count
 * and spacing from styled attributes. setAdapter creates a view for each adapter position that has
 * no child yet and places it with margins. getItemView returns a tile by index, clamped to the
 * last one.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.Styleable;

import java.util.ArrayList;
import java.util.List;

/**
 * Places adapter views in rows of `columns`. topMargin gives each row's views one shared vertical
 * offset, and leftMargin places each column.
 */
public class MetroGridView extends RelativeLayout {
	private Context context;
	private int itemWidth;
	private int itemHeight;
	private int horizontalSpacing;
	private int verticalSpacing;
	private int columns;
	private List<View> itemViews = new ArrayList<View>();
	private BaseAdapter adapter;

	public MetroGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		readAttributes(context, attrs);
	}

	public MetroGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, Styleable.MetroGridView);
			// Defaults apply when attributes are absent: 1 column, 400 px tiles and 43 px spacing.
			// With a null AttributeSet nothing is read and columns stays 0, and setAdapter divides
			// by it.
			columns = a.getInt(0, 1);
			itemWidth = a.getDimensionPixelSize(1, 400);
			itemHeight = a.getDimensionPixelSize(2, 400);
			verticalSpacing = a.getDimensionPixelSize(3, 43);
			horizontalSpacing = a.getDimensionPixelSize(4, 43);
			a.recycle();
		}
	}

	/**
	 * An index past the end returns the last tile, and an empty grid returns null. A negative
	 * index throws.
	 */
	public final View getItemView(int index) {
		if (itemViews.size() > 0)
			return itemViews.size() - 1 < index ? itemViews.get(itemViews.size() - 1) : itemViews.get(index);
		else
			return null;
	}

	public final void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		// Starting from getChildCount means a second call only adds positions beyond the existing
		// children and leaves those children as they are.
		for (int i = getChildCount(); i < this.adapter.getCount(); i++) {
			View view = this.adapter.getView(i, null, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					itemWidth, itemHeight);
			// Example with 3 columns, 400 px tiles and 43 px spacing: item 4 falls in row 1,
			// column 1, so its top and left margins are both 443.
			params.topMargin = i / columns * (itemHeight + verticalSpacing);
			params.leftMargin = i % columns * (itemWidth + horizontalSpacing);
			view.setLayoutParams(params);
			// The last tile sets its focus-down target to itself.
			if (i == this.adapter.getCount() - 1) {
				view.setNextFocusDownId(view.getId());
			}
			addView(view, i);
			itemViews.add(view);
		}
	}
}
