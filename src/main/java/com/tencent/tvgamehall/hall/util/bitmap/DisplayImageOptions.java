/*
 * Holds fixed options for showing an image: a placeholder bitmap to show while loading, its width
 * and height, and a callback for when loading finishes. A Builder collects these values, and
 * build() copies them into a new options object through the private constructor, so an options
 * object has no setters. If showImageOnLoading is never called, width and height stay 0 and the
 * placeholder stays null.
 */
package com.tencent.tvgamehall.hall.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 构建的图片显示选项
 */
public final class DisplayImageOptions {

	/** 加载时图片的宽 */
	private int imageResWidth = 0;

	/** 加载时图片的高 */
	private int imageResHeight = 0;

	/** 加载时显示的图片 */
	private Bitmap mLoadingBitmap = null;

	/** 当图片加载成功时的回调 */
	private OnLoadBitmapListener mOnLoadBitmapListener;

	private DisplayImageOptions(Builder builder) {
		this.imageResWidth = builder.imageResWidth;
		this.imageResHeight = builder.imageResHeight;
		this.mLoadingBitmap = builder.mLoadingImgRes;
		this.mOnLoadBitmapListener = builder.mOnLoadBitmapListener;
	}

	/**
	 * 图片加载成功的回调类
	 */
	public static interface OnLoadBitmapListener {
		public void onLoadFinish(Bitmap bitmap);
	}

	public int getImageResWidth() {
		return imageResWidth;
	}

	public int getImageResHeight() {
		return imageResHeight;
	}

	public Bitmap getLoadingImgRes() {
		return mLoadingBitmap;
	}

	public OnLoadBitmapListener getOnLoadBitmapListener() {
		return mOnLoadBitmapListener;
	}

	/**
	 * 构建DisplayImageOptions的工具类
	 */
	public static class Builder {
		private Context mContext = null;

		private int imageResWidth = 0;

		private int imageResHeight = 0;

		private Bitmap mLoadingImgRes = null;

		private OnLoadBitmapListener mOnLoadBitmapListener;

		public Builder (Context context) {
			this.mContext = context;
		}

		/**
		 * 设置图片在加载时显示的图片，并记录其宽高
		 * @param imageRes
		 * @return
		 */
		public Builder showImageOnLoading(int imageRes) {
			// Decodes the resource at once through mContext, so the Builder needs a non-null
			// context; when decoding yields null, the getWidth call below throws.
			Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), imageRes);
			// The sizes come from the decoded bitmap, so a 200x120 resource gives width 200 and
			// height 120.
			this.imageResWidth = bitmap.getWidth();
			this.imageResHeight = bitmap.getHeight();
			this.mLoadingImgRes = bitmap;
			return this;
		}

		/**
		 * 设置图片加载完成后的回调
		 * @param onLoadBitmapListener
		 * @return
		 */
		public Builder setOnLoadBitmapListener(OnLoadBitmapListener onLoadBitmapListener) {
			this.mOnLoadBitmapListener = onLoadBitmapListener;
			return this;
		}

		public DisplayImageOptions build() {
			return new DisplayImageOptions(this);
		}
	}

}
