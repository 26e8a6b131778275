/*
 * Turns the home page JSON response into an IResponse holding a list model. It reads the envelope
 * and each tile with org.json and hands nested objects to Gson. Each tile's nested items list is
 * built differently depending on its type and source, so the result mixes element classes and
 * callers must cast according to the tile type. A JSONException outside the optional extra field
 * makes the whole result null. A status other than 1 yields a response carrying only the status
 * and message.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.parser;

import com.google.gson.Gson;
import com.letv.tvos.gamecenter.application.network.IResponse;
import com.letv.tvos.gamecenter.application.parser.BaseParser;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppBaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.CategoryResModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel.ExtraModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomePageParser implements BaseParser<IResponse<HomePageOrEasyPlayListModel>> {
    @Override
    public final IResponse<HomePageOrEasyPlayListModel> parse(String str) {
        IResponse<HomePageOrEasyPlayListModel> iResponse;
        try {
            JSONObject root = new JSONObject(str);
            iResponse = new IResponse<>();
            iResponse.setStateCode(root.getInt("status"));
            iResponse.setMsg(root.getString("msg"));
            if (iResponse.getStateCode() == 1) {
                JSONObject entity = root.getJSONObject("entity");
                HomePageOrEasyPlayListModel homePageOrEasyPlayListModel = new HomePageOrEasyPlayListModel();
                homePageOrEasyPlayListModel.total = entity.getInt("total");
                homePageOrEasyPlayListModel.start = entity.getInt("start");
                homePageOrEasyPlayListModel.size = entity.getInt("size");
                // getString returns the detail object as JSON text, which Gson maps to
                // AppDetailModel. A Gson syntax error is not a JSONException, so it propagates out
                // of parse.
                homePageOrEasyPlayListModel.detail = new Gson().fromJson(entity.getString("detail"), AppDetailModel.class);
                JSONArray itemArray = entity.getJSONArray("items");
                int length = itemArray.length();
                ArrayList itemList = new ArrayList();
                // Tiles keep their order from the JSON array.
                for (int i = 0; i < length; i++) {
                    JSONObject itemJson = itemArray.getJSONObject(i);
                    HomePageItemModel homePageItemModel = new HomePageItemModel();
                    // Every field read with a get method is required. A missing key throws
                    // JSONException and discards the whole response, not just this tile.
                    homePageItemModel.id = itemJson.getInt("id");
                    homePageItemModel.name = itemJson.getString("name");
                    homePageItemModel.subName = itemJson.getString("subname");
                    homePageItemModel.desc = itemJson.getString("desc");
                    homePageItemModel.icon = itemJson.getString("icon");
                    homePageItemModel.background = itemJson.getString("background");
                    homePageItemModel.type = itemJson.getString("type");
                    homePageItemModel.subType = itemJson.getString("subType");
                    String color = itemJson.getString("color");
                    // A JSON null comes back from getString as the text "null", so it is skipped
                    // along with empty text. The value is read as a decimal int: "16777215" gives
                    // 16777215, while text such as "#FFFFFF" fails parseInt and color keeps its
                    // default.
                    if (!(color == null || color.length() <= 0 || color.equalsIgnoreCase("null"))) {
                        try {
                            homePageItemModel.color = Integer.parseInt(color);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Only extra is optional: a missing key is caught here and leaves extra unset.
                    try {
                        homePageItemModel.extra = new Gson().fromJson(itemJson.getString("extra"), ExtraModel.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    homePageItemModel.source = itemJson.getString("source");
                    // The element type of the nested "items" list depends on the item type and source.
                    ArrayList subItems = null;
                    // URL and RANKING tiles take the final else branch and get CategoryResModel
                    // entries, and every other type is dispatched below.
                    if ((homePageItemModel.type == null || !"URL".equalsIgnoreCase(homePageItemModel.type)) && !"RANKING".equalsIgnoreCase(homePageItemModel.type)) {
                        if (homePageItemModel.type != null && "VIDEO".equalsIgnoreCase(homePageItemModel.type)) {
                            new ArrayList();
                            subItems = (ArrayList) new Gson().fromJson(itemJson.getString("items"), new VideoCategoryListToken(this).getType());
                        } else if (!(homePageItemModel.type == null || homePageItemModel.source == null || !"sys".equals(homePageItemModel.source) || !"APP".equalsIgnoreCase(homePageItemModel.type))) {
                            subItems = new ArrayList();
                            JSONArray subArray = itemJson.getJSONArray("items");
                            int subLength = subArray.length();
                            int j = 0;
                            while (true) {
                                if (j >= subLength) {
                                    break;
                                }
                                JSONObject subJson = subArray.getJSONObject(j);
                                AppBaseModel appBaseModel = new AppDetailModel();
                                appBaseModel.id = subJson.getInt("id");
                                appBaseModel.version = subJson.getString("version");
                                appBaseModel.name = subJson.getString("name");
                                appBaseModel.packageName = subJson.getString("packageName");
                                appBaseModel.icon = subJson.getString("icon");
                                subItems.add(appBaseModel);
                                j++;
                            }
                        } else if (!(homePageItemModel.type == null || homePageItemModel.source == null || !"admin".equals(homePageItemModel.source) || !"APP".equalsIgnoreCase(homePageItemModel.type))) {
                            subItems = new ArrayList();
                            JSONArray subArray = itemJson.getJSONArray("items");
                            int subLength = subArray.length();
                            for (int j = 0; j < subLength; j++) {
                                subItems.add((AppDetailModel) new Gson().fromJson(subArray.getJSONObject(j).toString(), AppDetailModel.class));
                            }
                        } else if ("ACTIVITY".equalsIgnoreCase(homePageItemModel.type) || "MAIN_ACTIVITY".equalsIgnoreCase(homePageItemModel.type)) {
                            new ArrayList();
                            subItems = (ArrayList) new Gson().fromJson(itemJson.getString("items"), new ExerciseListToken(this).getType());
                        }
                    } else {
                        // Each category entry requires categoryId, resource and background.
                        subItems = new ArrayList();
                        JSONArray subArray = itemJson.getJSONArray("items");
                        int subLength = subArray.length();
                        for (int j = 0; j < subLength; j++) {
                            JSONObject subJson = subArray.getJSONObject(j);
                            CategoryResModel categoryResModel = new CategoryResModel();
                            categoryResModel.categoryId = subJson.getInt("categoryId");
                            categoryResModel.resource = subJson.getString("resource");
                            categoryResModel.background = subJson.getString("background");
                            subItems.add(categoryResModel);
                        }
                    }
                    // subItems stays null for combinations not matched above, such as an APP tile
                    // with another source or a SUBJECT tile, so readers of items must check for
                    // null.
                    homePageItemModel.items = subItems;
                    itemList.add(homePageItemModel);
                }
                homePageOrEasyPlayListModel.items = itemList;
                iResponse.setEntity(homePageOrEasyPlayListModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Even a response whose status was already read is dropped here, so callers get null
            // rather than a partial result.
            iResponse = null;
        }
        return iResponse;
    }
}
