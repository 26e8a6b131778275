/*
 * Loads remote images into image views through Volley. Plain ImageView requests use a Volley
 * ImageLoader over the app's picture queue and the shared GameImageCache; RoundImageView and
 * FadeImageView requests put a bare ImageRequest on the same queue without that cache. Each public
 * entry builds its listeners first, capturing the view's tag at that moment, then a synchronized
 * method checks its inputs and queues the request. A listener only changes the view if its tag is
 * still the same, so a view reused for another URL is not given a stale image.
 */
package com.ixvatra;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.xu.xutvgame.view.FadeImageView;
import com.xu.xutvgame.view.RoundImageView;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;

import debug.XuDebug;

public class NetworkImageLoader {
	/** 显示网络图片 */
	public static void startLoad(Context ctx, ImageView view, String url, int defaultImageResId, int errorImageResId){
		// Uses a maximum decode size of 100 by 100 pixels; larger images are scaled down to fit.
		startLoad(ctx,view,url,100,100,defaultImageResId,errorImageResId);
		
	}
	/** 显示网络图片 */
	public static void startLoad(Context ctx, ImageView view, String url, int width, int height, int defaultImageResId, int errorImageResId){
		// Built before the request is queued, so it captures the tag the view has now; setting a
		// different tag after this call makes its replies be ignored.
		ImageLoader.ImageListener listener = getImageListener(view, defaultImageResId, errorImageResId);
		startLoad(ctx,view,listener,url,width,height,defaultImageResId,errorImageResId);
	}
	/** 显示RoundImageView图片 */
	public static void startLoadRoundImage(Context ctx, RoundImageView view, String url, int width, int height, int defaultImageResId, int errorImageResId){
		// Both listeners snapshot the view's tag here, before the request exists.
		Response.Listener<Bitmap> listener = getRoundViewResponListener(view, defaultImageResId, errorImageResId);
		Response.ErrorListener errorListener = getRoundViewErrorListener(view, defaultImageResId, errorImageResId);
		startLoadRoundImage(ctx,view,listener,errorListener,url,width,height,defaultImageResId,errorImageResId);
	}
	
	/** 显示游戏图片 */
	public static void startLoadFadeImage(Context ctx, FadeImageView view, String url, int width, int height, int defaultImageResId, int errorImageResId){
		Response.Listener<Bitmap> listener = getFadeViewResponListener(view, defaultImageResId, errorImageResId);
		Response.ErrorListener errorListener = getFadeViewErrorListener(view, defaultImageResId, errorImageResId);
		startLoadFadeImage(ctx,view,listener,errorListener,url,width,height,defaultImageResId,errorImageResId);
	}
	
	/** 显示图片 */
	public synchronized static void startLoad(Context ctx, ImageView view, ImageLoader.ImageListener listener, String url, int width, int height, int defaultImageResId, int errorImageResId){
		// A null context, a null view, or a null or empty URL returns at once: no request is made,
		// no callback runs, and the view keeps its image.
		if(ctx == null)return;
		if(view == null)return;
		if(TextUtils.isEmpty(url))return;
		
		// A new ImageLoader is made per call, but it reads and writes the shared GameImageCache,
		// so bitmaps from earlier calls are still found.
		RequestQueue requestQueue = GameApplication.getInstance(ctx).getRequestQueuePicture();
		GameImageCache cache = GameImageCache.getInstance(ctx);
		ImageLoader imageLoader = new ImageLoader(requestQueue, cache);
		try{
			// get calls onResponse at once with isImmediate true, carrying the cached bitmap, or
			// null on a miss; null makes the listener show the default image until the network
			// reply comes.
			imageLoader.get(url, listener, width, height);
		}catch(OutOfMemoryError e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Width and height are the maximum decode size, and ARGB_8888 takes 4 bytes per pixel, so a
	 * 400 by 300 result holds about 480,000 bytes. The default and error ids are used only by the
	 * listeners passed in.
	 */
	public synchronized static void startLoadFadeImage(Context ctx,FadeImageView view,Response.Listener<Bitmap> responseListener,Response.ErrorListener errorListener,String url, int width, int height, int defaultImageResId, int errorImageResId) {
		if(ctx == null)return;
		if(view == null)return;
		if(TextUtils.isEmpty(url))return;
		
		RequestQueue requestQueue = GameApplication.getInstance(ctx).getRequestQueuePicture();
		ImageRequest imageRequest = new ImageRequest(url, responseListener,width, height, Bitmap.Config.ARGB_8888, errorListener);
		requestQueue.add(imageRequest);
		
	}
	
	/**
	 * Same steps as startLoadFadeImage, for a RoundImageView.
	 */
	public synchronized static void startLoadRoundImage(Context ctx,RoundImageView view,Response.Listener<Bitmap> responseListener,Response.ErrorListener errorListener,String url, int width, int height, int defaultImageResId, int errorImageResId) {
		if(ctx == null)return;
		if(view == null)return;
		if(TextUtils.isEmpty(url))return;
		
		RequestQueue requestQueue = GameApplication.getInstance(ctx).getRequestQueuePicture();
		ImageRequest imageRequest = new ImageRequest(url, responseListener,width, height, Bitmap.Config.ARGB_8888, errorListener);
		requestQueue.add(imageRequest);
		
	}
	
	/**
	 * 显示图片
	 */
	private static ImageLoader.ImageListener getImageListener(final ImageView view, final int defaultImageResId, final int errorImageResId) {
		// The tag must be a String or null, or this cast throws ClassCastException; it serves as
		// the identity checked in both callbacks.
		final String tag = (String) view.getTag();
        return new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	String nowTag = (String) view.getTag();
            	// Goes on only when both tags are null or equal; a tag captured as "A" and now
            	// "B", or captured as null and now "A", drops the reply. The same check guards
            	// every listener below.
            	if(!(nowTag == null && tag == null)){
            		if(nowTag == null)return;
            		if(!nowTag.equals(tag))return;
            	}
                // An id of 0 means no error image; the view keeps what it shows.
                if (errorImageResId != 0) {
                    view.setImageResource(errorImageResId);
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            	String nowTag = (String) view.getTag();
            	if(!(nowTag == null && tag == null)){
            		if(nowTag == null)return;
            		if(!nowTag.equals(tag))return;
            	}
                // A null bitmap comes from the immediate callback on a cache miss, so the default
                // image acts as a placeholder; a default id of 0 leaves the view as is.
                if (response.getBitmap() != null) {
                    view.setImageBitmap(response.getBitmap());
                } else if (defaultImageResId != 0) {
                    view.setImageResource(defaultImageResId);
                }
            }
        };
    }
	/**
	 * 显示游戏图片
	 */
	private static ImageLoader.ImageListener getFadeImageListener(final FadeImageView view, final int defaultImageResId, final int errorImageResId) {
		// Builds the same tag-checked listener as getImageListener, typed for FadeImageView.
		final String tag = (String) view.getTag();
        return new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	String nowTag = (String) view.getTag();
            	if(!(nowTag == null && tag == null)){
            		if(nowTag == null)return;
            		if(!nowTag.equals(tag))return;
            	}
            	
                if (errorImageResId != 0) {
                    view.setImageResource(errorImageResId);
                }
            }
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            	String nowTag = (String) view.getTag();
            	if(!(nowTag == null && tag == null)){
            		if(nowTag == null)return;
            		if(!nowTag.equals(tag))return;
            	}
                if (response.getBitmap() != null) {
                    view.setImageBitmap(response.getBitmap());
                } else if (defaultImageResId != 0) {
                    view.setImageResource(defaultImageResId);
                }
            }
        };
    }
	/**
	 * Success listener for startLoadFadeImage: sets the bitmap only if the tag is unchanged,
	 * falling back to the default id on a null bitmap.
	 */
	public static Response.Listener<Bitmap> getFadeViewResponListener(final FadeImageView view, final int defaultImageResId, final int errorImageResId){
		final String tag = (String) view.getTag();
		return new Response.Listener<Bitmap>() {

			@Override
			public void onResponse(Bitmap response) {
            	String nowTag = (String) view.getTag();
            	if(!(nowTag == null && tag == null)){
            		if(nowTag == null)return;
            		if(!nowTag.equals(tag))return;
            	}
                if (response != null) {
                    view.setImageBitmap(response);
                } else if (defaultImageResId != 0) {
                    view.setImageResource(defaultImageResId);
                }
			}
		};
	}
	/**
	 * On a Volley error with an unchanged tag, shows the error image unless its id is 0.
	 */
	public static Response.ErrorListener getFadeViewErrorListener(final FadeImageView view, final int defaultImageResId, final int errorImageResId){
		final String tag = (String) view.getTag();
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
            	String nowTag = (String) view.getTag();
            	if(!(nowTag == null && tag == null)){
            		if(nowTag == null)return;
            		if(!nowTag.equals(tag))return;
            	}
            	
                if (errorImageResId != 0) {
                    view.setImageResource(errorImageResId);
                }
			}
		};
	}
	
	/**
	 * Same success handling as getFadeViewResponListener, for a RoundImageView.
	 */
	public static Response.Listener<Bitmap> getRoundViewResponListener(final RoundImageView view, final int defaultImageResId, final int errorImageResId){
		final String tag = (String) view.getTag();
		return new Response.Listener<Bitmap>() {

			@Override
			public void onResponse(Bitmap response) {
            	String nowTag = (String) view.getTag();
            	if(!(nowTag == null && tag == null)){
            		if(nowTag == null)return;
            		if(!nowTag.equals(tag))return;
            	}
                if (response != null) {
                    view.setImageBitmap(response);
                } else if (defaultImageResId != 0) {
                    view.setImageResource(defaultImageResId);
                }
			}
		};
		
	}
	/**
	 * Same as getFadeViewErrorListener for a RoundImageView, except that a debug line is logged on
	 * every error before the tag check.
	 */
	public static Response.ErrorListener getRoundViewErrorListener(final RoundImageView view, final int defaultImageResId, final int errorImageResId){
		final String tag = (String) view.getTag();
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				XuDebug.d("startLoadRoundImage", "2222");
            	String nowTag = (String) view.getTag();
            	if(!(nowTag == null && tag == null)){
            		if(nowTag == null)return;
            		if(!nowTag.equals(tag))return;
            	}
                if (errorImageResId != 0) {
                    view.setImageResource(errorImageResId);
                }
			}
		};
		
	}
}
