/*
 * A plain record of one app's catalogue data: names, ids, version, image paths, APK size and URLs,
 * controller details and minimum versions, each with a getter and setter. It converts to and from
 * AppInfo by passing all 35 fields in one fixed order. That order must match both this class's
 * full constructor and AppInfo's constructor, or values land in the wrong fields. equals and
 * hashCode depend only on packageName, so two records for the same package are equal whatever
 * their other fields hold.
 */
package com.tencent.tvgamehall.database;

import com.tencent.common.data.AppInfo;
import com.tencent.common.data.AppInfoEx;

public class LocalAppInfo {
	private String appName;
	
	private String packageName;
		
	/**
	 * Primitive int, so a record built by the empty or package-only constructor holds 0 here, not
	 * null. The same applies to tvGameId and versionCode.
	 */
	private int appId;
		
	private int tvGameId;

	private String version;
	
	private int versionCode;
	
	private String imgUrlPrefix;
	
	private String homepageImg;

	private String settingImg;
	
	private String iconImg;
	
	/**
	 * Boxed, like most later fields: it stays null until set, and the conversions pass that null
	 * along unchanged.
	 */
	private Integer postCount;
	
	private String postImg;
	
	private String desc;
		
	private Integer downloadCount;
		
	private Long apkFileSize;
	
	private String apkFileUrl;
	
	private Integer tag;
	
	private String controllerUrl;

	private Long controllerFileSize;
	
	private Integer controllerVersionCode;
	
	private Integer minControllerVersion;
	
	private Integer minVersion;
	
	private Byte controllerType;
	
	private String controllerPackageName;
	
	private Float starLevel;
		
	private Integer minHallVersion;
	
	/**
	 * A Boolean that can be null as well as true or false. Unboxing the getter's result into a
	 * boolean throws NullPointerException when it is null.
	 */
	private Boolean isDrawTouchPoint;
	
	private Integer gameSelfChannelId;
	
	private String apkUrl;
	
	private String delimiter;
	
	private String controllerResourceUrl;
	
	private String controllerSOUrl;
	
	/**
	 * Primitive short that defaults to 0. The getter boxes it to Short and the setter unboxes it,
	 * so the setter throws NullPointerException when given null.
	 */
	private short gameType = 0;
	
	private String apkMd5;
	
	private String maintenanceTips;

    /**
     * Stores each argument in the field of the same name without checks. convertFromAppInfo calls
     * it with AppInfo's values in this same order.
     */
    public LocalAppInfo(String appName, String packageName, int appId,
            int tvGameId, String version, int versionCode, String imgUrlPrefix,
            String homepageImg, String settingImg, String iconImg,
            Integer postCount, String postImg, String desc,
            Integer downloadCount, Long apkFileSize, String apkFileUrl,
            Integer tag, String controllerUrl, Long controllerFileSize,
            Integer controllerVersionCode, Integer minControllerVersion,
            Integer minVersion, Byte controllerType,
            String controllerPackageName, Float starLevel, Integer minHallVersion,
            Boolean isDrawTouchPoint, Integer gameSelfChannelId, String apkUrl,
            String delimiter, String controllerResourceUrl,
            String controllerSOUrl, short gameType, String apkMd5,
            String maintenanceTips) {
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
        this.controllerUrl = controllerUrl;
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
	 * Leaves every reference field null, and the int fields and gameType at 0.
	 */
	public LocalAppInfo() {
	}
	
    /**
     * Sets packageName, the only field equals and hashCode read, so this record equals any full
     * record for the same package.
     */
    public LocalAppInfo(String packageName) {
		this.packageName = packageName;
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

	/**
	 * Returns 0, not null, when the id was never set.
	 */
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

	public void setControllerUrl(String controllerUrl) {
		this.controllerUrl = controllerUrl;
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

	public String getControllerSOUrl() {
		return controllerSOUrl;
	}

	public void setControllerSOUrl(String controllerSOUrl) {
		this.controllerSOUrl = controllerSOUrl;
	}

	public Short getGameType() {
		return gameType;
	}

	/**
	 * Unboxes into the primitive field, so passing null throws NullPointerException.
	 */
	public void setGameType(Short gameType) {
		this.gameType = gameType;
	}
	
	@Override
	public boolean equals(Object other) {
		// 以packageName的哈希值判断是否相等
		boolean result = false;
	 
		// Two records are equal when their packageName hash codes match. Two records with null
		// package names both hash to 0 and so are equal.
		if(other instanceof LocalAppInfo && other != null)
		{
			if ((((LocalAppInfo) other).hashCode()) == hashCode())
			{
				result = true;
			}
		}
		
		return result;
	}
	
	@Override
	public int hashCode() {
		// Returns 0 for a null packageName and otherwise String.hashCode. Because equals compares
		// these same values, hash-based sets and maps treat records for one package as one entry.
		return packageName == null ? 0 : packageName.hashCode();
	}

	public String getMaintenanceTips() {
		return maintenanceTips;
	}

	public void setMaintenanceTips(String maintenanceTips) {
		this.maintenanceTips = maintenanceTips;
	}
	
	@Override
	public String toString() {
		// Shows only the package and version code: package p with versionCode 12 prints "p : 12".
		return packageName + " : " + versionCode;
	}
	
	public AppInfoEx convertToAppInfoEx() {
		// Builds a new AppInfo from the current field values, in the same order as the full
		// constructor, and wraps it in AppInfoEx. Later changes to this record do not reach that
		// AppInfo's values.
		AppInfo appinfo = new AppInfo(appName,  packageName, appId,
				tvGameId, version,  versionCode,
				imgUrlPrefix,  homepageImg,  settingImg,
				iconImg,  postCount,  postImg,  desc,
				downloadCount,  apkFileSize,  apkFileUrl,
				tag,  controllerUrl,  controllerFileSize,
				controllerVersionCode,  minControllerVersion,
				minVersion,  controllerType,  controllerPackageName,
				starLevel,  minHallVersion,  isDrawTouchPoint,
				gameSelfChannelId,  apkUrl,  delimiter, controllerResourceUrl,
				controllerSOUrl, gameType, apkMd5, maintenanceTips);
		
		return new AppInfoEx(appinfo);
	}
	
	public static LocalAppInfo convertFromAppInfo(AppInfo appInfo) {
		// Copies every AppInfo getter into the full constructor in order.
		// getGameType().shortValue() throws NullPointerException when the game type is null, and a
		// null appInfo fails at its first getter.
		LocalAppInfo localAppInfo = new LocalAppInfo(appInfo.getAppName(), appInfo.getPackageName(), appInfo.getAppId(),
				appInfo.getTvGameId(), appInfo.getVersion(), appInfo.getVersionCode(), 
				appInfo.getImgUrlPrefix(), appInfo.getHomepageImg(), appInfo.getSettingImg(), 
				appInfo.getIconImg(), appInfo.getPostCount(), appInfo.getPostImg(), 
				appInfo.getDesc(), appInfo.getDownloadCount(), appInfo.getApkFileSize(), 
				appInfo.getApkFileUrl(), appInfo.getTag(), appInfo.getControllerUrl(), 
				appInfo.getControllerFileSize(), appInfo.getControllerVersionCode(), 
				appInfo.getMinControllerVersion(), appInfo.getMinVersion(),
				appInfo.getControllerType(), appInfo.getControllerPackageName(),
				appInfo.getStarLevel(), appInfo.getMinHallVersion(),
				appInfo.getIsDrawTouchPoint(), appInfo.getGameSelfChannelId(),
				appInfo.getApkUrl(), appInfo.getDelimiter(), appInfo.getControllerResourceUrl(), 
				appInfo.getControllerSOUrl(), appInfo.getGameType().shortValue(), appInfo.getApkMd5(),
				appInfo.getMaintenanceTips());
		return localAppInfo;
	}

	/**
	 * Passed through both conversions unchanged; this class never computes or checks it.
	 */
	public String getApkMd5() {
		return apkMd5;
	}

	public void setApkMd5(String apkMd5) {
		this.apkMd5 = apkMd5;
	}
}
