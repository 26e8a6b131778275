/*
 * Returns the highest stored message id on the DAO's worker thread, or 0 when the database cannot
 * be opened.
 */
package com.letv.tvos.gamecenter.appmodule.message.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

final class MaxIdCallable implements Callable<Integer> {
    final PublicMessageDao dao;

    MaxIdCallable(PublicMessageDao dao) {
        this.dao = dao;
    }

    private Integer queryMaxId() {
        int result = 0;
        SQLiteDatabase db = this.dao.getDatabase();
        if (db != null) {
            // An aggregate query always yields exactly one row, so moveToNext succeeds even on an
            // empty table, where max(id) is NULL.
            Cursor cursor = db.rawQuery("select max(id) from publicMessage", null);
            try {
                if (cursor.moveToNext()) {
                    result = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
        }
        return Integer.valueOf(result);
    }

    public final Integer call() {
        return queryMaxId();
    }
}
