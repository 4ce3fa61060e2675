/*
 * Carries the input of LeaseService.createLeaseOrder: which leased goods, for how many days, for
 * which member, whether to wait for installation, and an optional related goods order id.
 */
package com.mivevan.jiannong.service.provide.lease.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 创建租赁记录事件
 */
@Desc("创建租赁记录")
public class CreateLeasedOrderEvt extends ServiceEvt {

    @Desc("租赁产品ID")
    @NotNull
    private Long leasedGoodsId;

    @Desc("租用天数")
    @NotNull
    private Integer days;

    @Desc("会员ID")
    @NotNull
    private Long memberId;

    /**
     * Starts as TRUE, so a caller that never sets it asks to wait; calling setWait(null) still
     * clears it to null.
     */
    @Desc("是否等待安装,默认为true")
    private Boolean wait = Boolean.TRUE;

    @Desc("商品订单ID")
    private Long orderId;

    public Long getLeasedGoodsId() {
        return leasedGoodsId;
    }

    public void setLeasedGoodsId(Long leasedGoodsId) {
        this.leasedGoodsId = leasedGoodsId;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Boolean getWait() {
        return wait;
    }

    public void setWait(Boolean wait) {
        this.wait = wait;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Includes all five fields; nulls print as "null".
        return "CreateLeasedOrderEvt{" +
                "leasedGoodsId=" + leasedGoodsId +
                ", days=" + days +
                ", memberId=" + memberId +
                ", wait=" + wait +
                ", orderId=" + orderId +
                '}';
    }
}
