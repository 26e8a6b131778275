/*
 * Inserts one message row with an id chosen by the caller, on the DAO's single worker thread, so
 * it runs in turn with the DAO's other operations.
 */
package com.letv.tvos.gamecenter.appmodule.message.db.access;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

final class InsertMessageCallable implements Callable<Long> {
    final PublicMessageDao dao;
    final long duration;
    final int messageId;
    final long sendTime;
    final int status;
    final String subType;
    final String type;
    final String entity;

    /**
     * The parameter order differs from PublicMessageDao.insertMessage, which passes entity and
     * status before sendTime and duration; keep both in step when adding columns.
     */
    InsertMessageCallable(PublicMessageDao dao, int messageId, String type, String subType, String entity, int status, long sendTime, long duration) {
        this.dao = dao;
        this.messageId = messageId;
        this.type = type;
        this.subType = subType;
        this.entity = entity;
        this.status = status;
        this.sendTime = sendTime;
        this.duration = duration;
    }

    public final Long call() {
        // Stays 0 when the database could not be opened. SQLiteDatabase.insert returns -1 on
        // failure, for example a duplicate id, and otherwise the new row id, which equals
        // messageId because id is an integer primary key.
        long result = 0;
        SQLiteDatabase db = this.dao.getDatabase();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("id", Integer.valueOf(this.messageId));
            values.put("type", this.type);
            values.put("subType", this.subType);
            values.put("entity", this.entity);
            values.put("status", Integer.valueOf(this.status));
            values.put("sendTime", Long.valueOf(this.sendTime));
            values.put("duration", Long.valueOf(this.duration));
            result = db.insert("publicMessage", null, values);
        }
        return Long.valueOf(result);
    }
}
