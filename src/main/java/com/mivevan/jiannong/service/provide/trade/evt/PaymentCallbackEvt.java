/*
 * Carries the result a payment transaction reports back. It holds the payment serial number, a
 * success flag, the returned serial, a return code and message, optional payer details and the
 * operator's role and name. Every field has a plain getter and setter with no checks. toString
 * prints each field, with string values wrapped in single quotes.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 支付回调事件
 *
 */
@Desc("支付回调")
public class PaymentCallbackEvt extends ServiceEvt {

    /**
     * Required serial number of the payment transaction this callback reports on.
     */
    @Desc("支付交易流水号")
    @NotNull
    private String sn;

    @Desc("支付交易是否成功")
    @NotNull
    private Boolean success;

    /**
     * Required serial number returned with the result, kept apart from sn.
     */
    @Desc("返回交易流水号")
    @NotNull
    private String returnSn;

    /**
     * Required return code, stored exactly as given.
     */
    @Desc("交易返回码")
    @NotNull
    private String returnCode;

    /**
     * Required return message text.
     */
    @Desc("交易返回信息")
    @NotNull
    private String returnInfo;

    // 支付人信息

    @Desc("付款人姓名")
    private String payerName;

    /**
     * Optional, like the other payer fields, so any of them may stay null.
     */
    @Desc("付款账号（如：银行账号）")
    private String payerAccount;

    /**
     * Optional payer mobile number.
     */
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

    public PaymentCallbackEvt() {
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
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

    @Override
    public String toString() {
        // Prints all ten fields, with string values in single quotes, so a null one shows as
        // 'null'.
        return "PaymentCallbackEvt{" +
                "sn='" + sn + '\'' +
                ", success=" + success +
                ", returnSn='" + returnSn + '\'' +
                ", returnCode='" + returnCode + '\'' +
                ", returnInfo='" + returnInfo + '\'' +
                ", payerName='" + payerName + '\'' +
                ", payerAccount='" + payerAccount + '\'' +
                ", payerMobilePhone='" + payerMobilePhone + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
