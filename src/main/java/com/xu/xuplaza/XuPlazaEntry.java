/*
 * Starts whatever activity handles the com.xu.xuplaza.START action, passing the TV model as an
 * extra. NEW_TASK allows the call from a non-activity context.
 */
package com.xu.xuplaza;

import android.content.Context;
import android.content.Intent;

public class XuPlazaEntry {

    public static void start(Context context, String tv_model) {
        Intent intent = new Intent();
        intent.setAction("com.xu.xuplaza.START");
        intent.putExtra("tv_model", tv_model);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
