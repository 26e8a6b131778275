/*
 * Checks a downloaded APK by hashing its first signing certificate with MD5 and comparing the hex
 * text with the expected value in the app info. All work runs on one HandlerThread, so a listener
 * registration posted before a check is seen by that check. Listeners registered per package name
 * hear when the check starts and whether it succeeds or fails, while the caller's own listener
 * hears only of success. After a real check the package's listeners are dropped, and on failure
 * the APK file is deleted.
 */
package com.tencent.tvgamehall.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.tencent.common.data.AppInfoEx;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.util.Util;
import com.tencent.zone.konka.ZoneView;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

public class CheckSignatureHelper {
	/**
	 * 签名校验在此工作线程中进行
	 */
	public static HandlerThread workThread = null;
	public static Handler mHander = null;
	private String TAG = CheckSignatureHelper.class.getSimpleName();
	
	private Hashtable<String, HashSet<ICheckSignatureUIListener>> mCheckSignatureListeners
		= new Hashtable<String, HashSet<ICheckSignatureUIListener>>();
	/**
	 * 构造方法中创建 线程
	 */
	private CheckSignatureHelper() {
		workThread = new HandlerThread("CheckSignatureHelper");
		workThread.start();
		mHander = new Handler(workThread.getLooper());
	}
	
	/**
	 * 利用静态内部类的加载特性实现单例模式
	 *
	 * @return
	 *
	 */
	public static CheckSignatureHelper getInstance() {
		// The holder class is loaded on the first call, which builds the instance and starts the
		// work thread exactly once; class loading makes this safe across threads.
		return CheckSignatureHelperHolder.instance;
	}

	private static class CheckSignatureHelperHolder {
		public static final CheckSignatureHelper instance = new CheckSignatureHelper();
	}
	
	/**
	 * 添加签名校验的UI监听器
	 *
	 * @param packageName
	 * @param listener
	 *
	 */
	public void addCheckSignatureListener(final String packageName, final ICheckSignatureUIListener listener) {
		// Same create-or-reuse pattern as the install helper, and the set ignores duplicates of
		// the same listener.
		mHander.post(new Runnable() {
			@Override
			public void run() {
				HashSet<ICheckSignatureUIListener> listeners = null;
				
				if (!mCheckSignatureListeners.containsKey(packageName)) {
					listeners = new HashSet<ICheckSignatureUIListener>();
				} else {
					listeners = mCheckSignatureListeners.get(packageName);
				}
				
				listeners.add(listener);
				mCheckSignatureListeners.put(packageName, listeners);
			}
		});
	}
	
	/**
	 * 校验APP的签名是否相同
	 * Figure out the app is dangerous according to the signature's md5 code
	 *
	 * @param appInfo			TVgamehall的APP信息
	 * @param cxt
	 * @param filePath			APK的路径
	 * @param currentListener	校验成功的回调
	 *
	 */
	public void checkSignature(final AppInfoEx appInfo, final Context cxt, final String filePath,
			final ICheckSignatureListener currentListener) {
				mHander.post(new Runnable() {
					@Override
					public void run() {
						// 没有md5或文件路径时直接视为校验成功
						if (appInfo == null || appInfo.getApkMd5() == null
								|| appInfo.getApkMd5().equals("") || TextUtils.isEmpty(filePath)) {	
							// Without app info or a package name there is no one to address, so
							// nobody is notified.
							if (appInfo == null || TextUtils.isEmpty(appInfo.getPackageName())) {
								return;
							}		
							String packageName = appInfo.getPackageName();	
							// On this shortcut path the listeners stay registered, unlike after a
							// real check below.
							HashSet<ICheckSignatureUIListener> listeners = mCheckSignatureListeners.get(packageName);
							if (listeners != null) {
								Iterator<ICheckSignatureUIListener>
									iterator = listeners.iterator();
								while (iterator.hasNext()) {
									iterator.next().onSuccess(packageName);
								}
							}
							if (currentListener != null)
								currentListener.onSuccess(packageName);
							return ;
						}
						
						String packageName = appInfo.getPackageName();		
						HashSet<ICheckSignatureUIListener> listeners = mCheckSignatureListeners
								.get(packageName);
						if (listeners != null) {
									Iterator<ICheckSignatureUIListener>
										iterator = listeners.iterator();
									while (iterator.hasNext()) {
										// Listeners learn that the check has begun before the
										// possibly slow archive parse below.
										iterator.next().onIntoCheckProcess(packageName);
									}
						}
						
						TvLog.log(TAG, "appInfo.getApkMd5():" + appInfo.getApkMd5(), true);
						// The package manager comes from ZoneView.mContext; the cxt argument is
						// not used here.
						PackageManager pm = ZoneView.mContext.getPackageManager();
						// Returns null when the file cannot be parsed as an APK, which falls
						// through to the failure branch.
						PackageInfo infoF = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES | PackageManager.GET_ACTIVITIES);
						
						if (infoF != null) {
							Signature[] signs = infoF.signatures;
							// Only the first signature is hashed and compared.
							if (signs != null && signs[0] != null) {
								byte[] hexBytes = signs[0].toByteArray();	
								byte[] md5digest = null;
								try {
									md5digest = MessageDigest.getInstance("MD5").digest(hexBytes);
								} catch (Exception e) {
									e.printStackTrace();
								}	
								// The digest becomes hex text through Util, and the equals check
								// below is case-sensitive, so the expected MD5 must use the same
								// letter case.
								String sSign = new String(Util.convertByteArrayToHexArray(md5digest));
								if (appInfo.getApkMd5().equals(sSign)) {
									if (listeners != null) {
										Iterator<ICheckSignatureUIListener>
											iterator = listeners.iterator();
										while (iterator.hasNext()) {
											iterator.next().onSuccess(packageName);
										}
									}
									if (currentListener != null)
										currentListener.onSuccess(packageName);
									
									// Listeners are dropped after success, so a later check of
									// this package must register its UI listeners again.
									mCheckSignatureListeners.remove(packageName);
									TvLog.log(TAG, "Check Signature successfully", false);
									return;
								}
							}
						}
						
						// Reached when parsing fails, no signature exists, or the hash does not
						// match; the caller's listener gets no callback in this case.
						TvLog.log(TAG, "Check Signature failed", false);
						if (listeners != null) {
									Iterator<ICheckSignatureUIListener>
										iterator = listeners.iterator();
									while (iterator.hasNext()) {
										iterator.next().onFail(packageName);
									}
						}
						mCheckSignatureListeners.remove(packageName);

						// 校验失败时删除APK文件
						File file = new File(filePath);
						if (file.exists()) {
							file.delete();
						}
					}
					
				});
			}
	
	/**
	 * Description: 用于监听校验签名流程，UI更新等流程
	 */
	public interface ICheckSignatureUIListener {
		public void onIntoCheckProcess(String packageName);
		public void onSuccess(String packageName);
		public void onFail(String packageName);
	}
	
	
	/**
	 * Callback for the caller of checkSignature that reports success only; failure reaches only
	 * the UI listeners.
	 */
	public interface ICheckSignatureListener{
		public void onSuccess(String packageName);
	}
}
