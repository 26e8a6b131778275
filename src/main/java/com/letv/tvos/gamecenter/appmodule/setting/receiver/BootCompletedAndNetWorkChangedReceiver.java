/*
 * On boot, starts PackageUpdateInfoService. On a connectivity change, it checks whether Wi-Fi,
 * mobile or network type 9 is connected. If one is, it starts PushService when the user is logged
 * in or calls loadInitialData otherwise, and then starts PackageUpdateInfoService. Other actions,
 * and changes that leave no network connected, do nothing.
 */
package com.letv.tvos.gamecenter.appmodule.setting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.service.PackageUpdateInfoService;
import com.letv.tvos.gamecenter.service.PushService;

public class BootCompletedAndNetWorkChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Intent i = new Intent(context, PackageUpdateInfoService.class);
            context.startService(i);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            final ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            final android.net.NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            final android.net.NetworkInfo ethernet = connMgr.getNetworkInfo(9);

            // && binds tighter than ||, so each null check pairs with its own isConnected call;
            // any one connected network is enough.
            if (wifi != null && wifi.isConnected() || mobile != null && mobile.isConnected() || ethernet != null
                    && ethernet.isConnected()) {
                // Relies on AndroidApplication.instance already being set when the broadcast
                // arrives.
                if (AndroidApplication.instance.isLoggedIn()) {
                    context.startService(new Intent(context, PushService.class));
                } else {
                    AndroidApplication.instance.loadInitialData();
                }
                // The update service is started on every connected change, whichever login branch
                // ran.
                Intent i = new Intent(context, PackageUpdateInfoService.class);
                context.startService(i);
            }
        }

    }
}
