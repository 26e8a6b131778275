/*
 * Loads every stored message into a list of PublicMessageEntity objects on the DAO's worker
 * thread. The query has no ORDER BY, so row order is whatever SQLite returns.
 */
package com.letv.tvos.gamecenter.appmodule.message.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.letv.tvos.gamecenter.appmodule.message.db.entity.PublicMessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class QueryAllCallable implements Callable<List<PublicMessageEntity>> {
    final PublicMessageDao dao;

    QueryAllCallable(PublicMessageDao dao) {
        this.dao = dao;
    }

    private List<PublicMessageEntity> queryMessages() {
        SQLiteDatabase db = this.dao.getDatabase();
        Cursor cursor = null;
        List<PublicMessageEntity> pms = new ArrayList<>();
        try {
            // Cursor indexes 0 to 6 below follow this projection order, so change both together.
            cursor = db.query("publicMessage", new String[]{"id", "type", "subType", "sendTime", "duration", "entity", "status"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String type = cursor.getString(1);
                String subType = cursor.getString(2);
                long sendTime = cursor.getLong(3);
                long duration = cursor.getLong(4);
                String entity = cursor.getString(5);
                int status = cursor.getInt(6);
                PublicMessageEntity pm = new PublicMessageEntity();
                pm.setId(id);
                pm.setType(type);
                pm.setSubType(subType);
                pm.setSendTime(sendTime);
                pm.setDuration(duration);
                pm.setEntity(entity);
                pm.setStatus(status);
                pms.add(pm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // cursor is still null when query itself threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        return pms;
    }

    public final List<PublicMessageEntity> call() {
        return queryMessages();
    }
}
