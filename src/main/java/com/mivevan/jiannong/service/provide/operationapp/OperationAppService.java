/*
 * Declares the operations client service, with @ApiService on the interface and on each method.
 * The calls fall into groups: listing distribution-record and purchase-order groups, and computing
 * package allocation by order or by goods. Others produce print strings for QR codes and purchase
 * receipts, give daily and purchase counts, and read, edit, delete and upload trace records. Each
 * call takes at most one event object and answers in a ServiceResp or ServiceQueryResp.
 */
package com.mivevan.jiannong.service.provide.operationapp;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.operationapp.evt.AllocationCalculationGoodsAreaEvt;
import com.mivevan.jiannong.service.provide.operationapp.evt.AllocationCalculationGoodsEvt;
import com.mivevan.jiannong.service.provide.operationapp.evt.AllocationCalculationOrderEvt;
import com.mivevan.jiannong.service.provide.operationapp.evt.CountOperationOrderEvt;
import com.mivevan.jiannong.service.provide.operationapp.evt.DelTrackRecordEvt;
import com.mivevan.jiannong.service.provide.operationapp.evt.EditTrackRecordEvt;
import com.mivevan.jiannong.service.provide.operationapp.evt.FindTrackRecordEvt;
import com.mivevan.jiannong.service.provide.operationapp.evt.GetPurchaseReceiptBase64Evt;
import com.mivevan.jiannong.service.provide.operationapp.evt.GetQrcodeBase64Evt;
import com.mivevan.jiannong.service.provide.operationapp.evt.GetTrackRecordsEvt;
import com.mivevan.jiannong.service.provide.operationapp.evt.QueryDistributionRecordGroupEvt;
import com.mivevan.jiannong.service.provide.operationapp.evt.QueryPurchaseOrderGroupEvt;
import com.mivevan.jiannong.service.provide.operationapp.evt.UploadTrackRecordEvt;
import com.mivevan.jiannong.service.provide.operationapp.info.AllocationCalculationGoodsAreaInfo;
import com.mivevan.jiannong.service.provide.operationapp.info.AllocationCalculationGoodsInfo;
import com.mivevan.jiannong.service.provide.operationapp.info.AllocationCalculationOrderAreaInfo;
import com.mivevan.jiannong.service.provide.operationapp.info.AllocationCalculationOrderInfo;
import com.mivevan.jiannong.service.provide.operationapp.info.CountOperationOrderInfo;
import com.mivevan.jiannong.service.provide.operationapp.info.CountPurchaserInfo;
import com.mivevan.jiannong.service.provide.operationapp.info.DistributionRecordGroupInfo;
import com.mivevan.jiannong.service.provide.operationapp.info.PurchaseOrderGroupInfo;
import com.mivevan.jiannong.service.provide.operationapp.info.TrackRecordInfo;

import java.util.List;

@ApiService
@Desc("运营客户端")
public interface OperationAppService {
    @ApiService
    @Desc("查询待配货分组列表")
    ServiceQueryResp<DistributionRecordGroupInfo> queryDistributionRecordGroup(QueryDistributionRecordGroupEvt evt);

    /**
     * Shares AllocationCalculationOrderEvt with allocationCalculationOrderArea; only the method
     * called decides whether the result is an AllocationCalculationOrderInfo or an
     * AllocationCalculationOrderAreaInfo.
     */
    @ApiService
    @Desc("按订单分包计算（代收）")
    ServiceResp<AllocationCalculationOrderInfo> allocationCalculationOrder(AllocationCalculationOrderEvt evt);

    @ApiService
    @Desc("按订单分包计算（小区配送点）")
    ServiceResp<AllocationCalculationOrderAreaInfo> allocationCalculationOrderArea(AllocationCalculationOrderEvt evt);

    /**
     * Callers bind to the name exactly as written, allocationcalcuationGoodsArea. They pass an
     * AllocationCalculationGoodsAreaEvt, not the AllocationCalculationGoodsEvt used by
     * allocationCalculationGoods.
     */
    @ApiService
    @Desc("按商品分包计算（小区配送点）")
    ServiceResp<AllocationCalculationGoodsAreaInfo> allocationcalcuationGoodsArea(AllocationCalculationGoodsAreaEvt evt);

    @ApiService
    @Desc("按商品分包计算（城区或代收）")
    ServiceResp<AllocationCalculationGoodsInfo> allocationCalculationGoods(AllocationCalculationGoodsEvt evt);

    /**
     * Returns the printable content as a plain String inside the response rather than as bytes.
     */
    @ApiService
    @Desc("获取二维码打印字串")
    ServiceResp<String> getQrcodeBase64(GetQrcodeBase64Evt evt);

    @ApiService
    @Desc("获取采购回执单打印字串")
    ServiceResp<String> getPurchaseReceiptBase64(GetPurchaseReceiptBase64Evt evt);

    @ApiService
    @Desc("查询采购单分组列表")
    ServiceQueryResp<PurchaseOrderGroupInfo> queryPurchaseOrderGroup(QueryPurchaseOrderGroupEvt evt);

    /**
     * The three per-day counts share CountOperationOrderEvt and CountOperationOrderInfo, so a
     * field added to either affects all three.
     */
    @ApiService
    @Desc("配送每日单统计")
    ServiceResp<CountOperationOrderInfo> countDistributionRecordByToday(CountOperationOrderEvt evt);

    @ApiService
    @Desc("运输每日单统计")
    ServiceResp<CountOperationOrderInfo> countTransportRecordByToday(CountOperationOrderEvt evt);

    @ApiService
    @Desc("采购单每日统计")
    ServiceResp<CountOperationOrderInfo> countPurchaseByToday(CountOperationOrderEvt evt);

    /**
     * Returns the records as a List inside one ServiceResp, while findTrackRecord returns a single
     * TrackRecordInfo.
     */
    @ApiService
    @Desc("查询溯源记录")
    ServiceResp<List<TrackRecordInfo>> getTrackRecords(GetTrackRecordsEvt evt);

    @ApiService
    @Desc("获取溯源记录")
    ServiceResp<TrackRecordInfo> findTrackRecord(FindTrackRecordEvt evt);

    /**
     * Delete and edit return an untyped ServiceResp, so the signature promises no typed payload.
     */
    @ApiService
    @Desc("删除溯源记录")
    ServiceResp delTrackRecord(DelTrackRecordEvt evt);

    @ApiService
    @Desc("编辑溯源记录")
    ServiceResp editTrackRecord(EditTrackRecordEvt evt);

    /**
     * Unlike delete and edit, the upload response carries a Long value.
     */
    @ApiService
    @Desc("上传溯源记录")
    ServiceResp<Long> uploadTrackRecord(UploadTrackRecordEvt evt);

    /**
     * Takes the same CountOperationOrderEvt as the daily counts but answers with a
     * CountPurchaserInfo.
     */
    @ApiService
    @Desc("采购单数量以及金额的统计")
    ServiceResp<CountPurchaserInfo> countPurchaseOrder(CountOperationOrderEvt evt);
}
