/*
 * Describes one rate plan as string values filled from JSON keys through JsonInject, and offers a
 * static helper that rebuilds the whole list of plans from JSON saved in shared preferences under
 * the key "rate". The helper needs MyApplication.ctx to be set, and it only finds data after
 * something has stored that string.
 */
package com.evlenor.model;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.frame.MyApplication;
import com.evlenor.service.JsonUtil;
import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;
import java.util.List;

public class Rate implements Serializable {

	@JsonInject(value = "id")
	private String id;

	@JsonInject(value = "areaname")
	private String areaname;

	@JsonInject(value = "rateplanname")
	private String rateplanname;

	/**
	 * The four rate fields are stored as text, so arithmetic or comparison on them needs the
	 * caller to parse the numbers first.
	 */
	@JsonInject(value = "rateone")
	private String rateone;
	@JsonInject(value = "ratetwothree")
	private String ratetwothree;
	@JsonInject(value = "ratefourfive")
	private String ratefourfive;
	// 五年以上平均年收益
	@JsonInject(value = "ratefiveup")
	private String ratefiveup;

	/**
	 * Stored as text rather than a boolean, so telling whether a plan is the default means
	 * comparing strings.
	 */
	@JsonInject(value = "is_default")
	private String is_default;

	@JsonInject(value = "rateplanmemo")
	private String rateplanmemo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getRateplanname() {
		return rateplanname;
	}

	public void setRateplanname(String rateplanname) {
		this.rateplanname = rateplanname;
	}

	public String getRateone() {
		return rateone;
	}

	public void setRateone(String rateone) {
		this.rateone = rateone;
	}

	public String getRatetwothree() {
		return ratetwothree;
	}

	public void setRatetwothree(String ratetwothree) {
		this.ratetwothree = ratetwothree;
	}

	public String getRatefourfive() {
		return ratefourfive;
	}

	public void setRatefourfive(String ratefourfive) {
		this.ratefourfive = ratefourfive;
	}

	public String getRatefiveup() {
		return ratefiveup;
	}

	public void setRatefiveup(String ratefiveup) {
		this.ratefiveup = ratefiveup;
	}

	public String getIs_default() {
		return is_default;
	}

	public void setIs_default(String is_default) {
		this.is_default = is_default;
	}

	public String getRateplanmemo() {
		return rateplanmemo;
	}

	public void setRateplanmemo(String rateplanmemo) {
		this.rateplanmemo = rateplanmemo;
	}

	/**
	 * Reads the saved JSON array through SharedPreferenceUtils and converts each element to a Rate
	 * with JsonUtil; what comes back for an absent or malformed value is decided inside those
	 * helpers.
	 */
	public static List<Rate> getRateList() {
		String rate = SharedPreferenceUtils.getPrefString(MyApplication.ctx, "rate");
		// The cast to List<Rate> is unchecked, so the compiler cannot verify the element type
		// here.
		return (List<Rate>) JsonUtil.jsonArrayToObjectList(rate, Rate.class);
	}
}
