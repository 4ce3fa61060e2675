/*
 * Describes a search over a buyer's invoice records, extending ServiceQueryEvt with optional
 * filter fields that are all null by default. The member id is marked @Principal, and the three
 * contact fields are marked @Like without a property name. id and companyCode carry only @Desc.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 搜索买家发票信息
 */
@Desc("搜索买家发票信息")
public class QueryInvoiceEvt extends ServiceQueryEvt {

	@Desc("ID")
	private Long id;

	@Desc("会员ID")
	@Principal
	private Long memberId;

	@Desc("纳税人识别号")
	private String companyCode;

	@Desc("注册电话")
	@Like
	private String regPhone;

	@Desc("收票人姓名")
	@Like
	private String recName;

	@Desc("收票人手机号")
	@Like
	private String recMobilePhone;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getRegPhone() {
		return regPhone;
	}

	public void setRegPhone(String regPhone) {
		this.regPhone = regPhone;
	}

	public String getRecName() {
		return recName;
	}

	public void setRecName(String recName) {
		this.recName = recName;
	}

	public String getRecMobilePhone() {
		return recMobilePhone;
	}

	public void setRecMobilePhone(String recMobilePhone) {
		this.recMobilePhone = recMobilePhone;
	}

	@Override
	public String toString() {
		// Lists every field, with string values quoted and nulls written out, so an unset recName
		// shows as recName='null'.
		return  "QueryInvoiceEvt{" +
				"id=" + id +
				", memberId=" + memberId +
				", companyCode='" + companyCode + '\'' +
				", regPhone='" + regPhone + '\'' +
				", recName='" + recName + '\'' +
				", recMobilePhone='" + recMobilePhone + '\'' +
				'}';
	}
}
