/*
 * Holds the filters for a search over member operation logs, extending ServiceQueryEvt. uid is
 * marked @Principal and type is capped at 50 characters. The two operation-time bounds are marked
 * @Ignore, unlike the @Gte and @Lte date bounds in QueryMemberEvt. All fields start null.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

import javax.validation.constraints.Size;

/**
 * 查询用户日志请求
 */
@Desc("查询用户日志请求")
public class QueryMemberLogEvt extends ServiceQueryEvt {

	@Desc("ID")
	private Long id;

	@Desc("会员ID")
	@Principal
	private Long uid;

	@Desc("会员显示名称")
	private String showName;

	@Desc("操作类型") @Size(max = 50)
	private String type;

	@Desc("操作者")
	private String operator;

	@Ignore @Desc("查询到最小操作日期")
	private Date minOperTime;

	@Ignore @Desc("查询到最大操作日期")
	private Date maxOperTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Date getMinOperTime() {
		return minOperTime;
	}

	public void setMinOperTime(Date minOperTime) {
		this.minOperTime = minOperTime;
	}

	public Date getMaxOperTime() {
		return maxOperTime;
	}

	public void setMaxOperTime(Date maxOperTime) {
		this.maxOperTime = maxOperTime;
	}

	@Override
	public String toString() {
		// Places the superclass's toString output inside the braces directly before id=, with no
		// separator between them, then lists this class's fields.
		return  "QueryMemberLogEvt{" +
				super.toString() +
				"id=" + id +
				", uid=" + uid +
				", showName='" + showName + '\'' +
				", type='" + type + '\'' +
				", operator='" + operator + '\'' +
				", minOperTime=" + minOperTime +
				", maxOperTime=" + maxOperTime +
				'}';
	}
}
