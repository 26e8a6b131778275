/*
 * Walks the rows returned for a completed download and updates the detail activity's download
 * state for each row whose user_id resolves to the shown package. A row with any status other than
 * 8 sets state 2. A row with status 8 sets state 5 only when the file is neither zip nor text and
 * the device is compatible, and sets 2 otherwise. In both status-8 cases the progress bar is
 * filled.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.Context;
import android.database.Cursor;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenter.util.FileTypeUtil;
import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.QueryCallback;

final class DownloadStatusCallback
  implements QueryCallback
{
  final Context context;
  final DownloadCompleteReceiver receiver;
  
  DownloadStatusCallback(DownloadCompleteReceiver paramDownloadCompleteReceiver, Context paramContext)
  {
    receiver = paramDownloadCompleteReceiver;context = paramContext;
  }
  

  @Override
  public final void onQueryComplete(DownloadManager paramDownloadManager, Cursor paramCursor)
  {
    // Rows are read from the cursor's current position onward, and the cursor is not closed here.
    while (paramCursor.moveToNext())
    {
      int i = paramCursor.getInt(paramCursor.getColumnIndexOrThrow("status"));
      String str = paramCursor.getString(paramCursor.getColumnIndexOrThrow("user_id"));
      DownloadHelper.initialize(context);
      str = DownloadHelper.parseUserId(str);
      // Rows for other packages are skipped, and so is every row while no detail is loaded.
      if ((receiver.activity.appDetail == null) || (!receiver.activity.appDetail.packageName.equals(str))) continue;
      // Any status other than 8 resets the state to 2 and skips the file-type and compatibility
      // checks.
      if (i != 8)
      {
        receiver.activity.downloadState = 2;
        receiver.activity.setDownloadState(receiver.activity.downloadState); continue;
      }
      String localUri = paramCursor.getString(paramCursor.getColumnIndexOrThrow("local_uri"));
      if ((FileTypeUtil.isZipFile(localUri)) || (FileTypeUtil.isTxtFile(localUri)))
      {
        receiver.activity.downloadState = 2; } else if (AndroidApplication.instance.isDeviceCompatible()) {
        receiver.activity.downloadState = 5;
      } else
        receiver.activity.downloadState = 2;
      // The bar is filled to its max before the state is applied, so the view shows completion
      // whichever state was chosen.
      receiver.activity.downloadProgress.setProgress(receiver.activity.downloadProgress.getMax());
      receiver.activity.setDownloadState(receiver.activity.downloadState);
    }
  }
}
