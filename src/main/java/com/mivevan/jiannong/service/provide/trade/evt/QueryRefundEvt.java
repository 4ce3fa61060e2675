/*
 * Holds the filter criteria for looking up refund transaction records, from the refund's own
 * serial number through the payment it reverses to the third-party gateway reply and
 * reconciliation state. Each field is one optional criterion, set through its setter and read back
 * through its getter, alongside whatever ServiceQueryEvt contributes. Apart from the annotations,
 * the class has no logic: plain accessors and a toString that spells out every field.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.PaymentMethod;
import com.mivevan.jiannong.enums.RefundStatus;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

@Desc("退款查询")
public class QueryRefundEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Integer id;

    @Desc("退款交易流水号")
    private String sn;

    @Desc("退款单号")
    private String refundOrderSn;

    @Desc("会员ID")
    @Principal
    private Long memberId;

    /**
     * An Integer with no unit stated here. It is compared or stored as given, and null means it
     * was never set.
     */
    @Desc("退款金额")
    private Integer amount;

    @Desc("对应的支付交易号")
    private String paymentSn;

    @Ignore
    @Desc("支付方式")
    private PaymentMethod paymentMethod;

    @Desc("操作者角色")
    private OperRole operRole;

    @Desc("支付操作者")
    private String operator;

    /**
     * Uses the RefundStatus enum, the same type that QueryReturnEvt uses for its refundStatus
     * filter.
     */
    @Desc("交易结果")
    private RefundStatus status;

    /**
     * This field and the next two hold what the external payment channel sent back for the refund.
     */
    @Desc("第三方交易流水号")
    private String returnSn;

    @Desc("交易返回码")
    private String returnCode;

    @Desc("交易返回信息")
    private String returnInfo;

    /**
     * Kept as a free-form String rather than an enum, so no set of allowed values is enforced
     * here.
     */
    @Desc("对账状态")
    private String checkStatus;

    @Desc("对账结果")
    private String checkResult;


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

    public String getRefundOrderSn() {
        return refundOrderSn;
    }

    public void setRefundOrderSn(String refundOrderSn) {
        this.refundOrderSn = refundOrderSn;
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

    public String getPaymentSn() {
        return paymentSn;
    }

    public void setPaymentSn(String paymentSn) {
        this.paymentSn = paymentSn;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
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

    public RefundStatus getStatus() {
        return status;
    }

    public void setStatus(RefundStatus status) {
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and other fields are printed bare. A null
        // field shows as the text null, because string concatenation turns a null reference into
        // "null".
        return "QueryRefundEvt{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", refundOrderSn='" + refundOrderSn + '\'' +
                ", memberId=" + memberId +
                ", amount=" + amount +
                ", paymentSn='" + paymentSn + '\'' +
                ", paymentMethod=" + paymentMethod +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                ", status=" + status +
                ", returnSn='" + returnSn + '\'' +
                ", returnCode='" + returnCode + '\'' +
                ", returnInfo='" + returnInfo + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", checkResult='" + checkResult + '\'' +
                '}';
    }
}
