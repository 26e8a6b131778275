/*
 * Marker type with no methods; the fragment hands an implementing activity to its adapter.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay;

public interface EasyPlayHost {
}
