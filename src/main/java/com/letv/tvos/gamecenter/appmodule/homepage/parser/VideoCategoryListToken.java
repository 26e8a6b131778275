/*
 * Captures the nested generic type of a list of video category resources with video extras, so the
 * parser can hand getType() to Gson when reading the items of VIDEO tiles.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.parser;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.homepage.model.CategoryResVideoExtraModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageVideoCategoryResModel;

import java.util.ArrayList;

final class VideoCategoryListToken extends TypeToken<ArrayList<HomePageVideoCategoryResModel<CategoryResVideoExtraModel>>> {
    final HomePageParser owner;

    VideoCategoryListToken(HomePageParser homePageParser) {
        this.owner = homePageParser;
    }
}
