/*
 * Maps AppSet entities to the APP_SET table for greenDAO. Properties fixes each column's position,
 * and createTable builds the table in that order. bindValues writes an entity into a statement at
 * that position plus one, and readKey and the two readEntity methods turn cursor rows back into
 * entities. The id is SQLite's rowid, so an insert with a null id gets one assigned, and it is
 * copied back to the entity.
 */
package com.tencent.tvgamehall.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table APP_SET: the game sets, each a tag and its space-separated game ids. */
public class AppSetDao extends AbstractDao<AppSet, Long> {

    public static final String TABLENAME = "APP_SET";

    /**
     * Properties of entity AppSet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions in createTable and the cursor offsets read
         * below; the SQL bind indices are one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppCount = new Property(1, Integer.class, "appCount", false, "APP_COUNT");
        public final static Property SetTag = new Property(2, String.class, "setTag", false, "SET_TAG");
        public final static Property AppList = new Property(3, String.class, "appList", false, "APP_LIST");
    };

    public AppSetDao(DaoConfig config) {
        super(config);
    }

    public AppSetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'APP_SET' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'APP_COUNT' INTEGER," + // 1: appCount
                "'SET_TAG' TEXT," + // 2: setTag
                "'APP_LIST' TEXT);"); // 3: appList
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APP_SET'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppSet entity) {
        // The statement is reused across entities, so old bindings are cleared first; a null field
        // is then left unbound and stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer appCount = entity.getAppCount();
        if (appCount != null) {
            stmt.bindLong(2, appCount);
        }
        String setTag = entity.getSetTag();
        if (setTag != null) {
            stmt.bindString(3, setTag);
        }
        String appList = entity.getAppList();
        if (appList != null) {
            stmt.bindString(4, appList);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, so offset+0 is read; a NULL id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AppSet readEntity(Cursor cursor, int offset) {
        // Every column except appList maps NULL to null; a NULL appList becomes an empty string,
        // so read entities never hold a null list.
        AppSet entity = new AppSet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // appCount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // setTag
            cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3) // appList
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppSet entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppCount(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSetTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppList(cursor.isNull(offset + 3) ? "" : cursor.getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AppSet entity, long rowId) {
        // With "_id INTEGER PRIMARY KEY" the id is the SQLite rowid; for example, an AppSet
        // inserted with a null id into an empty table gets rowId 1, and that 1 is written back to
        // the entity.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AppSet entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
