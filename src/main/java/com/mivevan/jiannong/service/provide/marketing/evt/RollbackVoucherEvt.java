/*
 * Describes rolling back a voucher that was used on an order: which voucher, the member, the order
 * number, and who performs the operation. Four of its six fields are marked @NotNull. The voucher
 * id and the code are the two that are not. It can be built empty and filled through setters, or
 * filled at once through the six-argument constructor.
 */
package com.mivevan.jiannong.service.provide.marketing.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 退回使用的优惠券
 */
@Desc("回滚使用的优惠券")
public class RollbackVoucherEvt extends ServiceEvt {

    @Desc("优惠券ID")
    private Long id;

    @Desc("优惠券码")
    private String code;

    @Desc("会员ID")
    @NotNull
    private Long memberId;

    @Desc("使用该优惠券的订单编号")
    @NotNull
    private String orderSn;


    @Desc("操作者类型")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public RollbackVoucherEvt() {
    }

    public RollbackVoucherEvt(Long id, String code, Long memberId, String orderSn, OperRole operRole, String operator) {
        this.id = id;
        this.code = code;
        this.memberId = memberId;
        this.orderSn = orderSn;
        this.operRole = operRole;
        this.operator = operator;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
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
        // String fields are quoted, so a null code, orderSn or operator prints as 'null'.
        return "RollbackVoucherEvt{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", memberId=" + memberId +
                ", orderSn='" + orderSn + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
