/*
 * For message 1, which HomePageFragment sends 500 ms after onFragmentPause, turns off image
 * loading in the fragment's adapter and redraws it; other messages, or a null adapter, do nothing.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import android.os.Handler;
import android.os.Message;

final class HomePageHandler extends Handler {
    final HomePageFragment fragment;

    HomePageHandler(final HomePageFragment fragment) {
        // The no-argument super() binds this handler to the looper of the thread that creates it,
        // which is the thread that builds the fragment.
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 1: {
                if(this.fragment.adapter != null) {
                    this.fragment.adapter.setLoadImages(false);
                    this.fragment.adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
