/*
 * Downloads a file from a URL into saveDir/fileName on its own thread and reports progress through
 * the UpdateProgressFragment it was given. It writes the fields total, downloaded and apkFile on
 * that fragment. It signals through the fragment's handler: message 0 for progress, at most about
 * once every 500 ms, message 1 when the stream ends, and message 2 on failure or when the
 * directory cannot be written. On an exception it also sends the stack trace, and the file path
 * when one is known, as an analytics event.
 */
package com.letv.tvos.gamecenter.appmodule.update;

import com.letv.tvos.statistics.LetvEventAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

final class UpdateDownloader extends Thread {

	public UpdateDownloader(UpdateProgressFragment updater, String saveDir,
							String fileName, String url) {
		super();
		this.updateState = updater;
		this.fileName = fileName;
		this.url = url;
		this.saveDir = saveDir;
	}

	@Override
	public final void run() {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			// 创建目录
			File dir = new File(this.saveDir);
			dir.mkdirs();
			// If the directory still cannot be written after mkdirs, no connection is opened and
			// only failure message 2 is sent.
			if (dir.canWrite()) {
				//创建链接
				URL downloadUrl = new URL(this.url);
				HttpURLConnection conn = (HttpURLConnection) downloadUrl
								.openConnection();
				conn.setReadTimeout(30000);
				conn.setConnectTimeout(30000);
				is = conn.getInputStream();
				// getContentLength returns -1 when the server sends no length, so total can be -1
				// while downloaded keeps growing.
				updateState.total = conn.getContentLength();
				// apkFile is only set here, after the connection succeeded, so an earlier
				// exception leaves it as it was before the thread started.
				updateState.apkFile = new File(this.saveDir + "/"+ this.fileName);
				if (updateState.apkFile.exists()) {
					updateState.apkFile.delete();
				}
				fos = new FileOutputStream(updateState.apkFile);
				long tempTime = System.currentTimeMillis();
				// 缓存
				byte[] buf = new byte[1024];
				int ch = -1;
				boolean run = true;
				// The byte count is held as a double and cast to int for downloaded; for example,
				// three full 1024-byte reads give 3072.
				double count = 0;
				do {
					ch = is.read(buf);
					if (ch != -1) {
						// 写入本地
						fos.write(buf, 0, ch);
						count += ch;
						updateState.downloaded = (int) count;
						// Progress is throttled: a message goes out only when more than 500 ms
						// have passed since the last one, so fast reads do not flood the handler.
						if ((System.currentTimeMillis() - tempTime) > 500) {
							updateState.handler.sendEmptyMessage(0);
							tempTime = System.currentTimeMillis();
						}
					} else {
						// End of stream (read returns -1) is the only path that sends completion
						// message 1 and stops the loop.
						updateState.handler.sendEmptyMessage(1);
						fos.flush();
						run = false;
					}
				} while (run && ch != -1);
			} else {
				updateState.handler.sendEmptyMessage(2);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Failure is signalled before the error report is built, so the UI learns of it even
			// if the reporting below throws.
			updateState.handler.sendEmptyMessage(2);
			try {
				// The stack trace is captured as text so it can travel in the event map under
				// "exception".
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				ex.printStackTrace(new PrintStream(out));
				HashMap<String, String> map = new HashMap<String, String>();
				// apkFile is null when the failure happened before the target file was chosen, and
				// then no "file" entry is added.
				if (updateState.apkFile != null) {
					map.put("file", updateState.apkFile.getAbsolutePath());
				}
				map.put("exception", out.toString());
				LetvEventAgent.onEvent(updateState.activity,
						"LetvUpdataError", map);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			// Both streams are closed on every path; either may be null if the failure came before
			// it was opened.
			try {
				if (is != null) {
					is.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private String fileName;
	private String url;
	private String saveDir;
	final UpdateProgressFragment updateState;
}
