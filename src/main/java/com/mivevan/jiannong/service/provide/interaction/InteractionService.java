package com.mivevan.jiannong.service.provide.interaction;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.interaction.evt.AddComplainEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.AddComplainTalkEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.CloseComplainEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.DelGoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.DelStoreEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.EditComplainTalkEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.GoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.QueryComplainEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.QueryComplainGoodsEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.QueryComplainTalkEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.QueryGoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.QueryStoreEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.ReplyGoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.StoreEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.VerifyComplainEvt;
import com.mivevan.jiannong.service.provide.interaction.info.ComplainGoodsInfo;
import com.mivevan.jiannong.service.provide.interaction.info.ComplainInfo;
import com.mivevan.jiannong.service.provide.interaction.info.ComplainTalkInfo;
import com.mivevan.jiannong.service.provide.interaction.info.GoodsEvaluateInfo;
import com.mivevan.jiannong.service.provide.interaction.info.StoreEvaluateInfo;

import java.util.Map;

/**
 * 描述:评价
 */
@ApiService
@Desc("评价")
public interface InteractionService {

    /**
     * 商品评价
     */
    @ApiService
    @Desc("商品评价")
    ServiceResp goodsEvaluate(GoodsEvaluateEvt evt);


    /**
     * 新增投诉
     */
    @ApiService
    @Desc("新增投诉")
    ServiceResp addComplain(AddComplainEvt evt);


    /**
     * 新增投诉对话
     */
    @Desc("新增投诉对话")
    ServiceResp addComplainTalk(AddComplainTalkEvt evt);

    /**
     * 审核投诉
     */
    @Desc("审核投诉")
    ServiceResp verifyComplain(VerifyComplainEvt evt);


    /**
     * 编辑投诉对话
     */
    @Desc("编辑投诉对话")
    ServiceResp editComplainTalk(EditComplainTalkEvt evt);


    /**
     * 关闭投诉
     */
    @Desc("关闭投诉")
    ServiceResp closeComplain(CloseComplainEvt evt);


    /**
     * 商家回复评价
     */
    @ApiService
    @Desc("商家回复评价")
    ServiceResp replyGoodsEvaluate(ReplyGoodsEvaluateEvt evt);


    /**
     * 店铺评价
     */
    @ApiService
    @Desc("店铺评价")
    ServiceResp storeEvaluate(StoreEvaluateEvt evt);


    /**
     * 删除商品评价
     */
    @Desc("删除商品评价")
    ServiceResp delGoodsEvaluate(DelGoodsEvaluateEvt evt);


    /**
     * 删除店铺评价
     */
    @Desc("删除店铺评价")
    ServiceResp delStoreEvaluate(DelStoreEvaluateEvt evt);

    /**
     * 统计商品评价
     */
    @ApiService
    @Desc("统计商品评价")
    ServiceResp<Map<String, Number>> statisticsGoodsEvaluate(QueryGoodsEvaluateEvt evt);


    /**
     * 查询投诉商品
     */
    @ApiService
    @Desc("查询投诉商品")
    ServiceQueryResp<ComplainGoodsInfo> queryComplainGoods(QueryComplainGoodsEvt evt);


    /**
     * 查询投诉对话
     */
    @ApiService
    @Desc("查询投诉对话")
    ServiceQueryResp<ComplainTalkInfo> queryComplainTalk(QueryComplainTalkEvt evt);


    /**
     * 查询店铺评价
     */
    @ApiService
    @Desc("查询店铺评价")
    ServiceQueryResp<StoreEvaluateInfo> queryStoreEvaluate(QueryStoreEvaluateEvt evt);



    /**
     * 查询商品评价
     */
    @ApiService
    @Desc("查询商品评价")
    ServiceQueryResp<GoodsEvaluateInfo> queryGoodsEvaluate(QueryGoodsEvaluateEvt evt);


    /**
     * 查询投诉
     */
    @ApiService
    @Desc("查询投诉")
    ServiceQueryResp<ComplainInfo> queryComplain(QueryComplainEvt evt);
}
