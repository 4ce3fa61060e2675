/*
 * Declares the activity service contract: plain activities with their items and buy records, and
 * lottery activities with their prize settings, draws and draw records. Each operation takes one
 * request event. Writes answer with a ServiceResp, and lookups answer with a ServiceQueryResp.
 * Lottery setup follows an order that the request types impose: addLottery creates the lottery,
 * and prize rows then attach to it through the required lotteryId in AddLotteryPrizeEvt. Five
 * methods repeat the @ApiService marker that the interface itself carries: queryActivity,
 * queryActivityItem, queryLottery, drawLottery and queryLotteryMember.
 */
package com.mivevan.jiannong.service.provide.activity;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.activity.evt.AddLotteryEvt;
import com.mivevan.jiannong.service.provide.activity.evt.AddLotteryPrizeEvt;
import com.mivevan.jiannong.service.provide.activity.evt.DelLotteryEvt;
import com.mivevan.jiannong.service.provide.activity.evt.DrawLotteryEvt;
import com.mivevan.jiannong.service.provide.activity.evt.EditLotteryEvt;
import com.mivevan.jiannong.service.provide.activity.evt.EditLotteryPrizeEvt;
import com.mivevan.jiannong.service.provide.activity.evt.QueryActivityBuyRecordEvt;
import com.mivevan.jiannong.service.provide.activity.evt.QueryActivityEvt;
import com.mivevan.jiannong.service.provide.activity.evt.QueryActivityItemEvt;
import com.mivevan.jiannong.service.provide.activity.evt.QueryLotteryEvt;
import com.mivevan.jiannong.service.provide.activity.evt.QueryLotteryMemberEvt;
import com.mivevan.jiannong.service.provide.activity.evt.QueryLotteryPrizeEvt;
import com.mivevan.jiannong.service.provide.activity.evt.RemoveLotteryPrizeEvt;
import com.mivevan.jiannong.service.provide.activity.evt.SaveActivityBuyRecordEvt;
import com.mivevan.jiannong.service.provide.activity.evt.SaveActivityEvt;
import com.mivevan.jiannong.service.provide.activity.evt.SaveActivityItemEvt;
import com.mivevan.jiannong.service.provide.activity.info.ActivityBuyRecordInfo;
import com.mivevan.jiannong.service.provide.activity.info.ActivityInfo;
import com.mivevan.jiannong.service.provide.activity.info.ActivityItemInfo;
import com.mivevan.jiannong.service.provide.activity.info.LotteryInfo;
import com.mivevan.jiannong.service.provide.activity.info.LotteryMemberInfo;
import com.mivevan.jiannong.service.provide.activity.info.LotteryPrizeInfo;
import com.mivevan.jiannong.service.provide.ui.info.ComponentItemInfo;

/**
 * 活动服务
 */
@ApiService
@Desc("活动")
public interface ActivityService {
    /**
     * Returns a Long payload, while addLottery and the other lottery writes return an untyped
     * ServiceResp.
     */
    @Desc("新增活动")
    ServiceResp<Long> addActivity(SaveActivityEvt saveActivityEvt);
    /**
     * Edit and delete take the same SaveActivityEvt as addActivity, so one request type carries
     * the fields for all three activity writes.
     */
    @Desc("编辑活动")
    ServiceResp editActivity(SaveActivityEvt saveActivityEvt);
    @Desc("删除活动")
    ServiceResp deleteActivity(SaveActivityEvt saveActivityEvt);

    /**
     * Answers with a ServiceQueryResp of ActivityInfo rather than a single record.
     */
    @ApiService
    @Desc("查询活动")
    ServiceQueryResp<ActivityInfo> queryActivity(QueryActivityEvt queryActivityEvt);

    /**
     * Also returns a Long payload, and shares SaveActivityItemEvt with editActivityItem.
     */
    @Desc("新增活动项")
    ServiceResp<Long> addActivityItem(SaveActivityItemEvt saveActivityItemEvt);
    @Desc("编辑活动项")
    ServiceResp editActivityItem(SaveActivityItemEvt saveActivityItemEvt);

    @ApiService
    @Desc("查询活动项")
    ServiceQueryResp<ActivityItemInfo> queryActivityItem(QueryActivityItemEvt queryActivityItemEvt);

    /**
     * Takes the same QueryActivityItemEvt as queryActivityItem, so the same filters select the
     * items. The result is ComponentItemInfo from the UI package instead of ActivityItemInfo.
     */
    @Desc("活动项数据转换商品列表模版数据")
    ServiceQueryResp<ComponentItemInfo> changeData(QueryActivityItemEvt queryActivityItemEvt);

    /**
     * Add and edit of buy records share SaveActivityBuyRecordEvt, as the activity and item writes
     * do.
     */
    @Desc("新增活动购买记录")
    ServiceResp<Long> addActivityBuyRecord(SaveActivityBuyRecordEvt saveActivityBuyRecordEvt);
    @Desc("编辑活动购买记录")
    ServiceResp editActivityBuyRecord(SaveActivityBuyRecordEvt saveActivityBuyRecordEvt);

    @Desc("查询活动购买记录")
    ServiceQueryResp<ActivityBuyRecordInfo> queryActivityBuyRecord(QueryActivityBuyRecordEvt queryActivityBuyRecordEvt);

    @Desc("新增抽奖活动")
    ServiceResp addLottery(AddLotteryEvt addLotteryEvt);

    @Desc("修改抽奖活动信息")
    ServiceResp editLottery(EditLotteryEvt editLotteryEvt);

    /**
     * Prize rows attach to an existing lottery through the required lotteryId of
     * AddLotteryPrizeEvt, so addLottery has to run first.
     */
    @Desc("新增活动奖项设置（一个活动最少两个奖项（中奖项和不中奖项各一个））")
    ServiceResp addLotteryPrize(AddLotteryPrizeEvt addLotteryPrizeEvt);

    /**
     * The edit request addresses the prize row by its own id, not by the lottery id used on add.
     */
    @Desc("修改活动奖项设置")
    ServiceResp editLotteryPrize(EditLotteryPrizeEvt editLotteryPrizeEvt);

    @Desc("删除活动奖项设置")
    ServiceResp removeLotteryPrize(RemoveLotteryPrizeEvt removeLotteryPrizeEvt);

    @Desc("删除抽奖活动")
    ServiceResp delLottery(DelLotteryEvt delLotteryEvt);

    @ApiService
    @Desc("查询抽奖活动")
    ServiceQueryResp<LotteryInfo> queryLottery(QueryLotteryEvt queryLotteryEvt);

    @Desc("查询活动奖项设置")
    ServiceQueryResp<LotteryPrizeInfo> queryLotteryPrize(QueryLotteryPrizeEvt queryLotteryPrizeEvt);

    /**
     * The result has the same LotteryPrizeInfo type that queryLotteryPrize lists.
     */
    @ApiService
    @Desc("抽奖")
    ServiceResp<LotteryPrizeInfo> drawLottery(DrawLotteryEvt drawLotteryEvt);

    @ApiService
    @Desc("查询抽奖记录")
    ServiceQueryResp<LotteryMemberInfo> queryLotteryMember(QueryLotteryMemberEvt queryLotteryMemberEvt);

}
