/*
 * Handles the reply to the ad request for AdCacheManager. A non-null entity becomes the manager's
 * cache, is saved to disk, and each of its images not yet on disk is queued. A null entity clears
 * the cache and deletes the saved file.
 */
package com.letv.tvos.gamecenter.appmodule.ad;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.ad.model.ADCache;
import com.letv.tvos.gamecenter.appmodule.ad.model.ADModel;

import java.io.File;

final class AdRequestListener implements OnNetworkCompleteListener<ADCache> {
	final AdCacheManager manager;
	AdRequestListener(AdCacheManager manager){
		this.manager = manager;
	}
	@Override
	public void onNetworkCompleteSuccess(IRequest<ADCache> request, String msg) {
		if (request == null || request.getResponseObject() == null) { return; }
        ADCache newModel = request.getResponseObject().getEntity();
        // Assigned before the null check, so a null entity also clears the cache that
        // removeStaleFiles reads.
        manager.cache = newModel;
        if(newModel != null){
        	manager.saveCache(newModel);
        	if(newModel != null && newModel.advPages != null){
        		for(ADModel adm:newModel.advPages){
        			if(!AdCacheManager.fileExists(manager.advDir, adm.advImage)){
        				AdCacheManager.downloadImage(manager.advDir, adm.advImage);
        			}
        		}
        	}
        }else{
        	new File(manager.cacheDir,manager.cacheFileName).delete();
        }
	}

	/**
	 * A failed request leaves the cache and all files as they were.
	 */
	@Override
	public void onNetworkCompleteFailed(IRequest<ADCache> request, String msg) {
		
	}
}
