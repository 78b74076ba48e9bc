/*
 * Collects form fields and files for AsyncHttpClient.post, which reads these package-private maps
 * directly.
 */
package com.android.upload;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 上传请求的表单字段和文件
 */
public class RequestParams {
	/**
	 * LinkedHashMap keeps insertion order, so parts are sent in the order they were put. Putting a
	 * key again replaces its value.
	 */
	final Map<String, String> params = new LinkedHashMap<String, String>();
	final Map<String, File> files = new LinkedHashMap<String, File>();

	public void put(String key, String value) {
		params.put(key, value);
	}

	public void put(String key, File file) throws FileNotFoundException {
		// Rejects a null or missing file when it is added, not when the upload starts.
		if (file == null || !file.exists()) {
			throw new FileNotFoundException();
		}
		files.put(key, file);
	}
}
