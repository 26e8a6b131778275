/*
 * Counts stored messages whose status is 0, the value a row keeps until UpdateStatusCallable sets
 * it to 1, and runs on the DAO's worker thread.
 */
package com.letv.tvos.gamecenter.appmodule.message.db.access;

import android.database.Cursor;

import java.util.concurrent.Callable;

final class CountUnreadCallable implements Callable<Integer> {
    final PublicMessageDao dao;

    CountUnreadCallable(PublicMessageDao dao) {
        this.dao = dao;
    }

    private Integer queryUnreadCount() {
        // There is no null check on the database here, so if opening failed the call throws and
        // the DAO's countUnread reports 0.
        Cursor cursor = this.dao.getDatabase().rawQuery("select count(status) from publicMessage where status=?", new String[]{String.valueOf(0)});
        int result = 0;
        try {
            if (cursor.moveToNext()) {
                result = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        return Integer.valueOf(result);
    }

    public final Integer call() {
        return queryUnreadCount();
    }
}
