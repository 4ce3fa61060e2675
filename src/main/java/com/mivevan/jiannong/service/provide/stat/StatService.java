/*
 * Declares the statistics contract, marked with ApiService, that covers platform-wide reports,
 * platform overview counts, platform detail listings and per-store reports. Each method takes one
 * event object as its query input. It returns either a ServiceResp holding one info object or an
 * array of them, or a ServiceQueryResp carrying info rows. Most platform methods share
 * PlatformStatEvt, while store methods take StoreStatEvt or StoreStatByDateEvt, so a field added
 * to one event class reaches every method that takes it. The interface holds no state, and its
 * declarations set no order of calls.
 */
package com.mivevan.jiannong.service.provide.stat;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.account.info.AccountLogInfo;
import com.mivevan.jiannong.service.provide.bill.info.BillInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;
import com.mivevan.jiannong.service.provide.stat.evt.PlatformStatByDateEvt;
import com.mivevan.jiannong.service.provide.stat.evt.PlatformStatEvt;
import com.mivevan.jiannong.service.provide.stat.evt.QueryBillDetailEvt;
import com.mivevan.jiannong.service.provide.stat.evt.QueryCompletedBillDetailEvt;
import com.mivevan.jiannong.service.provide.stat.evt.QueryJifenDetailEvt;
import com.mivevan.jiannong.service.provide.stat.evt.QueryPaymentDetailEvt;
import com.mivevan.jiannong.service.provide.stat.evt.QueryPreDeposiDetailEvt;
import com.mivevan.jiannong.service.provide.stat.evt.QueryVoucherDetailEvt;
import com.mivevan.jiannong.service.provide.stat.evt.StoreStatByDateEvt;
import com.mivevan.jiannong.service.provide.stat.evt.StoreStatEvt;
import com.mivevan.jiannong.service.provide.stat.info.JifenStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformCouponCountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformFullOnLessActivityInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformGoodsClassCountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformGoodsStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformIntegralTotalCount;
import com.mivevan.jiannong.service.provide.stat.info.PlatformMemberAnalysisDimensionsInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformMemberAnalysisOrderAmountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformMemberAnalysisOrderGoodNumberInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformMemberAnalysisOrderInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformMoneyStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformNewMemberCountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformNewStoreCountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformOrderCountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformOrderCountTotalInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformPayTypeCountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformPredepositCount;
import com.mivevan.jiannong.service.provide.stat.info.PlatformPredepositCountTotalInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformRefundCountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformSalesCountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformSalesStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformStoreClassCountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformStoreListInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformStoreSalesCountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformStoreSalesHotOrderAmountInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformStoreSalesHotOrderNumberInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformStoreSalesStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformStoreScoreCount;
import com.mivevan.jiannong.service.provide.stat.info.PreDeposiStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.SellerCouponCountInfo;
import com.mivevan.jiannong.service.provide.stat.info.StoreBillStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.StoreGoodsSalesStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.StoreOrderStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.StoreSalesDollarInfo;
import com.mivevan.jiannong.service.provide.stat.info.StoreSalesStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.StoreStatInfo;
import com.mivevan.jiannong.service.provide.stat.info.VoucherStatInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentInfo;

/**
 * 统计
 */
@ApiService
@Desc("统计")
public interface StatService {

    //--------------------------
    //平台统计
    //--------------------------

    @Desc("平台商品销量排名统计")
    public ServiceResp<PlatformGoodsStatInfo[]> platformGoodsStatInfo(PlatformStatEvt evt);

    /**
     * Returns the whole store sales ranking as one array inside ServiceResp, not as
     * ServiceQueryResp rows.
     */
    @Desc("平台店铺销量排名统计")
    public ServiceResp<PlatformStoreSalesStatInfo[]> platformStoreSalesStatInfo(PlatformStatEvt evt);

    /**
     * Returns PlatformStoreListInfo rows through ServiceQueryResp, unlike the array-returning
     * statistics around it.
     */
    @Desc("平台商品列表情况统计")
    public ServiceQueryResp<PlatformStoreListInfo> platformStoreListInfo(PlatformStatEvt evt);
    @Desc("平台店铺销售统计")
    public ServiceResp<PlatformStoreSalesCountInfo[]> platformStoreSalesCountInfo(PlatformStatEvt evt);
    /**
     * This method and the next take the same PlatformStatEvt but return different info types, so
     * seller and platform coupon figures never share one result.
     */
    @Desc("商家优惠券使用情况统计")
    public ServiceResp<SellerCouponCountInfo[]> sellerCouponCountInfo(PlatformStatEvt evt);
    /**
     * Platform coupon usage. voucherStat further down reports platform coupons again under
     * finance, with VoucherStatInfo.
     */
    @Desc("平台优惠券使用情况统计")
    public ServiceResp<PlatformCouponCountInfo[]> platformCouponCountInfo(PlatformStatEvt evt);
    @Desc("平台退款统计")
    public ServiceResp<PlatformRefundCountInfo[]> platformRefundCountInfo(PlatformStatEvt evt);
    /**
     * Returns a single PlatformGoodsClassCountInfo, not an array, so any per-category breakdown
     * has to live inside that one object.
     */
    @Desc("商品分类统计")
    public ServiceResp<PlatformGoodsClassCountInfo> platformGoodsClassCountInfo(PlatformStatEvt evt);

    /**
     * Uses the same single-object shape as the goods category count, here for store categories.
     */
    @Desc("店铺分类统计")
    public ServiceResp<PlatformStoreClassCountInfo> platformStoreClassCountInfo(PlatformStatEvt evt);

    /**
     * Shares the element type PlatformPredepositCount with platformPredepositCountMap, so a change
     * to that info class affects both the statistic and its trend chart.
     */
    @Desc("平台预存款统计")
    public ServiceResp<PlatformPredepositCount[]> platformPredepositCount(PlatformStatEvt evt);
    /**
     * Pre-deposit totals come back as one PlatformPredepositCountTotalInfo, kept apart from the
     * per-element array of platformPredepositCount.
     */
    @Desc("平台预存款统计(总)")
    public ServiceResp<PlatformPredepositCountTotalInfo> platformPredepositCountTotalInfo(PlatformStatEvt evt);

    /**
     * Trend data for pre-deposits, built from the same PlatformStatEvt input as the other
     * pre-deposit statistics.
     */
    @Desc("平台预存款统计走势图")
    public ServiceResp<PlatformPredepositCount[]> platformPredepositCountMap(PlatformStatEvt evt);

    /**
     * Returns one PlatformIntegralTotalCount for points usage. The individual points records come
     * from queryJifenDetail.
     */
    @Desc("平台积分使用情况数据统计")
    public ServiceResp<PlatformIntegralTotalCount> platformIntegralTotalCount(PlatformStatEvt evt);

    /**
     * First of four finance reports that each take PlatformStatEvt and return an array: funds
     * here, then points, pre-deposits and platform coupons.
     */
    @Desc("平台财务统计（资金报表）")
    public ServiceResp<PlatformMoneyStatInfo[]> platformMoneyStat(PlatformStatEvt evt);

    /**
     * Points part of the finance report, one JifenStatInfo per array element.
     */
    @Desc("平台财务统计（积分）")
    public ServiceResp<JifenStatInfo[]> jifenStat(PlatformStatEvt evt);

    /**
     * Pre-deposit part of the finance report. The matching account log rows come from
     * queryPreDeposiDetail.
     */
    @Desc("平台财务统计（预存款）")
    public ServiceResp<PreDeposiStatInfo[]> preDeposiStat(PlatformStatEvt evt);

    /**
     * Platform coupon part of the finance report. The matching coupon holder rows come from
     * queryVoucherDetail.
     */
    @Desc("平台财务统计（平台优惠券）")
    public ServiceResp<VoucherStatInfo[]> voucherStat(PlatformStatEvt evt);

    /**
     * Sales analysis as one PlatformSalesCountInfo. The trend over time comes from
     * platformSalesStatInfo.
     */
    @Desc("平台销售分析")
    public ServiceResp<PlatformSalesCountInfo> platformSalesCountInfo(PlatformStatEvt evt);
    /**
     * The only platform method that takes PlatformStatByDateEvt instead of PlatformStatEvt.
     */
    @Desc("平台销售走势统计")
    public ServiceResp<PlatformSalesStatInfo[]> platformSalesStatInfo(PlatformStatByDateEvt evt);

    /**
     * Ranks stores by order amount. The next method ranks by order count and has its own info
     * type.
     */
    @Desc("平台店铺热卖排行（下单金额）")
    public ServiceResp<PlatformStoreSalesHotOrderAmountInfo[]> platformStoreSalesHotOrderAmountInfo(PlatformStatEvt evt);

    @Desc("平台店铺热卖排行（下单量）")
    public ServiceResp<PlatformStoreSalesHotOrderNumberInfo[]> platformStoreSalesHotOrderNumberInfo(PlatformStatEvt evt);

    /**
     * Order list as ServiceQueryResp rows of PlatformOrderCountInfo, the same type that
     * platformOrderCountMapOrderAmountInfo returns as an array.
     */
    @Desc("平台订单列表统计")
    public ServiceQueryResp<PlatformOrderCountInfo> platformOrderCountInfo(PlatformStatEvt evt);

    @Desc("平台订单统计（总）")
    public ServiceResp<PlatformOrderCountTotalInfo> platformOrderCountTotalInfo(PlatformStatEvt evt);

    /**
     * Returns PlatformMemberAnalysisOrderInfo elements, the same type as
     * platformMemberAnalysisOrderInfo, so both depend on that class.
     */
    @Desc("平台订单走势图(下单量)")
    public ServiceResp<PlatformMemberAnalysisOrderInfo[]> platformOrderCountMapOrderNumberInfo(PlatformStatEvt evt);

    /**
     * Returns PlatformOrderCountInfo elements, matching the row type of platformOrderCountInfo.
     */
    @Desc("平台订单走势图(下单金额)")
    public ServiceResp<PlatformOrderCountInfo[]> platformOrderCountMapOrderAmountInfo(PlatformStatEvt evt);

    @Desc("平台会员规模分析")
    public ServiceResp<PlatformMemberAnalysisDimensionsInfo[]> platformMemberAnalysisDimensionsInfo(PlatformStatEvt evt);
    /**
     * This method and the next two split member analysis into order count, order amount and goods
     * quantity, each with its own info type.
     */
    @Desc("平台会员分析（下单量）")
    public ServiceResp<PlatformMemberAnalysisOrderInfo[]> platformMemberAnalysisOrderInfo(PlatformStatEvt evt);
    @Desc("平台会员分析（下单金额）")
    public ServiceResp<PlatformMemberAnalysisOrderAmountInfo[]> platformMemberAnalysisOrderAmountInfo(PlatformStatEvt evt);
    @Desc("平台会员分析（下单商品件数）")
    public ServiceResp<PlatformMemberAnalysisOrderGoodNumberInfo[]> platformMemberAnalysisOrderGoodNumberInfo(PlatformStatEvt evt);

    @Desc("平台店铺动态评分统计")
    public ServiceResp<PlatformStoreScoreCount[]> platformStoreScoreCount(PlatformStatEvt evt);

    /**
     * PlatformNewMemberCountInfo is also the result type of platformMemberPurchaseCountInfo, both
     * purchase rankings and queryNewAddMember, so a change to it reaches all five methods.
     */
    @Desc("平台新增会员情况走势统计")
    public ServiceResp<PlatformNewMemberCountInfo[]> platformNewMemberCountInfo(PlatformStatEvt evt);

    @Desc("平台新增店铺情况走势统计")
    public ServiceResp<PlatformNewStoreCountInfo[]> platformNewStoreCountInfo(PlatformStatEvt evt);

    @Desc("平台订单按支付方式统计")
    public ServiceResp<PlatformPayTypeCountInfo[]> platformPayTypeCountInfo(PlatformStatEvt evt);

    /**
     * First-purchase and repurchase figures come back as one PlatformNewMemberCountInfo, not an
     * array.
     */
    @Desc("平台会员初复购情况统计")
    public ServiceResp<PlatformNewMemberCountInfo> platformMemberPurchaseCountInfo(PlatformStatEvt evt);

    /**
     * Ranks members by the number of stores they bought from, returned as ServiceQueryResp rows.
     */
    @Desc("会员购买店铺数排行统计")
    public ServiceQueryResp<PlatformNewMemberCountInfo> platformPurchaseStoreNumber(PlatformStatEvt evt);
    /**
     * Ranks members by number of purchases, in the same ServiceQueryResp shape as the store-count
     * ranking.
     */
    @Desc("会员购买次数排行统计")
    public ServiceQueryResp<PlatformNewMemberCountInfo> platformPurchaseNumber(PlatformStatEvt evt);

    @Desc("满减活动情况统计")
    public ServiceResp<PlatformFullOnLessActivityInfo> platformFullOnLessActivityInfo(PlatformStatEvt evt);

    //--------------------------
    //平台概述
    //--------------------------
    @Desc("平台统计概述")
    public ServiceResp<PlatformStatInfo> platformStatInfo(PlatformStatEvt evt);
    /**
     * Opens the overview queries whose statistics period arrives through PlatformStatEvt. This one
     * alone returns PlatformNewMemberCountInfo rows, while the other seven return PlatformStatInfo
     * rows, like platformStatInfo.
     */
    @Desc("新增会员统计（带统计周期）")
    public ServiceQueryResp<PlatformNewMemberCountInfo> queryNewAddMember(PlatformStatEvt evt);

    @Desc("新增店铺统计（带统计周期）")
    public ServiceQueryResp<PlatformStatInfo> queryNewAddStore(PlatformStatEvt evt);
    @Desc("新增商品统计（带统计周期）")
    public ServiceQueryResp<PlatformStatInfo> queryNewAddGoodsNumber(PlatformStatEvt evt);

    @Desc("在售商品统计（带统计周期）")
    public ServiceQueryResp<PlatformStatInfo> queryOnSalesGoodsNumber(PlatformStatEvt evt);
    /**
     * Counts goods taken off shelves, with the period taken from the event.
     */
    @Desc("今日下架统计（带统计周期）")
    public ServiceQueryResp<PlatformStatInfo> queryPutOffShelves(PlatformStatEvt evt);
    /**
     * Counterpart of queryPutOffShelves for goods put on shelves.
     */
    @Desc("今日上架统计（带统计周期）")
    public ServiceQueryResp<PlatformStatInfo> queryPutOnShelves(PlatformStatEvt evt);
    @Desc("在运营店铺统计（带统计周期）")
    public ServiceQueryResp<PlatformStatInfo> queryOpenStoreNumber(PlatformStatEvt evt);

    /**
     * Order counts for each order status, still returned as PlatformStatInfo rows.
     */
    @Desc("各状态订单统计（带统计周期）")
    public ServiceQueryResp<PlatformStatInfo> queryOrderStatusCount(PlatformStatEvt evt);

    //--------------------------
    //平台明细
    //--------------------------
    @Desc("查询支付明细")
    public ServiceQueryResp<PaymentInfo> queryPaymentDetail(QueryPaymentDetailEvt evt);

    /**
     * Settlement details as BillInfo rows. queryCompletedBillDetail returns the same type for
     * settled bills and uses its own event class.
     */
    @Desc("查询结算明细")
    public ServiceQueryResp<BillInfo> queryBillDetail(QueryBillDetailEvt evt);

    /**
     * Pre-deposit details use AccountLogInfo, the same row type as queryJifenDetail, though each
     * method takes its own event class.
     */
    @Desc("查询预存款明细")
    public ServiceQueryResp<AccountLogInfo> queryPreDeposiDetail(QueryPreDeposiDetailEvt evt);

    /**
     * Points details. Besides the interface-level annotation, this method carries ApiService
     * itself.
     */
    @Desc("查询积分明细")
    @ApiService
    public ServiceQueryResp<AccountLogInfo> queryJifenDetail(QueryJifenDetailEvt evt);

    /**
     * Platform coupon details as VoucherMemberInfo rows from the marketing package.
     */
    @Desc("查询平台优惠券明细")
    public ServiceQueryResp<VoucherMemberInfo> queryVoucherDetail(QueryVoucherDetailEvt evt);
    /**
     * Settled bill details, sharing BillInfo with queryBillDetail.
     */
    @Desc("查询已结算明细")
    public ServiceQueryResp<BillInfo> queryCompletedBillDetail(QueryCompletedBillDetailEvt evt);

    //--------------------------
    //店铺统计
    //--------------------------
    @Desc("店铺单品销量排名")
    public ServiceResp<StoreGoodsSalesStatInfo[]> storeGoodsSalesStat(StoreStatByDateEvt evt);

    /**
     * Has the same input and output types as storeGoodsSalesStat, so one StoreStatByDateEvt can
     * drive both the store's own ranking and the peer ranking.
     */
    @Desc("店铺同行单品销量排名")
    public ServiceResp<StoreGoodsSalesStatInfo[]> storePeerGoodsSalesStat(StoreStatByDateEvt evt);

    /**
     * Store goods statistics as one StoreStatInfo, taking StoreStatEvt rather than
     * StoreStatByDateEvt.
     */
    @Desc("店铺商品统计")
    public ServiceResp<StoreStatInfo> storeStat(StoreStatEvt evt);

    /**
     * This method and the three after it each carry ApiService at method level as well.
     */
    @Desc("店铺销售情况统计")
    @ApiService
    public ServiceResp<StoreSalesStatInfo[]> storeSalesStat(StoreStatEvt evt);

    /**
     * The only method-level ApiService store call that takes StoreStatByDateEvt, returning the
     * trend as an array of StoreSalesDollarInfo.
     */
    @Desc("店铺销售走势统计")
    @ApiService
    public ServiceResp<StoreSalesDollarInfo[]> storeSalesDollar(StoreStatByDateEvt evt);

    @Desc("店铺订单统计")
    @ApiService
    public ServiceResp<StoreOrderStatInfo> storeOrderStat(StoreStatEvt evt);

    /**
     * Store settlement figures as one StoreBillStatInfo. Platform settlement rows come from
     * queryBillDetail.
     */
    @Desc("店铺结算统计")
    @ApiService
    public ServiceResp<StoreBillStatInfo> storeBillStat(StoreStatEvt evt);


}
