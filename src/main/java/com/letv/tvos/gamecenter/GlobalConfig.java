/*
 * Holds a mutable debug flag, initialised from AppConfig.DEBUG when the class loads.
 */
package com.letv.tvos.gamecenter;

public final class GlobalConfig {
    public static boolean debug = AppConfig.DEBUG;
}
