/*
 * Declares the trade service: order preview and creation, payment and its callbacks, prepaid
 * recharge, refunds and returns, shipping and logistics, order queries and statistics, and
 * lifecycle changes such as cancel, complete, copy, delete and price adjustment. Each method takes
 * one request object. List queries return ServiceQueryResp, single results return ServiceResp, and
 * several methods return a raw ServiceResp with no payload type. Most methods carry @ApiService.
 * The order statistics, callback, back-office refund handling, shipping and logistics query,
 * logistics edit and spending statistics methods carry only @Desc.
 */
package com.mivevan.jiannong.service.provide.trade;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.bill.evt.QueryBillEvt;
import com.mivevan.jiannong.service.provide.bill.info.BillInfo;
import com.mivevan.jiannong.service.provide.trade.evt.CancelOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.CancelPayOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.CancelRechargeOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.ChangeOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.CheckOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.ClearOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.CompleteOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.CompletePackEvt;
import com.mivevan.jiannong.service.provide.trade.evt.CopyOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.CreateLogisticsEvt;
import com.mivevan.jiannong.service.provide.trade.evt.DelLogisticsEvt;
import com.mivevan.jiannong.service.provide.trade.evt.DelOrRecoveryOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.EditLogisticsEvt;
import com.mivevan.jiannong.service.provide.trade.evt.GetOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.OffsetOrderPriceEvt;
import com.mivevan.jiannong.service.provide.trade.evt.OrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.OrderPreviewEvt;
import com.mivevan.jiannong.service.provide.trade.evt.PaymentCallbackEvt;
import com.mivevan.jiannong.service.provide.trade.evt.PaymentEvt;
import com.mivevan.jiannong.service.provide.trade.evt.PaymentOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryLogisticsEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderGoodsEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderGroupEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderLogEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderStatEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryPaymentEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryPaymentOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryRefundEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryRefundOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryReturnEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryShippingEvt;
import com.mivevan.jiannong.service.provide.trade.evt.RechargeEvt;
import com.mivevan.jiannong.service.provide.trade.evt.RefundCallbackEvt;
import com.mivevan.jiannong.service.provide.trade.evt.RefundOrderConfirmEvt;
import com.mivevan.jiannong.service.provide.trade.evt.RefundOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.RefundOrderOperationEvt;
import com.mivevan.jiannong.service.provide.trade.evt.ReturnOrderConfirmEvt;
import com.mivevan.jiannong.service.provide.trade.evt.ReturnOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.ShippingEvt;
import com.mivevan.jiannong.service.provide.trade.info.LogisticsInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderLogInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderPreviewStatInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderStatInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.RefundInfo;
import com.mivevan.jiannong.service.provide.trade.info.RefundOrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.RefundOrderOperationInfo;
import com.mivevan.jiannong.service.provide.trade.info.ReturnInfo;
import com.mivevan.jiannong.service.provide.trade.info.ShippingInfo;

import java.util.Map;

@ApiService
@Desc(value = "交易")
public interface TradeService {

    @Desc(value = "订单统计")
    ServiceQueryResp<OrderStatInfo> queryOrderStat(QueryOrderStatEvt evt);

    @ApiService
    @Desc(value = "查询订单商品")
    ServiceQueryResp<OrderGoodsInfo> queryOrderGoods(QueryOrderGoodsEvt evt);

    @ApiService
    @Desc(value = "查询订单日志")
    ServiceQueryResp<OrderLogInfo> queryOrderLog(QueryOrderLogEvt evt);

    /**
     * Returns the same OrderPreviewStatInfo type as orderPreview and copyOrder, so all three share
     * one result shape.
     */
    @ApiService
    @Desc(value = "获取订单信息")
    ServiceResp<OrderPreviewStatInfo> getOrder(GetOrderEvt evt);

    @ApiService
    @Desc(value = "生成订单预览")
    ServiceResp<OrderPreviewStatInfo> orderPreview(OrderPreviewEvt evt);

    /**
     * Creating an order yields a PaymentOrderInfo, the same type that paymentOrder and recharge
     * return and that queryOrderGroup lists.
     */
    @ApiService
    @Desc(value = "创建订单")
    ServiceResp<PaymentOrderInfo> order(OrderEvt evt);

    @ApiService
    @Desc(value = "支付订单")
    ServiceResp<PaymentOrderInfo> paymentOrder(PaymentOrderEvt evt);

    /**
     * Works on PaymentEvt and returns a PaymentInfo, which is a separate type from the
     * PaymentOrderInfo that order and paymentOrder return.
     */
    @ApiService
    @Desc(value = "支付交易请求")
    ServiceResp<PaymentInfo> payment(PaymentEvt evt);

    /**
     * Returns a raw ServiceResp, so callers get only the wrapper with no typed payload;
     * refundCallback follows the same shape.
     */
    @Desc(value = "支付结果回调")
    ServiceResp paymentCallback(PaymentCallbackEvt evt);

    @ApiService
    @Desc(value = "预存款充值")
    ServiceResp<PaymentOrderInfo> recharge(RechargeEvt evt);

    @ApiService
    @Desc(value = "订单退款申请确认（商户）")
    ServiceResp refundOrderConfirm(RefundOrderConfirmEvt evt);

    @Desc(value = "订单退款处理（运营后台）")
    ServiceResp<RefundOrderOperationInfo> refundOrderOperation(RefundOrderOperationEvt evt);

    /**
     * Per its description, only a full refund is supported; the result is a String.
     */
    @ApiService
    @Desc(value = "订单退款申请（只支持全额退款）")
    ServiceResp<String> refundOrder(RefundOrderEvt evt);

    @Desc(value = "退款回调（第三方支付退款回调）")
    ServiceResp refundCallback(RefundCallbackEvt evt);

    /**
     * Returns a Long in the response, unlike returnOrderConfirm, which returns a raw ServiceResp.
     */
    @ApiService
    @Desc(value = "订单退货申请")
    ServiceResp<Long> returnOrder(ReturnOrderEvt evt);

    @ApiService
    @Desc(value = "订单退货确认")
    ServiceResp returnOrderConfirm(ReturnOrderConfirmEvt evt);

    @ApiService
    @Desc(value = "订单发货")
    ServiceResp shipping(ShippingEvt evt);

    @ApiService
    @Desc(value = "查询支付订单")
    ServiceQueryResp<PaymentOrderInfo> queryPaymentOrder(QueryPaymentOrderEvt evt);

    @ApiService
    @Desc(value = "查询支付明细")
    ServiceQueryResp<PaymentInfo> queryPayment(QueryPaymentEvt evt);

    @Desc(value = "查询发货单")
    ServiceQueryResp<ShippingInfo> queryShipping(QueryShippingEvt evt);

    @ApiService
    @Desc(value = "查询退货记录")
    ServiceQueryResp<ReturnInfo> queryReturn(QueryReturnEvt evt);

    @ApiService
    @Desc(value = "查询退款明细")
    ServiceQueryResp<RefundInfo> queryRefund(QueryRefundEvt evt);

    @ApiService
    @Desc(value = "查询退款记录")
    ServiceQueryResp<RefundOrderInfo> queryRefundOrderInfo(QueryRefundOrderEvt evt);

    @Desc(value = "查询物流配送")
    ServiceQueryResp<LogisticsInfo> queryLogistics(QueryLogisticsEvt evt);

    @Desc(value = "新增物流配送")
    ServiceResp addLogistics(CreateLogisticsEvt evt);

    @Desc(value = "修改物流配送")
    ServiceResp editLogistics(EditLogisticsEvt evt);

    @Desc(value = "删除物流配送")
    ServiceResp delLogistics(DelLogisticsEvt evt);

    /**
     * Reuses the bill package's QueryBillEvt and BillInfo instead of trade types.
     */
    @Desc(value = "消费统计")
    ServiceQueryResp<BillInfo> countPay(QueryBillEvt evt);

    @ApiService
    @Desc(value = "查询商品订单")
    ServiceQueryResp<OrderInfo> queryOrder(QueryOrderEvt evt);

    /**
     * Lists PaymentOrderInfo rather than OrderInfo, with one entry per payment order that groups
     * its goods orders.
     */
    @ApiService
    @Desc(value = "查询商品订单（按支付单分组）")
    ServiceQueryResp<PaymentOrderInfo> queryOrderGroup(QueryOrderGroupEvt evt);

    /**
     * Reuses QueryOrderEvt from queryOrder and returns a map from String keys to Integer counts
     * instead of a page of orders.
     */
    @ApiService
    @Desc(value = "根据状态查询订单")
    ServiceResp<Map<String, Integer>> getCountByOrderStatus(QueryOrderEvt evt);

    /**
     * Per its description, an order under merged payment that is already partly paid cannot be
     * cancelled alone; cancelPayOrder below cancels every goods order under a payment order.
     */
    @ApiService
    @Desc(value = "取消订单（合并支付，如已部份付款不能单笔取消）")
    ServiceResp cancelOrder(CancelOrderEvt evt);

    @ApiService
    @Desc(value = "取消支付订单（所有商品订单将被取消）")
    ServiceResp cancelPayOrder(CancelPayOrderEvt evt);

    /**
     * Returns a Boolean, while the nearby cancel, check, clear and complete calls return a raw
     * ServiceResp.
     */
    @ApiService
    @Desc(value = "修改订单")
    ServiceResp<Boolean> changeOrder(ChangeOrderEvt evt);

    @ApiService
    @Desc(value = "检查订单状态")
    ServiceResp checkOrder(CheckOrderEvt evt);

    /**
     * Per their descriptions, clearOrder removes an order completely, whereas delOrRecoveryOrder
     * switches between deleting and restoring.
     */
    @ApiService
    @Desc(value = "彻底删除订单")
    ServiceResp clearOrder(ClearOrderEvt evt);

    @ApiService
    @Desc(value = "完成订单（确认收货）")
    ServiceResp completeOrder(CompleteOrderEvt evt);

    @ApiService
    @Desc(value = "完成配货")
    ServiceResp completePack(CompletePackEvt evt);

    @ApiService
    @Desc(value = "复制订单")
    ServiceResp<OrderPreviewStatInfo> copyOrder(CopyOrderEvt evt);

    @ApiService
    @Desc(value = "删除或恢复订单")
    ServiceResp delOrRecoveryOrder(DelOrRecoveryOrderEvt evt);

    /**
     * Adjusts an order's amount and, like most lifecycle calls, returns a raw ServiceResp with no
     * payload.
     */
    @ApiService
    @Desc(value = "订单金额调整")
    ServiceResp offsetOrderPrice(OffsetOrderPriceEvt evt);

    /**
     * Counterpart to recharge, which creates the recharge order as a PaymentOrderInfo.
     */
    @ApiService
    @Desc(value = "取消充值订单")
    ServiceResp cancelRechargeOrder(CancelRechargeOrderEvt evt);
}
