/*
 * Keeps the ad list and its images on disk. fetchAds sends the ad request, and AdRequestListener
 * stores the reply in cache, writes it as JSON through saveCache and queues missing images through
 * downloadImage. Images sit in advDir under the name NameHasher.hash gives their URL; fileExists
 * and AdDownloadTask rely on that same name. removeStaleFiles deletes any file there that is not
 * named after an image in the current cache. One instance is shared, and the static
 * pendingDownloads map keeps a URL from being queued twice while its task runs.
 */
package com.letv.tvos.gamecenter.appmodule.ad;

import com.google.gson.Gson;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.ad.model.ADCache;
import com.letv.tvos.gamecenter.appmodule.ad.model.ADModel;
import com.letv.tvos.gamecenter.util.NameHasher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**   
 * 管理广告
 */
public final class AdCacheManager {
	String cacheFileName;
	String cacheDir;
	/**
	 * Last ad list received, set by AdRequestListener; removeStaleFiles does nothing while this or
	 * its advPages is null.
	 */
	ADCache cache;
	String advDir;
	private static AdCacheManager instance;
	
	private AdCacheManager(String cacheDir, String cacheFileName, String advDirPath) {
	    this.cacheDir = cacheDir;
	    this.cacheFileName = cacheFileName;
	    this.advDir = advDirPath;
	}
	/**
	 * Only the first call's directories and file name are used; arguments from later calls are
	 * ignored once the instance exists.
	 */
	public static synchronized AdCacheManager getInstance(String cacheDir, String cacheFileName, String advDir){
	    if (instance == null) {
	    	instance = new AdCacheManager(cacheDir, cacheFileName, advDir);
	    }
	    return instance;
	}
	public final void fetchAds(){
		HttpRequestManager.getInstance().start(
				RequestMaker.getInstance().getAdRequest(),new AdRequestListener(this));
	}
	
	public final void saveCache(ADCache cache){
		File cacheDirectory = new File(cacheDir);cacheDirectory.mkdirs();
	    File cacheFile = new File(cacheDir,cacheFileName);
	    // The old file is removed first so the new JSON replaces it outright.
	    cacheFile.delete();
	    FileOutputStream fop = null;
	    try {
	            fop = new FileOutputStream(cacheFile);String json= new Gson().toJson(cache);
	            fop.write(json.getBytes());fop.flush();
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	        	e.printStackTrace();
	       }finally{
	        	if (fop != null) { try { fop.close(); } catch (IOException e) {} }
	        }
	}
    public final void removeStaleFiles() {
    	File dir = new File(advDir);
    	if (!dir.exists()) return;
        if (cache == null || cache.advPages == null) return;
		// Builds the keep list from hashed image URLs: an ad with advImage u keeps only the file
		// named NameHasher.hash(u), and every other file, including leftover .temp files, is
		// deleted.
		ArrayList<String> btnUrlList = new ArrayList<String>();
        for (ADModel bm : cache.advPages) {
            btnUrlList.add(NameHasher.hash(bm.advImage));
        }

        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!btnUrlList.contains(f.getName())) {
                    f.delete();
                }
            }
        }
    }
	 public static String toFileName(String url) {
	        if (url != null) {
	            return NameHasher.hash(url);
	        } else {
	            return null;
	        }
	    }
	 /**
	  * Keyed by URL. An entry is added when a download starts and removed in
	  * AdDownloadTask.onPostExecute, so the URL can be queued again once its task ends.
	  */
	 public static HashMap<String,String> pendingDownloads = new HashMap<String, String>();
	 public static synchronized void downloadImage(String dir, String url) {
	        if (!pendingDownloads.containsKey(url)) {
	            new AdDownloadTask().execute(dir, url);
	            pendingDownloads.put(url,url);
	        }
	    }
    public static boolean fileExists(String dir, String url) {
        File file = new File(dir, NameHasher.hash(url));
        return file.exists();
    }
}
