/*
 * Immutable EventBus event that carries a download state flag.
 */
package com.android.model;

/**
 * 下载状态事件（EventBus），flag: 0下载中 1下载完成 2下载失败；与整数比较时比较 flag
 */
public class DownLoadInfo {
	private final int flag;

	public DownLoadInfo(int flag) {
		this.flag = flag;
	}

	@Override
	public boolean equals(Object o) {
		// Lets subscribers compare the event with an Integer flag. Equality with any other object
		// falls back to identity.
		if (o instanceof Integer) {
			return flag == (Integer) o;
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return flag;
	}
}
