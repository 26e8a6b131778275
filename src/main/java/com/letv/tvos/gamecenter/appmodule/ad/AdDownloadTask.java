/*
 * Downloads one image in the background. execute takes a directory, then a URL. The body is
 * written to a .temp file under the hashed name, and only a stream read to its end is renamed to
 * the final name that fileExists checks. onPostExecute removes the URL from
 * AdCacheManager.pendingDownloads whether or not the download succeeded.
 */
package com.letv.tvos.gamecenter.appmodule.ad;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AdDownloadTask extends AsyncTask<String, Integer, String> {
    private String currentUrl;

    private int totalLength;
    private int downloadedLength;

    @Override
    protected String doInBackground(String... arg) {
        return downloadFile(arg);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        
        AdCacheManager.pendingDownloads.remove(currentUrl);
    }

    private String downloadFile(String... arg) {
        InputStream input = null;
        FileOutputStream output = null;

        boolean saved = false;
        File file = null;
        // Without both a directory and a URL nothing is downloaded, and currentUrl stays null.
        if (arg.length < 2) return null;

        String parent = arg[0];
        String current = arg[1];
        currentUrl = current;
        // download to a temporary file first, renamed once complete
        file = new File(parent, AdCacheManager.toFileName(current) +".temp");
        try {
            File dir = new File(parent);
            dir.mkdirs();
            // mkdirs can fail without throwing, so writability is checked before any network work.
            if (!dir.canWrite()) {
                return null;
            }
            URL urlObj = new URL(current);

            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            // Both timeouts are 30000 ms, that is 30 seconds.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);

            input = conn.getInputStream();
            // getContentLength returns -1 when the server sends no length; the value is only kept
            // in totalLength and does not bound the read loop.
            totalLength = conn.getContentLength();
            if (file.exists()) {
                file.delete();
            }
            output = new FileOutputStream(file);

            byte[] data = new byte[1024];
            double total = 0;
            int count = 0;
            while (((count = input.read(data)) != -1)) {
                output.write(data, 0, count);
                total = total + count;
                downloadedLength =  (int) total;
            }
            
            output.flush();
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
        // A failed download leaves only the .temp file and never the final name, so fileExists
        // still reports the image as missing.
        if (saved) {
            if (file != null && file.exists()) {
                File newFile = new File(parent, AdCacheManager.toFileName(current));
                file.renameTo(newFile);
            }
        }
        return null;
    }
}
