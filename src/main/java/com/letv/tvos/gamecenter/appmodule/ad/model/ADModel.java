/*
 * Plain data holder pairing an image string with an interval value.
 */
package com.letv.tvos.gamecenter.appmodule.ad.model;

public class ADModel {
    public long advInterval;

    public String advImage;
}
