/*
 * A singleton that opens the SQLite database through DaoMaster's open helper and hands out the
 * DAOs for the AppInfo, AppSet and LocalAppInfo tables. initialize must succeed first, because the
 * getters and recreate methods all use the db and DAO fields it sets. A version number kept in the
 * default SharedPreferences decides whether all three tables are dropped and recreated at
 * start-up. getAppInfoDao also rebuilds the AppInfo table once if a column that AppInfo declares
 * is missing.
 */
package com.tencent.tvgamehall.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.tencent.common.data.AppInfo;
import com.tencent.commonsdk.log.TvLog;

public class DataBaseManager{
	
	private final static String SP_DB_VERSION = "DB_VERSION";
	
	private final static String TAG = "DataBaseManager";
	/**
	 * The file name given to the open helper, so changing it opens a different database.
	 */
	private String dbName = "TvGameHallDb";
	
	//Doaer基本操作
	 private SQLiteDatabase db;
	 private DaoMaster daoMaster;
	 private DaoSession daoSession;
	 
	 //AppInfo表操作接口
	 private AppInfoDao appInfoDao;
	 //AppSet表操作接口
	 private AppSetDao appSetDao;
	 //LocalAppInfo表操作接口
	 private LocalAppInfoDao localAppInfoDao;
	 
	 //AppInfo表的列校验是否尚未执行
	 private boolean mbAppInfoFirstLoad = true;
	 
	 /**
	  * The holder class is initialized on first access, so the JVM builds the instance exactly
	  * once.
	  */
	 public static DataBaseManager getInstance(){
		 return DataBaseManagerHolder.instance;
	 }
	 
	 private static class DataBaseManagerHolder{
		 public static final DataBaseManager instance = new DataBaseManager();
	 }
	 
	 private DataBaseManager(){
		 
	 }
	 
	public boolean initialize(Context cnx){
		 boolean result = false;
		 DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(cnx, dbName, null);
		 
		 final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(cnx);
		 // A missing key reads as 1000, which is below 1022, so a store without a recorded version
		 // takes the rebuild path once. After that 1022 is stored and the rebuild is skipped.
		 int lastDBVersion = sp.getInt(SP_DB_VERSION, 1000);
		 
		 if(helper != null){
			 try{
			 	db = helper.getWritableDatabase();	 	
		 	}catch(Exception e){
		 		e.printStackTrace();
		 		// Returns false with db unset, so every DAO getter keeps returning null.
		 		return result;
		 	}
			 
			 if(db != null){
				 daoMaster = new DaoMaster(db);
				 daoSession = daoMaster.newSession();
				 
				 appInfoDao = daoSession.getAppInfoDao();
				 appSetDao = daoSession.getAppSetDao();
				 localAppInfoDao = daoSession.getLocalAppInfoDao();
				 
				 if(lastDBVersion < 1022){
					 // 版本低于1022时重建所有表
					 TvLog.log("recreate", "recreateDB", true);
					 reCreateTableOfAppInfoDao();
					 reCreateTableOfAppSetDao();
					 reCreateTableOfLocalAppInfoDao();
					 
					 // commit writes synchronously, so the new version is saved before initialize
					 // returns.
					 sp.edit().putInt(SP_DB_VERSION, 1022).commit();
				 }
				 
				 // True whenever the database opened. A failed table rebuild is only logged and
				 // does not change the result.
				 result = true;
			 } 
		 }
		 
		 return result;
	 }
	 
	 /**
	  * 
	  * <p>首次获取时，先获取数据库AppInfo表的所有column字符串数组，与AppInfo定义的AppInfo.columeNames变量比对，若存在列缺失，则重
	  * 				建appinfo表。</p>
	  */
	 public AppInfoDao getAppInfoDao(){
		 // Null until initialize has succeeded. In that case the column check is skipped and stays
		 // pending.
		 if(appInfoDao == null){
			 return null;
		 }
		 
		 if (mbAppInfoFirstLoad)
		 {
			 String [] columeNamesInDB = appInfoDao.getAllColumns();
			 String [] columeNamesInCode = AppInfo.columeNames;
			 
			 // Each column name in AppInfo.columeNames is looked up among the names getAllColumns
			 // returns. The first one not found triggers a single rebuild and ends the loop.
			 // Example: if the code lists a, b, c and the DAO reports a, b, the rebuild runs once,
			 // at c.
			 for (int i = 0; i < columeNamesInCode.length; i++) {
				boolean bExist = false;
				for (int j = 0; j < columeNamesInDB.length; j++) {
					if (columeNamesInCode[i].equals(columeNamesInDB[j])) {
						bExist = true;
					}
				}
				
				if (!bExist) {
					reCreateTableOfAppInfoDao();
					mbAppInfoFirstLoad = false;
					break;
				}
			}
			 
			 // Cleared even when no column was missing, so the check runs at most once per
			 // process.
			 mbAppInfoFirstLoad = false;
		 }
		 
		 return appInfoDao;
	 }
	 
	 public AppSetDao getAppSetDao(){
		 return appSetDao;
	 }
	 
	 public LocalAppInfoDao getLocalAppInfoDao(){
		 return localAppInfoDao;
	 }
	 
	 public synchronized void reCreateTableOfAppInfoDao(){
		 try {
			// Drops and recreates the table only when the integrity check passes and no thread
			// holds the database lock. Otherwise the table is left as it is and a line is logged.
			// synchronized stops two recreates on this manager from interleaving.
			if (db.isDatabaseIntegrityOk() && !db.isDbLockedByCurrentThread() && !db.isDbLockedByOtherThreads()) {
				AppInfoDao.dropTable(db, true);
				AppInfoDao.createTable(db, true);
			}else{
				TvLog.log(TAG, "reCreateTableOfAppInfoDao DB is locked!", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }
	 
	 public synchronized void reCreateTableOfAppSetDao(){
		 try {
			// Uses the same lock and integrity guard as the AppInfo rebuild. Exceptions are
			// printed and not rethrown.
			if (db.isDatabaseIntegrityOk() && !db.isDbLockedByCurrentThread() && !db.isDbLockedByOtherThreads()) {
				AppSetDao.dropTable(db, true);
				AppSetDao.createTable(db, true);
			}else{
				TvLog.log(TAG, "reCreateTableOfAppSetDao DB is locked!", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }
	 
	 public synchronized void reCreateTableOfLocalAppInfoDao(){
		 try {
			// Uses the same guard again, so a locked database leaves the LocalAppInfo table
			// untouched.
			if (db.isDatabaseIntegrityOk() && !db.isDbLockedByCurrentThread() && !db.isDbLockedByOtherThreads()) {
				LocalAppInfoDao.dropTable(db, true);
				LocalAppInfoDao.createTable(db, true);
			}else{
				TvLog.log(TAG, "reCreateTableOfLocalAppInfoDao DB is locked!", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }

	/**
	 * Returns the raw database handle, which is null before a successful initialize.
	 */
	public SQLiteDatabase getDB() {
		return db;
	}
	 
}
