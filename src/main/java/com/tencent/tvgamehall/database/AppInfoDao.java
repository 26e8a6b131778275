/*
 * Maps AppInfo objects to rows of the SQLite table APP_INFO through the greenDAO base class, which
 * calls the overridden hooks during inserts, updates and queries. The Properties list, the CREATE
 * TABLE column list, the bind indexes in bindValues and the cursor offsets in both readEntity
 * methods all follow one column order. A property with ordinal n is bound at parameter n + 1 and
 * read at cursor offset + n. createTable must run before any DAO call touches the table. The
 * primary key _id can be left null on a new entity and is filled in from the row id after insert.
 */
package com.tencent.tvgamehall.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tencent.common.data.AppInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table APP_INFO. */
public class AppInfoDao extends AbstractDao<AppInfo, Long> {

    /**
     * Table name the base class uses for its own statements; createTable and dropTable spell it
     * separately in their SQL, so all three must change together.
     */
    public static final String TABLENAME = "APP_INFO";

    /**
     * Properties of entity AppInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records its ordinal, Java type, field name, whether it is the primary key
         * and its column name. The ordinal must equal the column's position in createTable,
         * because the methods below address columns by that position. Only Id is flagged as the
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppName = new Property(1, String.class, "appName", false, "APP_NAME");
        public final static Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
        /**
         * AppId, TvGameId and VersionCode use primitive int while the optional numbers use
         * wrappers, matching the NOT NULL columns in createTable that bindValues binds without
         * null checks.
         */
        public final static Property AppId = new Property(3, int.class, "appId", false, "APP_ID");
        public final static Property TvGameId = new Property(4, int.class, "tvGameId", false, "TV_GAME_ID");
        public final static Property Version = new Property(5, String.class, "version", false, "VERSION");
        public final static Property VersionCode = new Property(6, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property ImgUrlPrefix = new Property(7, String.class, "imgUrlPrefix", false, "IMG_URL_PREFIX");
        public final static Property HomepageImg = new Property(8, String.class, "homepageImg", false, "HOMEPAGE_IMG");
        public final static Property SettingImg = new Property(9, String.class, "settingImg", false, "SETTING_IMG");
        public final static Property IconImg = new Property(10, String.class, "iconImg", false, "ICON_IMG");
        public final static Property PostCount = new Property(11, Integer.class, "postCount", false, "POST_COUNT");
        public final static Property PostImg = new Property(12, String.class, "postImg", false, "POST_IMG");
        public final static Property Desc = new Property(13, String.class, "desc", false, "DESC");
        public final static Property DownloadCount = new Property(14, Integer.class, "downloadCount", false, "DOWNLOAD_COUNT");
        public final static Property ApkFileSize = new Property(15, Long.class, "apkFileSize", false, "APK_FILE_SIZE");
        public final static Property ApkFileUrl = new Property(16, String.class, "apkFileUrl", false, "APK_FILE_URL");
        public final static Property Tag = new Property(17, Integer.class, "tag", false, "TAG");
        public final static Property ControllerUrl = new Property(18, String.class, "controllerUrl", false, "CONTROLLER_URL");
        public final static Property ControllerFileSize = new Property(19, Long.class, "controllerFileSize", false, "CONTROLLER_FILE_SIZE");
        public final static Property ControllerVersionCode = new Property(20, Integer.class, "controllerVersionCode", false, "CONTROLLER_VERSION_CODE");
        public final static Property MinControllerVersion = new Property(21, Integer.class, "minControllerVersion", false, "MIN_CONTROLLER_VERSION");
        public final static Property MinVersion = new Property(22, Integer.class, "minVersion", false, "MIN_VERSION");
        /**
         * Declared as Byte but stored in an INTEGER column; readEntity reads it back as a short
         * and narrows it to byte.
         */
        public final static Property ControllerType = new Property(23, Byte.class, "controllerType", false, "CONTROLLER_TYPE");
        public final static Property ControllerPackageName = new Property(24, String.class, "controllerPackageName", false, "CONTROLLER_PACKAGE_NAME");
        public final static Property StarLevel = new Property(25, Float.class, "starLevel", false, "STAR_LEVEL");
        public final static Property MinHallVersion = new Property(26, Integer.class, "minHallVersion", false, "MIN_HALL_VERSION");
        /**
         * Stored as INTEGER 1 or 0, since SQLite has no boolean type.
         */
        public final static Property IsDrawTouchPoint = new Property(27, Boolean.class, "isDrawTouchPoint", false, "IS_DRAW_TOUCH_POINT");
        public final static Property GameSelfChannelId = new Property(28, Integer.class, "gameSelfChannelId", false, "GAME_SELF_CHANNEL_ID");
        
        /**
         * Ordinals 29 to 35 continue the same sequence, so a new column would take ordinal 36, go
         * at the end of createTable and use bind index 37 and cursor offset + 36.
         */
        public final static Property ApkUrl = new Property(29, String.class, "apkUrl", false, "APK_URL");
        public final static Property Delimiter = new Property(30, String.class, "delimiter", false, "DELIMITER");
        public final static Property ControllerResourceUrl = new Property(31, String.class, "controllerResourceUrl", false, "CONTROLLER_RESOURCE_URL");
        /**
         * The column name CONTROLLER_SOURL differs from the field name; queries must use the
         * column name as it stands.
         */
        public final static Property ControllerSOUrl = new Property(32, String.class, "controllerSOUrl", false, "CONTROLLER_SOURL");
        public final static Property GameType = new Property(33, Short.class, "gameType", false, "GAME_TYPE");
        public final static Property ApkMd5 = new Property(34, String.class, "apkMd5", false, "APK_MD5");
        public final static Property MaintenanceTips = new Property(35, String.class, "maintenanceTips", false, "MAINTENANCE_TIPS");
    };


    /**
     * Takes table and statement details from the config without a session.
     */
    public AppInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also passes the DaoSession to the base class.
     */
    public AppInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op when the table already exists; with
        // false, a second call makes SQLite report that the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions used everywhere else. '_id' INTEGER PRIMARY
        // KEY makes it an alias of the SQLite row id, so an insert with _id unbound gets the next
        // id from SQLite. The first seven columns are NOT NULL and the rest accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'APP_INFO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'APP_NAME' TEXT NOT NULL ," + // 1: appName
                "'PACKAGE_NAME' TEXT NOT NULL ," + // 2: packageName
                "'APP_ID' INTEGER NOT NULL ," + // 3: appId
                "'TV_GAME_ID' INTEGER NOT NULL ," + // 4: tvGameId
                "'VERSION' TEXT NOT NULL ," + // 5: version
                "'VERSION_CODE' INTEGER NOT NULL ," + // 6: versionCode
                "'IMG_URL_PREFIX' TEXT," + // 7: imgUrlPrefix
                "'HOMEPAGE_IMG' TEXT," + // 8: homepageImg
                "'SETTING_IMG' TEXT," + // 9: settingImg
                "'ICON_IMG' TEXT," + // 10: iconImg
                "'POST_COUNT' INTEGER," + // 11: postCount
                "'POST_IMG' TEXT," + // 12: postImg
                "'DESC' TEXT," + // 13: desc
                "'DOWNLOAD_COUNT' INTEGER," + // 14: downloadCount
                "'APK_FILE_SIZE' INTEGER," + // 15: apkFileSize
                "'APK_FILE_URL' TEXT," + // 16: apkFileUrl
                "'TAG' INTEGER," + // 17: tag
                "'CONTROLLER_URL' TEXT," + // 18: controllerUrl
                "'CONTROLLER_FILE_SIZE' INTEGER," + // 19: controllerFileSize
                "'CONTROLLER_VERSION_CODE' INTEGER," + // 20: controllerVersionCode
                "'MIN_CONTROLLER_VERSION' INTEGER," + // 21: minControllerVersion
                "'MIN_VERSION' INTEGER," + // 22: minVersion
                "'CONTROLLER_TYPE' INTEGER," + // 23: controllerType
                "'CONTROLLER_PACKAGE_NAME' TEXT," + // 24: controllerPackageName
                "'STAR_LEVEL' REAL," + // 25: starLevel
                "'MIN_HALL_VERSION' INTEGER," + // 26: minHallVersion
                "'IS_DRAW_TOUCH_POINT' INTEGER," + // 27: isDrawTouchPoint
                "'GAME_SELF_CHANNEL_ID' INTEGER," + // 28:  gameSelfChannelId
                "'APK_URL' TEXT,"
                + "'DELIMITER' TEXT,"
                + "'CONTROLLER_RESOURCE_URL' TEXT,"
                + "'CONTROLLER_SOURL' TEXT,"
                + "'GAME_TYPE' INTEGER,"
                + "'APK_MD5' TEXT,"
                + "'MAINTENANCE_TIPS' TEXT"
                +");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false this gives DROP TABLE 'APP_INFO', which fails if the table is
        // absent; true makes that case silent. Every stored row is lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APP_INFO'";
        db.execSQL(sql);
    }

    /**
     * Called by the base class before each insert or update, with parameters numbered from 1 in
     * createTable column order.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, AppInfo entity) {
        // The base class reuses compiled statements, so values bound for the previous entity would
        // otherwise stay in every slot skipped below; clearing first makes each skipped slot bind
        // as SQL NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so an insert gets a new row id from SQLite, which
        // updateKeyAfterInsert then writes back to the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The NOT NULL columns are bound without null checks; Android's bindString throws
        // IllegalArgumentException for a null string, so appName, packageName and version must be
        // set before saving.
        stmt.bindString(2, entity.getAppName());
        stmt.bindString(3, entity.getPackageName());
        // Primitive int getters, widened to long for bindLong.
        stmt.bindLong(4, entity.getAppId());
        stmt.bindLong(5, entity.getTvGameId());
        stmt.bindString(6, entity.getVersion());
        stmt.bindLong(7, entity.getVersionCode());
 
        // Every nullable field from here on follows one pattern: bind only when non-null,
        // otherwise leave the cleared slot so the column stores NULL.
        String imgUrlPrefix = entity.getImgUrlPrefix();
        if (imgUrlPrefix != null) {
            stmt.bindString(8, imgUrlPrefix);
        }
 
        String homepageImg = entity.getHomepageImg();
        if (homepageImg != null) {
            stmt.bindString(9, homepageImg);
        }
 
        String settingImg = entity.getSettingImg();
        if (settingImg != null) {
            stmt.bindString(10, settingImg);
        }
 
        String iconImg = entity.getIconImg();
        if (iconImg != null) {
            stmt.bindString(11, iconImg);
        }
 
        Integer postCount = entity.getPostCount();
        if (postCount != null) {
            stmt.bindLong(12, postCount);
        }
 
        String postImg = entity.getPostImg();
        if (postImg != null) {
            stmt.bindString(13, postImg);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(14, desc);
        }
 
        Integer downloadCount = entity.getDownloadCount();
        if (downloadCount != null) {
            stmt.bindLong(15, downloadCount);
        }
 
        Long apkFileSize = entity.getApkFileSize();
        if (apkFileSize != null) {
            stmt.bindLong(16, apkFileSize);
        }
 
        String apkFileUrl = entity.getApkFileUrl();
        if (apkFileUrl != null) {
            stmt.bindString(17, apkFileUrl);
        }
 
        Integer tag = entity.getTag();
        if (tag != null) {
            stmt.bindLong(18, tag);
        }
 
        String controllerUrl = entity.getControllerUrl();
        if (controllerUrl != null) {
            stmt.bindString(19, controllerUrl);
        }
 
        Long controllerFileSize = entity.getControllerFileSize();
        if (controllerFileSize != null) {
            stmt.bindLong(20, controllerFileSize);
        }
 
        Integer controllerVersionCode = entity.getControllerVersionCode();
        if (controllerVersionCode != null) {
            stmt.bindLong(21, controllerVersionCode);
        }
 
        Integer minControllerVersion = entity.getMinControllerVersion();
        if (minControllerVersion != null) {
            stmt.bindLong(22, minControllerVersion);
        }
 
        Integer minVersion = entity.getMinVersion();
        if (minVersion != null) {
            stmt.bindLong(23, minVersion);
        }
 
        // The byte is widened to long, so a value bound here stays within -128 to 127.
        Byte controllerType = entity.getControllerType();
        if (controllerType != null) {
            stmt.bindLong(24, controllerType);
        }
 
        String controllerPackageName = entity.getControllerPackageName();
        if (controllerPackageName != null) {
            stmt.bindString(25, controllerPackageName);
        }
 
        Float starLevel = entity.getStarLevel();
        if (starLevel != null) {
            // The float is widened to double for the REAL column; readEntity narrows it back with
            // getFloat.
            stmt.bindDouble(26, starLevel);
        }
        
        Integer minHallVersion = entity.getMinHallVersion();
        if(minHallVersion != null){
        	stmt.bindLong(27, minHallVersion);
        }
        
        Boolean isDrawTouchPoint = entity.getIsDrawTouchPoint();
        if (isDrawTouchPoint != null) {
            // true is stored as 1 and false as 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(28, isDrawTouchPoint ? 1l : 0l);
        }
        
        Integer gameSelfChannelId = entity.getGameSelfChannelId();
        if(gameSelfChannelId != null){
        	stmt.bindLong(29, gameSelfChannelId);
        }
        
        String apkUrl = entity.getApkUrl();
        if(apkUrl != null){
        	stmt.bindString(30, apkUrl);
        }
        
        String delimiter = entity.getDelimiter();
        if(delimiter != null){
        	stmt.bindString(31, delimiter);
        }
        
        String controllerResourceUrl = entity.getControllerResourceUrl();
        if(controllerResourceUrl != null){
        	stmt.bindString(32, controllerResourceUrl);
        }
        
        String controllerSOUrl = entity.getControllerSOUrl();
        if(controllerSOUrl != null){
        	stmt.bindString(33, controllerSOUrl);
        }
        
        Short gameType = entity.getGameType();
        if(gameType != null){
        	// Stored as INTEGER and read back with getShort in readEntity.
        	stmt.bindLong(34, gameType);
        }
        
        
        String apkMd5 = entity.getApkMd5();
        if(apkMd5 != null){
        	stmt.bindString(35, apkMd5);
        }
        
        String maintenanceTips = entity.getMaintenanceTips();
        if(maintenanceTips != null){
        	stmt.bindString(36, maintenanceTips);
        }
        
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the primary key from column offset + 0, giving null when the row holds no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public AppInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset, with arguments in column positions
        // 0 to 35. The NOT NULL columns are read without null checks; every other column is tested
        // with isNull first so an absent value becomes null rather than 0. CONTROLLER_TYPE is read
        // as a short and cast to byte, so a stored 200 would come back as -56. IS_DRAW_TOUCH_POINT
        // becomes true for any non-zero value.
        AppInfo entity = new AppInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // appName
            cursor.getString(offset + 2), // packageName
            cursor.getInt(offset + 3), // appId
            cursor.getInt(offset + 4), // tvGameId
            cursor.getString(offset + 5), // version
            cursor.getInt(offset + 6), // versionCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imgUrlPrefix
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // homepageImg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // settingImg
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // iconImg
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // postCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // postImg
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // desc
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // downloadCount
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // apkFileSize
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // apkFileUrl
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // tag
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // controllerUrl
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // controllerFileSize
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // controllerVersionCode
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // minControllerVersion
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // minVersion
            cursor.isNull(offset + 23) ? null : (byte)cursor.getShort(offset + 23), // controllerType
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // controllerPackageName
            cursor.isNull(offset + 25) ? null : cursor.getFloat(offset + 25), // starLevel
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset+26), //minHallversion
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, //isDrawTouchPoint
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset+28), //GameSelfChannelId
            
            cursor.isNull(offset + 29) ? null : cursor.getString(offset+29),
            cursor.isNull(offset + 30) ? null : cursor.getString(offset+30),
            cursor.isNull(offset + 31) ? null : cursor.getString(offset+31),
            cursor.isNull(offset + 32) ? null : cursor.getString(offset+32),
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset+33),
            cursor.isNull(offset + 34) ? null : cursor.getString(offset+34),
            cursor.isNull(offset + 35) ? null : cursor.getString(offset+35)
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppInfo entity, int offset) {
        // Refreshes an existing entity in place, using the same offsets and conversions as the
        // constructor-based readEntity above; both must change together when a column is added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No null checks for the NOT NULL columns, as in the other readEntity.
        entity.setAppName(cursor.getString(offset + 1));
        entity.setPackageName(cursor.getString(offset + 2));
        entity.setAppId(cursor.getInt(offset + 3));
        entity.setTvGameId(cursor.getInt(offset + 4));
        entity.setVersion(cursor.getString(offset + 5));
        entity.setVersionCode(cursor.getInt(offset + 6));
        entity.setImgUrlPrefix(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHomepageImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSettingImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIconImg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPostCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setPostImg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDesc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDownloadCount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setApkFileSize(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setApkFileUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTag(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setControllerUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setControllerFileSize(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setControllerVersionCode(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setMinControllerVersion(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setMinVersion(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        // Same short-to-byte narrowing as the other readEntity, so values outside -128 to 127
        // wrap.
        entity.setControllerType(cursor.isNull(offset + 23) ? null : (byte)cursor.getShort(offset + 23));
        entity.setControllerPackageName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStarLevel(cursor.isNull(offset + 25) ? null : cursor.getFloat(offset + 25));
        entity.setMinHallVersion(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        // Zero gives false; any other stored number gives true.
        entity.setIsDrawTouchPoint(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setGameSelfChannelId(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setApkUrl(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDelimiter(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setControllerResourceUrl(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setControllerSOUrl(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setGameType(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33));
        entity.setApkMd5(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMaintenanceTips(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AppInfo entity, long rowId) {
        // Receives the row id SQLite assigned; since _id aliases the row id, storing it lets later
        // updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this table may be updated and refreshed
        // as well as inserted.
        return true;
    }
    
}
