/*
 * Runs a bound service that lets another process ask this app to install an APK file. On each
 * call, the caller's pid is matched to its running process and package list through
 * ActivityManager. Every package in that list is checked against packageAllowed, by signature and
 * optionally by process name, before the file is handed to ApkInstaller. The result goes back
 * through the caller's InstallApkCallBack: 0 when the request was sent, -1 when the file is
 * absent, -2 when permission fails. packageAllowed is filled in onCreate, which Android runs
 * before onBind.
 */
package com.letv.tvos.gamecenter.application.packageservice;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.util.ApkInstaller;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ApkInstall43RdService extends Service {
	/**
	 * Maps a package name to its rule; a package with no entry is refused.
	 */
	private HashMap<String, ClientPermission> packageAllowed = new HashMap<String, ClientPermission>();
	//   check package name
	private boolean checkPackageName = true;
	private boolean checkSignature = true;
	InstallApk.Stub mBinder = new InstallApk.Stub() {
		@Override
		public void installApk(String fileName, String mimeType, InstallApkCallBack callback) throws RemoteException {
			// The calling pid is only available inside the incoming transaction, so the client
			// lookup comes first.
			Client client = getClient(Binder.getCallingPid());
			if (checkPermission(client)) {
				if (install(fileName, mimeType) == 0) {
					callback.callBack(0, "发送安装请求成功");
				} else {
					callback.callBack(-1, "文件似乎不存在");
				}
			} else {
				callback.callBack(-2, "你没有权限调用此接口。");
			}
		}

	};
	/**
	 * A process can host several packages, and each one must pass, so one unlisted package rejects
	 * the whole caller. A null client, meaning the pid was not found among running processes, is
	 * refused.
	 */
	final boolean checkPermission(Client client) {
		if (client != null) {
			for (String pkg : client.packageName) {
				if (checkPermission(pkg, getSignature(pkg), client.processName)) {
					continue;
				} else {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * No rule gives false. If signatures are checked, sig1 must equal a listed string exactly, and
	 * then, if process names are checked, the caller's process name must be listed. With both
	 * flags off, any caller of a listed package passes.
	 */
	private boolean checkPermission(String packageName, String sig1, String processName) {
		boolean granted = false;
		if (packageName != null) {
			ClientPermission cp = packageAllowed.get(packageName);
			if (cp != null) {
				if (cp.checkSignatures) {
					if (cp.signatures.contains(sig1)) {
						if (cp.checkProcessName) {
							granted = cp.processNames.contains(processName);
						} else {
							granted = true;
						}
					} else
						granted = false;
				} else {
					if (cp.checkProcessName) {
						granted = cp.processNames.contains(processName);
					} else {
						granted = true;
					}
				}
			} else {
				granted = false;
			}
		} else {
			granted = false;
		}
		return granted;
	}

	/**
	 * Returns null when the pid is not among the running processes or its package list is empty.
	 */
	final Client getClient(int pid) {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();

		for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
			if (procInfo.pid == pid && procInfo.pkgList != null && procInfo.pkgList.length > 0) {
				Client client = new Client(this, procInfo.pkgList, procInfo.processName);
				return client;
			}
		}
		return null;
	}

	/**
	 * Joins the char form of each signature with ';', so two certificates give "a;b". Returns null
	 * when the package is not installed.
	 */
	private String getSignature(String packageName) {
		String signature = null;
		PackageManager pm = getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

			Signature sig[] = info.signatures;
			StringBuilder sb = new StringBuilder();
			for (Signature s : sig) {
				sb.append(s.toCharsString()).append(";");
			}
			sb.deleteCharAt(sb.length() - 1);
			signature = sb.toString();

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return signature;
	}
	/**
	 * Returns -1 with no side effect when no file exists at fileName. Otherwise it dispatches a
	 * URI-based or file-based install depending on isDeviceCompatible and returns 0 without
	 * waiting for the install to finish.
	 */
	public int install(String fileName, String mimeType) {
		int ret = -1;
		if (new File(fileName).exists()) {
			if (AndroidApplication.instance.isDeviceCompatible()) {
				ApkInstaller.installFromUri(ApkInstall43RdService.this, "file://" + fileName, mimeType);
			} else {
				ApkInstaller.installFromFile(ApkInstall43RdService.this, fileName);
			}
			ret = 0;
		}
		return ret;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		ClientPermission gameCenter = new ClientPermission(this, "com.letv.tvos.gamecenter", true, false);
		// Uses this service's own signature string, so callers must be signed the same way. If it
		// can't be read, the rule has no signatures and every caller is rejected.
		String ownSignature = getSignature(getPackageName());
		if (ownSignature != null) {
			gameCenter.addSignatures(ownSignature);
		}
		packageAllowed.put("com.letv.tvos.gamecenter", gameCenter);
	}
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
}
