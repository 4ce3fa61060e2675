/*
 * Declares the member-space queries: a member's frequently bought goods, frequently used stores,
 * and recommended goods. Each result is cached in the MEMBER_LIKE cache under a key made from a
 * prefix and the event's memberId. A repeat call for the same member can therefore return the
 * cached response instead of running the query again.
 */
package com.mivevan.jiannong.service.provide.memberspace;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.memberspace.evt.QueryLikeEvt;
import com.mivevan.jiannong.service.provide.memberspace.evt.QueryRecommendGoodsEvt;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import org.springframework.cache.annotation.Cacheable;

@ApiService
@Desc("会员空间")
public interface MemberSpaceService {


    /**
     * The key is 'goods_' plus memberId, so member 42 maps to goods_42. The prefixes keep this
     * entry apart from the store and recommendation entries of the same member.
     */
    @Desc("获取常购商品")
    @Cacheable(value = "MEMBER_LIKE",key = "'goods_'+#evt.memberId()")
    ServiceResp<GoodsInfo[]> queryLikeGoods(QueryLikeEvt evt);

    @Desc("获取常购店铺")
    @Cacheable(value = "MEMBER_LIKE",key = "'store_'+#evt.memberId()")
    ServiceResp<StoreInfo[]> queryLikeStore(QueryLikeEvt evt);


    /**
     * Only memberId enters the key, so recommendation calls for one member that differ in any
     * other event field share one cached response.
     */
    @Desc("获取推荐商品（猜喜欢）")
    @Cacheable(value = "MEMBER_LIKE",key = "'recommend_'+#evt.memberId()")
    ServiceResp<GoodsInfo[]> queryRecommendGoods(QueryRecommendGoodsEvt evt);



}
