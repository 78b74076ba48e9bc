/*
 * Holds one ranking row as parsed from JSON: rank, name, money and two counts, all as Strings.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

/**
 * <p>
 * 我的排名
 */
public class MyRanking implements Serializable {

	/**
	 * Rank and counts are text, so numeric ordering needs parsing by the caller.
	 */
	@JsonInject(value = "rankNum")
	private String rankNum;
	@JsonInject(value = "Name")
	private String Name;
	/**
	 * Accessors keep the field's lower-case first letter, giving getnMoney and setnMoney rather
	 * than getNMoney.
	 */
	@JsonInject(value = "nMoney")
	private String nMoney;
	@JsonInject(value = "cjNum")
	private String cjNum;
	@JsonInject(value = "tjNum")
	private String tjNum;

	public String getRankNum() {
		return rankNum;
	}

	public void setRankNum(String rankNum) {
		this.rankNum = rankNum;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getnMoney() {
		return nMoney;
	}

	public void setnMoney(String nMoney) {
		this.nMoney = nMoney;
	}

	public String getCjNum() {
		return cjNum;
	}

	public void setCjNum(String cjNum) {
		this.cjNum = cjNum;
	}

	public String getTjNum() {
		return tjNum;
	}

	public void setTjNum(String tjNum) {
		this.tjNum = tjNum;
	}

}
