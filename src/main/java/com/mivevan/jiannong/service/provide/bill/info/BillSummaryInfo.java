/*
 * Holds one settlement summary row as a serializable bean: the bill's id and number, its cycle,
 * the store or member being settled, start and end dates, Integer amount totals, and status,
 * payment and file-generation details. Values pass unchanged through plain getters and setters.
 * Identity rests on id alone, since equals and hashCode read only that field, so two instances
 * with the same id count as the same bill whatever else they hold. Two private helpers turn the
 * memberType and status enums into description text, falling back to an empty string when unset.
 */
package com.mivevan.jiannong.service.provide.bill.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BillStatus;
import com.mivevan.jiannong.enums.MemberType;

import java.io.Serializable;
import java.util.Date;

/**
 * 结算单（汇总）
 *
 */
@Desc("结算单（汇总）")
public class BillSummaryInfo implements Serializable {

    /**
     * The only field equals and hashCode use; changing it while the object sits in a HashSet or is
     * a HashMap key leaves it in the wrong bucket, so set it before storing the object in such
     * collections.
     */
    private Long id;

    /**
     * Bill number; it plays no part in equality, so two summaries with different numbers but the
     * same id are equal.
     */
    private String sn;

    //结算周期
    private String cycle;

    //结算商家ID
    private Long storeId;

    //结算商家名称
    private String storeName;


    @Desc("结算用户ID")
    private Long memberId;

    @Desc("结算用户名称")
    private String memberName;

    @Desc("结算用户类型")
    private MemberType memberType;

    private Date startDate; //结算开始日期

    private Date endDate; //结算截止日期

    //结算时间内该结算商家所有订单流水的金额之和
    private Integer orderAmount;

    //结算时间内该结算商家所有订单流水的配送费之和
    private Integer shippingFee;

    //结算时间内该结算商家所有订单流水的退款金额之和
    private Integer returnAmount;

    //结算时间内该结算商家所有订单流水的抽佣金额之和
    private Integer commissionAmount;

    //结算时间内该结算商家所有订单流水的返抽佣金额之和
    private Integer commissionReturnAmount;

    //结算时间内该结算商家所有订单流水的促销费金额之和
    private Integer promotionAmount;

    //结算时间内结算订单的应结算金额之和
    private Integer amount;

    //结算商家数量
    private Integer storeNumber;

    /**
     * Date fields are returned by their getters as the same objects they hold, so mutating a
     * returned Date changes this summary.
     */
    private Date addTime;

    //结算状态
    private BillStatus status;

    //支付日期
    private Date payDate;

    //支付内容
    private String payContent;

    //该批次结算单是否已生成
    private Boolean isCreate;

    //结算完成时间
    private Date completedTime;

    //生成文件时间
    private Date createFileTime;

    /**
     * Free text; toString prints it without the quotes used for the other String fields.
     */
    private String remark;

    public Integer getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(Integer storeNumber) {
        this.storeNumber = storeNumber;
    }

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

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public MemberType getMemberType() {
        return memberType;
    }

    public void setMemberType(MemberType memberType) {
        this.memberType = memberType;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Amount totals are Integer here while FinanceInfo keeps comparable totals as Long, so moving
     * a value from there to here needs an explicit narrowing conversion.
     */
    public Integer getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Integer orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Integer getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(Integer shippingFee) {
        this.shippingFee = shippingFee;
    }

    public Integer getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(Integer returnAmount) {
        this.returnAmount = returnAmount;
    }

    public Integer getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(Integer commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public Integer getCommissionReturnAmount() {
        return commissionReturnAmount;
    }

    public void setCommissionReturnAmount(Integer commissionReturnAmount) {
        this.commissionReturnAmount = commissionReturnAmount;
    }

    public Integer getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(Integer promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public BillStatus getStatus() {
        return status;
    }

    public void setStatus(BillStatus status) {
        this.status = status;
    }

    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public String getPayContent() {
        return payContent;
    }

    public void setPayContent(String payContent) {
        this.payContent = payContent;
    }

    /**
     * Returns the boxed Boolean, which is null until setIsCreate is called; unboxing it into a
     * boolean while null throws NullPointerException.
     */
    public Boolean getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(Boolean isCreate) {
        this.isCreate = isCreate;
    }

    public Date getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(Date completedTime) {
        this.completedTime = completedTime;
    }

    public Date getCreateFileTime() {
        return createFileTime;
    }

    public void setCreateFileTime(Date createFileTime) {
        this.createFileTime = createFileTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Yields the enum's getDesc text, or an empty string when memberType is null, so callers
     * inside the class need no null check.
     */
    private String getMemberTypeDesc() {
        return memberType != null ? memberType.getDesc() : "";
    }

    /**
     * Same pattern for status: its getDesc text, or an empty string when status is null.
     */
    private String getsStatusDesc() {
        return status != null ? status.getDesc() : "";
    }

    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits to true before any field is read.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain BillSummaryInfo.
        if (o == null || getClass() != o.getClass()) return false;
        BillSummaryInfo that = (BillSummaryInfo) o;
        // Compares only ids; when both are null the result is true, so two unsaved summaries with
        // id null are equal and a HashSet keeps just one of them.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        // Matches equals: every summary with a null id hashes to 0, and equal ids give equal
        // hashes.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints storeNumber right after storeName rather than in declaration order, and uses the
        // enum toString for memberType and status, not the description helpers.
        return "BillSummaryInfo{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", cycle='" + cycle + '\'' +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", storeNumber=" + storeNumber +
                ", memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", memberType=" + memberType +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", orderAmount=" + orderAmount +
                ", shippingFee=" + shippingFee +
                ", returnAmount=" + returnAmount +
                ", commissionAmount=" + commissionAmount +
                ", commissionReturnAmount=" + commissionReturnAmount +
                ", promotionAmount=" + promotionAmount +
                ", amount=" + amount +
                ", addTime=" + addTime +
                ", status=" + status +
                ", payDate=" + payDate +
                ", payContent='" + payContent + '\'' +
                ", isCreate=" + isCreate +
                ", completedTime=" + completedTime +
                ", createFileTime=" + createFileTime +
                ", remark=" + remark +
                '}';
    }
}
