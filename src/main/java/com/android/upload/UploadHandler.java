/*
 * Base class for upload callbacks. Only onSuccess and onFailure must be implemented; the others do
 * nothing by default. AsyncHttpClient calls neither onRetry nor onCancel.
 */
package com.android.upload;

import org.apache.http.Header;

/**
 * 上传回调，由 AsyncHttpClient 在主线程调用：onStart、onProgress…、onSuccess 或 onFailure、onFinish
 */
public abstract class UploadHandler {

	public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

	/** statusCode 为 0 表示没有收到应答 */
	public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

	public void onStart() {
	}

	/** progress 为百分比 */
	public void onProgress(int bytesWritten, int totalSize, int progress) {
	}

	public void onRetry(int retryNo) {
	}

	public void onCancel() {
	}

	public void onFinish() {
	}
}
