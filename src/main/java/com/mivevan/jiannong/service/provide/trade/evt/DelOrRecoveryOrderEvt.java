/*
 * Request that names one order by its ID, together with the operator and their OperRole, for the
 * delete-or-restore operation; the accessors store and return values unchecked.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 删除或恢复订单
 */
@Desc("删除或恢复订单")
public class DelOrRecoveryOrderEvt extends ServiceEvt {

    /**
     * This field is named id, while CancelOrderEvt and GetOrderEvt call the same order key
     * orderId, so callers here must use getId and setId.
     */
    @Desc("订单ID")
    private Long id;

    @Desc("操作人")
    private String operator;

    @Desc("操作角色")
    private OperRole operRole;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
