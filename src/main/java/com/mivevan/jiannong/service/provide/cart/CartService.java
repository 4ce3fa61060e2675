/*
 * Cart operations exposed as an API, each taking its own request object and returning its result
 * wrapped in ServiceResp, or in ServiceQueryResp for the query. The buyer's cart can be read
 * grouped by store, totalled, checked, and its lines added, edited, fetched by id, queried and
 * deleted. The interface and every method carry @ApiService and a @Desc label.
 */
package com.mivevan.jiannong.service.provide.cart;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.cart.evt.AddCartEvt;
import com.mivevan.jiannong.service.provide.cart.evt.CartComputeEvt;
import com.mivevan.jiannong.service.provide.cart.evt.CheckCartEvt;
import com.mivevan.jiannong.service.provide.cart.evt.DelCartEvt;
import com.mivevan.jiannong.service.provide.cart.evt.EditCartEvt;
import com.mivevan.jiannong.service.provide.cart.evt.EditCartInfoEvt;
import com.mivevan.jiannong.service.provide.cart.evt.GetCartEvt;
import com.mivevan.jiannong.service.provide.cart.evt.MyCartEvt;
import com.mivevan.jiannong.service.provide.cart.evt.QueryCartEvt;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartComputeInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;

import java.util.List;

@ApiService
@Desc("购物车")
public interface CartService {


    /**
     * Returns a list of StoreCartInfo, the same shape checkCart returns.
     */
    @ApiService
    @Desc("获取我的购物车")
    public ServiceResp<List<StoreCartInfo>> myCart(MyCartEvt evt);

    @ApiService
    @Desc("获取我的购物车合计信息")
    public ServiceResp<StoreCartComputeInfo> cartCompute(CartComputeEvt evt);

    @ApiService
    @Desc("加入购物车")
    public ServiceResp<CartInfo> addCart(AddCartEvt evt);

    @ApiService
    @Desc("修改购物车")
    public ServiceResp<Integer> editCart(EditCartEvt evt);

    @ApiService
    @Desc("修改购物车")
    public ServiceResp<CartInfo> editCartInfo(EditCartInfoEvt evt);

    @ApiService
    @Desc("获取购物车")
    public ServiceResp<CartInfo> getCart(GetCartEvt getCartEvt);

    /**
     * The only operation that returns ServiceQueryResp instead of ServiceResp; its filters come
     * from QueryCartEvt.
     */
    @ApiService
    @Desc("查询购物车信息")
    public ServiceQueryResp<CartInfo> queryCart(QueryCartEvt evt);


    /**
     * Returns a raw ServiceResp with no type argument, so callers get no typed payload.
     */
    @ApiService
    @Desc("删除购物车")
    public ServiceResp delCart(DelCartEvt evt);

    /**
     * Label: check the cart for changes to goods stock, price and the like.
     */
    @ApiService
    @Desc("检查购物车（商品库存价格变更等）")
    public ServiceResp<List<StoreCartInfo>> checkCart(CheckCartEvt evt);


}
