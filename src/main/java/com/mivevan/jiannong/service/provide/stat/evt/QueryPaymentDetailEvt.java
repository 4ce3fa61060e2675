/*
 * Carries the filters for a payment-detail query: a date window, a payment method, a
 * third-party-only flag and a payment-state selector, all marked @Ignore, on top of
 * ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.stat.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.PaymentMethod;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询平台优惠券明细")
public class QueryPaymentDetailEvt extends ServiceQueryEvt {

    @Ignore
    @Desc("最大查询日期")
    private Date maxDateTime ;
    @Ignore
    @Desc("最小查询日期")
    private Date minDateTime ;
    @Ignore
    @Desc("支付方式（queryThiredPay有设置值时，忽略此值）")
    private PaymentMethod paymentMethod;
    @Ignore
    @Desc("只查询第三方支付的")
    private Boolean queryThiredPay;

    @Ignore
    @Desc("查询类型（paid 已支付）")
    private String type = "paid";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getQueryThiredPay() {
        return queryThiredPay;
    }

    public void setQueryThiredPay(Boolean queryThiredPay) {
        this.queryThiredPay = queryThiredPay;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Date getMinDateTime() {
        return minDateTime;
    }

    public void setMinDateTime(Date minDateTime) {
        this.minDateTime = minDateTime;
    }

    public Date getMaxDateTime() {
        return maxDateTime;
    }

    public void setMaxDateTime(Date maxDateTime) {
        this.maxDateTime = maxDateTime;
    }

    @Override
    public String toString() {
        return "QueryPaymentDetailEvt{" +
                "type='" + type + '\'' +
                ", queryThiredPay=" + queryThiredPay +
                ", paymentMethod=" + paymentMethod +
                ", minDateTime=" + minDateTime +
                ", maxDateTime=" + maxDateTime +
                '}';
    }
}
