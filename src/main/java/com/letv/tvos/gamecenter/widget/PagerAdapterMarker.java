/*
 * An empty interface with no methods, usable only as a type marker.
 */
package com.letv.tvos.gamecenter.widget;

public interface PagerAdapterMarker {
}
