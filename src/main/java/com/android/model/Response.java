/*
 * Holds a parsed server reply. The JsonInject annotations map the JSON keys ret, err and package
 * onto fields, because package is a Java keyword and cannot be a field name.
 */
package com.android.model;

import com.lidroid.xutils.view.annotation.JsonInject;

/**
 * 接口应答：ret 为 "0" 表示成功，err 为错误信息，package 为数据
 */
public class Response {
	@JsonInject("ret")
	private String ret;
	@JsonInject("err")
	private String err;
	@JsonInject("package")
	private String pack;

	public String getRet() {
		return ret;
	}

	public String getErr() {
		return err;
	}

	public String getPackage() {
		return pack;
	}
}
