/*
 * Records one payment transaction: who paid, how much, by which method, its result, third-party
 * return data and reconciliation state. Identity rests on the numeric id alone, because equals and
 * hashCode read nothing else. All other fields are plain get/set state that callers fill in.
 * memberInfo and paymentMethodInfo hold looked-up objects beside the key fields memberId and
 * paymentMethod, and nothing here keeps each pair in step. toString prints every field, including
 * the nested objects through their own toString.
 */
package com.mivevan.jiannong.service.provide.trade.info;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.PaymentMethod;
import com.mivevan.jiannong.enums.PaymentStatus;
import com.mivevan.jiannong.enums.PaymentType;
import com.mivevan.jiannong.service.provide.infoprovide.info.PaymentMethodInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付单对象
 */
@Desc("支付单对象")
public class PaymentInfo implements Serializable {
    /**
     * This is the only field that equals and hashCode read. Changing it while the object sits in a
     * HashSet or serves as a HashMap key leaves it under its old hash, so later lookups miss it.
     */
    @Desc("id")
    private Integer id;
    @Desc("支付交易流水号")
    private String sn;
    /**
     * The payment order is referenced here only by its number as a String; no object link to it is
     * held.
     */
    @Desc("支付单号")
    private String payOrderSn;
    @Desc("支付类型")
    private PaymentType type;
    @Desc("会员ID")
    private Long memberId;
    /**
     * Setting memberInfo does not update memberId, and setting memberId does not update
     * memberInfo.
     */
    @Ignore
    @Desc("会员信息")
    private MemberInfo memberInfo;
    /**
     * amount and refundAmount are set independently, and this class does no arithmetic or bound
     * check between them. Any remaining refundable figure must be computed by the caller: amount
     * 1000 with refundAmount 300 leaves 700.
     */
    @Desc("支付金额")
    private Integer amount;
    /**
     * originalValue is stored beside amount, not derived from it; both are nullable Integers.
     */
    @Desc(" 原值（如：积分）")
    private Integer originalValue;
    @Desc("已退金额")
    private Integer refundAmount;
    @Desc("支付方式")
    private PaymentMethod paymentMethod;
    /**
     * As with memberInfo, this looked-up object is not tied to the paymentMethod enum field, and
     * either can be set without the other.
     */
    @Ignore
    @Desc("支付方式信息")
    private PaymentMethodInfo paymentMethodInfo;
    @Desc("付款人姓名")
    private String payerName;
    @Desc(" 付款账号（如：银行账号）")
    private String payerAccount;
    @Desc("付款人手机号")
    private String payerMobilePhone;
    /**
     * Being a boxed Integer, the priority can be null, so any sort over it has to handle null
     * before comparing values.
     */
    @Desc("退款优先级（来源支付方式）")
    private Integer refundPriority;
    /**
     * payTime, addTime and finishedTime are set separately. Date is mutable and the getters return
     * the stored instance, so editing a returned Date changes this record.
     */
    @Desc("支付时间")
    private Date payTime;
    @Desc("记录时间")
    private Date addTime;
    @Desc("交易完成时间")
    private Date finishedTime;
    @Desc("支付备注")
    private String note;
    @Desc("操作者角色")
    private OperRole operRole;
    @Desc("支付操作者")
    private String operator;
    @Desc("交易结果")
    private PaymentStatus status;
    @Desc("第三方交易流水号")
    private String returnSn;
    @Desc("交易返回码")
    private String returnCode;
    @Desc("交易返回信息")
    private String returnInfo;
    @Desc("交易返回凭证")
    private String returnStub;
    /**
     * checkStatus and checkResult are free Strings rather than enums, so any text is accepted.
     * Comparisons against expected values must use String.equals, not ==.
     */
    @Desc("对账状态 wait checking success failure")
    private String checkStatus;
    @Desc("对账结果 unflat flat")
    private String checkResult;
    @Desc("对账时间")
    private Date checkTime;
    /**
     * notifyUrl and returnUrl are plain Strings carried with the record. They are printed by
     * toString but take no part in equality.
     */
    @Ignore
    @Desc("异步通知回调URL")
    private String notifyUrl;
    @Ignore
    @Desc("同步通知回调URL")
    private String returnUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public PaymentType getType() {
        return type;
    }

    public void setType(PaymentType type) {
        this.type = type;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Integer refundAmount) {
        this.refundAmount = refundAmount;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Integer getRefundPriority() {
        return refundPriority;
    }

    public void setRefundPriority(Integer refundPriority) {
        this.refundPriority = refundPriority;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Date getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(Date finishedTime) {
        this.finishedTime = finishedTime;
    }

    public OperRole getOperRole() {
        return operRole;
    }

    public void setOperRole(OperRole operRole) {
        this.operRole = operRole;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public PaymentStatus getStatus() {
        return status;
    }

    public void setStatus(PaymentStatus status) {
        this.status = status;
    }

    public String getReturnSn() {
        return returnSn;
    }

    public void setReturnSn(String returnSn) {
        this.returnSn = returnSn;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public PaymentMethodInfo getPaymentMethodInfo() {
        return paymentMethodInfo;
    }

    public void setPaymentMethodInfo(PaymentMethodInfo paymentMethodInfo) {
        this.paymentMethodInfo = paymentMethodInfo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(Integer originalValue) {
        this.originalValue = originalValue;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayerAccount() {
        return payerAccount;
    }

    public void setPayerAccount(String payerAccount) {
        this.payerAccount = payerAccount;
    }

    public String getPayerMobilePhone() {
        return payerMobilePhone;
    }

    public void setPayerMobilePhone(String payerMobilePhone) {
        this.payerMobilePhone = payerMobilePhone;
    }

    public String getReturnStub() {
        return returnStub;
    }

    public void setReturnStub(String returnStub) {
        this.returnStub = returnStub;
    }

    /**
     * Equality ignores every field but id, so two records with id 7 are equal even when their
     * amounts or statuses differ.
     */
    @Override
    public boolean equals(Object o) {
        // result starts true, so the same reference returns true without any field being read.
        boolean result = true;
        if (this != o) {
            // Comparing getClass() rather than using instanceof means an instance of a subclass
            // never equals a plain PaymentInfo.
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                PaymentInfo that = (PaymentInfo) o;
                // With id 7 on this side, Integer.equals gives true for 7 and false for another
                // value or for null.
                if (this.id != null) {
                    result = this.id.equals(that.id);
                } else if (that.id != null) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Mirrors equals: an object with a null id hashes to 0, so records that compare equal,
     * including two with null ids, always share a hash.
     */
    @Override
    public int hashCode() {
        // Integer.hashCode is the int value itself, so id 42 hashes to 42.
        return this.id != null ? this.id.hashCode() : 0;
    }

    /**
     * String fields are wrapped in single quotes, so a null String prints as 'null' and cannot be
     * told apart from the text "null". The output includes the payer name, account and phone
     * fields.
     */
    @Override
    public String toString() {
        return "PaymentInfo{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", payOrderSn='" + payOrderSn + '\'' +
                ", type=" + type +
                ", memberId=" + memberId +
                ", memberInfo=" + memberInfo +
                ", amount=" + amount +
                ", originalValue=" + originalValue +
                ", refundAmount=" + refundAmount +
                ", paymentMethod=" + paymentMethod +
                ", paymentMethodInfo=" + paymentMethodInfo +
                ", payerName='" + payerName + '\'' +
                ", payerAccount='" + payerAccount + '\'' +
                ", payerMobilePhone='" + payerMobilePhone + '\'' +
                ", refundPriority=" + refundPriority +
                ", payTime=" + payTime +
                ", addTime=" + addTime +
                ", finishedTime=" + finishedTime +
                ", note='" + note + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                ", status=" + status +
                ", returnSn='" + returnSn + '\'' +
                ", returnCode='" + returnCode + '\'' +
                ", returnInfo='" + returnInfo + '\'' +
                ", returnStub='" + returnStub + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", checkResult='" + checkResult + '\'' +
                ", checkTime=" + checkTime +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", returnUrl='" + returnUrl + '\'' +
                '}';
    }
}
