/*
 * Records the result of checking a member: who checked, whether it passed, a message, a voucher
 * amount in yuan and a shipping fee percentage. All six fields are @NotNull, and the last two
 * start with defaults. A caller that sets only the first four therefore still passes validation.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

public class CheckMemberOrgEvt extends ServiceEvt {
	
	@NotNull
	@Desc("会员ID")
	private Long id;
	
	@NotNull
	@Desc("核验人员")
	private String checkOperator;
	
	@NotNull
	@Desc("核验结果")
	private Boolean checkResult;
	
	@NotNull
	@Desc("核验结果信息")
	private String checkInfo;
	
	@NotNull
	@Desc("赠送代金券额度（元）")
	private Integer couponQuota = 0;
	
	@NotNull
	@Desc("运费百分比（取值0-100，默认100）")
	private Integer shippingFeeRatio = 100;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCheckOperator() {
		return checkOperator;
	}

	public void setCheckOperator(String checkOperator) {
		this.checkOperator = checkOperator;
	}

	public Boolean getCheckResult() {
		return checkResult;
	}

	public void setCheckResult(Boolean checkResult) {
		this.checkResult = checkResult;
	}

	public String getCheckInfo() {
		return checkInfo;
	}

	public void setCheckInfo(String checkInfo) {
		this.checkInfo = checkInfo;
	}

	public Integer getCouponQuota() {
		return couponQuota;
	}

	public void setCouponQuota(Integer couponQuota) {
		this.couponQuota = couponQuota;
	}

	public Integer getShippingFeeRatio() {
		return shippingFeeRatio;
	}

	public void setShippingFeeRatio(Integer shippingFeeRatio) {
		this.shippingFeeRatio = shippingFeeRatio;
	}
	
	@Override
	public String toString() {
		return "CheckMemberOrgEvt{id=" + id + ", checkOperator='" + checkOperator + "', checkResult=" + checkResult + ", checkInfo='" + checkInfo + "', couponQuota=" + couponQuota + ", shippingFeeRatio=" + shippingFeeRatio + "}";
	}
	
}
