/*
 * Describes one account change for changeAccount. It holds the member id, a business type,
 * optional changed amounts and frozen amounts, an optional new status, and an audit trail of
 * description, order number, operator role and operator. id, type, description, operRole and
 * operator are required by @NotNull. description is capped at 1000 characters and operator at 100.
 */
package com.mivevan.jiannong.service.provide.account.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.MemberAccountType;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import com.mivevan.jiannong.service.provide.account.enums.AccountStatus;

import javax.validation.constraints.Size;
import javax.validation.constraints.NotNull;

/**
 * 变更账户事件
 */
public class ChangeAccountEvt extends ServiceEvt {

    @Desc("会员ID")
    @Principal
    @NotNull
    @Ignore
    private Long id;

    @Desc("业务类型")
    @NotNull
    private MemberAccountType type;

    /**
     * Amounts are Integer fen, so one field holds at most Integer.MAX_VALUE fen, 21,474,836.47
     * yuan. A null field means no value was given for that amount.
     */
    @Desc("变更的余额（分）")
    private Integer money;

    /**
     * Frozen amounts sit in fields separate from the changed amounts, and each may be null on its
     * own.
     */
    @Desc("冻结余额（分）")
    private Integer frozenMoney;

    /**
     * Points are a plain count, not fen.
     */
    @Desc("变更的积分（个）")
    private Integer points;

    @Desc("冻结积分（个）")
    private Integer frozenPoints;

    @Desc("变更的代金券金额（分）")
    private Integer coupon;

    /**
     * Money, points and coupon each have a frozen counterpart.
     */
    @Desc("冻结代金券（分）")
    private Integer frozenCoupon;

    /**
     * Quota is in fen and, unlike money, points and coupon, has no frozen field.
     */
    @Desc("变更的消费额度（分）")
    private Integer quota;

    /**
     * Lets the same event set a status such as FREEZE, alongside the amounts or without them.
     */
    @Desc("变更的账户状态")
    private AccountStatus status;

    @Desc("变更描述")
    @Size(max = 1000)
    @NotNull
    private String description;

    /**
     * Optional, with no size limit, unlike description and operator.
     */
    @Desc("订单流水号")
    private String orderSn;

    @Desc("操作者类型")
    @NotNull
    private OperRole operRole;

    /**
     * Capped at 100 characters and required, together with operRole.
     */
    @Desc("操作者")
    @Size(max = 100)
    @NotNull
    private String operator;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public MemberAccountType getType() {
        return type;
    }

    public void setType(MemberAccountType type) {
        this.type = type;
    }

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Integer getCoupon() {
        return coupon;
    }

    public void setCoupon(Integer coupon) {
        this.coupon = coupon;
    }

    public Integer getQuota() {
        return quota;
    }

    public void setQuota(Integer quota) {
        this.quota = quota;
    }

    public AccountStatus getStatus() {
        return status;
    }

    public void setStatus(AccountStatus status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public OperRole getOperRole() {
        return operRole;
    }

    public void setOperRole(OperRole operRole) {
        this.operRole = operRole;
    }

    public Integer getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(Integer frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public Integer getFrozenPoints() {
        return frozenPoints;
    }

    public void setFrozenPoints(Integer frozenPoints) {
        this.frozenPoints = frozenPoints;
    }

    public Integer getFrozenCoupon() {
        return frozenCoupon;
    }

    public void setFrozenCoupon(Integer frozenCoupon) {
        this.frozenCoupon = frozenCoupon;
    }

    @Override
    public String toString() {
        return "ChangeAccountEvt{" +
                "id=" + id +
                ", type=" + type +
                ", money=" + money +
                ", frozenMoney=" + frozenMoney +
                ", points=" + points +
                ", frozenPoints=" + frozenPoints +
                ", coupon=" + coupon +
                ", frozenCoupon=" + frozenCoupon +
                ", quota=" + quota +
                ", status=" + status +
                ", description='" + description + '\'' +
                ", orderSn='" + orderSn + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
