/*
 * Downloads a URL to a file on a background thread with OkHttp and reports back on the main
 * thread. doInBackground streams the body into the file and publishes each change in percent.
 * onProgressUpdate and onPostExecute pass results to the optional DownLoadHandler and also post a
 * DownLoadInfo event with flag 0, 1 or 2. The failure cause is kept in a field between the two
 * threads.
 */
package com.android.download;

import android.os.AsyncTask;

import com.android.model.DownLoadInfo;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件：参数为 {地址, 保存路径}，进度和结果回调 DownLoadHandler，并以 DownLoadInfo 事件广播
 */
public class DownloadTask extends AsyncTask<String, Integer, File> {
	private final DownLoadHandler handler;
	/**
	 * Set by doInBackground just before it returns null, and read in onPostExecute to pass to
	 * onFailure.
	 */
	private Exception error;

	public DownloadTask(DownLoadHandler handler) {
		this.handler = handler;
	}

	@Override
	protected File doInBackground(String... params) {
		File file = new File(params[1]);
		Request request = new Request.Builder().url(params[0]).build();
		try (Response response = new OkHttpClient().newCall(request).execute()) {
			if (!response.isSuccessful()) {
				throw new IOException("HTTP " + response.code());
			}
			ResponseBody body = response.body();
			// contentLength is -1 when the server sends no length, and then every published
			// progress is 0.
			long total = body.contentLength();
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buf = new byte[8192];
				long done = 0;
				int last = -1;
				for (int n; (n = in.read(buf)) != -1; ) {
					out.write(buf, 0, n);
					done += n;
					// Multiplies before dividing to keep whole percents. For example, total 200000
					// and done 16384 give 1638400 / 200000 = 8.
					int progress = total > 0 ? (int) (done * 100 / total) : 0;
					// Publishes only when the percent changes, so the main thread gets one update
					// per percent value rather than one per 8 KB read.
					if (progress != last) {
						last = progress;
						publishProgress(progress);
					}
				}
			}
			return file;
		} catch (Exception e) {
			error = e;
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (handler != null) {
			handler.onProgress(values[0]);
		}
		EventBus.getDefault().post(new DownLoadInfo(0));
	}

	@Override
	protected void onPostExecute(File file) {
		if (file != null) {
			if (handler != null) {
				handler.onSuccess(file);
			}
			EventBus.getDefault().post(new DownLoadInfo(1));
		} else {
			if (handler != null) {
				handler.onFailure(error);
			}
			EventBus.getDefault().post(new DownLoadInfo(2));
		}
	}
}
