/*
 * Holds filter values for a query over bill records. A few fields carry DAO annotations that name
 * the property they target, and the rest are plain values named after bill attributes. Two date
 * fields bound addTime, and two string fields both aim at the store name, one with a pattern
 * operator and one with @Eq. As a ServiceQueryEvt it only holds values; turning them into a query
 * is left to the query layer.
 */
package com.mivevan.jiannong.service.provide.bill.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.common.annotation.Operator;
import com.mivevan.jiannong.enums.BillClearingStatus;
import com.mivevan.jiannong.enums.BillType;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

/**
 * 结算查询
 */
@Desc("结算信息")
public class QueryBillEvt extends ServiceQueryEvt {


	@Gte("addTime")
	@Desc("查询到最小创建日期")
	private Date minAddTime;

	@Lte("addTime")
	@Desc("查询到最大创建日期")
	private Date maxAddTime;

	@Desc("ID")
	private Long id;

	@Desc("店铺ID")
	private Long storeId;

	@Operator("%like%")
	@Desc("店铺名")
	private String storeName;

	@Eq("storeName")
	@Desc("店铺名")
	private String fullStoreName;

	@Desc("结算用户ID")
	private Long memberId;

	/**
	 * The meaning of billAmount and commissionAmount below depends on this value: per their
	 * descriptions, billAmount is the order, refund or adjustment amount for PAYOFF, REFUND and
	 * MANUAL, and commissionAmount counts only for PAYOFF.
	 */
	@Desc("结算单类型 PAYOFF(收益) REFUND（退款） MANUAL(手工调帐).")
	private BillType type;

	@Desc("订单ID/退款单ID/调帐ID.")
	private Long refId;

	/**
	 * billAmount, commissionAmount and amount are Integer, unlike the Long amounts in
	 * AddFinanceEvt, so values carried here are limited to the int range.
	 */
	@Desc("记帐金额（收益为订单金额，退款为退款金额，手工调帐为调帐金额）." )
	private Integer billAmount;

	@Desc("手续费金额（PAYOFF有效）." )
	private Integer commissionAmount;

	@Desc("结算金额." )
	private Integer amount;

	/**
	 * A single date; a range over addTime goes through minAddTime and maxAddTime instead.
	 */
	@Desc("生成日期." )
	private Date addTime;

	/**
	 * @see BillClearingStatus
	 */
	@Desc("结算状态 0为未结算，1为可结算、3为结算中，6为已结算已完成.")
	private BillClearingStatus clearingStatus;

	@Desc("结算说明." )
	private String remark;

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public Integer getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(Integer billAmount) {
		this.billAmount = billAmount;
	}

	public BillClearingStatus getClearingStatus() {
		return clearingStatus;
	}

	public void setClearingStatus(BillClearingStatus clearingStatus) {
		this.clearingStatus = clearingStatus;
	}

	public Integer getCommissionAmount() {
		return commissionAmount;
	}

	public void setCommissionAmount(Integer commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public BillType getType() {
		return type;
	}

	public void setType(BillType type) {
		this.type = type;
	}

	public Date getMinAddTime() {
		return minAddTime;
	}

	public void setMinAddTime(Date minAddTime) {
		this.minAddTime = minAddTime;
	}

	public Date getMaxAddTime() {
		return maxAddTime;
	}

	public void setMaxAddTime(Date maxAddTime) {
		this.maxAddTime = maxAddTime;
	}

	public String getFullStoreName() {
		return fullStoreName;
	}

	public void setFullStoreName(String fullStoreName) {
		this.fullStoreName = fullStoreName;
	}

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	@Override
	public String toString() {
		// Prints minAddTime and maxAddTime last, after the bill fields, and quotes only the string
		// fields.
		return "QueryBillEvt{" +
				"id=" + id +
				", storeId=" + storeId +
				", storeName='" + storeName + '\'' +
				", memberId=" + memberId +
				", fullStoreName='" + fullStoreName + '\'' +
				", type=" + type +
				", refId=" + refId +
				", billAmount=" + billAmount +
				", commissionAmount=" + commissionAmount +
				", amount=" + amount +
				", addTime=" + addTime +
				", clearingStatus=" + clearingStatus +
				", remark='" + remark + '\'' +
				", minAddTime=" + minAddTime +
				", maxAddTime=" + maxAddTime +
				'}';
	}
}
