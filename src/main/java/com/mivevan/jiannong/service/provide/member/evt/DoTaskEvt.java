/*
 * Asks that a task, named by a task code, be performed for a member by an operator, optionally
 * tied to a resource ID. Member ID, task code and operator are required; resId may be null.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

public class DoTaskEvt extends ServiceEvt {
	@NotNull
	@Desc("会员ID")
	@Principal
	private Long uid;
	
	@NotNull
	@Desc("任务编码")
	private String taskCode;
	
	@Desc("操作资源ID")
	private String resId;
	
	@NotNull
	@Desc("操作者")
	private String operator;

	public DoTaskEvt(){}
	
	/**
	 * Leaves resId null, for tasks that involve no resource.
	 */
	public DoTaskEvt(Long uid, String taskCode, String operator) {
		this.uid = uid;
		this.taskCode = taskCode;
		this.operator = operator;
	}

	/**
	 * Argument order is uid, taskCode, resId, operator. The three String parameters share a type,
	 * so swapping any two of them still compiles.
	 */
	public DoTaskEvt(Long uid, String taskCode, String resId, String operator) {
		this.uid = uid;
		this.taskCode = taskCode;
		this.resId = resId;
		this.operator = operator;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	@Override
	public String toString() {
		return "DoTaskEvt{" +
				"uid=" + uid +
				", taskCode='" + taskCode + '\'' +
				", resId='" + resId + '\'' +
				", operator='" + operator + '\'' +
				'}';
	}
}
