/*
 * Classifies account ledger entries by asset and operation, grouped by prefix: JF_ for points,
 * COUPON_ for coupons, QUOTA_ for quota and PRE_ for the pre-deposit balance, with CANCEL and NONE
 * outside any group. The groups are not uniform: only points has an exchange entry, only
 * pre-deposit has recharge and cash entries, and quota has no payment or freeze entries. getDesc
 * resolves each type's label through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>帐号业务类型</P>
 */
@Desc("账号业务类型")
public enum MemberAccountType {

    /**
     * Plain points increase; together with JF_DEDUCTION it forms the add and subtract pair, kept
     * separate from the payment, refund and freeze movements below.
     */
    @Desc("积分增加")
    JF_INCOME,
    @Desc("积分扣减")
    JF_DEDUCTION,
    /**
     * 积分支付
     */
    @Desc("积分支付")
    JF_PAYMENT,

    /**
     * 积分兑换
     */
    @Desc("积分兑换")
    JF_EXCHANGE,

    /**
     * 积分退款
     */
    @Desc("积分退款")
    JF_REFUND,

    /**
     * 积分冻结
     */
    @Desc("积分冻结")
    JF_FROZEN,

    /**
     * 积分解冻结
     */
    @Desc("积分解冻结")
    JF_UNFROZEN,

    /**
     * 代金券增加
     */
    @Desc("代金券增加")
    COUPON_INCOME,

    /**
     * 代金券扣减
     */
    @Desc("代金券扣减")
    COUPON_DEDUCTION,

    /**
     * 代金券支付
     */
    @Desc("代金券支付")
    COUPON_PAYMENT,

    /**
     * 代金券退款
     */
    @Desc("代金券退款")
    COUPON_REFUND,
    /**
     * 代金券冻结
     */
    @Desc("代金券冻结")
    COUPON_FROZEN,

    /**
     * 代金券解冻结
     */
    @Desc("代金券解冻结")
    COUPON_UNFROZEN,


    /**
     * 额度增加
     */
    @Desc("额度增加")
    QUOTA_INCOME,

    /**
     * 额度扣减
     */
    @Desc("额度扣减")
    QUOTA_DEDUCTION,
    /**
     * 额度退回
     */
    @Desc("额度退回")
    QUOTA_REFUND,

    /**
     * 余额冻结
     */
    @Desc("余额冻结")
    PRE_FROZEN,

    /**
     * 余额解冻结
     */
    @Desc("余额解冻结")
    PRE_UNFROZEN,

    /**
     * 预存款充值
     */
    @Desc("预存款充值")
    PRE_RECHARGE,
    /**
     * 预存款扣减
     */
    @Desc("预存款扣减")
    PRE_DEDUCTION,

    /**
     * 预存款支付
     */
    @Desc("预存款支付")
    PRE_PAYMENT,

    /**
     * 预存款提现
     */
    @Desc("预存款提现")
    PRE_CASH,
    /**
     * 预存款退款
     */
    @Desc("预存款退款")
    PRE_REFUND,

    /**
     * 取消业务
     */
    @Desc("取消")
    CANCEL,

    /**
     * 忽略
     */
    @Desc("忽略")
    NONE;

    /**
     * Constants are grouped by prefix in source, but the key passed on is the full identifier such
     * as PRE_CASH. Regrouping or reordering them changes only ordinal(), not the lookup.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
