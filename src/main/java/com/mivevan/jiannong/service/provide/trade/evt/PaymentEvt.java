/*
 * Records one payment against a pay order. It holds the amount, payment method and pay time,
 * optional payer details and a note, and the operator's role and name. The field initializer sets
 * payTime when the object is built, under either constructor. The five-argument constructor sets
 * exactly the five @NotNull fields; the rest are left to setters.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.PaymentMethod;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * 支付事件
 *
 */
@Desc("支付")
public class PaymentEvt extends ServiceEvt {

    // 支付信息

    @Desc("支付订单编码")
    @NotNull
    private String payOrderSn;

    /**
     * Amount in fen, e.g. 12.50 yuan is stored as 1250.
     */
    @Desc("支付金额（分）")
    @NotNull
    private Integer amount;

    /**
     * Required payment method.
     */
    @Desc("支付方式")
    @NotNull
    private PaymentMethod paymentMethod;

    /**
     * The initializer runs before either constructor body, so payTime is the creation moment
     * unless setPayTime replaces it.
     */
    @Desc("付款日期")
    private Date payTime = new Date();

    // 支付人信息

    @Desc("付款人姓名")
    private String payerName;

    /**
     * Optional payer account, e.g. a bank account number.
     */
    @Desc("付款账号（如：银行账号）")
    private String payerAccount;

    @Desc("付款人手机号")
    private String payerMobilePhone;

    // 操作者信息

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    /**
     * Required operator name, paired with operRole.
     */
    @Desc("操作者")
    @NotNull
    private String operator;

    /**
     * Optional free-text note.
     */
    @Desc("备注")
    private String note;

    /**
     * Only payTime is set here; the five required fields stay null until set.
     */
    public PaymentEvt() {
    }

    public PaymentEvt(String payOrderSn, Integer amount, PaymentMethod paymentMethod, OperRole operRole, String operator) {
        this.payOrderSn = payOrderSn;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
        this.operRole = operRole;
        this.operator = operator;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns the creation time unless it was overwritten.
     */
    public Date getPayTime() {
        return payTime;
    }

    /**
     * Accepts null, which clears the default time.
     */
    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    @Override
    public String toString() {
        // Prints every field, with string values in single quotes.
        return "PaymentEvt{" +
                "payOrderSn='" + payOrderSn + '\'' +
                ", amount=" + amount +
                ", paymentMethod=" + paymentMethod +
                ", payerName='" + payerName + '\'' +
                ", payerAccount='" + payerAccount + '\'' +
                ", payerMobilePhone='" + payerMobilePhone + '\'' +
                ", payTime=" + payTime +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                ", note='" + note + '\'' +
                '}';
    }
}
