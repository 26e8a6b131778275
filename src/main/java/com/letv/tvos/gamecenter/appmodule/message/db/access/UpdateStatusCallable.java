/*
 * Marks one message as read by setting its status to 1, on the DAO's worker thread.
 */
package com.letv.tvos.gamecenter.appmodule.message.db.access;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

final class UpdateStatusCallable implements Callable<Integer> {
    final PublicMessageDao dao;
    final int messageId;

    UpdateStatusCallable(PublicMessageDao dao, int messageId) {
        this.dao = dao;
        this.messageId = messageId;
    }

    public final Integer call() {
        // Holds the number of updated rows: 1 when the id exists, since id is the primary key, and
        // 0 when it does not or the database is unavailable.
        int status = 0;
        SQLiteDatabase db = this.dao.getDatabase();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("status", Integer.valueOf(1));
            status = db.update("publicMessage", values, "id=?", new String[]{String.valueOf(this.messageId)});
        }
        return Integer.valueOf(status);
    }
}
