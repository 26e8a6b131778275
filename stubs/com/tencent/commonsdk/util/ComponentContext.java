/*
 * Stand-in for Tencent's commonsdk ComponentContext (outside code that cannot be had): holds the
 * application context the SDK pieces work with.
 */
package com.tencent.commonsdk.util;

import android.content.Context;

public final class ComponentContext {
    private static Context context;

    private ComponentContext() {
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
