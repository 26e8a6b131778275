/*
 * A ViewPager with only the constructor used for inflation from layout XML; it adds no behaviour
 * of its own.
 */
package com.xu.xutvgame.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The plaza's pager of pages of game tiles. */
public class BaseViewPager extends ViewPager {

	public BaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
