/*
 * Holds custom permission name strings as compile-time constants, so other code can name each
 * permission by field instead of repeating its text.
 */
package com.tencent.tvgameletvzone;

public final class Manifest
{
    public static final class permission
    {
        /**
         * Permissions are matched by exact name, so editing any value here changes which
         * permission is meant.
         */
        public static final String ACCESS_DOWNLOAD_MANAGER = "com.letv.tvos.gamecenter.downloadprovider.permission.ACCESS_DOWNLOAD_MANAGER";
        public static final String ACCESS_DOWNLOAD_MANAGER_ADVANCED = "com.letv.tvos.gamecenter.downloadprovider.permission.ACCESS_DOWNLOAD_MANAGER_ADVANCED";
        public static final String SEND_DOWNLOAD_COMPLETED_INTENTS = "com.letv.tvos.gamecenter.downloadprovider.permission.SEND_DOWNLOAD_COMPLETED_INTENTS";
    }
}
