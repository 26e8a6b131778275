/*
 * Sends all message-table work through one background thread: each public method wraps its request
 * in a callable from this package, submits it to the shared executor and blocks on the future. The
 * callables reach back through getDatabase, which opens the writable database lazily and caches it
 * in a static field for later calls. getInstance must run first, because it supplies the context
 * and the helper that getDatabase uses. Errors inside a callable are printed and replaced by a
 * fixed fallback value for each method rather than thrown.
 */
package com.letv.tvos.gamecenter.appmodule.message.db.access;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.letv.tvos.gamecenter.appmodule.message.db.MessageDbHelper;
import com.letv.tvos.gamecenter.appmodule.message.db.entity.PublicMessageEntity;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Singleton access point. Each public operation runs on the one worker thread and blocks the caller
 * until the result arrives.
 */
public final class PublicMessageDao {
    /**
     * Each getInstance call replaces this with that caller's application context; the recovery
     * path also uses it to build the file path.
     */
    private static Context appContext;
    /**
     * The shared open connection; it stays null until the first successful open, and again after a
     * failed recovery.
     */
    private static SQLiteDatabase database;
    private static final PublicMessageDao instance = new PublicMessageDao();
    /** One worker for all operations: a new executor per call kept its idle thread until the executor was collected. */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Created by the first getInstance call and replaced only when opening the database fails.
     */
    private MessageDbHelper dbHelper;

    private PublicMessageDao() {
    }

    public static PublicMessageDao getInstance(Context context) {
        appContext = context.getApplicationContext();
        if (instance.dbHelper == null) {
            instance.dbHelper = new MessageDbHelper(appContext);
        }
        return instance;
    }

    final SQLiteDatabase getDatabase() {
        try {
            // Reached from the callables, which all run on the single worker, so they do not race
            // on this lazy open.
            if (database == null) {
                database = this.dbHelper.getWritableDatabase();
            }
        } catch (Exception e) {
            // Opening failed: remove the database file and retry once with a new helper
            try {
                String packageName = appContext.getPackageName();
                // Deleting the file makes the next open start empty through onCreate, which
                // discards all stored messages.
                new File("/data/data/" + packageName + "/databases/publicMessage.db").delete();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.dbHelper = new MessageDbHelper(appContext);
            try {
                // If this second attempt also fails, null is returned; the insert, update and
                // max-id callables check for it, the other two do not.
                database = this.dbHelper.getWritableDatabase();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        return database;
    }

    public final int markAsRead(int messageId) {
        Future<Integer> updateFuture = executor.submit(new UpdateStatusCallable(this, messageId));
        // -1 means the wait was interrupted or the callable threw; otherwise this is the number of
        // updated rows, which is 0 when the id is absent.
        int result = -1;
        try {
            result = ((Integer) updateFuture.get()).intValue();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e2) {
            e2.printStackTrace();
        }
        return result;
    }

    public final long insertMessage(int messageId, String type, String subType, long sendTime, long duration, String entity, int status) {
        Future<Long> insertFuture = executor.submit(new InsertMessageCallable(this, messageId, type, subType, entity, status, sendTime, duration));
        // 0 here means the future failed, which differs from the -1 that insert returns for a
        // rejected row.
        long result = 0;
        try {
            result = ((Long) insertFuture.get()).longValue();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e2) {
            e2.printStackTrace();
        }
        return result;
    }

    public final List<PublicMessageEntity> getAllMessages() {
        Future<List<PublicMessageEntity>> queryFuture = executor.submit(new QueryAllCallable(this));
        // null only when the future itself failed; a query error inside the callable gives an
        // empty or partial list instead.
        List<PublicMessageEntity> result = null;
        try {
            result = (List) queryFuture.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e2) {
            e2.printStackTrace();
        }
        return result;
    }

    public final int countUnread() {
        Future<Integer> countFuture = executor.submit(new CountUnreadCallable(this));
        int result = 0;
        try {
            result = ((Integer) countFuture.get()).intValue();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e2) {
            e2.printStackTrace();
        }
        return result;
    }

    public final int getMaxId() {
        Future<Integer> maxIdFuture = executor.submit(new MaxIdCallable(this));
        int result = 0;
        try {
            result = ((Integer) maxIdFuture.get()).intValue();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e2) {
            e2.printStackTrace();
        }
        return result;
    }
}
