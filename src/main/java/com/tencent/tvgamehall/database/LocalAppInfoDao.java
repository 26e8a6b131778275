/*
 * Maps LocalAppInfo entities to the LOCAL_APP_INFO table for greenDAO, keyed by package name
 * rather than by a rowid. Properties gives each of the 35 fields an ordinal that is also its
 * column position in createTable and its cursor offset in both readEntity methods; plus one, it is
 * the bind index in bindValues. All four must change together when a column is added or moved. The
 * first six columns are NOT NULL and are handled without null checks. The rest may be NULL and map
 * to null, except GAME_TYPE, which reads as 0.
 */
package com.tencent.tvgamehall.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table LOCAL_APP_INFO: the games installed from the zone, keyed by package name. */
public class LocalAppInfoDao extends AbstractDao<LocalAppInfo, String> {

    public static final String TABLENAME = "LOCAL_APP_INFO";

    /**
     * Properties of entity LocalAppInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 34 in table order; PACKAGE_NAME at ordinal 1 is the only property
         * flagged as primary key, which is why the DAO's key type is String.
         */
        public final static Property AppName = new Property(0, String.class, "appName", false, "APP_NAME");
        public final static Property PackageName = new Property(1, String.class, "packageName", true, "PACKAGE_NAME");
        /**
         * appId, tvGameId and versionCode are primitive int, so they cannot be null and are always
         * bound; from postCount on, fields use wrapper types and may be null.
         */
        public final static Property AppId = new Property(2, int.class, "appId", false, "APP_ID");
        public final static Property TvGameId = new Property(3, int.class, "tvGameId", false, "TV_GAME_ID");
        public final static Property Version = new Property(4, String.class, "version", false, "VERSION");
        public final static Property VersionCode = new Property(5, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property ImgUrlPrefix = new Property(6, String.class, "imgUrlPrefix", false, "IMG_URL_PREFIX");
        public final static Property HomepageImg = new Property(7, String.class, "homepageImg", false, "HOMEPAGE_IMG");
        public final static Property SettingImg = new Property(8, String.class, "settingImg", false, "SETTING_IMG");
        public final static Property IconImg = new Property(9, String.class, "iconImg", false, "ICON_IMG");
        public final static Property PostCount = new Property(10, Integer.class, "postCount", false, "POST_COUNT");
        public final static Property PostImg = new Property(11, String.class, "postImg", false, "POST_IMG");
        public final static Property Desc = new Property(12, String.class, "desc", false, "DESC");
        public final static Property DownloadCount = new Property(13, Integer.class, "downloadCount", false, "DOWNLOAD_COUNT");
        public final static Property ApkFileSize = new Property(14, Long.class, "apkFileSize", false, "APK_FILE_SIZE");
        public final static Property ApkFileUrl = new Property(15, String.class, "apkFileUrl", false, "APK_FILE_URL");
        public final static Property Tag = new Property(16, Integer.class, "tag", false, "TAG");
        public final static Property ControllerUrl = new Property(17, String.class, "controllerUrl", false, "CONTROLLER_URL");
        public final static Property ControllerFileSize = new Property(18, Long.class, "controllerFileSize", false, "CONTROLLER_FILE_SIZE");
        public final static Property ControllerVersionCode = new Property(19, Integer.class, "controllerVersionCode", false, "CONTROLLER_VERSION_CODE");
        public final static Property MinControllerVersion = new Property(20, Integer.class, "minControllerVersion", false, "MIN_CONTROLLER_VERSION");
        public final static Property MinVersion = new Property(21, Integer.class, "minVersion", false, "MIN_VERSION");
        /**
         * controllerType (Byte), isDrawTouchPoint (Boolean) and gameType (Short) are all stored in
         * INTEGER columns, widened on write and narrowed again on read.
         */
        public final static Property ControllerType = new Property(22, Byte.class, "controllerType", false, "CONTROLLER_TYPE");
        public final static Property ControllerPackageName = new Property(23, String.class, "controllerPackageName", false, "CONTROLLER_PACKAGE_NAME");
        public final static Property StarLevel = new Property(24, Float.class, "starLevel", false, "STAR_LEVEL");
        public final static Property MinHallVersion = new Property(25, Integer.class, "minHallVersion", false, "MIN_HALL_VERSION");
        public final static Property IsDrawTouchPoint = new Property(26, Boolean.class, "isDrawTouchPoint", false, "IS_DRAW_TOUCH_POINT");
        public final static Property GameSelfChannelId = new Property(27, Integer.class, "gameSelfChannelId", false, "GAME_SELF_CHANNEL_ID");
        public final static Property ApkUrl = new Property(28, String.class, "apkUrl", false, "APK_URL");
        public final static Property Delimiter = new Property(29, String.class, "delimiter", false, "DELIMITER");
        public final static Property ControllerResourceUrl = new Property(30, String.class, "controllerResourceUrl", false, "CONTROLLER_RESOURCE_URL");
        /**
         * The column is named CONTROLLER_SOURL while the property is controllerSOUrl, so queries
         * should take this Property's column name rather than derive it from the field name.
         */
        public final static Property ControllerSOUrl = new Property(31, String.class, "controllerSOUrl", false, "CONTROLLER_SOURL");
        public final static Property GameType = new Property(32, Short.class, "gameType", false, "GAME_TYPE");
        public final static Property ApkMd5 = new Property(33, String.class, "apkMd5", false, "APK_MD5");
        public final static Property MaintenanceTips = new Property(34, String.class, "maintenanceTips", false, "MAINTENANCE_TIPS");
    };

    public LocalAppInfoDao(DaoConfig config) {
        super(config);
    }

    public LocalAppInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the first six columns carry NOT NULL. PACKAGE_NAME is a TEXT primary key, so a
        // second row with the same package name violates the key unless the insert replaces the
        // row. A TEXT primary key is not a rowid alias, so SQLite keeps a separate hidden rowid.
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_APP_INFO' (" + //
                "'APP_NAME' TEXT NOT NULL," + // 0: appName
                "'PACKAGE_NAME' TEXT PRIMARY KEY NOT NULL," + // 1: packageName
                "'APP_ID' INTEGER NOT NULL," + // 2: appId
                "'TV_GAME_ID' INTEGER NOT NULL," + // 3: tvGameId
                "'VERSION' TEXT NOT NULL," + // 4: version
                "'VERSION_CODE' INTEGER NOT NULL," + // 5: versionCode
                "'IMG_URL_PREFIX' TEXT," + // 6: imgUrlPrefix
                "'HOMEPAGE_IMG' TEXT," + // 7: homepageImg
                "'SETTING_IMG' TEXT," + // 8: settingImg
                "'ICON_IMG' TEXT," + // 9: iconImg
                "'POST_COUNT' INTEGER," + // 10: postCount
                "'POST_IMG' TEXT," + // 11: postImg
                "'DESC' TEXT," + // 12: desc
                "'DOWNLOAD_COUNT' INTEGER," + // 13: downloadCount
                "'APK_FILE_SIZE' INTEGER," + // 14: apkFileSize
                "'APK_FILE_URL' TEXT," + // 15: apkFileUrl
                "'TAG' INTEGER," + // 16: tag
                "'CONTROLLER_URL' TEXT," + // 17: controllerUrl
                "'CONTROLLER_FILE_SIZE' INTEGER," + // 18: controllerFileSize
                "'CONTROLLER_VERSION_CODE' INTEGER," + // 19: controllerVersionCode
                "'MIN_CONTROLLER_VERSION' INTEGER," + // 20: minControllerVersion
                "'MIN_VERSION' INTEGER," + // 21: minVersion
                "'CONTROLLER_TYPE' INTEGER," + // 22: controllerType
                "'CONTROLLER_PACKAGE_NAME' TEXT," + // 23: controllerPackageName
                "'STAR_LEVEL' REAL," + // 24: starLevel
                "'MIN_HALL_VERSION' INTEGER," + // 25: minHallVersion
                "'IS_DRAW_TOUCH_POINT' INTEGER," + // 26: isDrawTouchPoint
                "'GAME_SELF_CHANNEL_ID' INTEGER," + // 27: gameSelfChannelId
                "'APK_URL' TEXT," + // 28: apkUrl
                "'DELIMITER' TEXT," + // 29: delimiter
                "'CONTROLLER_RESOURCE_URL' TEXT," + // 30: controllerResourceUrl
                "'CONTROLLER_SOURL' TEXT," + // 31: controllerSOUrl
                "'GAME_TYPE' INTEGER," + // 32: gameType
                "'APK_MD5' TEXT," + // 33: apkMd5
                "'MAINTENANCE_TIPS' TEXT);"); // 34: maintenanceTips
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS avoids an error when the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_APP_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalAppInfo entity) {
        // Clearing is required because the statement is reused and the nullable fields below skip
        // binding when null; without it, a null field would keep the previous entity's value.
        stmt.clearBindings();
        // The six NOT NULL fields are bound without checks: the three ints are primitives, and
        // appName, packageName and version must be non-null because Android's bindString rejects
        // null.
        stmt.bindString(1, entity.getAppName());
        stmt.bindString(2, entity.getPackageName());
        stmt.bindLong(3, entity.getAppId());
        stmt.bindLong(4, entity.getTvGameId());
        stmt.bindString(5, entity.getVersion());
        stmt.bindLong(6, entity.getVersionCode());
        {
            // Each nullable field uses the same block: read the getter once, bind at ordinal plus
            // one only when non-null, otherwise the slot stays NULL; for example, imgUrlPrefix has
            // ordinal 6 and binds at index 7.
            String v = entity.getImgUrlPrefix();
            if (v != null) {
                stmt.bindString(7, v);
            }
        }
        {
            String v = entity.getHomepageImg();
            if (v != null) {
                stmt.bindString(8, v);
            }
        }
        {
            String v = entity.getSettingImg();
            if (v != null) {
                stmt.bindString(9, v);
            }
        }
        {
            String v = entity.getIconImg();
            if (v != null) {
                stmt.bindString(10, v);
            }
        }
        {
            Integer v = entity.getPostCount();
            if (v != null) {
                stmt.bindLong(11, v);
            }
        }
        {
            String v = entity.getPostImg();
            if (v != null) {
                stmt.bindString(12, v);
            }
        }
        {
            String v = entity.getDesc();
            if (v != null) {
                stmt.bindString(13, v);
            }
        }
        {
            Integer v = entity.getDownloadCount();
            if (v != null) {
                stmt.bindLong(14, v);
            }
        }
        {
            // Sizes bind as 64-bit integers and readEntity reads them with getLong, so a size such
            // as 3000000000 bytes, beyond int range, round-trips intact.
            Long v = entity.getApkFileSize();
            if (v != null) {
                stmt.bindLong(15, v);
            }
        }
        {
            String v = entity.getApkFileUrl();
            if (v != null) {
                stmt.bindString(16, v);
            }
        }
        {
            Integer v = entity.getTag();
            if (v != null) {
                stmt.bindLong(17, v);
            }
        }
        {
            String v = entity.getControllerUrl();
            if (v != null) {
                stmt.bindString(18, v);
            }
        }
        {
            Long v = entity.getControllerFileSize();
            if (v != null) {
                stmt.bindLong(19, v);
            }
        }
        {
            Integer v = entity.getControllerVersionCode();
            if (v != null) {
                stmt.bindLong(20, v);
            }
        }
        {
            Integer v = entity.getMinControllerVersion();
            if (v != null) {
                stmt.bindLong(21, v);
            }
        }
        {
            Integer v = entity.getMinVersion();
            if (v != null) {
                stmt.bindLong(22, v);
            }
        }
        {
            // The Byte is widened to a long, so -3 is stored as -3; readEntity reads it with
            // getShort and casts back to byte, returning -3 unchanged.
            Byte v = entity.getControllerType();
            if (v != null) {
                stmt.bindLong(23, v);
            }
        }
        {
            String v = entity.getControllerPackageName();
            if (v != null) {
                stmt.bindString(24, v);
            }
        }
        {
            Float v = entity.getStarLevel();
            if (v != null) {
                // The float is widened to double for the REAL column, and readEntity narrows it
                // with getFloat, so a value such as 4.5 comes back exactly.
                stmt.bindDouble(25, v);
            }
        }
        {
            Integer v = entity.getMinHallVersion();
            if (v != null) {
                stmt.bindLong(26, v);
            }
        }
        {
            Boolean v = entity.getIsDrawTouchPoint();
            if (v != null) {
                // Booleans are stored as 1 or 0; readEntity treats any non-zero short as true, and
                // a NULL stays null rather than becoming false.
                stmt.bindLong(27, v ? 1l : 0l);
            }
        }
        {
            Integer v = entity.getGameSelfChannelId();
            if (v != null) {
                stmt.bindLong(28, v);
            }
        }
        {
            String v = entity.getApkUrl();
            if (v != null) {
                stmt.bindString(29, v);
            }
        }
        {
            String v = entity.getDelimiter();
            if (v != null) {
                stmt.bindString(30, v);
            }
        }
        {
            String v = entity.getControllerResourceUrl();
            if (v != null) {
                stmt.bindString(31, v);
            }
        }
        {
            String v = entity.getControllerSOUrl();
            if (v != null) {
                stmt.bindString(32, v);
            }
        }
        {
            // A null gameType is left NULL here, but both readEntity methods turn NULL into 0, so
            // an entity saved with a null gameType comes back with 0.
            Short v = entity.getGameType();
            if (v != null) {
                stmt.bindLong(33, v);
            }
        }
        {
            String v = entity.getApkMd5();
            if (v != null) {
                stmt.bindString(34, v);
            }
        }
        {
            String v = entity.getMaintenanceTips();
            if (v != null) {
                stmt.bindString(35, v);
            }
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is packageName at offset+1, not the first column, matching its ordinal in
        // Properties.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    /** @inheritdoc */
    @Override
    public LocalAppInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor order, which must match the Properties order. The
        // first six columns are read without isNull because the table forbids NULL there. Byte and
        // Boolean come back through getShort, either cast to byte or compared with zero. Other
        // nullable columns map NULL to null, so an unset value stays distinct from zero; gameType
        // is the exception and reads as 0.
        LocalAppInfo entity = new LocalAppInfo( //
            cursor.getString(offset + 0), // appName
            cursor.getString(offset + 1), // packageName
            cursor.getInt(offset + 2), // appId
            cursor.getInt(offset + 3), // tvGameId
            cursor.getString(offset + 4), // version
            cursor.getInt(offset + 5), // versionCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imgUrlPrefix
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // homepageImg
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // settingImg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // iconImg
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // postCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // postImg
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // desc
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // downloadCount
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // apkFileSize
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // apkFileUrl
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // tag
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // controllerUrl
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // controllerFileSize
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // controllerVersionCode
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // minControllerVersion
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // minVersion
            cursor.isNull(offset + 22) ? null : (byte) cursor.getShort(offset + 22), // controllerType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // controllerPackageName
            cursor.isNull(offset + 24) ? null : cursor.getFloat(offset + 24), // starLevel
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // minHallVersion
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // isDrawTouchPoint
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // gameSelfChannelId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // apkUrl
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // delimiter
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // controllerResourceUrl
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // controllerSOUrl
            cursor.isNull(offset + 32) ? 0 : cursor.getShort(offset + 32), // gameType
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // apkMd5
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // maintenanceTips
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalAppInfo entity, int offset) {
        // Refreshes an existing entity in place using the same column layout as the constructor
        // path above; both readers must stay in step when a column changes.
        entity.setAppName(cursor.getString(offset + 0));
        entity.setPackageName(cursor.getString(offset + 1));
        entity.setAppId(cursor.getInt(offset + 2));
        entity.setTvGameId(cursor.getInt(offset + 3));
        entity.setVersion(cursor.getString(offset + 4));
        entity.setVersionCode(cursor.getInt(offset + 5));
        entity.setImgUrlPrefix(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHomepageImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSettingImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIconImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPostCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setPostImg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDesc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDownloadCount(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setApkFileSize(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setApkFileUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTag(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setControllerUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setControllerFileSize(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setControllerVersionCode(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setMinControllerVersion(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setMinVersion(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setControllerType(cursor.isNull(offset + 22) ? null : (byte) cursor.getShort(offset + 22));
        entity.setControllerPackageName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStarLevel(cursor.isNull(offset + 24) ? null : cursor.getFloat(offset + 24));
        entity.setMinHallVersion(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setIsDrawTouchPoint(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setGameSelfChannelId(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setApkUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDelimiter(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setControllerResourceUrl(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setControllerSOUrl(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // A NULL GAME_TYPE sets 0 here too, keeping the refresh path consistent with the
        // constructor path.
        entity.setGameType(cursor.isNull(offset + 32) ? 0 : cursor.getShort(offset + 32));
        entity.setApkMd5(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setMaintenanceTips(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(LocalAppInfo entity, long rowId) {
        // The key is the package name already on the entity, so SQLite's rowId is ignored and the
        // entity is not changed after insert.
        return entity.getPackageName();
    }

    /** @inheritdoc */
    @Override
    public String getKey(LocalAppInfo entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getPackageName() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
