/*
 * Declares the member operations: verification codes, registration, passwords, three login routes,
 * reading and editing member data, open-platform bindings, organisation certification, invoices,
 * receive addresses, favorites, tasks and promotion binding. Every method takes exactly one evt
 * object and returns either ServiceResp or, for the query methods, ServiceQueryResp. Caching is
 * declared with Spring's cache annotations: getMember and getMemberToken read through the MEMBER
 * and MEMBER_TOKEN caches, and editUser evicts from MEMBER. These annotations act only when the
 * implementing bean is reached through a Spring proxy, so a call from inside that bean to itself
 * skips the cache.
 */
package com.mivevan.jiannong.service.provide.member;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.evt.AddFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.evt.AddInvoiceEvt;
import com.mivevan.jiannong.service.provide.member.evt.AddReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.BindMemberPromotionEvt;
import com.mivevan.jiannong.service.provide.member.evt.BindOpenEvt;
import com.mivevan.jiannong.service.provide.member.evt.ChangePasswordEvt;
import com.mivevan.jiannong.service.provide.member.evt.CheckBindOpenEvt;
import com.mivevan.jiannong.service.provide.member.evt.CheckInEvt;
import com.mivevan.jiannong.service.provide.member.evt.CheckMemberOrgEvt;
import com.mivevan.jiannong.service.provide.member.evt.CheckPasswordEvt;
import com.mivevan.jiannong.service.provide.member.evt.CheckupEvt;
import com.mivevan.jiannong.service.provide.member.evt.DelBindOpenEvt;
import com.mivevan.jiannong.service.provide.member.evt.DelFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.evt.DelInvoiceEvt;
import com.mivevan.jiannong.service.provide.member.evt.DelReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.DoTaskEvt;
import com.mivevan.jiannong.service.provide.member.evt.EditInvoiceEvt;
import com.mivevan.jiannong.service.provide.member.evt.EditMemberEvt;
import com.mivevan.jiannong.service.provide.member.evt.EditMemberExtEvt;
import com.mivevan.jiannong.service.provide.member.evt.EditReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.FindBindOpenEvt;
import com.mivevan.jiannong.service.provide.member.evt.FrozenEvt;
import com.mivevan.jiannong.service.provide.member.evt.GetAvatarEvt;
import com.mivevan.jiannong.service.provide.member.evt.GetMeUrlEvt;
import com.mivevan.jiannong.service.provide.member.evt.GetMemberTokenEvt;
import com.mivevan.jiannong.service.provide.member.evt.GetUserEvt;
import com.mivevan.jiannong.service.provide.member.evt.GetValidateCodeEvt;
import com.mivevan.jiannong.service.provide.member.evt.LoginEvt;
import com.mivevan.jiannong.service.provide.member.evt.LoginWithOpenIdEvt;
import com.mivevan.jiannong.service.provide.member.evt.LoginWithTokenEvt;
import com.mivevan.jiannong.service.provide.member.evt.ModifyAvatarEvt;
import com.mivevan.jiannong.service.provide.member.evt.ModifyRecentEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryBindOpenEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryInvoiceEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryMemberEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryMemberLogEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryMemberOrgEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryMemberPromotionEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryMemberTaskEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.RegisterEvt;
import com.mivevan.jiannong.service.provide.member.evt.ResetPasswordEvt;
import com.mivevan.jiannong.service.provide.member.evt.SaveMemberOrgEvt;
import com.mivevan.jiannong.service.provide.member.evt.VerifyEvt;
import com.mivevan.jiannong.service.provide.member.evt.VerifyMemberEvt;
import com.mivevan.jiannong.service.provide.member.info.FavoritesInfo;
import com.mivevan.jiannong.service.provide.member.info.InvoiceInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberExtInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberLogInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberOpenInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberOrganizationInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberPromotionInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberSecureInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberTaskInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberTokenInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberViewInfo;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;

@ApiService
@Desc("会员")
public interface MemberService {

    @ApiService
    @Desc("获取验证码")
    ServiceResp<String> getValidateCode(GetValidateCodeEvt evt);

    @ApiService
    @Desc("校验验证码")
    ServiceResp<String> verify(VerifyEvt verifyEvt);

    /**
     * The return type is the raw ServiceResp, as in many methods here, so any payload reaches
     * callers untyped.
     */
    @ApiService
    @Desc("校验注册参数")
    ServiceResp checkup(CheckupEvt checkupEvt);

    @ApiService
    @Desc("注册")
    ServiceResp<Long> register(RegisterEvt registerEvt);

    @ApiService
    @Desc("修改密码")
    ServiceResp changePassword(ChangePasswordEvt changePasswordEvt);

    @ApiService
    @Desc("密码验证")
    ServiceResp checkPassword(CheckPasswordEvt checkPasswordEvt);

    @ApiService
    @Desc("重置密码(需要手机号)")
    ServiceResp resetPassword(ResetPasswordEvt resetPasswordEvt);

    /**
     * This takes the same ChangePasswordEvt as changePassword. By the two labels, resetPassword
     * needs a phone number and this variant does not, so what separates the flows lies in the
     * implementation, not in the parameter type.
     */
    @ApiService
    @Desc("重置密码(不要手机号)")
    ServiceResp resetPassword2(ChangePasswordEvt changePasswordEvt);

    /**
     * login, loginWithOpenId and loginWithToken all return ServiceResp<MemberInfo>, the same type
     * getMember returns, so callers can handle the three login routes alike.
     */
    @ApiService
    @Desc("登录")
    ServiceResp<MemberInfo> login(LoginEvt loginEvt);

    @ApiService
    @Desc("OpenID登录")
    ServiceResp<MemberInfo> loginWithOpenId(LoginWithOpenIdEvt evt);

    @ApiService
    @Desc("Token登录")
    ServiceResp<MemberInfo> loginWithToken(LoginWithTokenEvt memberLoginWithTokenEvt);

    /**
     * When evt.getFromCache() is true, Spring looks in the MEMBER cache under evt.getId(); on a
     * miss it calls the method and stores the returned ServiceResp. When the condition is false,
     * the method runs and the cache is neither read nor written. For example, two calls with id 42
     * and fromCache true run the method once. There is no unless attribute, so whatever response
     * comes back is stored. The expressions name the parameter evt, so it must keep that name.
     */
    @ApiService
    @Desc("获取用户信息")
    @Cacheable(condition = "#evt.getFromCache()", key = "#evt.getId()", value = "MEMBER")
    ServiceResp<MemberInfo> getMember(GetUserEvt evt);

    /**
     * This shares GetUserEvt with getMember and getMemberSecure, but only getMember is cached.
     */
    @ApiService
    @Desc("获取用户扩展信息")
    ServiceResp<MemberExtInfo> getMemberExt(GetUserEvt memberGetExtEvt);

    @ApiService
    @Desc("获取用户安全")
    ServiceResp<MemberSecureInfo> getMemberSecure(GetUserEvt memberGetSecureEvt);

    @ApiService
    @Desc("获取用户信息")
    @Cacheable(condition = "#evt.fromCache", key = "#evt.token", value = "MEMBER_TOKEN")
    ServiceResp<MemberTokenInfo> getMemberToken(GetMemberTokenEvt evt);

    /**
     * queryMember and queryMemberView take the same QueryMemberEvt and differ only in the element
     * type of the result.
     */
    @ApiService
    @Desc("搜索用户")
    ServiceQueryResp<MemberInfo> queryMember(QueryMemberEvt memberQueryEvt);

    @ApiService
    @Desc("搜索用户")
    ServiceQueryResp<MemberViewInfo> queryMemberView(QueryMemberEvt memberQueryEvt);

    @ApiService
    @Desc("查询用户日志")
    ServiceQueryResp<MemberLogInfo> queryMemberLog(QueryMemberLogEvt memberLogQueryEvt);

    @ApiService
    @Desc("修改用户信息")
    @CacheEvict(key = "#evt.getId()", value = "MEMBER")
    ServiceResp editUser(EditMemberEvt memberEditEvt);

    @ApiService
    @Desc("修改用户扩展信息")
    ServiceResp editUserExt(EditMemberExtEvt memberEditExtEvt);

    @ApiService
    @Desc("修改用户心情签名")
    ServiceResp modifyRecent(ModifyRecentEvt modifyRecentEvt);

    @ApiService
    @Desc("获取我的推广URL")
    ServiceResp<String> getMeUrl(GetMeUrlEvt evt);

    @ApiService
    @Desc("签到")
    ServiceResp checkIn(CheckInEvt checkInEvt);

    @ApiService
    @Desc("修改用户头像信息")
    ServiceResp<String> modifyAvatar(ModifyAvatarEvt modifyAvatarEvt);

    @ApiService
    @Desc("获取用户头像信息")
    ServiceResp<String[]> getAvatar(GetAvatarEvt getAvatarEvt);

    @ApiService
    @Desc("机构认证申请")
    ServiceResp saveMemberOrganization(SaveMemberOrgEvt evt);

    @ApiService
    @Desc("机构认证核验")
    ServiceResp checkMemberOrganization(CheckMemberOrgEvt evt);

    @ApiService
    @Desc("查询机构认证")
    ServiceQueryResp<MemberOrganizationInfo> queryMemberOrganization(QueryMemberOrgEvt evt);

    @ApiService
    @Desc("绑定开放平台")
    ServiceResp bindOpen(BindOpenEvt bindOpenEvt);

    @ApiService
    @Desc("删除会员绑定")
    ServiceResp delBindOpen(DelBindOpenEvt evt);

    @ApiService
    @Desc("查找会员绑定")
    ServiceResp<MemberOpenInfo> findBindOpen(FindBindOpenEvt evt);

    @ApiService
    @Desc("查询会员绑定")
    ServiceQueryResp<MemberOpenInfo> queryBindOpen(QueryBindOpenEvt evt);

    @ApiService
    @Desc("是否有会员绑定")
    ServiceResp<Boolean> checkBindOpen(CheckBindOpenEvt evt);

    @Desc("会员审核")
    ServiceResp verifyMember(VerifyMemberEvt verifyMemberEvt);

    @ApiService
    @Desc("添加发票信息")
    ServiceResp<Long> addInvoice(AddInvoiceEvt evt);

    @ApiService
    @Desc("查询发票信息")
    ServiceQueryResp<InvoiceInfo> queryInvoice(QueryInvoiceEvt evt);

    @ApiService
    @Desc("修改发票信息")
    ServiceResp<Integer> editInvoice(EditInvoiceEvt evt);

    @ApiService
    @Desc("删除发票信息")
    ServiceResp delInvoice(DelInvoiceEvt evt);

    /**
     * The cap of ten addresses in the label is not part of this signature, so only the
     * implementation can apply it.
     */
    @ApiService
    @Desc("添加收货地址（最多10个收货地址）")
    ServiceResp<Long> addReceive(AddReceiveEvt evt);

    @ApiService
    @Desc("查询收货地址")
    ServiceQueryResp<MemberReceiveInfo> queryReceive(QueryReceiveEvt evt);

    @ApiService
    @Desc("修改收货地址")
    ServiceResp<Integer> editReceive(EditReceiveEvt evt);

    @ApiService
    @Desc("删除收货地址")
    ServiceResp delReceive(DelReceiveEvt evt);

    @ApiService
    @Desc("添加收藏")
    ServiceResp<Long> addFavorites(AddFavoritesEvt evt);

    @ApiService
    @Desc("删除收藏")
    ServiceResp delFavorites(DelFavoritesEvt evt);

    @ApiService
    @Desc("查询收藏")
    ServiceQueryResp<FavoritesInfo> queryFavorites(QueryFavoritesEvt evt);

    @Desc("封闭用户")
    ServiceResp frozen(FrozenEvt frozenEvt);

    @ApiService
    @Desc("查询做任务记录")
    ServiceQueryResp<MemberTaskInfo> queryMemberTask(QueryMemberTaskEvt evt);

    @ApiService
    @Desc("做任务")
    ServiceResp doTask(DoTaskEvt evt);

    @ApiService
    @Desc("查询推广信息")
    ServiceQueryResp<MemberPromotionInfo> queryMemberPromotion(QueryMemberPromotionEvt evt);

    @ApiService
    @Desc("绑定推广信息")
    ServiceResp bindMemberPromotion(BindMemberPromotionEvt evt);
}
