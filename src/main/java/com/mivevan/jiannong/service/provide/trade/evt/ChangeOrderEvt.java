/*
 * Describes a change to the packing state of one order goods line, with the acting operator. The
 * change can give how many units are packed, whether packing is done, a reset flag and whether to
 * check completion. Instances are built either empty and filled through setters, or through the
 * five-argument constructor.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("更新订单")
public class ChangeOrderEvt extends ServiceEvt {

    /**
     * Defaults to false, so the completion check is off unless a caller sets it; the five-argument
     * constructor leaves this default in place.
     */
    @Desc("检查打包是否完成")
    private Boolean checkComplete = false;

    @Desc("订单商品ID")
    @NotNull
    private Long orderGoodsId;

    /**
     * Has no default and stays null unless setReset is called, because neither constructor assigns
     * it, so a reader of the event must handle null here.
     */
    @Desc("打包重置")
    private Boolean reset;

    @Desc("打包数")
    private Integer packedNum;

    @Desc("是否打包完成")
    private Boolean packed;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public ChangeOrderEvt() {
    }

    /**
     * Fills the line ID, packed count, packed flag and operator fields only; afterwards reset is
     * still null and checkComplete is still false.
     */
    public ChangeOrderEvt(Long orderGoodsId, Integer packedNum, Boolean packed, OperRole operRole, String operator) {
        this.orderGoodsId = orderGoodsId;
        this.packedNum = packedNum;
        this.packed = packed;
        this.operRole = operRole;
        this.operator = operator;
    }

    public Long getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public Boolean getReset() {
        return reset;
    }

    public void setReset(Boolean reset) {
        this.reset = reset;
    }

    public Integer getPackedNum() {
        return packedNum;
    }

    public void setPackedNum(Integer packedNum) {
        this.packedNum = packedNum;
    }

    public Boolean getPacked() {
        return packed;
    }

    public void setPacked(Boolean packed) {
        this.packed = packed;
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

    public Boolean getCheckComplete() {
        return checkComplete;
    }

    public void setCheckComplete(Boolean checkComplete) {
        this.checkComplete = checkComplete;
    }

    @Override
    public String toString() {
        // Prints every field, including the defaulted checkComplete; operator sits inside single
        // quotes, so an empty operator shows as '' rather than vanishing.
        return "ChangeOrderEvt{" +
                "orderGoodsId=" + orderGoodsId +
                ", packedNum=" + packedNum +
                ", reset=" + reset +
                ", packed=" + packed +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                ", checkComplete=" + checkComplete +
                '}';
    }
}
