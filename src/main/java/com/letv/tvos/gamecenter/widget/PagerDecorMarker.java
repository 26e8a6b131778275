/*
 * Package-private empty marker interface with nothing to implement.
 */
package com.letv.tvos.gamecenter.widget;

interface PagerDecorMarker {
}
