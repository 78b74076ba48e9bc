/*
 * Each entry starts as a question labelled with the problem drawable; answers stays null until
 * assigned.
 */
package com.evlenor.model;

import com.evlenor.tmh.R;

import java.util.List;

public class LeavingMsgModel {

	public String id;
	public CharSequence qw;
	public boolean isQuestion = true;
	public int label = R.drawable.leaving_msg_problem;
	public List<LeavingMsgModel> answers;
	
	public LeavingMsgModel(CharSequence cs){
		qw = cs;
	}
}
