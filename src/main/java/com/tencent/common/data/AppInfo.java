/*
 * Holds one game application record: package identity, version numbers, image file names, download
 * and controller resource details, and a game type. Two parallel name tables list camelCase keys
 * and uppercase column names in the same order. Each new object takes its id from a static counter
 * unless the id-taking constructor supplies one. controllerType is read as a bit set by the
 * private, phone, remote and handle checks, gameType is matched against single codes, and equality
 * rests on packageName alone.
 */
package com.tencent.common.data;

import com.tencent.commonsdk.log.TvLog;

import java.io.Serializable;

public class AppInfo implements Serializable {
    /**
     * Each key spells the matching field name exactly, from appName through maintenanceTips; there
     * is no key for id.
     */
    public static final String sAppName = "appName";
    public static final String sPackageName = "packageName";
    public static final String sAppId = "appId";
    public static final String sTvGameID = "tvGameId";
    public static final String sVersion = "version";
    public static final String sVersionCode = "versionCode";
    public static final String sImgUrlPrefix = "imgUrlPrefix";
    public static final String sHomepageImg = "homepageImg";
    public static final String sSettingImg = "settingImg";
    public static final String sIconImg = "iconImg";
    public static final String sPostCount = "postCount";
    public static final String sPostImg = "postImg";
    public static final String sDesc = "desc";
    public static final String sDownloadCount = "downloadCount";
    public static final String sApkFileSize = "apkFileSize";
    public static final String sApkFileUrl = "apkFileUrl";
    public static final String sTag = "tag";
    public static final String sControllerUrl = "controllerUrl";
    public static final String sControllerFileSize = "controllerFileSize";
    public static final String sControllerVersionCode = "controllerVersionCode";
    public static final String sMinControllerVersion = "minControllerVersion";
    public static final String sMinVersion = "minVersion";
    public static final String sControllerType = "controllerType";
    public static final String sControllerPackageName = "controllerPackageName";
    public static final String sStarLevel = "starLevel";
    public static final String sMinHallVersion = "minHallVersion";
    public static final String sIsDrawTouchPoint = "isDrawTouchPoint";
    public static final String sGameSelfChannelId = "gameSelfChannelId";
    public static final String sApkUrl = "apkUrl";
    public static final String sDelimiter = "delimiter";
    public static final String sControllerResourceUrl = "controllerResourceUrl";
    public static final String sControllerSOUrl = "controllerSOUrl";
    public static final String sGameType = "gameType";
    public static final String sApkMd5 = "apkMd5";
    public static final String sMaintenanceTips = "maintenanceTips";

    /**
     * Has the same 35 entries, in the same order, as the s* keys above, so index i of this array
     * pairs with the i-th key. Adding or moving a field means editing both lists in step.
     */
    public final static String[] columeNames = new String[]{"APP_NAME", "PACKAGE_NAME", "APP_ID", "TV_GAME_ID",
            "VERSION", "VERSION_CODE", "IMG_URL_PREFIX", "HOMEPAGE_IMG", "SETTING_IMG", "ICON_IMG",
            "POST_COUNT", "POST_IMG", "DESC", "DOWNLOAD_COUNT", "APK_FILE_SIZE", "APK_FILE_URL", "TAG",
            "CONTROLLER_URL", "CONTROLLER_FILE_SIZE", "CONTROLLER_VERSION_CODE", "MIN_CONTROLLER_VERSION",
            "MIN_VERSION", "CONTROLLER_TYPE", "CONTROLLER_PACKAGE_NAME", "STAR_LEVEL", "MIN_HALL_VERSION",
            "IS_DRAW_TOUCH_POINT", "GAME_SELF_CHANNEL_ID", "APK_URL", "DELIMITER", "CONTROLLER_RESOURCE_URL",
            "CONTROLLER_SOURL", "GAME_TYPE", "APK_MD5", "MAINTENANCE_TIPS"};

    /**
     * Assigned from IDCount by the no-argument and auto-id constructors. The id-taking constructor
     * stores whatever it is given, including null.
     */
    protected Long id;
    protected String appName;
    protected String packageName;
    protected int appId;
    protected int tvGameId;
    protected String version;
    protected int versionCode;
    protected String imgUrlPrefix;
    protected String homepageImg;
    protected String settingImg;
    protected String iconImg;
    protected Integer postCount;
    protected String postImg;
    protected String desc;
    protected Integer downloadCount;
    protected Long apkFileSize;
    protected String apkFileUrl;

    protected Integer tag;
    protected String controllerUrl;//手柄资源文件地址
    protected Long controllerFileSize;//手柄资源文件大小
    protected Integer controllerVersionCode;//手柄资源文件版本号
    protected Integer minControllerVersion;//手柄可使用的最低资源文件版本号,是手柄端的版本号

    protected Integer minVersion;//app（游戏）可使用的最低版本号
    /**
     * Although the trailing note lists 0 and 1, the is…Action checks below treat this byte as
     * independent bit flags (0x01, 0x10, 0x20, 0x40).
     */
    protected Byte controllerType;//手柄类型:0-全部手柄, 1-专用手柄
    protected String controllerPackageName;//手柄资源文件的包名
    protected Float starLevel;//游戏星级
    protected Integer minHallVersion;//大厅可使用的最低版本号
    
    protected Boolean isDrawTouchPoint;
    /**
     * @desc 游戏自己的渠道id
     */
    protected Integer gameSelfChannelId;
    protected String apkUrl;//游戏下载地址
    /**
     * @desc 1:为在线游戏后面必须跟accessCode...
     *       0：单机游戏，不携带应用参数accessCode,renewCode,appid,operId,serverId(这些是在线游戏会需要的)
     */
    protected short gameType;
    /**
     * @desc 字符间的分隔符定义
     */
    protected String delimiter;
    
    /**
     * @desc 手柄ui图片资源
     */
    protected String controllerResourceUrl;

    /**
     * @desc 手柄ui图片动态链接库
     */
    protected String controllerSOUrl;
    
    /**
     * @desc apk的md5值
     */
    protected String apkMd5;

    /**
     * @desc maintenance tips, it used for tips the maintenance time
     */
    protected String maintenanceTips;

    /**
     * Shared by all instances and increased after each use. The first auto-id object gets 10000,
     * the next 10001, and so on. Static, so it is not part of the serialized form.
     */
    private static long IDCount = 10000L;

    /**
     * Only id is set here. Wrapper fields stay null and int or short fields stay 0, which matters
     * for the controllerType checks below.
     */
    public AppInfo() {
        super();
        /**就算是自己是创建对象，也给自己一个id（当然，若将来是存在DB中的另一个对象，则应该以DB中的id为准***/
        id = Long.valueOf(IDCount++);
    }

    /**
     * Takes the next counter id. Note that the parameter controllerFileUrl is stored into
     * controllerUrl.
     */
    public AppInfo(String appName, String packageName, int appId, int tvGameId, String version, int versionCode,
                   String imgUrlPrefix, String homepageImg, String settingImg, String iconImg, Integer postCount,
                   String postImg, String desc, Integer downloadCount, Long apkFileSize, String apkFileUrl,
                   Integer tag, String controllerFileUrl, Long controllerFileSize, Integer controllerVersionCode, Integer minControllerVersion,
                   Integer minVersion, Byte controllerType, String controllerPackageName, Float starLevel, 
                   Integer minHallVersion, Boolean isDrawTouchPoint, Integer gameSelfChannelId, String apkUrl,
                   String delimiter, String controllerResourceUrl, String controllerSOUrl, short gameType, String apkMd5, String maintenanceTips) {
        super();
        this.id = Long.valueOf(IDCount++);
        this.appName = appName;
        this.packageName = packageName;
        this.appId = appId;
        this.tvGameId = tvGameId;
        this.version = version;
        this.versionCode = versionCode;
        this.imgUrlPrefix = imgUrlPrefix;
        this.homepageImg = homepageImg;
        this.settingImg = settingImg;
        this.iconImg = iconImg;
        this.postCount = postCount;
        this.postImg = postImg;
        this.desc = desc;
        this.downloadCount = downloadCount;
        this.apkFileSize = apkFileSize;
        this.apkFileUrl = apkFileUrl;
        this.tag = tag;
        this.controllerUrl = controllerFileUrl;
        this.controllerFileSize = controllerFileSize;
        this.controllerVersionCode = controllerVersionCode;
        this.minControllerVersion = minControllerVersion;
        this.minVersion = minVersion;
        this.controllerType = controllerType;
        this.controllerPackageName = controllerPackageName;
        this.starLevel = starLevel;
        this.minHallVersion = minHallVersion;
        this.isDrawTouchPoint = isDrawTouchPoint;
        this.gameSelfChannelId = gameSelfChannelId;
        this.apkUrl = apkUrl;
        this.delimiter = delimiter;
        this.controllerResourceUrl = controllerResourceUrl;
        this.controllerSOUrl = controllerSOUrl;
        this.gameType = gameType;
        this.apkMd5 = apkMd5;
        this.maintenanceTips = maintenanceTips;
    }

    /**
     * Uses the caller's id and leaves IDCount untouched, so ids made this way can coincide with
     * counter ids. The parameter channelId fills gameSelfChannelId.
     */
    public AppInfo(Long id, String appName, String packageName, int appId, int tvGameId, String version,
                   int versionCode, String imgUrlPrefix, String homepageImg, String settingImg, String iconImg, Integer postCount,
                   String postImg, String desc, Integer downloadCount, Long apkFileSize, String apkFileUrl,
                   Integer tag, String controllerFileUrl, Long controllerFileSize, Integer controllerVersionCode, Integer minControllerVersion,
                   Integer minVersion, Byte controllerType, String controllerPackageName, Float starLevel,
                   Integer minHallVersion, Boolean isDrawTouchPoint, Integer channelId, String apkUrl,
                   String delimiter, String controllerResourceUrl, String controllerSOUrl, short gameType, String apkMd5, String maintenanceTips) {
        super();
        this.id = id;
        this.appName = appName;
        this.packageName = packageName;
        this.appId = appId;
        this.tvGameId = tvGameId;
        this.version = version;
        this.versionCode = versionCode;
        this.imgUrlPrefix = imgUrlPrefix;
        this.homepageImg = homepageImg;
        this.settingImg = settingImg;
        this.iconImg = iconImg;
        this.postCount = postCount;
        this.postImg = postImg;
        this.desc = desc;
        this.downloadCount = downloadCount;
        this.apkFileSize = apkFileSize;
        this.apkFileUrl = apkFileUrl;
        this.tag = tag;
        this.controllerUrl = controllerFileUrl;
        this.controllerFileSize = controllerFileSize;
        this.controllerVersionCode = controllerVersionCode;
        this.minControllerVersion = minControllerVersion;
        this.minVersion = minVersion;
        this.controllerType = controllerType;
        this.controllerPackageName = controllerPackageName;
        this.starLevel = starLevel;
        this.minHallVersion = minHallVersion;
        this.isDrawTouchPoint = isDrawTouchPoint;
        this.gameSelfChannelId = channelId;
        this.apkUrl = apkUrl;
        this.delimiter = delimiter;
        this.controllerResourceUrl = controllerResourceUrl;
        this.controllerSOUrl = controllerSOUrl;
        this.gameType = gameType;
        this.apkMd5 = apkMd5;
        this.maintenanceTips = maintenanceTips;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getTvGameId() {
        return tvGameId;
    }

    public void setTvGameId(int tvGameId) {
        this.tvGameId = tvGameId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getImgUrlPrefix() {
        return imgUrlPrefix;
    }

    public void setImgUrlPrefix(String imgUrlPrefix) {
        this.imgUrlPrefix = imgUrlPrefix;
    }

    public String getHomepageImg() {
        return homepageImg;
    }

    public void setHomepageImg(String homepageImg) {
        this.homepageImg = homepageImg;
    }

    public String getSettingImg() {
        return settingImg;
    }

    public void setSettingImg(String settingImg) {
        this.settingImg = settingImg;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public Integer getPostCount() {
        return postCount;
    }

    public void setPostCount(Integer postCount) {
        this.postCount = postCount;
    }

    public String getPostImg() {
        return postImg;
    }

    public void setPostImg(String postImg) {
        this.postImg = postImg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(Integer downloadCount) {
        this.downloadCount = downloadCount;
    }

    public Long getApkFileSize() {
        return apkFileSize;
    }

    public void setApkFileSize(Long apkFileSize) {
        this.apkFileSize = apkFileSize;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public String getControllerUrl() {
        return controllerUrl;
    }

    public void setControllerUrl(String controllerFileUrl) {
        this.controllerUrl = controllerFileUrl;
    }

    public Long getControllerFileSize() {
        return controllerFileSize;
    }

    public void setControllerFileSize(Long controllerFileSize) {
        this.controllerFileSize = controllerFileSize;
    }

    public Integer getControllerVersionCode() {
        return controllerVersionCode;
    }

    public void setControllerVersionCode(Integer controllerVersionCode) {
        this.controllerVersionCode = controllerVersionCode;
    }

    public Integer getMinControllerVersion() {
        return minControllerVersion;
    }

    public void setMinControllerVersion(Integer minControllerVersion) {
        this.minControllerVersion = minControllerVersion;
    }

    public Integer getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(Integer minVersion) {
        this.minVersion = minVersion;
    }

    public Byte getControllerType() {
        return controllerType;
    }
    
    /**
     * Masks the low bit of controllerType and logs both values. For 0x11 the mask gives 1, so the
     * result is true; for 0x10 it gives 0, so the result is false. A null controllerType is
     * unboxed for the & and throws NullPointerException.
     */
    public boolean isPrivateControlType(){
    	Byte b  = (byte) (controllerType & 0x01);
    	TvLog.log("getControllerType", "&b=" + b+",getControllerType="+controllerType, false);
        if(b == 0x01) return true;
        return false;
    }

    /**
     * Tests bit 0x10, independent of the other flags. For 0x30 the masked value is 0x10, so the
     * result is true; for 0x21 it is false. A null controllerType throws NullPointerException on
     * unboxing.
     */
    public boolean isPhoneAction(){
        TvLog.log("isPhoneAction", "isPhoneAction=" + controllerType+",&16="+(controllerType & 0x10), false);
        if((controllerType & 0x10) == 0x10) {
            return true;
        }

        return false;
    }

    /**
     * Tests bit 0x20; for 0x30 the result is true and for 0x10 it is false. It throws
     * NullPointerException if controllerType is null.
     */
    public boolean isRemoteAction(){
        if ((controllerType & 0x20) == 0x20) {
            return true;
        }

        return false;
    }

    /**
     * Tests bit 0x40. Because the bits are separate, a value of 0x71 makes this check and the
     * three above all return true. It throws NullPointerException if controllerType is null.
     */
    public boolean isHandleAction(){
        if ((controllerType & 0x40) == 0x40) {
            return true;
        }

        return false;
    }

    public void setControllerType(Byte controllerType) {
        this.controllerType = controllerType;
    }

    public String getControllerPackageName() {
        return controllerPackageName;
    }

    public void setControllerPackageName(String controllerPackageName) {
        this.controllerPackageName = controllerPackageName;
    }

    public Float getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(Float starLevel) {
        this.starLevel = starLevel;
    }

    /**
     * Joins the prefix and the image name directly, with no separator added: "img/" plus
     * "home.png" gives "img/home.png". StringBuilder writes a null part as "null", so a missing
     * prefix yields "nullhome.png".
     */
    public String getHomepageImgUrl() {
        return new StringBuilder().append(getImgUrlPrefix()).append(getHomepageImg()).toString();
    }

    /**
     * Built the same way as getHomepageImgUrl; a null part appears as the text "null".
     */
    public String getSettingImgUrl() {
        return new StringBuilder().append(getImgUrlPrefix()).append(getSettingImg()).toString();
    }

    /**
     * Built the same way as getHomepageImgUrl; a null part appears as the text "null".
     */
    public String getIconImgUrl() {
        return new StringBuilder().append(getImgUrlPrefix()).append(getIconImg()).toString();
    }

    public Integer getMinHallVersion() {
        return minHallVersion;
    }

    public void setMinHallVersion(Integer minHallVersion) {
        this.minHallVersion = minHallVersion;
    }

    public Boolean getIsDrawTouchPoint() {
        return isDrawTouchPoint;
    }

    public void setIsDrawTouchPoint(Boolean isDrawTouchPoint) {
        this.isDrawTouchPoint = isDrawTouchPoint;
    }

    /**
     * Two AppInfo objects count as equal when their packageName hash codes match, so versionCode,
     * id and every other field are ignored. Two records both with a null packageName hash to 0 and
     * are equal. A non-AppInfo or null argument returns false because instanceof fails first.
     */
    @Override
    public boolean equals(Object o) {
        boolean bRet = false;
        if (o instanceof AppInfo) {
            if (null != o) {
                AppInfo tmp = (AppInfo) o;
                if (tmp.hashCode() == hashCode()) {
                    bRet = true;
                }
            }
        }

        return bRet;
    }

    @Override
    public int hashCode() {
        return (packageName == null) ? 0 : packageName.hashCode();
    }

    @Override
    public String toString() {
        // Produces "package : versionCode", for example "a.b : 12"; a null package name prints as
        // "null : 12".
        return new StringBuilder().append(packageName).append(" : ").append(versionCode).toString();
    }

    public Integer getGameSelfChannelId() {
        return gameSelfChannelId;
    }

    public void setGameSelfChannelId(Integer gameSelfChannelId) {
        this.gameSelfChannelId = gameSelfChannelId;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
    
    /**
     * The short field is autoboxed to a Short, so this never returns null.
     */
    public Short getGameType() {
    	return this.gameType;
    }
    
    /**
     * Code 1 only.
     */
    public boolean isOnlineGameMustLogin(){
    	if(this.gameType == 1)return true;
    	
    	return false;
    }
    
    /**
     * Code 0 only, which is also the default.
     */
    public boolean isConsoleGameNoLogin(){
    	if(this.gameType == 0)return true;
    	
    	return false;
    }
    
    /**
     * Code 3 only. A gameType of 2 or any other value makes all three of these checks return
     * false.
     */
    public boolean isOnlineGameSupportedNoLogin() {
        if(this.gameType == 3)return true;

        return false;
    }

    /**
     * The Short argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setGameType(Short gameType) { this.gameType = gameType; }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public String getControllerResourceUrl() {
        return controllerResourceUrl;
    }

    public void setControllerResourceUrl(String controllerResourceUrl) {
        this.controllerResourceUrl = controllerResourceUrl;
    }

    public String getControllerSOUrl() { return controllerSOUrl; }

    public void setControllerSOUrl(String controllerSOUrl) { this.controllerSOUrl = controllerSOUrl; }

    public String getApkMd5() { return apkMd5; }

    public void setApkMd5(String apkMd5) { this.apkMd5 = apkMd5; }

    public String getMaintenanceTips() {
        return maintenanceTips;
    }

    public void setMaintenanceTips(String maintenanceTips) {
        this.maintenanceTips = maintenanceTips;
    }
}
