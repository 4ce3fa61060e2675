/*
 * Describes applying one voucher to an order: voucher id, member, order number, order price,
 * deducted amount, and the operator with their role. All seven fields are marked @NotNull. The two
 * amounts are labelled in fen and held as Integer. The event can be filled through setters or
 * through the seven-argument constructor.
 */
package com.mivevan.jiannong.service.provide.marketing.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 使用优惠券
 */
@Desc("使用优惠券")
public class UseVoucherEvt extends ServiceEvt {

    @Desc("优惠券ID")
    @NotNull
    private Long id;

    @Desc("会员ID")
    @NotNull
    private Long memberId;

    @Desc("使用该优惠券的订单编号")
    @NotNull
    private String orderSn;

    /**
     * Its label gives fen, so an order of 128.50 yuan is passed as 12850.
     */
    @Desc("订单金额（分）")
    @NotNull
    private Integer orderPrice;

    /**
     * The amount the voucher takes off, also labelled in fen. A 20-yuan deduction is passed as
     * 2000.
     */
    @Desc("抵用金额（分）")
    @NotNull
    private Integer usedPrice;


    @Desc("操作者类型")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    /**
     * Leaves every field null. All seven must be set before the event is validated.
     */
    public UseVoucherEvt() {
    }

    /**
     * orderPrice and usedPrice are both Integer and sit next to each other, so swapped arguments
     * still compile. Only the position tells the order price from the deducted amount.
     */
    public UseVoucherEvt(Long id, Long memberId, String orderSn, Integer orderPrice,  Integer usedPrice,OperRole operRole, String operator) {
        this.id = id;
        this.memberId = memberId;
        this.orderSn = orderSn;
        this.orderPrice = orderPrice;
        this.usedPrice=usedPrice;
        this.operRole = operRole;
        this.operator = operator;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Integer getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(Integer orderPrice) {
        this.orderPrice = orderPrice;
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

    public Integer getUsedPrice() {
        return usedPrice;
    }

    public void setUsedPrice(Integer usedPrice) {
        this.usedPrice = usedPrice;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and quoted strings show a null value as 'null'.
        return "UseVoucherEvt{" +
                "id=" + id +
                ", memberId=" + memberId +
                ", orderSn='" + orderSn + '\'' +
                ", orderPrice=" + orderPrice +
                ", usedPrice=" + usedPrice +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
