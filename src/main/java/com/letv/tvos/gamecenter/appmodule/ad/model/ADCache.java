/*
 * Holds a list of ADModel entries as one cache payload.
 */
package com.letv.tvos.gamecenter.appmodule.ad.model;

import java.util.ArrayList;

public class ADCache {
    public ArrayList<ADModel> advPages;
}
