/*
 * Declares the account service contract. It covers account reads and changes, account logs, cash
 * withdrawals, family-member links and coupon quota applications. Each method takes one event
 * object and returns a ServiceResp, or a ServiceQueryResp for the list queries. The two account
 * reads are declared cacheable in the MEMBER cache under separate key prefixes, and editAccount
 * declares eviction of both keys. The interface carries @ApiService, and so do nine of its
 * fourteen methods.
 */
package com.mivevan.jiannong.service.provide.account;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.account.evt.ApplyCouponQuotaEvt;
import com.mivevan.jiannong.service.provide.account.evt.AuditCouponQuotaEvt;
import com.mivevan.jiannong.service.provide.account.evt.BindFamilyMemberEvt;
import com.mivevan.jiannong.service.provide.account.evt.ChangeAccountEvt;
import com.mivevan.jiannong.service.provide.account.evt.CreateDepositCashEvt;
import com.mivevan.jiannong.service.provide.account.evt.EditAccountEvt;
import com.mivevan.jiannong.service.provide.account.evt.GetAccountEvt;
import com.mivevan.jiannong.service.provide.account.evt.GetFamilyMemberEvt;
import com.mivevan.jiannong.service.provide.account.evt.QueryAccountEvt;
import com.mivevan.jiannong.service.provide.account.evt.QueryAccountLogEvt;
import com.mivevan.jiannong.service.provide.account.evt.QueryCouponQuotaEvt;
import com.mivevan.jiannong.service.provide.account.evt.QueryDepositCashEvt;
import com.mivevan.jiannong.service.provide.account.evt.TransferDepositCashEvt;
import com.mivevan.jiannong.service.provide.account.evt.UnbindFamilyMemberEvt;
import com.mivevan.jiannong.service.provide.account.info.AccountInfo;
import com.mivevan.jiannong.service.provide.account.info.AccountLogInfo;
import com.mivevan.jiannong.service.provide.account.info.CouponQuotaInfo;
import com.mivevan.jiannong.service.provide.account.info.DepositCashInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import java.util.List;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;

@ApiService
@Desc("账户")
public interface AccountService {

    /**
     * The condition is evaluated per call, so an event whose fromCache flag is false skips the
     * cache for both lookup and storing. This read returns a ServiceQueryResp, while getAccount
     * returns a ServiceResp for the same id.
     */
    @Desc("查询账户信息")
    @Cacheable(key = "'account_'+#evt.getId()",value = "MEMBER",condition = "#evt.getFromCache()")
    ServiceQueryResp<AccountInfo> queryAccount(QueryAccountEvt queryAccountEvt);

    /**
     * The change is described by ChangeAccountEvt. Per its field descriptions, that event gives
     * money, coupon and quota amounts in fen and points as a count.
     */
    @Desc("变更账户")
    ServiceResp<String> changeAccount(ChangeAccountEvt changeAccountEvt);


    /**
     * Cached in MEMBER under "account_get_" plus the event id, apart from queryAccount, since the
     * two reads return different types.
     */
    @ApiService
    @Desc("获取账户信息")
    @Cacheable(key = "'account_get_'+#evt.getId()",value = "MEMBER",condition = "#evt.getFromCache()" )
    ServiceResp<AccountInfo> getAccount(GetAccountEvt getAccountEvt);

    /**
     * With default CacheEvict settings, account_<id> and account_get_<id> are removed from MEMBER
     * only after the method returns normally. A thrown exception leaves the cached entries in place.
     */
    @Desc("修改账户")
    @Caching(evict = {
            @CacheEvict(key = "'account_'+#evt.getId()",value = "MEMBER"),
            @CacheEvict(key = "'account_get_'+#evt.getId()",value = "MEMBER")
    })
    ServiceResp<Integer> editAccount(EditAccountEvt editAccountEvt);

    /**
     * Returns log entries as a ServiceQueryResp, filtered by the fields of QueryAccountLogEvt.
     */
    @ApiService
    @Desc("查询账户日志")
    ServiceQueryResp<AccountLogInfo> queryAccountLog(QueryAccountLogEvt queryAccountLogEvt);

    /**
     * Lists withdrawal records as a ServiceQueryResp. The request and the transfer below are
     * separate calls.
     */
    @ApiService
    @Desc("查询提现记录")
    ServiceQueryResp<DepositCashInfo> queryDepositCash(QueryDepositCashEvt queryDepositCashEvt);

    /**
     * Returns a raw ServiceResp, so callers get no typed payload from a withdrawal request.
     */
    @ApiService
    @Desc("提现申请")
    ServiceResp createDepositCash(CreateDepositCashEvt createDepositCashEvt);

    @Desc(value = "提现转账")
    ServiceResp transferDepositCash(TransferDepositCashEvt transferDepositCashEvt);

    /**
     * BindFamilyMemberEvt requires only the main member id, so the family member may be named by
     * member id or by mobile phone.
     */
    @ApiService
    @Desc("设置亲情号码")
    ServiceResp bindFamilyMember(BindFamilyMemberEvt bindFamilyMemberEvt);

    /**
     * Unbinding takes its own event type and returns a raw ServiceResp.
     */
    @ApiService
    @Desc("解除亲情号码")
    ServiceResp unbindFamilyMember(UnbindFamilyMemberEvt unbindFamilyMemberEvt);

    /**
     * Returns the linked members as a List of MemberInfo inside a ServiceResp.
     */
    @ApiService
    @Desc("查询亲情号码")
    ServiceResp<List<MemberInfo>> getFamilyMember(GetFamilyMemberEvt getFamilyMemberEvt);

    /**
     * The quota requested through ApplyCouponQuotaEvt is in yuan, per that event's description.
     * The result carries a Long.
     */
    @ApiService
    @Desc("代金券额度申请")
    ServiceResp<Long> applyCouponQuota(ApplyCouponQuotaEvt applyCouponQuotaEvt);

    @Desc("代金券额度申请审核")
    ServiceResp auditCouponQuota(AuditCouponQuotaEvt auditCouponQuotaEvt);

    /**
     * Filters applications through QueryCouponQuotaEvt, whose date bounds and text fields carry
     * DAO query annotations.
     */
    @ApiService
    @Desc("查询代金券额度申请记录")
    ServiceQueryResp<CouponQuotaInfo> queryCouponQuota(QueryCouponQuotaEvt queryCouponQuotaEvt);
}
