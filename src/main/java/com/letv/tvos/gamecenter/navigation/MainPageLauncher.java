/*
 * Asks the main activity, through a local broadcast, to switch to a given page; the intent carries
 * type 11 and the page number as extras.
 */
package com.letv.tvos.gamecenter.navigation;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public final class MainPageLauncher {
    public static void openPage(Context context, int page) {
        Intent intent = new Intent("com.letv.tvos.gamecenter.ACTION_MAIN_ACTIVITY");
        intent.putExtra("INTENT_EXTRA_NAME_TYPE", 11);
        intent.putExtra("INTENT_EXTRA_WITCH_PAGE", page);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
