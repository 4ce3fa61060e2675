/*
 * Gathers the criteria for looking up payment records; an instance is built empty, by id or by
 * transaction serial number, and then refined through setters. Most fields carry only a @Desc
 * label. The four time bounds instead pair @Eq, which names a snake_case column, with @Operator,
 * which names the comparison. Three Boolean fields marked @Ignore stand apart from that mapping.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.common.annotation.Operator;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.PaymentMethod;
import com.mivevan.jiannong.enums.PaymentStatus;
import com.mivevan.jiannong.enums.PaymentType;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

public class QueryPaymentEvt extends ServiceQueryEvt {

    /**
     * id is an Integer, while memberId is a Long. The QueryPaymentEvt(Integer) constructor fills
     * only this field.
     */
    @Desc("ID")
    private Integer id;

    @Desc("支付交易流水号")
    private String sn;

    @Desc("支付单号")
    private String payOrderSn;

    @Desc("支付类型")
    private PaymentType type;

    @Desc("会员ID")
    @Principal
    private Long memberId;

    @Desc("支付金额")
    private Integer amount;

    @Desc("支付方式")
    private PaymentMethod paymentMethod;

    @Desc("付款人姓名")
    private String payerName;

    @Desc("付款账号（如：银行账号）")
    private String payerAccount;

    @Desc("付款人手机号")
    private String payerMobilePhone;

    @Desc("是否加载支付方式")
    @Ignore
    private Boolean loadPaymentMethod;

    @Desc("退款优先级（来源支付方式）")
    private Integer refundPriority;

    @Eq(value = "add_time")
    @Operator(value = ">=")
    @Desc("查询到最小添加时间")
    private Date minAddTime;

    @Eq(value = "add_time")
    @Operator(value = "<=")
    @Desc("查询到最大添加时间")
    private Date maxAddTime;

    @Eq(value = "pay_time")
    @Operator(value = ">=")
    @Desc("查询到最小付款时间")
    private Date minPayTime;

    @Eq(value = "pay_time")
    @Operator(value = "<=")
    @Desc("查询到最大付款时间")
    private Date maxPayTime;

    @Desc("交易完成时间")
    private Date finishedTime;

    /**
     * operRole is an enum, but operator is a plain String, so any text a caller sets is carried as
     * given.
     */
    @Desc("操作者角色")
    private OperRole operRole;

    @Desc("支付操作者")
    private String operator;

    @Desc("交易结果 交易成功 交易失败")
    private PaymentStatus status;

    @Desc("第三方交易流水号")
    private String returnSn;

    @Desc("交易返回码")
    private String returnCode;

    @Desc("交易返回信息")
    private String returnInfo;

    /**
     * checkStatus and checkResult are plain strings rather than enums like status, so no set of
     * allowed values is enforced here.
     */
    @Desc("对账状态")
    private String checkStatus;

    @Desc("对账结果")
    private String checkResult;

    @Desc("对账时间")
    private Date checkTime;

    /**
     * pay and audit are Boolean objects rather than primitives. Null, true and false are three
     * separate states for anyone reading these getters.
     */
    @Ignore
    @Desc("是否支付")
    private Boolean pay;

    @Ignore
    @Desc("是否审核")
    private Boolean audit;

    /**
     * Leaves every field null, so all criteria come only from later setter calls.
     */
    public QueryPaymentEvt() {
    }


    /**
     * Sets only id; all other criteria stay null.
     */
    public QueryPaymentEvt(Integer id) {
        this.id = id;
    }

    /**
     * Sets only sn. Because the other one-argument constructor takes an Integer, a call with a
     * typed argument picks its constructor by type. A bare null literal matches both constructors
     * and will not compile without a cast.
     */
    public QueryPaymentEvt(String sn) {
        this.sn = sn;
    }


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

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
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

    public Boolean getLoadPaymentMethod() {
        return loadPaymentMethod;
    }

    public void setLoadPaymentMethod(Boolean loadPaymentMethod) {
        this.loadPaymentMethod = loadPaymentMethod;
    }

    public Integer getRefundPriority() {
        return refundPriority;
    }

    public void setRefundPriority(Integer refundPriority) {
        this.refundPriority = refundPriority;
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

    public Date getMinPayTime() {
        return minPayTime;
    }

    public void setMinPayTime(Date minPayTime) {
        this.minPayTime = minPayTime;
    }

    public Date getMaxPayTime() {
        return maxPayTime;
    }

    public void setMaxPayTime(Date maxPayTime) {
        this.maxPayTime = maxPayTime;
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

    public Boolean getPay() {
        return pay;
    }

    public void setPay(Boolean pay) {
        this.pay = pay;
    }

    public Boolean getAudit() {
        return audit;
    }

    public void setAudit(Boolean audit) {
        this.audit = audit;
    }

    @Override
    public String toString() {
        // StringBuilder.append writes null fields as null. String fields are wrapped in single
        // quotes, so an unset sn prints as sn='null' and looks the same as the text null. Every
        // field is written, including payer name, account and mobile phone.
        final StringBuilder sb = new StringBuilder("QueryPaymentEvt{");
        sb.append("id=").append(id);
        sb.append(", sn='").append(sn).append('\'');
        sb.append(", payOrderSn='").append(payOrderSn).append('\'');
        sb.append(", type=").append(type);
        sb.append(", memberId=").append(memberId);
        sb.append(", amount=").append(amount);
        sb.append(", paymentMethod=").append(paymentMethod);
        sb.append(", payerName='").append(payerName).append('\'');
        sb.append(", payerAccount='").append(payerAccount).append('\'');
        sb.append(", payerMobilePhone='").append(payerMobilePhone).append('\'');
        sb.append(", loadPaymentMethod=").append(loadPaymentMethod);
        sb.append(", refundPriority=").append(refundPriority);
        sb.append(", minAddTime=").append(minAddTime);
        sb.append(", maxAddTime=").append(maxAddTime);
        sb.append(", minPayTime=").append(minPayTime);
        sb.append(", maxPayTime=").append(maxPayTime);
        sb.append(", finishedTime=").append(finishedTime);
        sb.append(", operRole=").append(operRole);
        sb.append(", operator='").append(operator).append('\'');
        sb.append(", status=").append(status);
        sb.append(", returnSn='").append(returnSn).append('\'');
        sb.append(", returnCode='").append(returnCode).append('\'');
        sb.append(", returnInfo='").append(returnInfo).append('\'');
        sb.append(", checkStatus='").append(checkStatus).append('\'');
        sb.append(", checkResult='").append(checkResult).append('\'');
        sb.append(", checkTime=").append(checkTime);
        sb.append(", pay=").append(pay);
        sb.append(", audit=").append(audit);
        sb.append('}');
        return sb.toString();
    }
}
