/*
 * Callback contract for DownloadTask. Overriding progress is optional; success and failure must be
 * handled.
 */
package com.android.download;

import java.io.File;

/**
 * 下载回调，在主线程调用
 */
public abstract class DownLoadHandler {

	/** progress 为百分比 */
	public void onProgress(int progress) {
	}

	public abstract void onSuccess(File file);

	public abstract void onFailure(Exception e);
}
