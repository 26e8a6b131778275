/*
 * Declares the callbacks an unpacking task reports through, one per stage (start, size
 * calculation, progress, cancel, stop, finish, error), each passing the InstallApkInfos it
 * concerns and, for progress and errors, an int.
 */
package com.ixvatra.install.api;

import com.ixvatra.api.InstallApkInfos;

public interface OnUnpackingListener {
    /** 开始解压 **/

    public void onStartUnpacking(InstallApkInfos apkInfos);

    /** 计算游戏大小 **/

    public void onCalculateUnpackingSzie(InstallApkInfos apkInfos);

    /** 解压进度更新 **/

    public void onUpdateUnpackingProgress(InstallApkInfos apkInfos, int n);

    /** 取消解压 **/

    public void onUnpackingCancel(InstallApkInfos apkInfos);

    /** 停止解压 **/

    public void onUnpackingStop(InstallApkInfos apkInfos);

    /** 完成解压 **/

    public void onUnpackingFinish(InstallApkInfos apkInfos);

    /** 解压错误 **/

    public void onUnpackingError(InstallApkInfos apkInfos, int n);
}
