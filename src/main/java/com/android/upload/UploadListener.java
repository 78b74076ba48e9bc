/*
 * Result callback for an upload at the String level, with one method per outcome.
 */
package com.android.upload;

/**
 * 文件上传结果监听：成功时为服务器应答，失败时为错误信息
 */
public interface UploadListener {
	void onSuccess(String response);

	void onFailure(String msg);
}
