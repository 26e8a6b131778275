/*
 * Declares an interface with no methods, usable only as a type tag.
 */
package com.letv.tvos.gamecenter.listener;

public interface PageMarker {
}
