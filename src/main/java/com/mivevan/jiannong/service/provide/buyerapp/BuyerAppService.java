/*
 * Declares the buyer client's service operations: locating a city or store by area code, listing
 * open cities, reading and saving a member's receiving address, fetching traceability items for an
 * ordered good, and querying open districts and invitation records. Single results come back in
 * ServiceResp and query-style results in ServiceQueryResp. Only findCity and getStore carry Spring
 * cache rules, and nothing here evicts their entries.
 */
package com.mivevan.jiannong.service.provide.buyerapp;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.buyerapp.evt.FindCityEvt;
import com.mivevan.jiannong.service.provide.buyerapp.evt.GetCityEvt;
import com.mivevan.jiannong.service.provide.buyerapp.evt.GetMemberReceiveEvt;
import com.mivevan.jiannong.service.provide.buyerapp.evt.GetStoreEvt;
import com.mivevan.jiannong.service.provide.buyerapp.evt.GetTrackItemsEvt;
import com.mivevan.jiannong.service.provide.buyerapp.evt.QueryCityDistrictEvt;
import com.mivevan.jiannong.service.provide.buyerapp.evt.QueryMyInvitationEvt;
import com.mivevan.jiannong.service.provide.buyerapp.evt.SaveMemberReceiveEvt;
import com.mivevan.jiannong.service.provide.buyerapp.info.InvitationInfo;
import com.mivevan.jiannong.service.provide.buyerapp.info.TrackItemInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import com.mivevan.jiannong.service.provide.supply.info.DistributionDistrictInfo;
import com.mivevan.jiannong.service.provide.system.info.AreaInfo;

import java.util.List;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;

@ApiService
@Desc("买家客户端")
public interface BuyerAppService {


    @ApiService
    @Desc("获取城市")
    @Caching(
            cacheable = {
                    @Cacheable(value = "BUYER_CITY", condition = "#evt.areaCode != null", key = "'AREA_CODE_'+#evt.areaCode"),
                    @Cacheable(value = "BUYER_CITY", condition = "#evt.thirdCode != null", key = "'THIRD_CODE_'+#evt.thirdCode")
            }
    )
    ServiceResp<AreaInfo> findCity(FindCityEvt evt);


    /**
     * getCity and getCityList both take the field-less GetCityEvt; the first answers with store
     * records, the second with area records.
     */
    @ApiService
    @Desc("获取开通城市")
    ServiceResp<List<StoreInfo>> getCity(GetCityEvt evt);


    @ApiService
    @Desc("获取开通城市")
    ServiceResp<List<AreaInfo>> getCityList(GetCityEvt evt);


    @ApiService
    @Desc("获取收货地址")
    ServiceResp<MemberReceiveInfo> getMemberReceive(GetMemberReceiveEvt evt);


    /**
     * Uses the same two-key scheme as findCity but in the separate BUYER_STORE cache, so equal
     * keys in the two caches never clash.
     */
    @ApiService
    @Desc("获取店铺")
    @Caching(
            cacheable = {
                    @Cacheable(value = "BUYER_STORE", condition = "#evt.areaCode != null", key = "'AREA_CODE_'+#evt.areaCode"),
                    @Cacheable(value = "BUYER_STORE", condition = "#evt.thirdCode != null", key = "'THIRD_CODE_'+#evt.thirdCode")
            }
    )
    ServiceResp<StoreInfo> getStore(GetStoreEvt evt);


    @ApiService
    @Desc("查询商品溯源信息")
    ServiceResp<List<TrackItemInfo>> getTrackItems(GetTrackItemsEvt evt);


    @ApiService
    @Desc("查询开通小区")
    ServiceQueryResp<DistributionDistrictInfo> queryCityDistrict(QueryCityDistrictEvt evt);


    @ApiService
    @Desc("查询我的邀请记录")
    ServiceQueryResp<InvitationInfo> queryMyInvitation(QueryMyInvitationEvt evt);


    @ApiService
    @Desc("保存收货地址")
    ServiceResp saveMemberReceive(SaveMemberReceiveEvt evt);

}
