/*
 * Declares the settlement and finance service contract. It covers per-payment settlement detail,
 * generating and querying settlement summaries, confirming, verifying and paying bills, platform
 * account lookups split by account kind, and finance reports. Methods returning lists use
 * ServiceQueryResp, and single results use a typed ServiceResp. The write-style methods
 * billSummary, confirmBillSummary, billPay, verifyBill and addFinance return a raw ServiceResp
 * with no typed payload. queryBillDetail takes the trade package's QueryOrderEvt, and
 * countBillByStore returns the stat package's PlatformStoreListInfo.
 */
package com.mivevan.jiannong.service.provide.bill;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.bill.evt.AddFinanceEvt;
import com.mivevan.jiannong.service.provide.bill.evt.BillPayEvt;
import com.mivevan.jiannong.service.provide.bill.evt.BillSummaryEvt;
import com.mivevan.jiannong.service.provide.bill.evt.ConfirmBillSummaryEvt;
import com.mivevan.jiannong.service.provide.bill.evt.GetSettlementEvt;
import com.mivevan.jiannong.service.provide.bill.evt.QueryBillEvt;
import com.mivevan.jiannong.service.provide.bill.evt.QueryBillSummaryEvt;
import com.mivevan.jiannong.service.provide.bill.evt.QueryCountBillByStoreEvt;
import com.mivevan.jiannong.service.provide.bill.evt.QueryFinanceEvt;
import com.mivevan.jiannong.service.provide.bill.evt.QueryPlatformAccountEvt;
import com.mivevan.jiannong.service.provide.bill.evt.VerifyBillEvt;
import com.mivevan.jiannong.service.provide.bill.info.BillDetailInfo;
import com.mivevan.jiannong.service.provide.bill.info.BillGoodsOrderDetailInfo;
import com.mivevan.jiannong.service.provide.bill.info.BillInfo;
import com.mivevan.jiannong.service.provide.bill.info.BillSummaryInfo;
import com.mivevan.jiannong.service.provide.bill.info.FinanceInfo;
import com.mivevan.jiannong.service.provide.bill.info.PlatformAccountInfo;
import com.mivevan.jiannong.service.provide.bill.info.SettlementInfo;
import com.mivevan.jiannong.service.provide.stat.info.PlatformStoreListInfo;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderEvt;

@ApiService
@Desc("结算服务接口")
public interface BillService {

    /**
     * 结算查询
     */
    @ApiService
    @Desc("查询结算明细")
    public ServiceQueryResp<BillInfo> queryBill(QueryBillEvt evt);

    /**
     * 按支付单号查询支付流水
     */
    @Desc("按支付单号查询支付流水")
    public ServiceResp<BillDetailInfo> queryBillDetail(QueryOrderEvt evt);

    /**
     * 结算汇总生成
     */
    @Desc("结算汇总生成")
    ServiceResp billSummary(BillSummaryEvt evt);

    /**
     * 查询结算汇总
     */
    @Desc("查询结算汇总（明细）")
    public ServiceQueryResp<BillSummaryInfo> queryBillSummary(QueryBillSummaryEvt evt);

    /**
     * 查询结算汇总(主体)
     */
    @Desc("查询结算汇总(主体)")
    public ServiceQueryResp<BillSummaryInfo> queryBillSummaryPre(QueryBillSummaryEvt evt);

    /**
     * 查询店铺结算统计
     */
    @Desc("查询店铺结算统计")
    public ServiceQueryResp<PlatformStoreListInfo> countBillByStore(QueryCountBillByStoreEvt evt);

    /**
     * 结算单据确认
     */
    @ApiService
    @Desc("确认结算单")
    public ServiceResp confirmBillSummary(ConfirmBillSummaryEvt evt);

    @Desc("获取清算对象")
    public ServiceResp<SettlementInfo> getSettlement(GetSettlementEvt evt);

    /**
     * Bill payment returns a raw ServiceResp, so callers get no typed result back from this call.
     */
    @Desc("账单付款")
    public ServiceResp billPay(BillPayEvt evt);

    /**
     * 审核结算单
     */
    @Desc("审核结算单")
    public ServiceResp verifyBill(VerifyBillEvt evt);

    /**
     * 平台帐户查询
     */
    @Desc("平台账户查询")
    ServiceQueryResp<PlatformAccountInfo> queryPlatformAccountEvt(QueryPlatformAccountEvt evt);

    /**
     * 平台帐户查询
     */
    @Desc("平台资金账户查询")
    ServiceQueryResp<PlatformAccountInfo> queryPlatformMoneyAccountEvt(QueryPlatformAccountEvt evt);

    /**
     * 平台帐户查询
     */
    @Desc("平台积分账户查询")
    ServiceQueryResp<PlatformAccountInfo> queryPlatformIntegralAccountEvt(QueryPlatformAccountEvt evt);

    /**
     * 平台帐户查询
     */
    @Desc("平台预存款账户查询")
    ServiceQueryResp<PlatformAccountInfo> queryPlatformDepositAccountEvt(QueryPlatformAccountEvt evt);

    /**
     * 平台帐户查询
     */
    @Desc("平台优惠劵账户查询")
    ServiceQueryResp<PlatformAccountInfo> queryPlatformVoucherAccountEvt(QueryPlatformAccountEvt evt);

    /**
     * 新增财务报表
     */
    @Desc("新增财务报表")
    public ServiceResp addFinance(AddFinanceEvt evt);

    /**
     * 按支付单号查询商品订单明细
     */
    @Desc("按支付单号查询商品订单明细")
    public ServiceQueryResp<BillGoodsOrderDetailInfo> queryGoodsOrderDetail(QueryFinanceEvt evt);

    /**
     * 按退款单号查询商品订单明细
     */
    @Desc("按退款单号查询商品订单明细")
    public ServiceQueryResp<BillGoodsOrderDetailInfo> queryRefundGoodsOrderDetail(QueryFinanceEvt evt);

    /**
     * 财务报表
     */
    @Desc("财务报表")
    public ServiceQueryResp<FinanceInfo> queryFinance(QueryFinanceEvt evt);
}
