package com.mivevan.jiannong.service.provide.trade.info;

import com.mivevan.jiannong.enums.CheckAccountStatus;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.PaymentMethod;
import com.mivevan.jiannong.enums.RefundStatus;

import java.io.Serializable;
import java.util.Date;

/**
 * 退款信息
 */
public class RefundInfo implements Serializable {

    /**
     * 编号
     */
    private Integer id;

    /**
     * 退款交易号
     */
    private String sn;

    /**
     * 退款订单号
     */
    private String refundOrderSn;

    /**
     * 会员编号
     */
    private Long memberId;

    /**
     * 退款金额
     */
    private Integer amount;

    /**
     * 入款交易号
     */
    private String paymentSn;

    /**
     * 入款方式
     */
    private PaymentMethod paymentMethod;

    /**
     * 申请时间
     */
    private Date addTime;

    /**
     * 完成时间
     */
    private Date finishedTime;

    /**
     * 操作者角色
     */
    private OperRole operRole;

    /**
     * 操作者账号
     */
    private String operator;

    /**
     * 退款结果
     */
    private RefundStatus result;

    /**
     * 第三方退款返回流水号
     */
    private String returnSn;

    /**
     * 第三方退款返回码
     */
    private String returnCode;

    /**
     * 第三方退款返回信息
     */
    private String returnInfo;

    /**
     * 对账结果
     */
    private CheckAccountStatus checkStatus;

    /**
     * 对账备注
     */
    private String checkResult;

    /**
     * 对账时间
     */
    private Date checkTime;

    /**
     * 退款原始金额
     */
    private Integer originalValue;

    /**
     * 获取：编号
     *
     * @return 编号
     */
    public Integer getId() {
        return id;
    }

    /**
     * 设置：编号 @param id 编号
     */
    public void setId(Integer id) {
        // The id is the object's identity for equals and hashCode, so set it before the record
        // goes into a set or map key.
        this.id = id;
    }

    /**
     * 获取：退款交易号
     *
     * @return 退款交易号
     */
    public String getSn() {
        return sn;
    }

    /**
     * 设置：退款交易号 @param sn 退款交易号
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * 获取：退款订单编号
     *
     * @return 退款订单编号
     */
    public String getRefundOrderSn() {
        return refundOrderSn;
    }

    /**
     * 设置：退款订单编号 @param refundOrderSn 退款订单编号
     */
    public void setRefundOrderSn(String refundOrderSn) {
        this.refundOrderSn = refundOrderSn;
    }

    /**
     * 获取：会员编号
     *
     * @return 会员编号
     */
    public Long getMemberId() {
        return memberId;
    }

    /**
     * 设置：会员编号 @param memberId 会员编号
     */
    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }


    /**
     * 获取：退款金额
     *
     * @return 退款金额
     */
    public Integer getAmount() {
        // The amount is a boxed Integer and may be null until set, so callers doing arithmetic on
        // it must check first.
        return amount;
    }

    /**
     * 设置：退款金额 @param amount 退款金额
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * 获取：入款交易号
     *
     * @return 入款交易号
     */
    public String getPaymentSn() {
        return paymentSn;
    }

    /**
     * 设置：入款交易号 @param paymentSn 入款交易号
     */
    public void setPaymentSn(String paymentSn) {
        this.paymentSn = paymentSn;
    }

    /**
     * 获取：入款方式
     *
     * @return 入款方式
     */
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * 设置：入款方式 @param paymentMethod 入款方式
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * 获取：申请时间
     *
     * @return 申请时间
     */
    public Date getAddTime() {
        return addTime;
    }

    /**
     * 设置：申请时间 @param addTime 申请时间
     */
    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    /**
     * 获取：完成时间
     *
     * @return 完成时间
     */
    public Date getFinishedTime() {
        return finishedTime;
    }

    /**
     * 设置：完成时间 @param finishedTime 完成时间
     */
    public void setFinishedTime(Date finishedTime) {
        this.finishedTime = finishedTime;
    }

    /**
     * 获取：操作者角色
     *
     * @return 操作者角色
     */
    public OperRole getOperRole() {
        return operRole;
    }

    /**
     * 设置：操作者角色 @param operRole 操作者角色
     */
    public void setOperRole(OperRole operRole) {
        this.operRole = operRole;
    }

    /**
     * 获取：操作者账号
     *
     * @return 操作者账号
     */
    public String getOperator() {
        return operator;
    }

    /**
     * 设置：操作者账号 @param operator 操作者账号
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * 获取：退款结果
     *
     * @return 退款结果
     */
    public RefundStatus getResult() {
        return result;
    }

    /**
     * 设置：退款结果 @param result 退款结果
     */
    public void setResult(RefundStatus result) {
        // The outcome is held as a RefundStatus enum, and the three return fields below carry
        // whatever the third-party refund call reported.
        this.result = result;
    }

    /**
     * 获取：第三方退款返回流水号
     *
     * @return 第三方退款返回流水号
     */
    public String getReturnSn() {
        return returnSn;
    }

    /**
     * 设置：第三方退款返回流水号 @param returnSn 第三方退款返回流水号
     */
    public void setReturnSn(String returnSn) {
        this.returnSn = returnSn;
    }

    /**
     * 获取：第三方退款返回码
     *
     * @return 第三方退款返回码
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * 设置：第三方退款返回码 @param returnCode 第三方退款返回码
     */
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * 获取：第三方退款返回信息
     *
     * @return 第三方退款返回信息
     */
    public String getReturnInfo() {
        return returnInfo;
    }

    /**
     * 设置：第三方退款返回信息 @param returnInfo 第三方退款返回信息
     */
    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    /**
     * 获取：对账结果
     *
     * @return 对账结果
     */
    public CheckAccountStatus getCheckStatus() {
        return checkStatus;
    }

    /**
     * 设置：对账结果 @param checkStatus 对账结果
     */
    public void setCheckStatus(CheckAccountStatus checkStatus) {
        // The check status, note and time record reconciliation separately from the refund result,
        // so a refund can have a result with no check yet.
        this.checkStatus = checkStatus;
    }

    /**
     * 获取：对账备注
     *
     * @return 对账备注
     */
    public String getCheckResult() {
        return checkResult;
    }

    /**
     * 设置：对账备注 @param checkResult 对账备注
     */
    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    /**
     * 获取：对账时间
     *
     * @return 对账时间
     */
    public Date getCheckTime() {
        return checkTime;
    }

    /**
     * 设置：对账时间 @param checkTime 对账时间
     */
    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * Equality rests on id alone, so two records with the same id are equal even if every other
     * field differs. Two records that both have no id yet are also equal to each other. The
     * getClass check means an instance of a subclass is never equal to a RefundInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RefundInfo that = (RefundInfo) o;

        // When both ids are null this returns true, so a HashSet keeps only one of several unsaved
        // refunds.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, so it hashes id only and gives 0 for a null id.
        // Changing id through setId while the object sits in a hash-based collection leaves it
        // under its old hash, where lookups will no longer find it.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The output includes the operator account and third-party return data, so anything that
        // logs it writes those values too.
        return "RefundInfo{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", refundOrderSn='" + refundOrderSn + '\'' +
                ", memberId=" + memberId +
                ", amount=" + amount +
                ", paymentSn='" + paymentSn + '\'' +
                ", paymentMethod=" + paymentMethod +
                ", addTime=" + addTime +
                ", finishedTime=" + finishedTime +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                ", result=" + result +
                ", returnSn='" + returnSn + '\'' +
                ", returnCode='" + returnCode + '\'' +
                ", returnInfo='" + returnInfo + '\'' +
                ", checkStatus=" + checkStatus +
                ", checkResult='" + checkResult + '\'' +
                ", checkTime=" + checkTime +
                '}';
    }
}
