/*
 * Creates the SQLite table that holds public messages and rebuilds it when the schema version
 * changes. Each row is keyed by the numeric message id and carries type, subType, entity, send
 * time, duration and a status flag. The access classes read and write these columns by name, so a
 * renamed column must be changed there too.
 */
package com.letv.tvos.gamecenter.appmodule.message.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MessageDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "publicMessage.db";
    private static final int DATABASE_VERSION = 2;

    public MessageDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("create table publicMessage (id integer primary key, type varchar(20),subType varchar(20),sendTime bigint,duration bigint,entity varchar(20),status integer)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when the file on disk has a version above 2 and applies the same rebuild as
        // onUpgrade.
        if (newVersion == DATABASE_VERSION) {
            try {
                db.execSQL("drop table publicMessage");
                db.execSQL("create table publicMessage (id integer primary key, type varchar(20),subType varchar(20),sendTime bigint,duration bigint,entity varchar(20),status integer)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a move to version 2 rebuilds the table, and the rebuild drops every stored row; if
        // the drop fails because the table is missing, the create is skipped too, since both
        // statements share one try.
        if (newVersion == DATABASE_VERSION) {
            try {
                db.execSQL("drop table publicMessage");
                db.execSQL("create table publicMessage (id integer primary key, type varchar(20),subType varchar(20),sendTime bigint,duration bigint,entity varchar(20),status integer)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
