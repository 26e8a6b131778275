/*
 * Acts on the rows returned for finished downloads. DownloadHelper parses each row's user_id
 * column three ways: into a package name, a version (also sent as the event's name) and a sort
 * order remark. The status column then picks the path. Under status 8, zip files are announced by
 * local broadcast, txt files produce an error toast, and anything else is installed, either queued
 * through ApkInstaller with an ItemData that PackageInstallReceiver later reads or installed
 * silently. Status 16 shows a reason-based toast, broadcasts the failure and cancels the package's
 * downloads. Both paths drop the package from userCache.
 */
package com.letv.tvos.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.letv.tvos.gamecenterdownloadprovider.QueryCallback;
import com.letv.tvos.statistics.LetvEventAgent;
import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenter.util.FileTypeUtil;
import com.letv.tvos.gamecenter.util.ItemData;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

final class DownloadStatusCallback implements QueryCallback {
    final DownloadCompleteReceiver downloadReceiver;
    final Context context;

    DownloadStatusCallback(DownloadCompleteReceiver downloadReceiver, Context context) {
        this.downloadReceiver = downloadReceiver;
        this.context = context;
    }

    @Override
    public final void onQueryComplete(DownloadManager paramDownloadQuery,
            Cursor downloadCursor) {
        // Every row in the cursor is handled in turn, and an empty cursor does nothing;
        // getColumnIndexOrThrow throws if a named column is absent.
        while (downloadCursor.moveToNext()) {
            int i = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("status"));
            String packageName = DownloadHelper.initialize(AndroidApplication.instance)
                    .parseUserId(
                            downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("user_id")));
            String version = DownloadHelper.initialize(AndroidApplication.instance).parseSource(
                            downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("user_id")));
            String sortOrder = DownloadHelper.initialize(AndroidApplication.instance).parseRemark(
                            downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("user_id")));

            // Only statuses 8 and 16 are acted on. The logged text marks 8 as the successful case,
            // and rows with any other status are skipped.
            if (i == 8) {
                String successMessage = "App download success. packageName :" + packageName;
                String filepath =
                        downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("local_uri"));
                String pathMessage = "App download success. filepath :" + filepath;
                File tempFile;

                try {
                    tempFile = new File(new URI(filepath));
                    if (tempFile.exists()) {
                        boolean isFileExists = tempFile.exists();
                        String existsMessage = "start install apk. isFileExists :" + isFileExists;
                        long tempLong = tempFile.length();
                        String sizeMessage = "start install apk. fileSize :" + tempLong;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                if (FileTypeUtil.isZipFile(filepath)) {
                    String localPath =
                            downloadCursor
                                    .getString(downloadCursor.getColumnIndexOrThrow("local_uri"));
                    localPath = localPath.substring(localPath.indexOf("//") + 2);
                    Intent localIntent1 =
                            new Intent("com.letv.tvos.gamecenter.threedimensional.game.profile.download.success");
                    localIntent1.putExtra("threedimensional_game_local_url", localPath);
                    LocalBroadcastManager.getInstance(AndroidApplication.instance).sendBroadcast(
                            localIntent1);
                } else if (FileTypeUtil.isTxtFile(filepath)) {
                    boolean textIsNull = false;
                    String text =
                            downloadReceiver.app.getResources().getString(
                                    R.string.download_link_failure);
                    // The toast is shown only when the text is non-null, not blank and not the
                    // word "null" in any case; the same guard precedes every toast below.
                    if (null == text || "".equals(text.trim()) || "null".equalsIgnoreCase(text)) {
                        textIsNull = true;
                    }
                    if (true == textIsNull) {

                    } else {
                        Toast.makeText(AndroidApplication.instance, text, Toast.LENGTH_SHORT)
                                .show();
                    }
                    Log.e("GC_Info", "unkonwn file");
                } else {
                    // When deviceCompatible is true, the apk goes through the install queue, and
                    // if addToInstallQueue returns true an ItemData keyed by package name is
                    // stored for PackageInstallReceiver. Otherwise installSilently runs and no
                    // ItemData is stored, so that receiver later reports install_source as false.
                    if (downloadReceiver.app.deviceCompatible) {
                        boolean needAuthorization =
                                ApkInstaller.addToInstallQueue(context, filepath, packageName);

                        if (needAuthorization) {
                            ItemData itemData = new ItemData();
                            itemData.setIconUrl(packageName);
                            itemData.setVersion(version);
                            // The remark must be null or an integer string: null gives -1, while
                            // non-numeric text makes Integer.valueOf throw out of the loop.
                            itemData.setSortOrder(sortOrder == null ? -1 : Integer.valueOf(sortOrder));
                            ApkInstaller.getInstance().addItem(packageName, itemData);
                        }
                    } else {
                        ApkInstaller.installSilently(context, filepath);
                    }

                    // The completion event goes to both LetvEventAgent and the application's
                    // onEventWithParams with the same map. It is sent only on the install path,
                    // not for zip or txt files.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("name", version);
                    params.put("package_name", packageName);
                    LetvEventAgent.onEvent(context, "gc_download_complete_event", params);
                    AndroidApplication.onEventWithParams("gc_download_complete_event", params);
                }
                // This cleanup runs for zip, txt and apk outcomes alike: it removes the package's
                // userCache entry and broadcasts the removal.
                downloadReceiver.app.userCache.remove(packageName);
                AndroidApplication.sendRemoveMapBroadcast(context);
            } else if (i == 16) {
                int j = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("reason"));

                Log.e("GC_Error", "App download failed. packageName :" + packageName);
                Log.e("GC_Error", "App download failed. reason :" + j);
                // Reason 1006 gets the download_failed_the_space_is_insufficient text. Every other
                // reason gets the retry text with the code appended, e.g. reason 1008 gives
                // "...(1008)"; that text is never blank, so its toast always shows.
                if (j == 1006) {
                    boolean isTextNull = false;
                    String text = downloadReceiver.app.getResources().getString(R.string.download_failed_the_space_is_insufficient);
                    if (null == text || "".equals(text.trim()) || "null".equalsIgnoreCase(text)) {
                        isTextNull = true;
                    }
                    if (true == isTextNull) {

                    } else {
                        Toast.makeText(AndroidApplication.instance, text, Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    boolean isTextNull = false;
                    String text = downloadReceiver.app.getResources().getString(
                            R.string.download_fails_please_try_again_later)
                            + "("
                            + j
                            + ")";
                    if (null == text || "".equals(text.trim()) || "null".equalsIgnoreCase(text)) {
                        isTextNull = true;
                    }
                    if (true == isTextNull) {

                    } else {
                        Toast.makeText(AndroidApplication.instance, text, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                // This fail broadcast carries no extras and is sent for every failed download,
                // whatever the file type.
                Intent localIntent2 =
                        new Intent("com.letv.tvos.gamecenter.threedimensional.game.profile.download.fail");
                LocalBroadcastManager.getInstance(AndroidApplication.instance).sendBroadcast(
                        localIntent2);

                Map<String, String> params = new HashMap<String, String>();
                params.put("name", version);
                params.put("package_name", packageName);
                params.put("reason", j + "");
                LetvEventAgent.onEvent(context, "gc_download_fail_event", params);
                AndroidApplication.onEventWithParams("gc_download_fail_event", params);

                downloadReceiver.app.userCache.remove(packageName);
                AndroidApplication.sendRemoveMapBroadcast(context);

                // Downloads recorded for the package are cancelled after the failure is reported.
                // On the success path PackageInstallReceiver does the same cancellation after the
                // install.
                DownloadHelper.initialize(AndroidApplication.instance).cancelUserDownloads(
                        AndroidApplication.instance, packageName);
            }
        }
    }
}
