/*
 * Holds filter values for a query over bill summaries, which can be picked by id, sn, store,
 * member, cycle, status or the clearing-file flag. Date fields annotated @Gte and @Lte act as
 * bounds: minAddTime and maxAddTime on addTime, minStartDate on startDate and maxEndDate on
 * endDate, while endDate itself is a plain value. Nothing here checks that a lower bound comes
 * before its upper bound.
 */
package com.mivevan.jiannong.service.provide.bill.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BillStatus;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

/**
 * 结算查询
 */
@Desc("结算信息")
public class QueryBillSummaryEvt extends ServiceQueryEvt {


	/**
	 * Both add-time bounds target the same addTime property, so setting both gives a window on it.
	 */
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

	@Desc("结算编码")
	private String sn;


	@Like
	@Desc("店铺名")
	private String storeName;

	@Desc("结算用户ID")
	private Long memberId;

	@Desc("结算帐期年月")
	private String cycle;

	@Desc("结算单状态")
	private BillStatus status;


	/**
	 * A boxed Boolean, so it has a third, unset state besides true and false.
	 */
	@Desc("是否生成过清算文件")
	private Boolean isCreate;


	/**
	 * minStartDate and maxEndDate bound two different properties, startDate and endDate, so
	 * together they look at a summary's whole span rather than at one column.
	 */
	@Gte("startDate")
	@Desc("最小开始时间")
	private Date minStartDate;

	@Lte("endDate")
	@Desc("最大结束时间")
	private Date maxEndDate;

	/**
	 * Carries no annotation, unlike maxEndDate, which targets the same endDate property.
	 */
	@Desc("结束时间")
	private Date endDate;


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}


	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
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

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public String getCycle() {
		return cycle;
	}

	public void setCycle(String cycle) {
		this.cycle = cycle;
	}

	public BillStatus getStatus() {
		return status;
	}

	public void setStatus(BillStatus status) {
		this.status = status;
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

	public Date getMinStartDate() {
		return minStartDate;
	}

	public void setMinStartDate(Date minStartDate) {
		this.minStartDate = minStartDate;
	}

	public Date getMaxEndDate() {
		return maxEndDate;
	}

	public void setMaxEndDate(Date maxEndDate) {
		this.maxEndDate = maxEndDate;
	}



	public Boolean getIsCreate() {
		return isCreate;
	}

	public void setIsCreate(Boolean isCreate) {
		this.isCreate = isCreate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	@Override
	public String toString() {
		// Prints the fields for logging, with the string fields quoted and unset values shown as
		// null.
		return "QueryBillSummaryEvt{" +
				"id=" + id +
				", storeId=" + storeId +
				", storeName='" + storeName + '\'' +
				", memberId=" + memberId +
				", cycle='" + cycle + '\'' +
				", status=" + status +
				", minAddTime=" + minAddTime +
				", maxAddTime=" + maxAddTime +
				", minStartDate=" + minStartDate +
				", maxEndDate=" + maxEndDate +
				", endDate=" + endDate +
				", isCreate=" + isCreate +
				'}';
	}
}
