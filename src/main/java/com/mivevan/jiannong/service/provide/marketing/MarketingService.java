/*
 * Declares the marketing operations of the service as one interface: each method takes a single
 * evt request object and answers with a ServiceResp for commands or a ServiceQueryResp, typed by
 * an info class, for queries. Methods are grouped by area: vouchers, voucher groups and prices,
 * Xianshi activities and goods, Mansong activities, and trial classes, goods and member
 * applications. The interface itself is marked @ApiService, some methods repeat that mark and
 * others do not, and every method carries a @Desc label. No fields or state are declared here.
 */
package com.mivevan.jiannong.service.provide.marketing;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.marketing.evt.AddMansongGoodsEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.AddXianshiGoodsEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.ApplyTrialMemberEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.ApproveTrialMemberEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.CancelVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.CancelXianshiEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.CreateMansongEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.CreateTrialClassEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.CreateTrialGoodsEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.CreateVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.CreateVoucherPriceEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.CreateXianshiEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.DelMansongEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.DelTrialClassEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.DelTrialGoodsEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.DelVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.DelVoucherPriceEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.DelXianshiEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.DelXianshiGoodsEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.EditMansongEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.EditTrialClassEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.EditTrialGoodsEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.EditVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.EditVoucherGroupEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.EditVoucherPriceEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.EditXianshiEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.EditXianshiGoodsEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.GrantVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.GrantVoucherGroupEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryMansongEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryMansongGoodsEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryMansongQuotaEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryMansongRuleEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryTrialClassEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryTrialGoodsEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryTrialMemberEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryVoucherGroupLogEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryVoucherMemberEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryVoucherPriceEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryVoucherQuotaEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryXianshiEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryXianshiGoodsEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryXianshiQuotaEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.ReleaseVoucherMemberEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.RemoveMansongGoodsEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.RollbackVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.SaveVoucherGroupEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.UseVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.info.MansongInfo;
import com.mivevan.jiannong.service.provide.marketing.info.MansongQuotaInfo;
import com.mivevan.jiannong.service.provide.marketing.info.MansongRuleInfo;
import com.mivevan.jiannong.service.provide.marketing.info.TrialClassInfo;
import com.mivevan.jiannong.service.provide.marketing.info.TrialGoodsInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherGroupInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherGroupLogInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherPriceInfo;
import com.mivevan.jiannong.service.provide.marketing.info.XianshiGoodsInfo;
import com.mivevan.jiannong.service.provide.marketing.info.XianshiInfo;
import com.mivevan.jiannong.service.provide.marketing.info.XianshiQuotaInfo;

/**
 * 营销服务
 *
 */
@Desc("促销")
@ApiService
public interface MarketingService {

    @Desc("发放优惠券")
    @ApiService
    ServiceResp<Long> grantVoucher(GrantVoucherEvt evt);

    @Desc("修改优惠券日志")
    ServiceResp<Long> editVoucherLog(GrantVoucherEvt evt);

    @Desc("查询优惠券")
    @ApiService
    ServiceQueryResp<VoucherInfo> queryVoucher(QueryVoucherEvt evt);

    /**
     * Results are VoucherMemberInfo rows rather than VoucherInfo, the only query here built on
     * QueryVoucherMemberEvt.
     */
    @Desc("查询发放的优惠券")
    @ApiService
    ServiceQueryResp<VoucherMemberInfo> queryVoucherMember(QueryVoucherMemberEvt evt);

    /**
     * Uses the same QueryVoucherGroupLogEvt and VoucherGroupLogInfo types as queryVoucherGroupLog,
     * so both queries page over the same kind of log record.
     */
    @Desc("查询优惠券发放日志")
    @ApiService
    ServiceQueryResp<VoucherGroupLogInfo> queryVoucherLog(QueryVoucherGroupLogEvt evt);

    /**
     * Although the request type is QueryVoucherQuotaEvt, the result element type is
     * VoucherGroupInfo, the same type used for voucher groups.
     */
    @Desc("查询优惠券套餐")
    @ApiService
    ServiceQueryResp<VoucherGroupInfo> queryVoucherQuota(QueryVoucherQuotaEvt evt);

    @Desc("查询优惠券套餐发放日志")
    @ApiService
    ServiceQueryResp<VoucherGroupLogInfo> queryVoucherGroupLog(QueryVoucherGroupLogEvt evt);

    /**
     * Identical signature shape to queryVoucher, one QueryVoucherEvt in and
     * ServiceQueryResp<VoucherInfo> out.
     */
    @Desc("查询优惠券套餐中的优惠劵")
    @ApiService
    ServiceQueryResp<VoucherInfo> queryVouchers(QueryVoucherEvt evt);

    /**
     * Takes SaveVoucherGroupEvt, the same request type as updateVoucherGroup, and returns
     * ServiceResp with no type argument, so callers get no typed payload.
     */
    @Desc("新增优惠券套餐")
    ServiceResp addVoucherGroup(SaveVoucherGroupEvt evt);

    /**
     * Built on GrantVoucherGroupEvt rather than SaveVoucherGroupEvt, and returns a Long payload.
     */
    @Desc("修改优惠券套餐和日志")
    ServiceResp<Long> editVoucherGroup(GrantVoucherGroupEvt evt);

    @Desc("编辑优惠券套餐")
    ServiceResp<Integer> editVoucherGroupStatus(EditVoucherGroupEvt evt);

    @Desc("编辑优惠券套餐")
    ServiceResp updateVoucherGroup(SaveVoucherGroupEvt evt);

    /**
     * Among the create methods, vouchers, voucher prices, Xianshi activities, Mansong activities
     * and trial goods all return ServiceResp<Long>.
     */
    @Desc("创建优惠券")
    ServiceResp<Long> createVoucher(CreateVoucherEvt evt);

    @Desc("修改优惠券")
    ServiceResp editVoucher(EditVoucherEvt evt);

    /**
     * useVoucher, cancelVoucher and rollbackVoucher each take their own evt type and return an
     * untyped ServiceResp.
     */
    @Desc("使用优惠券")
    ServiceResp useVoucher(UseVoucherEvt evt);

    @Desc("作废使用的优惠券")
    ServiceResp cancelVoucher(CancelVoucherEvt evt);

    @Desc("回滚使用的优惠券")
    ServiceResp rollbackVoucher(RollbackVoucherEvt evt);

    @Desc("删除优惠券")
    ServiceResp delVoucher(DelVoucherEvt evt);

    /**
     * Voucher prices have their own create, edit, delete and query methods, following the same
     * evt-per-operation pattern as vouchers.
     */
    @Desc("创建优惠券面额")
    ServiceResp<Long> createVoucherPrice(CreateVoucherPriceEvt evt);

    @Desc("修改优惠券面额")
    ServiceResp editVoucherPrice(EditVoucherPriceEvt evt);

    @Desc("删除优惠券面额")
    ServiceResp delVoucherPrice(DelVoucherPriceEvt evt);

    @Desc("查询优惠券面额")
    ServiceQueryResp<VoucherPriceInfo> queryVoucherPrice(QueryVoucherPriceEvt evt);

    /**
     * Takes ReleaseVoucherMemberEvt and returns an untyped ServiceResp; it is the only voucher
     * method working on member-held vouchers besides queryVoucherMember.
     */
    @Desc("会员优惠券过期")
    ServiceResp releaseVoucherMember(ReleaseVoucherMemberEvt evt);


    /**
     * Start of the Xianshi group; creation returns a Long payload, while edit and delete return
     * untyped ServiceResp.
     */
    @Desc("创建限时活动")
    ServiceResp<Long> createXianshi(CreateXianshiEvt evt);

    @Desc("修改限时活动")
    ServiceResp editXianshi(EditXianshiEvt evt);

    @Desc("删除限时活动")
    ServiceResp delXianshi(DelXianshiEvt evt);

    @Desc("删除限时活动商品")
    ServiceResp delXianshiGoods(DelXianshiGoodsEvt evt);

    @Desc("查询限时活动")
    @ApiService
    ServiceQueryResp<XianshiInfo> queryXianshi(QueryXianshiEvt evt);

    /**
     * Adding goods to a Xianshi activity returns a Long payload, unlike addMansongGoods, which
     * returns an untyped ServiceResp.
     */
    @Desc("添加限时活动商品")
    ServiceResp<Long> addXianshiGoods(AddXianshiGoodsEvt evt);

    @Desc("编辑限时活动商品信息")
    ServiceResp editXianshiGoods(EditXianshiGoodsEvt evt);

    @Desc("查询限时活动商品")
    ServiceQueryResp<XianshiGoodsInfo> queryXianshiGoods(QueryXianshiGoodsEvt evt);

    /**
     * Results are XianshiQuotaInfo, a type separate from XianshiInfo and XianshiGoodsInfo.
     */
    @Desc("查询限时活动套餐")
    ServiceQueryResp<XianshiQuotaInfo> queryXianshiQuota(QueryXianshiQuotaEvt evt);

    /**
     * Has its own CancelXianshiEvt type, separate from DelXianshiEvt used by delXianshi.
     */
    @Desc("取消限时活动")
    ServiceResp cancelXianshi(CancelXianshiEvt evt);


    /**
     * Start of the Mansong group; creation returns a Long payload, and linked goods are changed
     * through addMansongGoods and removeMansongGoods.
     */
    @Desc("创建满送活动")
    ServiceResp<Long> createMansong(CreateMansongEvt evt);

    @Desc("增加满送活动关联商品")
    ServiceResp addMansongGoods(AddMansongGoodsEvt evt);

    @Desc("删除满送活动关联商品")
    ServiceResp removeMansongGoods(RemoveMansongGoodsEvt evt);

    @Desc("修改满送活动")
    ServiceResp editMansong(EditMansongEvt evt);

    @Desc("删除满送活动")
    ServiceResp delMansong(DelMansongEvt evt);

    @Desc("查询满送活动")
    @ApiService
    ServiceQueryResp<MansongInfo> queryMansong(QueryMansongEvt evt);

    @Desc("查询满送活动规则")
    ServiceQueryResp<MansongRuleInfo> queryMansongRule(QueryMansongRuleEvt evt);

    @Desc("查询满送活动商品（暂不用）")
    ServiceQueryResp<GoodsInfo> queryMansongGoods(QueryMansongGoodsEvt evt);

    @Desc("查询满送套餐")
    ServiceQueryResp<MansongQuotaInfo> queryMansongQuota(QueryMansongQuotaEvt evt);

    /**
     * The only create method in this interface whose payload is a String rather than a Long.
     */
    @Desc("创建试用分类")
    ServiceResp<String> createTrialClass(CreateTrialClassEvt evt);

    @Desc("编辑试用分类")
    ServiceResp editTrialClass(EditTrialClassEvt evt);

    @Desc("删除试用分类")
    ServiceResp delTrialClass(DelTrialClassEvt evt);

    @Desc("查询试用分类")
    @ApiService
    ServiceQueryResp<TrialClassInfo> queryTrialClass(QueryTrialClassEvt evt);


    /**
     * Trial goods follow the create, edit, delete and query pattern, with creation returning a
     * Long payload.
     */
    @Desc("创建试用商品")
    ServiceResp<Long> createTrialGoods(CreateTrialGoodsEvt evt);

    @Desc("编辑试用商品")
    ServiceResp editTrialGoods(EditTrialGoodsEvt evt);

    @Desc("删除试用商品")
    ServiceResp delTrialGoods(DelTrialGoodsEvt evt);

    @Desc("查询试用商品")
    @ApiService
    ServiceQueryResp<TrialGoodsInfo> queryTrialGoods(QueryTrialGoodsEvt evt);

    @ApiService
    @Desc("会员申请试用商品")
    ServiceResp applyTrialMember(ApplyTrialMemberEvt evt);

    /**
     * Returns ServiceQueryResp with no type argument, so the element type of the results is not
     * fixed by this signature.
     */
    @ApiService
    @Desc("查询会员试用商品申请")
    ServiceQueryResp queryTrialMember(QueryTrialMemberEvt evt);

    @Desc("审核试用商品申请")
    ServiceResp approveTrialMember(ApproveTrialMemberEvt evt);
}
