/*
 * Public empty marker interface; implementing it adds no methods.
 */
package com.letv.tvos.gamecenter.widget;

public interface PagerChildMarker {
}
