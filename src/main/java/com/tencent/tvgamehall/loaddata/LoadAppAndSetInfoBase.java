/*
 * Fetches the app list and the app-set catalogue from the server, caches them in SQLite and gives
 * callers the best data available: freshly parsed server data first, then the database, then a
 * JSON raw resource bundled with the app. getSetInfo and getAppInfo run two steps in order. The
 * update step hashes the response with MD5 and acts only when the hash differs from the one kept
 * in TencentSharePrefence: it recreates the table, parses the entries and inserts them on an
 * AsyncTask. The local step then falls back to the database or the raw resource when nothing was
 * parsed. The static isUpdataView flag records that a table received new data.
 */
package com.tencent.tvgamehall.loaddata;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.data.AppInfo;
import com.tencent.common.tlog.TLogReporter;
import com.tencent.common.util.StringMD5;
import com.tencent.common.util.TencentSharePrefence;
import com.tencent.commonsdk.http.TvGameHallHttpClient;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.statistics.StatisticsReporter;
import com.tencent.commonsdk.util.NetHelper;
import com.tencent.commonsdk.util.Util;
import com.tencent.tvgamehall.database.AppInfoDao;
import com.tencent.tvgamehall.database.AppInfoResolver;
import com.tencent.tvgamehall.database.AppSet;
import com.tencent.tvgamehall.database.AppSetDao;
import com.tencent.tvgamehall.database.AppSetResolver;
import com.tencent.tvgamehall.database.DataBaseManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadAppAndSetInfoBase {


	/**
	 * 不是每次取数据，都要更新UI，此标志用于标识是否需要更新
	 */
	//false表示数据库无更新
	public static boolean isUpdataView = true;
	/**
	 * Both flags become true when the matching list had to come from the bundled raw resource;
	 * nothing in this class sets them back to false.
	 */
	protected boolean isAppSetUserDefaultData = false;
	protected boolean isAppInfoListUserDefaultData = false;
	private static final String TAG = "LoadAppAndSetInfoBase";
	// SharePrefence 标识数据已经更新
	public static final String SP_HASUPDATED_DATA = "SP_HASUPDATED_DATA";
	// SharePrefence URL MD5
	public static final String APPSETMD5 = "AppSetMD5";
	public static final String APPINFOMD5 = "AppInfoMD5";
	// 运营相关各个版本
	public enum AppStoreVersion
	{
		/**
		 * The update methods parse entries only when the resolver's appStoreVersion is 1 or 2. Any
		 * other value leaves the parsed list empty after the table has already been recreated.
		 */
		VERSION1(1),
		VERSION2(2);
		int VersionIndex;
		AppStoreVersion(int index)
		{
			VersionIndex = index;
		}
		public int getValue()
		{
			return VersionIndex;
		}
	}
	
	public void loadAppInfoFromNetWork(TvGameHallHttpClient.OnResponseListener rListListener)
	{
		// The request is the app-list base address plus a fixed file name, using the test file
		// when NetHelper reports the test environment.
		String rListUrl = NetHelper.getURLByRequestType(NetHelper.HttpRequestType.Get_AppList);
		if(NetHelper.checkIsTestEnv())
		{
			rListUrl += "TvHallGame_V_2_APPList_test.json";
		}
		else
		{
			rListUrl += "TvHallGame_V_2_APPList.json";
		}
		TvGameHallHttpClient httpClient = TvGameHallHttpClient.getInstance();
		StatisticsReporter.getInstance().reportEvent("BeginToRequestGameStore", true, -1L, -1L, null, true);
		TLogReporter.reportTvEvent(TLogReporter.TVEvent.BeginToRequestAppList.getValue(), "NULL", "NULL", "NULL");//统计
		TvLog.log(TAG, "rListUrl:" + rListUrl, true);
		httpClient.executeGetStaticFile(rListListener, rListUrl, "http://www.qq.com");
	}
	
	/**
	 * Sends a POST with a null body; all device details travel in the query string built by
	 * composeRequestURL.
	 */
	public void loadAppSetFromNetWork(TvGameHallHttpClient.OnResponseListener rSetListener)
	{
		//发送网络请求
		String rSetUrl = composeRequestURL();
	
		TvLog.log(TAG, "loadAppSetInfo rSetUrl = " + rSetUrl, false);
		TvGameHallHttpClient httpClient = TvGameHallHttpClient.getInstance();
		StatisticsReporter.getInstance().reportEvent("BeginToRequestGameStore", true, -1L, -1L, null, true);
		TLogReporter.reportTvEvent(TLogReporter.TVEvent.BeginToRequestAppSet.getValue(), "NULL", "NULL", "NULL");//统计
		httpClient.executePost(rSetListener,rSetUrl, "http://www.qq.com", null);
	}
	
	/**
	 * A non-empty list means updateLocalSet has just parsed fresh entries, so SP_HASUPDATED_DATA
	 * is stored and the database is not read. Those rows may still be waiting for the background
	 * insert. An empty list is filled in place from the table, so the caller must pass a non-null
	 * list, as getSetInfo does.
	 */
	public List<AppSet> getmAppSetFromLocal(List<AppSet> mAppSetListTemp,
			Context context, Boolean isloadFromraw, int appsetid) {

		TvLog.log(TAG, "mAppSetListTemp="+mAppSetListTemp, false);
		//判断是否更新网络数据成功
		if(mAppSetListTemp!=null&&mAppSetListTemp.size()!=0)
		{
			TencentSharePrefence.getInstance(context).putBoolean(SP_HASUPDATED_DATA, true);//更新成功
		}else { //更新网络数据之后，或者有数据更新失败，或者更新成功，因此要重新从数据库中获取数据
			AppSetDao appSetDao = DataBaseManager.getInstance().getAppSetDao();
			mAppSetListTemp.addAll(appSetDao.loadAll());
		}
		
		TvLog.log(TAG, "mAppSetListTemp="+mAppSetListTemp, false);
		// The raw fallback runs only when the caller allows it and both the network and the
		// database gave nothing. If an entry fails to parse, the entries added before it are still
		// returned.
		if (isloadFromraw && (mAppSetListTemp == null ||mAppSetListTemp.size() == 0) ) {
			isAppSetUserDefaultData = true;
			String defaultAppinfoData = loadDataFromResource(appsetid,
					context);
			TvLog.log(TAG, "defaultAppinfoData="+defaultAppinfoData, false);
			if (defaultAppinfoData != null) {
				JSONArray jsonArray = AppSetResolver
						.resolveAppSetArray(defaultAppinfoData);
				if (jsonArray != null) {
					try {
						for (int i = 0; i < jsonArray.length(); i++) {
							AppSet appSet = AppSetResolver
									.resolveAppSetFromJSONObject(jsonArray
											.getJSONObject(i));
							mAppSetListTemp.add(appSet);
						}
						return mAppSetListTemp;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return mAppSetListTemp;
	}

	/**
	 * Unlike the set variant, this replaces the list instead of filling it. A null or empty
	 * mAppInfos is swapped for the database result, or kept as it is when the DAO is null. If that
	 * is still empty, it is swapped for a new list built from the raw resource, and null entries
	 * from the resolver are dropped.
	 */
	public List<AppInfo> getAppInfoFromLocal(AppInfoDao appinfoDao,
			List<AppInfo> mAppInfos, Context context, Boolean isloadFromraw,
			int applistid) {
		
		TvLog.log(TAG, "mAppInfos="+mAppInfos, false);
		//没有网络更新的数据时，从本地数据库读取
		if ( (mAppInfos == null||mAppInfos.size() == 0) && appinfoDao !=null) {
			TvLog.log(TAG, "mAppInfos==null || mAppInfos.size()==0", false);
			mAppInfos = appinfoDao.loadAll();
		}
		TvLog.log(TAG, "mAppInfos="+mAppInfos, false);
		//应用缺省默认应用库数据
		if (isloadFromraw && (mAppInfos == null || mAppInfos.size() == 0) ) {
			isAppInfoListUserDefaultData = true;
			String defaultAppinfoData = loadDataFromResource(applistid,
					context);
			
			TvLog.log(TAG, "defaultAppinfoData="+defaultAppinfoData, false);
			if (defaultAppinfoData != null) {
				JSONArray jsonArray = AppInfoResolver
						.resolveAppInfoArray(defaultAppinfoData);
				if (jsonArray != null) {
					try {
						mAppInfos = new ArrayList<AppInfo>();
						for (int i = 0; i < jsonArray.length(); i++) {
							AppInfo appInfo = AppInfoResolver
									.resolveAppInfoFromJsonObject(jsonArray
											.getJSONObject(i));
							if (appInfo != null) {
								mAppInfos.add(appInfo);
							}
						}
						// On a JSONException the partly filled new list falls through to the final
						// return.
						return mAppInfos;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return mAppInfos;
	}

	public void updateLocalSet(String responseContent,List<AppSet> mAppSetListTemp,Context context)
	{
		if (responseContent != null) {
			boolean isUpdata = false;
			  String result=StringMD5.MD5(responseContent); 
			  Log.e(TAG, "AppSetMD5"+result);
			  // isUpSp is true when the DAO is missing or the table is empty. Clearing the stored
			  // hash then makes any response count as new, so an empty table is refilled even when
			  // the server sends the same data again.
			  boolean isUpSp=true;//强制更新标志
			  AppSetDao localAppSetDao= DataBaseManager.getInstance().getAppSetDao();
			  if(localAppSetDao!=null)
			  {
				  if(localAppSetDao.loadAll()!=null)
				  {
					  if(localAppSetDao.loadAll().size()>0)
					  {
						  isUpSp=false;
						  Log.e(TAG, "isUpSpSet = false1");
					  }
					  else {
						  isUpSp=true;
						  Log.e(TAG, "isUpSpSet = true1");
					  }
				  }
				  else 
				  {
					  isUpSp=true;
					  Log.e(TAG, "isUpSpSet = true2");
				  }
					  
			  }
			  else 
			  {
				  isUpSp=true;
				  Log.e(TAG, "isUpSpSet = true3");
			  }
			  if(isUpSp){
				  TencentSharePrefence.getInstance(context).putString(APPSETMD5, "");
			  }
			  String appSetMD5=TencentSharePrefence.getInstance(context).getString(APPSETMD5, "");
			  Log.e(TAG, "result"+result);
			  // Example: the table has rows and the stored hash equals the response hash, so
			  // isUpdata stays false and nothing below touches the table. With a different hash,
			  // the new hash is stored and the table is rebuilt.
			  if(!TextUtils.isEmpty(result)&&!result.equals(appSetMD5)){//检查数据是否收缩更新，防止重复多次的数据更新，重复创建数据，导致下载的数据被销毁，而需要重新下载
				  Log.e(TAG, "!result.equals(appSetMD5)");
				  TencentSharePrefence.getInstance(context).putString(APPSETMD5, result);
				  isUpdata=true;
				  LoadAppAndSetInfoBase.isUpdataView=true;
			  }
			  
				JSONArray jsonArray = AppSetResolver
						.resolveAppSetArray(responseContent);
				// The table is recreated before any entry is parsed. Rows are inserted only after
				// the whole array has parsed, as one background batch.
				if (jsonArray != null&&isUpdata) {
					Log.e(TAG, "jsonArray != null && isUpdata");
					DataBaseManager.getInstance().reCreateTableOfAppSetDao();
					try {
						AppSetDao appSetDao = DataBaseManager.getInstance()
								.getAppSetDao();

						JSONObject appSetJsonObject;
						for (int i = 0; i < jsonArray.length(); i++) {
							appSetJsonObject = jsonArray.getJSONObject(i);

							// 根据运营 版本号，来决定是否需要解析
							if (AppSetResolver.appStoreVersion == AppStoreVersion.VERSION1
									.getValue()
									|| AppSetResolver.appStoreVersion == AppStoreVersion.VERSION2
									.getValue()) {
								AppSet appSet = AppSetResolver
										.resolveAppSetFromJSONObject(appSetJsonObject);
								mAppSetListTemp.add(appSet);
							}
						}
						// The insert runs off the calling thread, so an immediate database read
						// may miss these rows. getmAppSetFromLocal avoids this by using the filled
						// list whenever it is non-empty.
						new UpdataDataBaseAsyncTask(appSetDao,mAppSetListTemp).execute();
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
		}
	}
	
	/**
	 * Each constructor sets a single DAO and list pair, so a task inserts either app sets or app
	 * infos. doInBackground skips any pair whose DAO is null.
	 */
	class UpdataDataBaseAsyncTask extends AsyncTask<Void, Void, Void> {

		private List<AppInfo> mAppInfos;
		private AppInfoDao appInfoDao;
		private AppSetDao appSetDao;
		private List<AppSet> mAppSetListTemp;
		
		
		public UpdataDataBaseAsyncTask(
				AppSetDao appSetDao,List<AppSet> mAppSetListTempin) {
			super();
			this.appSetDao = appSetDao;
			this.mAppSetListTemp=mAppSetListTempin;
		}

		public UpdataDataBaseAsyncTask(AppInfoDao appInfoDao,List<AppInfo> mAppInfosin)
		{
			super();
			this.appInfoDao = appInfoDao;
			this.mAppInfos=mAppInfosin;
		}

		/**
		 * Runs on the AsyncTask worker thread and passes the whole list to insertInTx in one call.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			if (appSetDao != null && mAppSetListTemp != null) {
				appSetDao.insertInTx(mAppSetListTemp);
				Log.e(TAG, "appSetDao.insertInTx");
			}
			if (appInfoDao != null) {
				Log.e(TAG, "appInfoDao != null");
				if (mAppInfos != null) {
					Log.e(TAG, "if (mAppInfos != null)");
					appInfoDao.insertInTx(mAppInfos);
					Log.e(TAG, "appInfoDao.insertInTx");
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		}
	}
	
	/**
	 * Returns a newly parsed list when the response hash changed. Otherwise it returns mAppInfos
	 * unchanged, which is null when called from getAppInfo, and that makes getAppInfoFromLocal
	 * read the database. With a null DAO the new list stays empty, and the task it starts inserts
	 * nothing.
	 */
	public List<AppInfo> updateLocalAppInfoDataBase(String responseContent,AppInfoDao appinfoDao,List<AppInfo> mAppInfos,Context context)
	{
		if (responseContent != null) {
			boolean isUpdata = false;
			String result=StringMD5.MD5(responseContent);
			Log.e(TAG, "AppInfoMD5"+result);
			boolean isUpSp=true;//强制更新标志  
			if(appinfoDao!=null)
			{
				if(appinfoDao.loadAll()!=null)
				{
					if(appinfoDao.loadAll().size()>0)
					{
						isUpSp=false;
						 Log.e(TAG, "isUpSpApp = false1");
					}else {
						isUpSp=true;
						 Log.e(TAG, "isUpSpApp = true1");
					}
				}else {
					isUpSp=true;
					 Log.e(TAG, "isUpSpApp = true2");
				}
			}
			else {
				isUpSp=true;
				 Log.e(TAG, "isUpSpApp = true3");
			}
			if(isUpSp){
				TencentSharePrefence.getInstance(context).putString(APPINFOMD5, "");
			}
			String appinfoMD5=TencentSharePrefence.getInstance(context).getString(APPINFOMD5, "");
			if(!TextUtils.isEmpty(result)&&!result.equals(appinfoMD5)){//检查数据是否收缩更新，防止重复多次的数据更新，重复创建数据，导致下载的数据被销毁，而需要重新下载
				Log.e(TAG, "!result.equals(appinfoMD5)");
				LoadAppAndSetInfoBase.isUpdataView =true;
				TencentSharePrefence.getInstance(context).putString(APPINFOMD5, result);
				isUpdata=true;
			}
			JSONArray jsonArray = AppInfoResolver
					.resolveAppInfoArray(responseContent);
			if (jsonArray != null&&isUpdata) {
				Log.e(TAG, "jsonArray != null && isUpdata");
				try {
					DataBaseManager.getInstance().reCreateTableOfAppInfoDao();
					mAppInfos = new ArrayList<AppInfo>();

					AppInfo appInfo;
					JSONObject appInfoJsonObject;
					if (appinfoDao != null) {
						for (int i = 0; i < jsonArray.length(); i++) {
							appInfoJsonObject = jsonArray.getJSONObject(i);
							
							TvLog.log(TAG, "AmAppInfos="+mAppInfos, false);
							// 根据运营 版本号，来决定是否需要解析
							if (AppInfoResolver.appStoreVersion == AppStoreVersion.VERSION1
									.getValue()
									|| AppInfoResolver.appStoreVersion == AppStoreVersion.VERSION2
											.getValue()) {
								
								appInfo = AppInfoResolver
										.resolveAppInfoFromJsonObject(appInfoJsonObject);
								if(appInfo != null)
								{
									TvLog.log(TAG, "appInfo.getApkFileUrl()="+appInfo.getApkFileUrl(), false);
									TvLog.log(TAG, "appInfo=="+appInfo.getAppName(), false);
									mAppInfos.add(appInfo);
								}
							}
						}
					}
					// The list handed to the task is the same object returned to the caller below.
					new UpdataDataBaseAsyncTask(appinfoDao,mAppInfos).execute();
				} catch (JSONException e) {
					TvLog.log(TAG, "JSONException"+e, false);
					e.printStackTrace();
				}
				catch(SQLiteConstraintException e)
				{
					TvLog.log(TAG, "Primary key is not unique!", true);
					TvLog.log(TAG, responseContent, true);
					e.printStackTrace();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}

		}
		return mAppInfos;
	}
	
	/**
	 * Copies the raw resource into memory in 1024-byte chunks until read returns no more bytes,
	 * then decodes it with the platform default charset. It returns null if reading fails before
	 * decoding, and callers then skip the raw fallback.
	 */
	public String loadDataFromResource(int rawId, Context context) {
		InputStream fis = context.getResources().openRawResource(rawId);
		ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
		byte[] buff = new byte[1024];
		int len = 0;
		String mData = null;
		try {
			while ((len = fis.read(buff, 0, 1024)) > 0) {
				swapStream.write(buff, 0, len);
			}
			byte[] getserverdata = swapStream.toByteArray();
			mData = new String(getserverdata);
			swapStream.flush();
			swapStream.close();
			fis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mData;
	}
	
	/**
	 * Runs the update step first so that freshly parsed data wins. getAppInfoFromLocal then falls
	 * back to the database or the raw resource only when that step produced nothing.
	 */
	public List<AppInfo> getAppInfo(String responseContent, Context context,
			Boolean isloadFromraw, int applistid) {
		
		TvLog.log(TAG, "List<AppInfo> getAppInfo", true);
		List<AppInfo> mAppInfos = null;
		AppInfoDao appinfoDao = DataBaseManager.getInstance().getAppInfoDao();
		mAppInfos = updateLocalAppInfoDataBase(responseContent,appinfoDao,mAppInfos,context);
		mAppInfos = getAppInfoFromLocal(appinfoDao, mAppInfos, context,isloadFromraw,applistid);
		TvLog.log(TAG, "mAppInfos="+mAppInfos, false);
		return mAppInfos;
	}

	/**
	 * 组装APP集合请求URL
	 * 
	 */
	private String composeRequestURL() {

		String sourceUrl = NetHelper.getURLByRequestType(NetHelper.HttpRequestType.Get_AppSet);
		
		// 获取设备相关configs参数
		Hashtable<String, String> deviceInfo = Util.getDeviceInfo();
		String brand = deviceInfo.get("Brand");
		String device_type = deviceInfo.get("Device_type");
		String sub_type = deviceInfo.get("Sub_device_type");
		// URLEncoder writes spaces as '+', which are then changed to "%20". A literal '+' was
		// already encoded as "%2B", so only spaces are affected: "Hisense 55K360" becomes
		// "Hisense%2055K360".
		try {
			brand = URLEncoder.encode(brand, "UTF-8");
			brand = brand.replace("+", "%20");
			device_type = URLEncoder.encode(device_type, "UTF-8");
			device_type = device_type.replace("+", "%20");
			sub_type = URLEncoder.encode(sub_type, "UTF-8");
			sub_type = sub_type.replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// device_type | 设备类型
		// brand | 设备品牌 | 例如"Hisense"
		// device_sub_type | 设备子品牌 | 例如"Hisense 55K360"
		// cpu | cpu频率 | 单位M,768
		// mem | mem大小 | 	单位M,512
		// gpu | gpu类型 |<预留参数，目前先统一传0>,0
		String scpu_freq = deviceInfo.get("CPU_preq");
		String cpu_freqM = "0";
		// Drops the last three characters, e.g. "1024000" gives "1024". A null value, or one of
		// three characters or fewer, sends "0"; the RAM size below follows the same rule.
		if (scpu_freq != null && scpu_freq.length() > 3 ){
			cpu_freqM = scpu_freq.substring(0, scpu_freq.length() - 3);
		}
			
		String sram_size = deviceInfo.get("RAM_Size");
		String ram_sizeM = "0";
		if (sram_size != null && sram_size.length() > 3 ){
			ram_sizeM = sram_size.substring(0, sram_size.length() - 3);
		}
		String channelid = Integer.toString(Util.getChannelId());
		// Parameters are appended straight to sourceUrl with no separator, so the base address
		// must already end where the first parameter can begin. gpu is always sent as 0.
		String dstUrl = sourceUrl + "device_type="+device_type+"&device_sub_type="+sub_type+"&cpu="+cpu_freqM+"&gpu=0&mem="+ram_sizeM+"&brand="+brand +"&channel="+channelid;
		TvLog.log(TAG, "dstUrl="+dstUrl , false);
		return dstUrl;
	}

	/**
	 * Starts from an empty, non-null list that updateLocalSet fills with fresh entries.
	 * getmAppSetFromLocal then uses the database or the raw resource when the list is still empty.
	 */
	public List<AppSet> getSetInfo(String responseContent, Context context,
			Boolean isloadFromraw, int appsetid) {

		List<AppSet> mAppSetListTemp = new ArrayList<AppSet>();
		updateLocalSet(responseContent, mAppSetListTemp, context);
		mAppSetListTemp=getmAppSetFromLocal(mAppSetListTemp, context,isloadFromraw,appsetid);
		TvLog.log(TAG, "mAppSetListTemp="+mAppSetListTemp, false);
		return mAppSetListTemp;

	}
}
