/*
 * Wraps the download provider: it holds one shared DownloadManager, enqueues downloads tagged with
 * a composite remark string, and parses that string back into its fields. initialize must run
 * before getDownloadManager, enqueueDownload or the cancel methods, because they all use the
 * static downloadManager. The cancel methods query downloads and hand the cursor to
 * UserFileDeleter or ExceptUsersFileDeleter, which parse each row's stored remark with parseUserId
 * to decide what to delete.
 */
package com.letv.tvos.gamecenter.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.letv.tvos.gamecenterdownloadprovider.DownloadRequest;

import java.util.List;

/**
 * 下载组件使用类
 */
public final class DownloadHelper
{

	private static DownloadManager downloadManager;

	private static DownloadHelper instance = new DownloadHelper();

	private DownloadHelper()
	{
	}

	/**
	 * Builds a new DownloadManager on every call, replacing the shared one, and returns the single
	 * instance so callers can reach the instance methods.
	 */
	public static DownloadHelper initialize(Context context)
	{
		downloadManager = new DownloadManager(context.getApplicationContext().getContentResolver(), context.getPackageName());

		return instance;
	}

	public static DownloadManager getDownloadManager()
	{
		return downloadManager;
	}

	/**
	 * Fields are joined by a nine-underscore separator. split drops trailing empty strings, so a
	 * remark written without its last field yields three parts and this returns null. Example:
	 * "u1_________h_________store_________5" gives "5".
	 */
	public static String parseRemark(String line)
	{
		String result = null;
		if (line != null && line.length() > 0 && line.contains("_________"))
		{
			String[] arrays = line.split("_________");
			if (arrays != null && arrays.length > 3)
			{
				result = arrays[3];
			}
		}

		return result;
	}

	/**
	 * Returns the text before the first separator, or null when the line contains no separator at
	 * all.
	 */
	public static String parseUserId(String line)
	{
		String result = null;
		if (line != null && line.length() > 0 && line.contains("_________"))
		{
			String[] arrays = line.split("_________");
			if (arrays != null && arrays.length > 0)
			{
				result = arrays[0];
			}
		}

		return result;
	}

	/**
	 * Positions assume every earlier field was written; if enqueueDownload skipped the user id,
	 * index 2 holds the remark instead of the source.
	 */
	public static String parseSource(String line)
	{
		String result = null;
		if (line != null && line.length() > 0 && line.contains("_________"))
		{
			String[] arrays = line.split("_________");
			if (arrays != null && arrays.length > 2)
			{
				result = arrays[2];
			}
		}

		return result;
	}

	/**
	 * Returns the provider's download id, or -1 when url is null. The remark is stored through
	 * setUserId as user id, url hash, source and remark joined by the separator, each part only
	 * when present, so a remark of -1 leaves a trailing separator.
	 */
	public final long enqueueDownload(Context context, String userId, String source, String url, int remark)
	{
		long downloadId = -1L;
		if (url != null)
		{
			DownloadRequest request = new DownloadRequest(Uri.parse(url));
			StringBuilder remarkBuilder = new StringBuilder();
			if (userId != null)
			{
				remarkBuilder.append(userId);
				remarkBuilder.append("_________");
			}

			if (url != null)
			{
				remarkBuilder.append(NameHasher.hash(url));
				remarkBuilder.append("_________");
			}

			if (source != null)
			{
				remarkBuilder.append(source);
				remarkBuilder.append("_________");
			}

			if (remark != -1)
			{
				remarkBuilder.append(remark);
			}

			request.setUserId(remarkBuilder.toString());

			List<String> external = NetworkUtils.getStoragePaths();

			// Destination order: the public Downloads directory when external storage is mounted,
			// otherwise the first path from NetworkUtils.getStoragePaths, otherwise the app's
			// external files directory.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.getExternalStorageDirectory() != null)
			{
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "");
			} else if (external != null && external.size() > 0)
			{
				request.setDestinationInDir(external.get(0), "");
			} else
			{
				request.setDestinationInExternalFilesDir(context, "");
			}

			request.setVisibleInDownloadsUi(true);
            request.addRequestHeader("user-agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2272.101 Safari/537.36");
            request.addRequestHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
            request.addRequestHeader("Accept-Language", "zh-CN,zh;q=0.8");
            downloadId = downloadManager.enqueue(request);
		}
		return downloadId;
	}

	/**
	 * 取消指定用户的下载
	 */
	public final void cancelUserDownloads(Context context, String userId)
	{
		// Rows matched by status filter 24 are passed to UserFileDeleter, which deletes the file
		// and the row of each download whose parsed user id matches userId, ignoring case.
		DownloadQuery query = new DownloadQuery().setFilterByStatus(24);
		downloadManager.query(query, new UserFileDeleter(this, context, userId));
	}

	/**
	 * 取消除用户之外的下载任务
	 */
	public final void cancelDownloadsExceptUsers(Context context, List<String> userIds)
	{
		// A null list returns before querying; an empty one removes every download that has a
		// parseable user id.
		if (userIds == null)
		{
			return;
		}

		DownloadQuery query = new DownloadQuery().setFilterByStatus(24);
		downloadManager.query(query, new ExceptUsersFileDeleter(this, context, userIds));
	}
}
