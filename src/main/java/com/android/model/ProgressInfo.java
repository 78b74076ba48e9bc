/*
 * Mutable upload-progress event. It holds the file path, target URL, percent and state flag, each
 * set through its own setter.
 */
package com.android.model;

/**
 * 上传进度事件（EventBus），flag: 0上传中 1上传完成 2上传失败
 */
public class ProgressInfo {
	private String path;
	private String url;
	private int progress;
	private int flag;

	public void setPath(String path) {
		this.path = path;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
