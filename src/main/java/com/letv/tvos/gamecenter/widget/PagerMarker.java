package com.letv.tvos.gamecenter.widget;

/**
 * Page listener held by {@link GridPagerAdapter}; declares no callbacks.
 */
public interface PagerMarker {
}
