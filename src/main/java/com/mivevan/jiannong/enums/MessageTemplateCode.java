/*
 * Names the events that have a message template: product complaints, stock warnings and audit
 * failures, order creation, refunds and returns with their automatic-handling variants, settlement
 * notices, city-station consumption and expiry, payment, balance, coupon, redeem-code and points
 * changes, and packing and arrival of goods. Each constant carries a @Desc label, and getDesc
 * resolves it through EnumsStore by the constant's identifier. Names alone can mislead:
 * CODE_CHANGE is labelled as the points-change reminder and PACKED_CODE as goods arrival, and
 * REFUND, REJECT and REFUND_RETURN are three separate codes.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <p>
 * 消息模板编码类型
 * </p>
 */
@Desc("消息模板编码类型")
public enum MessageTemplateCode {
    /**
     * 商品被投诉提醒
     */
    @Desc("商品被投诉提醒")
    SHOP_COMPLAIN_NOTICE,

    /**
     * 商品库存预警
     */
    @Desc("商品库存预警")
    SHOP_MAVEN_NOTICE,

    /**
     * 商品审核失败提醒
     */
    @Desc("商品审核失败提醒")
    SHOP_AUDIT_FAILURE,


    /**
     * 商品违规被下架
     */
    @Desc("商品违规被下架")
    PRODUCT_FINE_OUT,

    /**
     * 新订单提醒
     */
    @Desc("新订单提醒")
    NEW_ORDER,

    /**
     * 退款提醒
     */
    @Desc(" 退款提醒")
    REFUND,
    /**
     * 退款自动处理提醒
     */
    @Desc("退款自动处理提醒")
    REFUND_AUTO_DEAL,
    /**
     * 退货提醒
     */
    @Desc("退货提醒")
    REJECT,
    /**
     * 退货自动处理提醒
     */
    @Desc("退货自动处理提醒")
    REJECT_AUTO_DEAL,
    /**
     * 退货未收货自动处理提醒
     */
    @Desc("退货未收货自动处理提醒")
    REJECT_UN_TAKE_AUTO_DEAL,
    /**
     * 结算单等待确认提醒
     */
    @Desc("结算单等待确认提醒")
    SEL_WAIT_FOR_CHECK,
    /**
     * 结算单已经付款提醒
     */
    @Desc("结算单已经付款提醒")
    SEL_ALREADY_PAID,
    /**
     * 城市站消费提醒
     */
    @Desc("城市站消费提醒")
    STORE_CONSUMPTION,
    /**
     * 城市站到期提醒
     */
    @Desc("城市站到期提醒")
    STORE_EXPIRED,
    /**
     * 到货通知提醒
     */
    @Desc("到货通知提醒")
    SHIP_ARRIVE_NOTICE,
    /**
     * 商品咨询回复提醒
     */
    @Desc("商品咨询回复提醒")
    COMMODITY_ADVISORY_REPLY,
    /**
     * 平台客服回复提醒
     */
    @Desc("平台客服回复提醒")
    PLAT_FORM_CUSTOM_ADVICE_REPLY,
    /**
     * 预定订单尾款支付提醒
     */
    @Desc("预定订单尾款支付提醒")
    ORDER_OF_PAYMENT,
    /**
     * 商品出库提醒
     */
    @Desc("商品出库提醒")
    GOODS_OUT_LIBRARY,
    /**
     * 付款成功提醒
     */
    @Desc("付款成功提醒")
    PAYMENT_SUCCESS,
    /**
     * 余额变动提醒
     */
    @Desc("余额变动提醒")
    BALANCE_CHANGE,
    /**
     * 充值卡余额变动提醒
     */
    @Desc("充值卡余额变动提醒")
    RECHARGE_CARD_BALANCE_CHANGE,
    /**
     * 退款退货提醒
     */
    @Desc("退款退货提醒")
    REFUND_RETURN,
    /**
     * 红包使用提醒
     */
    @Desc("红包使用提醒")
    USE_RED_PACKETS,
    /**
     * 代金券使用提醒
     */
    @Desc("代金券使用提醒")
    USE_VOUCHERS,
    /**
     * 代金券即将到期提醒
     */
    @Desc("代金券即将到期提醒")
    VOUCHERS_WILL_EXPIRE,
    /**
     * 兑换码即将到期提醒
     */
    @Desc("兑换码即将到期提醒")
    REDEEM_CODE_WILL_EXPIRE,
    /**
     * 积分兑换
     */
    @Desc("积分兑换")
    POINT_REDEEM,
    /**
     * 创建订单
     */
    @Desc("创建订单")
    CREATE_ORDER,

    /**
     * 积分变更提醒
     */
    @Desc("积分变更提醒")
    CODE_CHANGE,

    /**
     * 配货完成提醒
     */
    @Desc("配货完成提醒")
    PACKED_ORDER,

    /**
     * 货物到达
     */
    @Desc("货物到达")
    PACKED_CODE;

    /**
     * With 32 constants, ordinals run from 0 for SHOP_COMPLAIN_NOTICE to 31 for PACKED_CODE. New
     * codes appended after PACKED_CODE keep existing ordinals, while a code inserted earlier
     * shifts every later ordinal; the lookup key, the identifier, is unaffected either way.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
