/*
 * Fluent holder for the upload address and source that the usage stats class puts into its log
 * lines; each setter returns this so calls can be chained.
 */
package com.caldevan.usagestats;

/**
 * 统计上报配置：上报地址和数据来源
 */
public class Config {
	String uploadUrl;
	String source;

	public Config setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
		return this;
	}

	public Config setSource(String source) {
		this.source = source;
		return this;
	}
}
