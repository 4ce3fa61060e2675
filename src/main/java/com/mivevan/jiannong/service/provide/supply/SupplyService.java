/*
 * Declares the contract for a supply-chain service that covers master data (suppliers, purchasers,
 * distribution centres, operators and districts, transport teams, cars and drivers) and the
 * documents that move goods: purchase orders, inbound receipts, collection orders, distribution
 * records, transport records with their purchase-order lines, car tracks and allocation orders.
 * Each method takes exactly one event object as its input and answers with a ServiceResp or a
 * ServiceQueryResp, so an implementation holds whatever state these documents share. The @Desc
 * texts name lifecycles such as create, edit, confirm, cancel and delete for purchase orders, and
 * create, start, complete and confirm for transport records, but nothing in the interface itself
 * enforces the order of calls.
 */
package com.mivevan.jiannong.service.provide.supply;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.supply.evt.AddCartsTrackEvt;
import com.mivevan.jiannong.service.provide.supply.evt.AddTransportRecordOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.AllocationDistributionRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CancelPurchaserOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CancelTransportRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CheckDistributionCollectEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CompleteDistributionRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CompleteTransportRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.ConfirmPurshaserOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.ConfirmTransportRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.ConfirmTransportRecordOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreateDistributionCentreEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreateDistributionCollectEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreateDistributionDistrictEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreateDistributionOperatorEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreateDistributionReceiveEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreateDistributionRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreatePurchaseOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreatePurchaserEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreateSupplierEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreateTransportCarsEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreateTransportDriverEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreateTransportRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.CreateTransportTeamEvt;
import com.mivevan.jiannong.service.provide.supply.evt.DelPurchaserOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.EditDistributionCentreEvt;
import com.mivevan.jiannong.service.provide.supply.evt.EditDistributionDistrictEvt;
import com.mivevan.jiannong.service.provide.supply.evt.EditDistributionOperatorEvt;
import com.mivevan.jiannong.service.provide.supply.evt.EditPurchaseOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.EditPurchaserEvt;
import com.mivevan.jiannong.service.provide.supply.evt.EditSupplierEvt;
import com.mivevan.jiannong.service.provide.supply.evt.EditTransportCarsEvt;
import com.mivevan.jiannong.service.provide.supply.evt.EditTransportDriverEvt;
import com.mivevan.jiannong.service.provide.supply.evt.EditTransportRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.EditTransportTeamEvt;
import com.mivevan.jiannong.service.provide.supply.evt.LockAllocationOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryAllocationOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryCarsTrackEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryDistributionCentreEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryDistributionCollectEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryDistributionDistrictEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryDistributionOperatorEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryDistributionReceiveEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryDistributionRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryOperationRecordLogEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryPurchaseOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryPurchaserEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QuerySupplierEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryTransportCarsEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryTransportDriverEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryTransportRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryTransportRecordOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.QueryTransportTeamEvt;
import com.mivevan.jiannong.service.provide.supply.evt.ReceiveDistributionCollectEvt;
import com.mivevan.jiannong.service.provide.supply.evt.RecieveDistributionRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.RecieveTransportRecordOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.RemoveTransportRecordOrderEvt;
import com.mivevan.jiannong.service.provide.supply.evt.StartTransportRecordEvt;
import com.mivevan.jiannong.service.provide.supply.evt.UpdateTransportRecordOrderEvt;
import com.mivevan.jiannong.service.provide.supply.info.AllocationOrderInfo;
import com.mivevan.jiannong.service.provide.supply.info.DistributionCentreInfo;
import com.mivevan.jiannong.service.provide.supply.info.DistributionCollectInfo;
import com.mivevan.jiannong.service.provide.supply.info.DistributionDistrictInfo;
import com.mivevan.jiannong.service.provide.supply.info.DistributionOperatorInfo;
import com.mivevan.jiannong.service.provide.supply.info.DistributionReceiveInfo;
import com.mivevan.jiannong.service.provide.supply.info.DistributionRecordInfo;
import com.mivevan.jiannong.service.provide.supply.info.OperationRecordLogInfo;
import com.mivevan.jiannong.service.provide.supply.info.PurchaseOrderInfo;
import com.mivevan.jiannong.service.provide.supply.info.PurchaserInfo;
import com.mivevan.jiannong.service.provide.supply.info.SupplierInfo;
import com.mivevan.jiannong.service.provide.supply.info.TransportCarsInfo;
import com.mivevan.jiannong.service.provide.supply.info.TransportCarsTrackInfo;
import com.mivevan.jiannong.service.provide.supply.info.TransportDriverInfo;
import com.mivevan.jiannong.service.provide.supply.info.TransportRecordInfo;
import com.mivevan.jiannong.service.provide.supply.info.TransportRecordOrderInfo;
import com.mivevan.jiannong.service.provide.supply.info.TransportTeamInfo;

@ApiService

@Desc("供销服务")
public interface SupplyService {
    /**
     * Query methods return ServiceQueryResp typed with an info class. The one exception among the
     * query* methods is queryAllocationOrder, which returns a single AllocationOrderInfo inside a
     * plain ServiceResp.
     */
    @ApiService
    @Desc("查询供应商")
    public ServiceQueryResp<SupplierInfo> querySupplier(QuerySupplierEvt evt);


    /**
     * Lists operation log entries as OperationRecordLogInfo. It is the only query here with no
     * matching create or edit method in this interface.
     */
    @ApiService
    @Desc("查询运营操作日志")
    public ServiceQueryResp<OperationRecordLogInfo> queryOperationRecordLog(QueryOperationRecordLogEvt evt);

    /**
     * Every create* method in this interface returns ServiceResp<Long>. Every edit* method returns
     * an untyped ServiceResp, so callers of an edit get no payload type to read.
     */
    @Desc("创建供应商")
    public ServiceResp<Long> createSupplier(CreateSupplierEvt evt);

    @Desc("修改供应商信息")
    public ServiceResp editSupplier(EditSupplierEvt evt);


    /**
     * Purchaser management follows the same create, edit and query triple as suppliers. The
     * methods take the same kinds of Create, Edit and Query event types.
     */
    @Desc("创建采购员")
    public ServiceResp<Long> createPurchaser(CreatePurchaserEvt evt);

    @Desc("修改采购员信息")
    public ServiceResp editPurchaser(EditPurchaserEvt evt);

    @ApiService
    @Desc("查询采购员")
    public ServiceQueryResp<PurchaserInfo> queryPurchaser(QueryPurchaserEvt evt);


    @Desc("创建配送中心")
    public ServiceResp<Long> createDistributionCentre(CreateDistributionCentreEvt evt);

    @Desc("修改配送中心信息")
    public ServiceResp editDistributionCentre(EditDistributionCentreEvt evt);

    @ApiService
    @Desc("查询配送中心")
    public ServiceQueryResp<DistributionCentreInfo> queryDistributionCentre(QueryDistributionCentreEvt evt);


    /**
     * Distribution operators ("配送员") are the delivery staff. They follow the same create, edit and
     * query pattern as centres.
     */
    @Desc("创建配送员")
    public ServiceResp<Long> createDistributionOperator(CreateDistributionOperatorEvt evt);

    @Desc("修改配送员信息")
    public ServiceResp editDistributionOperator(EditDistributionOperatorEvt evt);

    @ApiService
    @Desc("查询配送员")
    public ServiceQueryResp<DistributionOperatorInfo> queryDistributionOperator(QueryDistributionOperatorEvt evt);


    /**
     * A distribution district ("配送小区") is a residential-area unit. The allocate, receive and
     * complete methods for distribution records are described as working at this level.
     */
    @Desc("创建配送小区")
    public ServiceResp<Long> createDistributionDistrict(CreateDistributionDistrictEvt evt);

    @Desc("修改配送小区")
    public ServiceResp editDistributionDistrict(EditDistributionDistrictEvt evt);

    @ApiService
    @Desc("查询配送小区")
    public ServiceQueryResp<DistributionDistrictInfo> queryDistributionDistrict(QueryDistributionDistrictEvt evt);


    /**
     * Purchase orders have the fullest command set here: create, edit, confirm, cancel, delete and
     * query. The method names mix the spellings "Purchaser" and "Purshaser", as in
     * confirmPurshaserOrder and delPurshaserOrder, and callers must use them exactly as written.
     */
    @ApiService
    @Desc("创建采购单")
    public ServiceResp<Long> createPurchaserOrder(CreatePurchaseOrderEvt evt);

    @ApiService
    @Desc("编辑采购单")
    public ServiceResp editPurchaserOrder(EditPurchaseOrderEvt evt);

    @ApiService
    @Desc("确认采购单")
    public ServiceResp confirmPurshaserOrder(ConfirmPurshaserOrderEvt evt);

    @ApiService
    @Desc("取消采购单")
    public ServiceResp cancelPurchaserOrder(CancelPurchaserOrderEvt evt);

    @ApiService
    @Desc("删除采购单")
    public ServiceResp delPurshaserOrder(DelPurchaserOrderEvt evt);

    @ApiService
    @Desc("查询采购单")
    public ServiceQueryResp<PurchaseOrderInfo> queryPurchaserOrder(QueryPurchaseOrderEvt evt);

    /**
     * Queries inbound receipts ("入库单"). The method name is spelled queryDistributionRecive, while
     * the event and info types use "Receive".
     */
    @ApiService
    @Desc("查询入库单")
    public ServiceQueryResp<DistributionReceiveInfo> queryDistributionRecive(QueryDistributionReceiveEvt evt);

    @ApiService
    @Desc("查询配送单")
    public ServiceQueryResp<DistributionRecordInfo> queryDistributionRecord(QueryDistributionRecordEvt evt);

    /**
     * Collection orders ("代收单") are goods held for someone else. They are created, checked and
     * then picked up through the three methods below.
     */
    @ApiService
    @Desc("查询代收单")
    public ServiceQueryResp<DistributionCollectInfo> queryDistributionCollect(QueryDistributionCollectEvt evt);

    @ApiService
    @Desc("创建入库单")
    public ServiceResp<Long> createDistributionReceive(CreateDistributionReceiveEvt evt);

    @ApiService
    @Desc("创建代收单")
    public ServiceResp<Long> createDistributionCollect(CreateDistributionCollectEvt evt);

    /**
     * Marks a collection order as picked up ("提取"). It returns no payload, so a caller that needs
     * the order details calls checkDistributionCollect for them.
     */
    @ApiService
    @Desc("提取代收单")
    public ServiceResp receiveDistributionCollect(ReceiveDistributionCollectEvt evt);

    /**
     * Unlike the other commands, this check returns a typed result: the matching
     * DistributionCollectInfo inside the ServiceResp.
     */
    @ApiService
    @Desc("校验代收单")
    public ServiceResp<DistributionCollectInfo> checkDistributionCollect(CheckDistributionCollectEvt evt);

    /**
     * A single create call serves both urban deliveries and collection deliveries ("城区和代收"). Which
     * kind is made depends on what CreateDistributionRecordEvt carries.
     */
    @ApiService
    @Desc("创建配送单（城区和代收）")
    public ServiceResp<Long> createDistributionRecord(CreateDistributionRecordEvt evt);

    /**
     * The next three methods act on a distribution record at district level, described as
     * allocate, then receive, then complete. None of them returns a payload.
     */
    @ApiService
    @Desc("分配配送单（小区）")
    public ServiceResp allocationDistributionRecord(AllocationDistributionRecordEvt evt);

    @ApiService
    @Desc("接收配送单（小区）")
    public ServiceResp recieveDistributionRecord(RecieveDistributionRecordEvt evt);

    @ApiService
    @Desc("结束配送单（小区）")
    public ServiceResp completeDistributionRecord(CompleteDistributionRecordEvt evt);

    @ApiService
    @Desc(value = "接收运输单中采购单")
    public ServiceResp recieveTransportRecordOrder(RecieveTransportRecordOrderEvt evt);

    @Desc(value = "向运输单增加采购单")
    public ServiceResp addTransportRecordOrder(AddTransportRecordOrderEvt evt);

    @Desc(value = "更新运输单移除采购单")
    public ServiceResp removeTransportRecordOrder(RemoveTransportRecordOrderEvt evt);

    /**
     * Replaces the transport record's purchase-order list as a whole ("更新…列表").
     * addTransportRecordOrder and removeTransportRecordOrder change it one item at a time.
     */
    @Desc(value = "更新运输单的采购单列表")
    public ServiceResp updateTransportRecordOrders(UpdateTransportRecordOrderEvt evt);

    /**
     * The Chinese description calls a transport team a "运输中心" (transport centre). The team owns
     * the cars and drivers managed below.
     */
    @Desc(value = "创建运输中心")
    public ServiceResp<Long> createTransportTeam(CreateTransportTeamEvt evt);

    @Desc(value = "修改运输中心信息")
    public ServiceResp editTransportTeam(EditTransportTeamEvt evt);

    @ApiService
    @Desc(value = "查询运输中心")
    public ServiceQueryResp<TransportTeamInfo> queryTransportTeam(QueryTransportTeamEvt evt);

    @Desc(value = "创建车辆")
    public ServiceResp<Long> createTransportCars(CreateTransportCarsEvt evt);

    @Desc(value = "修改车辆信息")
    public ServiceResp editTransportCars(EditTransportCarsEvt evt);

    @ApiService
    @Desc(value = "查询车辆信息")
    public ServiceQueryResp<TransportCarsInfo> queryTransportCars(QueryTransportCarsEvt evt);

    @Desc(value = "创建司机")
    public ServiceResp<Long> createTransportDriver(CreateTransportDriverEvt evt);

    @ApiService
    @Desc(value = "修改司机信息")
    public ServiceResp editTransportDriver(EditTransportDriverEvt evt);

    @ApiService
    @Desc(value = "查询司机")
    public ServiceQueryResp<TransportDriverInfo> queryTransportDriver(QueryTransportDriverEvt evt);
    
    /**
     * Records a point of a car's track. The event type is named AddCartsTrackEvt, and the matching
     * read is queryCarsTrack.
     */
    @ApiService
    @Desc(value = "增加车辆轨迹")
    public ServiceResp addCarsTrack(AddCartsTrackEvt evt);

    @ApiService
    @Desc(value = "查询车辆轨迹")
    public ServiceQueryResp<TransportCarsTrackInfo> queryCarsTrack(QueryCarsTrackEvt evt);

    @ApiService
    @Desc(value = "查询运输单")
    public ServiceQueryResp<TransportRecordInfo> queryTransportRecord(QueryTransportRecordEvt evt);

    /**
     * queryTransportRecordOrder and getTransportRecordPurchaserList both take
     * QueryTransportRecordOrderEvt. The first returns the record's line items and the second
     * returns the purchase orders themselves, so a change to that event type affects both.
     */
    @ApiService
    @Desc(value = "查询运输单明细")
    public ServiceQueryResp<TransportRecordOrderInfo> queryTransportRecordOrder(QueryTransportRecordOrderEvt evt);

    @ApiService
    @Desc(value = "获取运输单下的采购单列表")
    public ServiceQueryResp<PurchaseOrderInfo> getTransportRecordPurchaserList(QueryTransportRecordOrderEvt evt);

    /**
     * The transport record lifecycle is described as create, then start ("出车", dispatch), then
     * complete, with per-order confirmation and whole-record confirmation as separate calls.
     */
    @ApiService
    @Desc(value = "创建运输单")
    public ServiceResp<Long> createTransportRecord(CreateTransportRecordEvt evt);

    @ApiService
    @Desc(value = "开始运输单（出车）")
    public ServiceResp startTransportRecord(StartTransportRecordEvt evt);

    @ApiService
    @Desc(value = "完成运输单")
    public ServiceResp completeTransportRecord(CompleteTransportRecordEvt evt);

    /**
     * Confirms the purchase orders inside a transport record one by one. confirmTransportRecord
     * acts on the record as a whole.
     */
    @ApiService
    @Desc(value = "确认运输单中采购单")
    public ServiceResp confirmTransportRecordOrder(ConfirmTransportRecordOrderEvt evt);

    @ApiService
    @Desc(value = "确认运输单")
    public ServiceResp confirmTransportRecord(ConfirmTransportRecordEvt evt);

    @ApiService
    @Desc(value = "修改运输单")
    public ServiceResp editTransportRecord(EditTransportRecordEvt evt);

    @ApiService
    @Desc(value = "取消运输单")
    public ServiceResp cancelTransportRecord(CancelTransportRecordEvt evt);

    /**
     * Deleting a transport record takes DelPurchaserOrderEvt, the same event type as
     * delPurshaserOrder. A field added to that event therefore reaches both methods.
     */
    @ApiService
    @Desc(value = "删除运输单")
    public ServiceResp delTransportRecord(DelPurchaserOrderEvt evt);

    @ApiService
    @Desc("查询分配订单")
    public ServiceResp<AllocationOrderInfo> queryAllocationOrder(QueryAllocationOrderEvt evt);

    @Desc(value = "锁定分配订单")
    public ServiceResp lockAllocationOrder(LockAllocationOrderEvt evt);
}
