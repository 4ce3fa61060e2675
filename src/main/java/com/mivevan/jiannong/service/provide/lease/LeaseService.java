/*
 * Declares the lease service contract: adding, updating and querying leased goods; creating,
 * updating and querying lease orders; creating and querying lease payments; and three order-stage
 * actions for installation, completion and a refund request. Each method takes a single event
 * object carrying its input and answers with a ServiceResp, or, for queries, a ServiceQueryResp
 * typed by the matching info class.
 */
package com.mivevan.jiannong.service.provide.lease;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.lease.evt.AddLeasedGoodsEvt;
import com.mivevan.jiannong.service.provide.lease.evt.ApplyCompleteLeasedEvt;
import com.mivevan.jiannong.service.provide.lease.evt.ApplyRefundLeasedEvt;
import com.mivevan.jiannong.service.provide.lease.evt.CreateLeasedOrderEvt;
import com.mivevan.jiannong.service.provide.lease.evt.CreateLeasedPaymentEvt;
import com.mivevan.jiannong.service.provide.lease.evt.InstallationCompleteEvt;
import com.mivevan.jiannong.service.provide.lease.evt.QueryLeasedGoodsEvt;
import com.mivevan.jiannong.service.provide.lease.evt.QueryLeasedOrderEvt;
import com.mivevan.jiannong.service.provide.lease.evt.QueryLeasedPaymentEvt;
import com.mivevan.jiannong.service.provide.lease.evt.UpdateLeasedGoodsEvt;
import com.mivevan.jiannong.service.provide.lease.evt.UpdateLeasedOrderEvt;
import com.mivevan.jiannong.service.provide.lease.info.LeasedGoodsInfo;
import com.mivevan.jiannong.service.provide.lease.info.LeasedOrderInfo;
import com.mivevan.jiannong.service.provide.lease.info.LeasedPaymentInfo;

/**
 * 租赁相关业务service
 */
@ApiService
@Desc("租赁相关服务")
public interface LeaseService {

    /**
     * addLeaseGoods and the two create methods return ServiceResp typed as Long, while the update
     * methods and the three stage actions return raw ServiceResp with no type argument.
     */
    @Desc("新增租赁产品")
    ServiceResp<Long> addLeaseGoods(AddLeasedGoodsEvt evt);

    @Desc("更新租赁产品")
    ServiceResp updateLeaseGoods(UpdateLeasedGoodsEvt evt);

    @ApiService
    @Desc("查询租赁产品")
    ServiceQueryResp<LeasedGoodsInfo> queryLeaseGoods(QueryLeasedGoodsEvt evt);

    @Desc("更新租赁记录")
    ServiceResp updateLeaseOrder(UpdateLeasedOrderEvt evt);

    @ApiService
    @Desc("创建租赁记录")
    ServiceResp<Long> createLeaseOrder(CreateLeasedOrderEvt evt);

    @ApiService
    @Desc("查询租赁记录")
    ServiceQueryResp<LeasedOrderInfo> queryLeaseOrder(QueryLeasedOrderEvt evt);

    @ApiService
    @Desc("创建租赁缴费记录")
    ServiceResp<Long> createLeasedPayment(CreateLeasedPaymentEvt evt);

    @ApiService
    @Desc("查询租赁缴费记录")
    ServiceQueryResp<LeasedPaymentInfo> queryLeasedPayment(QueryLeasedPaymentEvt evt);

    @ApiService
    @Desc("安装租赁设备（产品）")
    ServiceResp installationComplete(InstallationCompleteEvt evt);

    /**
     * Takes ApplyCompleteLeasedEvt, which carries the order id, a note and a deposit amount to
     * return.
     */
    @ApiService
    @Desc("租赁完成")
    ServiceResp leaseComplete(ApplyCompleteLeasedEvt evt);

    @ApiService
    @Desc("退租申请")
    ServiceResp ApplyRefund(ApplyRefundLeasedEvt evt);
}
