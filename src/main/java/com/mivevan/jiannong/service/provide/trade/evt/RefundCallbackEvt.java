/*
 * Carries the outcome of a refund as reported back by the payment side. It holds the refund serial
 * number, a success flag, the third-party serial number, the return code and message, and who is
 * reporting. Every field is @NotNull, so bean validation rejects a callback that leaves any of
 * them unset.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("退款回调")
public class RefundCallbackEvt extends ServiceEvt {

    /**
     * Labelled the same way as the sn filter in QueryRefundEvt, which lets a callback be matched
     * to a refund transaction.
     */
    @Desc("退款流水号")
    @NotNull
    private String sn;

    @Desc("退款是否成功")
    @NotNull
    private Boolean success;

    @Desc("第三方交易流水号")
    @NotNull
    private String returnSn;

    @Desc("交易返回码")
    @NotNull
    private String returnCode;

    @Desc("交易返回信息")
    @NotNull
    private String returnInfo;

    /**
     * The operator role and name are required here, as they are on every command event in this
     * package.
     */
    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getReturnSn() {
        return returnSn;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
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

    @Override
    public String toString() {
        // Prints all seven fields, with string values in single quotes.
        return "RefundCallbackEvt{" +
                "sn='" + sn + '\'' +
                ", success=" + success +
                ", returnSn='" + returnSn + '\'' +
                ", returnCode='" + returnCode + '\'' +
                ", returnInfo='" + returnInfo + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
