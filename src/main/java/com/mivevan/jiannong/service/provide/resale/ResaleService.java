package com.mivevan.jiannong.service.provide.resale;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.resale.evt.AddResaleGoodsEvt;
import com.mivevan.jiannong.service.provide.resale.evt.AddResaleStockEvt;
import com.mivevan.jiannong.service.provide.resale.evt.CancelResaleStockEvt;
import com.mivevan.jiannong.service.provide.resale.evt.CancelReturnResaleStockEvt;
import com.mivevan.jiannong.service.provide.resale.evt.ConfirmResaleBillEvt;
import com.mivevan.jiannong.service.provide.resale.evt.ConfirmResaleStockEvt;
import com.mivevan.jiannong.service.provide.resale.evt.ConfirmReturnResaleStockEvt;
import com.mivevan.jiannong.service.provide.resale.evt.EditResaleGoodsEvt;
import com.mivevan.jiannong.service.provide.resale.evt.EditResaleStockEvt;
import com.mivevan.jiannong.service.provide.resale.evt.QueryResaleGoodsEvt;
import com.mivevan.jiannong.service.provide.resale.evt.QueryResaleStockEvt;
import com.mivevan.jiannong.service.provide.resale.evt.QueryStatResaleBillEvt;
import com.mivevan.jiannong.service.provide.resale.evt.ReturnResaleStockEvt;
import com.mivevan.jiannong.service.provide.resale.evt.StatResaleStockEvt;
import com.mivevan.jiannong.service.provide.resale.evt.SubmitResaleBillEvt;
import com.mivevan.jiannong.service.provide.resale.info.StatResaleBillInfo;
import com.mivevan.jiannong.service.provide.resale.info.StatResaleStockSInfo;
import com.mivevan.jiannong.service.provide.resale.info.StoreResaleGoodsInfo;
import com.mivevan.jiannong.service.provide.resale.info.StoreResaleStockInfo;

import java.util.List;

/**
 * 转售服务
 */
@ApiService
@Desc("转售服务")
public interface ResaleService {
    /**
     * 添加转售商品
     */
    @Desc("添加转售商品")
    ServiceResp addResaleGoods(AddResaleGoodsEvt evt);

    /**
     * 编辑转售商品
     */
    @Desc("编辑转售商品")
    ServiceResp editResaleGoods(EditResaleGoodsEvt evt);

    /**
     * 查询转售商品
     */
    @Desc("查询转售商品")
    ServiceQueryResp<StoreResaleGoodsInfo> queryResaleGoods(QueryResaleGoodsEvt evt);

    /**
     * 统计进货单
     */
    @Desc("统计进货单")
    ServiceResp<List<StatResaleStockSInfo>> statResaleStock(StatResaleStockEvt evt);

    /**
     * 添加进货单
     */
    @Desc("创建进货单")
    ServiceResp<Long> addResaleStock(AddResaleStockEvt evt);

    /**
     * 编辑进货单
     */
    @Desc("编辑进货单")
    ServiceResp editResaleStock(EditResaleStockEvt evt);

    /**
     * 确认进货单
     */
    @Desc("确认进货单")
    ServiceResp confirmResaleStock(ConfirmResaleStockEvt evt);

    /**
     * 取消进货单
     */
    @Desc("取消进货单")
    ServiceResp cancelResaleStock(CancelResaleStockEvt evt);

    /**
     * 申请退货
     */
    @Desc("申请退货")
    ServiceResp returnResaleStock(ReturnResaleStockEvt evt);

    /**
     * 确认退货
     */
    @Desc("退货确认")
    ServiceResp confirmReturnResaleStock(ConfirmReturnResaleStockEvt evt);

    /**
     * 取消退货申请
     */
    @Desc("取消退货申请")
    ServiceResp cancelReturnResaleStock(CancelReturnResaleStockEvt evt);

    /**
     * 查询进货单
     */
    @Desc("查询进货单")
    ServiceQueryResp<StoreResaleStockInfo> queryResaleStock(QueryResaleStockEvt evt);

    /**
     * 查询店铺进货结算统计
     */
    @Desc("查询店铺进货结算统计")
    ServiceQueryResp<StatResaleBillInfo> queryStatResaleBill(QueryStatResaleBillEvt evt);

    /**
     * 提交进货结算
     */
    @Desc("提交进货结算")
    ServiceResp submitResaleBill(SubmitResaleBillEvt evt);

    /**
     * 确认进货结算
     */
    @Desc("确认进货结算")
    ServiceResp confirmResaleBill(ConfirmResaleBillEvt evt);
}
