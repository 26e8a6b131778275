/*
 * Video payload: a list of image strings and a length kept as text.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.model;

import java.util.List;

public class CategoryResVideoExtraModel {
    public List<String> images;
    public String       length;
}
