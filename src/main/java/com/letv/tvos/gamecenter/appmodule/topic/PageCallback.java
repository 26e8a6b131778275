/*
 * Callback receiving a shown or hidden state with an index string.
 */
package com.letv.tvos.gamecenter.appmodule.topic;

public interface PageCallback {

    void onStateChanged(boolean show, String index);

}
