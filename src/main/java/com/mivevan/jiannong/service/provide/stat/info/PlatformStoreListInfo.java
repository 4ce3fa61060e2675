/*
 * Holds one store's settlement totals as Long values: order amount, refund amount, settled amount,
 * commission charged, commission returned and manual adjustment, plus the store name. Each field
 * pairs an @Eq annotation with an @Desc label. The @Eq annotation names a qualified column
 * prefixed by payoff, ret or manual, so renaming a field or a column alias means changing both
 * sides together. No field has a default, and totals that are not filled stay null.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

public class PlatformStoreListInfo implements Serializable {

    /**店铺名称*/
    @Eq("payoff.store_name")
    @Desc("店铺名称")
    private String storeName;

    /***订单金额汇总*/
    @Eq("payoff.countOrderAmount")
    @Desc("订单金额")
    private Long countOrderAmount;

    /**退款金额汇总*/
    @Eq("ret.countReturnAmount")
    @Desc("退款金额")
    private Long countReturnAmount;

    /**真实结算金额汇总*/
    @Eq("payoff.countAmount")
    @Desc("结算金额.")
    private Long countAmount;

    /**
     * Commission is split across two prefixes. Charged commission is bound under payoff and
     * returned commission under ret, the same split as the order and refund amounts above.
     */
    @Eq("payoff.countCommissionAmount")
    @Desc("收取手续费")
    private Long countCommissionAmount;

    @Eq("ret.countReturnCommission")
    @Desc("退回手续费")
    private Long countReturnCommission;

    /**
     * The only field bound to the manual prefix.
     */
    @Eq("manual.countManualAmount")
    @Desc("手工调账金额")
    private Long countManualAmount;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Long getCountOrderAmount() {
        return countOrderAmount;
    }

    public void setCountOrderAmount(Long countOrderAmount) {
        this.countOrderAmount = countOrderAmount;
    }

    public Long getCountReturnAmount() {
        return countReturnAmount;
    }

    public void setCountReturnAmount(Long countReturnAmount) {
        this.countReturnAmount = countReturnAmount;
    }

    public Long getCountAmount() {
        return countAmount;
    }

    public void setCountAmount(Long countAmount) {
        this.countAmount = countAmount;
    }

    public Long getCountCommissionAmount() {
        return countCommissionAmount;
    }

    public void setCountCommissionAmount(Long countCommissionAmount) {
        this.countCommissionAmount = countCommissionAmount;
    }

    public Long getCountReturnCommission() {
        return countReturnCommission;
    }

    public void setCountReturnCommission(Long countReturnCommission) {
        this.countReturnCommission = countReturnCommission;
    }

    public Long getCountManualAmount() {
        return countManualAmount;
    }

    public void setCountManualAmount(Long countManualAmount) {
        this.countManualAmount = countManualAmount;
    }

    /**
     * Prints storeName in quotes and then the amounts in a different order from their
     * declarations, with the settled and commission figures before the refund amount.
     */
    @Override
    public String toString() {
        return "PlatformStoreListInfo{" +
                "storeName='" + storeName + '\'' +
                ", countOrderAmount=" + countOrderAmount +
                ", countAmount=" + countAmount +
                ", countCommissionAmount=" + countCommissionAmount +
                ", countReturnCommission=" + countReturnCommission +
                ", countReturnAmount=" + countReturnAmount +
                ", countManualAmount=" + countManualAmount +
                '}';
    }
}
