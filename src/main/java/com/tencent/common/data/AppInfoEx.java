/*
 * Extends the app record with update and download status fields that callers read and write
 * directly; this class attaches no logic to them. The inherited data can be filled in two ways.
 * The long constructor hands every value to the parent constructor, while the AppInfo-taking
 * constructor and copyFrom copy the same set of properties one setter at a time. getGalleryUrlList
 * expands the post image pattern and count into full image URLs and caches the result in
 * mPostImgList the first time it is called.
 */
package com.tencent.common.data;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 从AppInfo中扩展的数据，用于更新和下载
 */
public class AppInfoEx extends AppInfo {
    /**
     * Update status of the app; mUpdateType starts at None.
     */
    public enum UpdateType {
        None, HasUpdate, NeedUpdate
    }

    /**
     * Codes for the download state. downloadState has no initializer, so it starts at 0, which
     * equals DOWNLOAD_STATE_NO.
     */
    public static final int DOWNLOAD_STATE_NO = 0;		/* 无下载触发 */
    public static final int DOWNLOAD_STATE_WATTING_DOWNLOAD = 1;	/* 等待下载 */
    public static final int DOWNLOAD_STATE_DOWNLOADING = 2;			/* 下载中的状态 */
    public static final int DOWNLOAD_STATE_FINISH = 3;			/* 下载完成的状态 */
    public static final int DOWNLOAD_STATE_ERR = 4;				/* 下载出错的状态 */

    /** 更新使用的变量 **/
    public boolean isupdata = false;
    /**
     * Has no initializer, so it is false until a caller sets it.
     */
    public boolean isInstalled;
    public UpdateType mUpdateType = UpdateType.None;
    
    /** 下载使用的变量 **/
    public int downloadTaskId;
    public int downloadThousandth;
    public int downloadState;
    public String downloadFilePath;

    public AppInfoEx() {
    }

    /**
     * Forwards every argument to the parent constructor, but in a different order. There gameType
     * comes after controllerSOUrl, and apkMd5 and maintenanceTips come last, so a new field must
     * be placed correctly in both lists.
     */
    public AppInfoEx(String appName, String packageName, int appId,
            int tvGameId, String version, int versionCode,
            String imgUrlPrefix, String homepageImg, String settingImg,
            String iconImg, Integer postCount, String postImg, String desc,
            Integer downloadCount, Long apkFileSize, String apkFileUrl,
            Integer tag, String controllerUrl, Long controllerFileSize,
            Integer controllerVersionCode, Integer minControllerVersion,
            Integer minVersion, Byte controllerType, short gameType,
            String controllerPackageName, Float starLevel,
            Integer minHallVersion, Boolean isDrawTouchPoint,
            Integer gameSelfChannelId, String apkUrl, String delimiter,
            String controllerResourceUrl, String controllerSOUrl,
            String apkMd5, String maintenanceTips) {
        super(appName, packageName, appId, tvGameId, version,
                versionCode, imgUrlPrefix, homepageImg, settingImg, iconImg,
                postCount, postImg, desc, downloadCount, apkFileSize,
                apkFileUrl, tag, controllerUrl, controllerFileSize,
                controllerVersionCode, minControllerVersion, minVersion,
                controllerType, controllerPackageName, starLevel,
                minHallVersion, isDrawTouchPoint, gameSelfChannelId, apkUrl,
                delimiter, controllerResourceUrl, controllerSOUrl, gameType,
                apkMd5, maintenanceTips);
    }

    /**
     * Runs the parent's no-argument constructor implicitly, then copies each property through its
     * setter. It copies the same properties as copyFrom, so a property added to one should also be
     * added to the other.
     */
    public AppInfoEx(AppInfo data) {
        setAppId(data.getAppId());
        setAppName(data.getAppName());

        setControllerUrl(data.getControllerUrl());
        setControllerVersionCode(data.getControllerVersionCode());

        setDesc(data.getDesc());
        setImgUrlPrefix(data.getImgUrlPrefix());
        setHomepageImg(data.getHomepageImg());
        setSettingImg(data.getSettingImg());
        setIconImg(data.getIconImg());
        setPostCount(data.getPostCount());
        setPostImg(data.getPostImg());
        setDownloadCount(data.getDownloadCount());
        setApkFileUrl(data.getApkFileUrl());
        setPackageName(data.getPackageName());
        setApkFileSize(data.getApkFileSize());
        setControllerFileSize(data.getControllerFileSize());
        setTag(data.getTag());
        setVersion(data.getVersion());
        setVersionCode(data.getVersionCode());
        setTvGameId(data.getTvGameId());
        setControllerType(data.getControllerType());
        setControllerPackageName(data.getControllerPackageName());
        setMinVersion(data.getMinVersion());
        setMinControllerVersion(data.getMinControllerVersion());
        setStarLevel(data.getStarLevel());
        setMinHallVersion(data.getMinHallVersion());
        setIsDrawTouchPoint(data.getIsDrawTouchPoint());
        setGameSelfChannelId(data.getGameSelfChannelId());
        setApkUrl(data.getApkUrl());
        setDelimiter(data.getDelimiter());
        setControllerResourceUrl(data.getControllerResourceUrl());
        setControllerSOUrl(data.getControllerSOUrl());
        setGameType(data.getGameType());
        setMaintenanceTips(data.getMaintenanceTips());
        setApkMd5(data.getApkMd5());
    }

    /**
     * Overwrites the inherited properties in place. The update and download fields keep their
     * values, and so does mPostImgList. A gallery list built before the copy therefore keeps the
     * old URLs until mPostImgList is set back to null.
     */
    public void copyFrom(AppInfo data) {
        setAppId(data.getAppId());
        setAppName(data.getAppName());

        setControllerUrl(data.getControllerUrl());
        setControllerVersionCode(data.getControllerVersionCode());

        setDesc(data.getDesc());
        setImgUrlPrefix(data.getImgUrlPrefix());
        setHomepageImg(data.getHomepageImg());
        setSettingImg(data.getSettingImg());
        setIconImg(data.getIconImg());
        setPostCount(data.getPostCount());
        setPostImg(data.getPostImg());
        setDownloadCount(data.getDownloadCount());
        setApkFileUrl(data.getApkFileUrl());
        setPackageName(data.getPackageName());
        setApkFileSize(data.getApkFileSize());
        setControllerFileSize(data.getControllerFileSize());
        setTag(data.getTag());
        setVersion(data.getVersion());
        setVersionCode(data.getVersionCode());
        setTvGameId(data.getTvGameId());
        setControllerType(data.getControllerType());
        setControllerPackageName(data.getControllerPackageName());
        setMinVersion(data.getMinVersion());
        setMinControllerVersion(data.getMinControllerVersion());
        setStarLevel(data.getStarLevel());
        setMinHallVersion(data.getMinHallVersion());
        setIsDrawTouchPoint(data.getIsDrawTouchPoint());
        setGameSelfChannelId(data.getGameSelfChannelId());
        setApkUrl(data.getApkUrl());
        setDelimiter(data.getDelimiter());
        setControllerResourceUrl(data.getControllerResourceUrl());
        setControllerSOUrl(data.getControllerSOUrl());
        setGameType(data.getGameType());
        setApkMd5(data.getApkMd5());
        setMaintenanceTips(data.getMaintenanceTips());
    }

    /**
     * Cache for getGalleryUrlList; null means not built yet. Because it is public, a caller can
     * reset it to null to force a rebuild.
     */
    public List<String> mPostImgList = null;

    /**
     * Builds the list only once. For each i from 0 to postCount minus one, it replaces every "$N$"
     * in the post image pattern with i+1 and puts the image URL prefix in front. Example: prefix
     * "img/", pattern "shot$N$.jpg" and count 3 give "img/shot1.jpg", "img/shot2.jpg" and
     * "img/shot3.jpg". A count of 0 or less gives an empty list, and that empty list is cached
     * too.
     */
    public List<String> getGalleryUrlList() {
        if (null == mPostImgList) {
            mPostImgList = new ArrayList<String>();
            int count = getPostCount();
            for (int i = 0; i < count; i++) {
                // "$N$" 占位符替换为从1开始的图片序号
                String item = getPostImg().replace("$N$",
                        Integer.toString(i + 1));
                // Plain string concatenation, so a null prefix puts the text "null" in front of
                // the item instead of throwing.
                String url = getImgUrlPrefix() + item;
                Log.d("getGalleryUrlList", "url=" + url);
                mPostImgList.add(url);
            }
        }
        // Returns the same cached instance on every call, so a caller that modifies the list
        // changes what later calls see.
        return mPostImgList;
    }
}
