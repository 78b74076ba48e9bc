/*
 * Serializable row of a company ranking whose fields are filled by xUtils JSON injection.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class CompanyRanking implements Serializable {

	/**
	 * Either key spelling, Name or name, fills this field; number is filled from the tjNum key.
	 */
	@JsonInject(value={"Name","name"})
	private String Name;	
	
	@JsonInject(value="tjNum")
	private String number;
	
	@JsonInject(value="nMoney")
	private String nMoney;
	
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getnMoney() {
		return nMoney;
	}
	public void setnMoney(String nMoney) {
		this.nMoney = nMoney;
	}
}
