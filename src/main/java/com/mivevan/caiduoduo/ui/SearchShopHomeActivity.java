/*
 * Shows the goods search results for one store and keeps the store's cart state next to them.
 * onCreate reads the search key, store, category, orgCode and buy-type filters from the launch
 * intent. initViews, which runs after view injection, wires the list and cart view, requests page
 * 1 and registers with EventBus. queryCategoryGoods fetches 10 goods per page through GoodsService
 * into the shared goodsList, and fetches the cart with page 1. The EventBus handlers apply
 * CartHelper results to the local StoreCartInfo and pass it to both the adapter and the mini cart.
 * A new keyword chosen in SearchActivity_ clears the list and restarts from page 1.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.CartHelper;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressBarHelper2;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.adapter.GoodsAdapter;
import com.mivevan.caiduoduo.ui.view.MiniCartViewHolder;
import com.mivevan.caiduoduo.ui.view.recyclerview.EndlessRecyclerOnScrollListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.LoadingFooter;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewStateUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.BaseQuickAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.OnItemChildClickListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.OnItemClickListener;
import com.mivevan.caiduoduo.util.CartAnimationUtil;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.DeviceUtil;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.GoodsStatus;
import com.mivevan.jiannong.enums.GoodsVerify;
import com.mivevan.jiannong.enums.VirtualCode;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.cart.CartService;
import com.mivevan.jiannong.service.provide.cart.evt.MyCartEvt;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;
import com.mivevan.jiannong.service.provide.goods.GoodsService;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsByCustomEvt;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商铺商品搜索
 */
@SuppressWarnings("ALL")
@EActivity(R.layout.search_shophome_goods)
public class SearchShopHomeActivity extends AbstractFragmentActivity {
    /**
     * Request code passed to startActivityForResult in clickToSearch; onActivityResult reacts only
     * to this code.
     */
    private static final int RESULT_SEARCHACTIVITY = 2;
    /**
     * 根布局
     */
    @ViewById(R.id.view_search_root)
    protected RelativeLayout rootView;
    /**
     * 搜索容器布局
     */
    @ViewById(R.id.title_search_layout)
    protected RelativeLayout title_search_layout;
    /**
     * 取消按钮
     */
    @ViewById(R.id.txt_cancel)
    TextView txt_cancel;
    /**
     * 搜索传递过来的参数
     */
    @ViewById(R.id.txt_search)
    TextView txt_search;
    /**
     * 返回上一页
     */
    @ViewById(R.id.back)
    ImageView back;
    /**
     * 删除文字
     */
    @ViewById(R.id.iamge_delete)
    ImageView iamge_delete;
    /**
     * 商品列表
     */
    @ViewById(R.id.product_recycler)
    RecyclerView recyclerView;
    /**
     * 购物车容器
     */
    @ViewById(R.id.cart_container)
    RelativeLayout cartContainer;
    /**
     * 网络错误
     */
    @ViewById(R.id.error_container)
    RelativeLayout errorContainer;
    /**
     * 搜索传递过来的参数
     */
    private String key;
    /**
     * 商铺id
     */
    private long storeId;
    /**
     * 商铺名称
     */
    private String storeName;
    /**
     * 商品分类id
     */
    private String categoryId;
    /**
     * 商品分类名称
     */
    private String categoryName;
    /**
     * 区域编码
     */
    private String orgCode;
    /**
     * 购买方式
     */
    private String buyType;
    /**
     * 虚拟商品编码
     */
    private VirtualCode virtualCode;
    /**
     * 是否显示错误页
     */
    private boolean isErrorViewShow;
    /**
     * 是否隐藏软键盘
     */
    private boolean isHiddenInput;
    /**
     * 是否获取购物车
     */
    private boolean isInitRequestCart;
    /**
     * 购物车数据
     */
    private StoreCartInfo storeCartInfo;
    /**
     * 返回顶部
     */
    @ViewById(R.id.btn_back_top)
    Button btnBackTop;
    /**
     * 迷你购物车
     */
    private MiniCartViewHolder miniCartViewHolder;
    /**
     * 是否已添加分割线
     */
    private boolean isDividerAdded;
    /**
     * 页码
     */
    private int pageNum = 1;
    /**
     * 列表总行数
     */
    private int totalRows;
    /**
     * 适配器
     */
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * 商品列表适配器
     */
    private GoodsAdapter goodsAdapter;
    /**
     * 商品列表集合
     */
    private List<StoreCategoryGoodsInfo> goodsList = new ArrayList<>();
    /**
     * 进度条
     */
    private ProgressBarHelper2 progressBarHelper;
    /**
     * 瀑布流
     */
    private GridLayoutManager manager;
    /**
     * 是否初始化购物车
     */
    private boolean initCartList;
    /**
     * 是否显示购物车
     */
    private boolean isShowCart = true;
    private boolean isShowSearch;
    /**
     * 来源页面
     */
    private String isFrom;
    /**
     * 搜索类型
     */
    private String searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before initViews runs, so the first query and the search title see them.
        // A missing storeId becomes -1, which clickToSearch and the goods request treat as no
        // store filter.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            key = intent.getStringExtra("key");
            storeId = intent.getLongExtra("storeId", -1);
            categoryId = intent.getStringExtra("categoryId");
            categoryName = intent.getStringExtra("categoryName");
            storeName = intent.getStringExtra("storeName");
            orgCode = intent.getStringExtra("orgCode");
            buyType = intent.getStringExtra("buyType");
            String vc = intent.getStringExtra("virtualCode");
            if (!Strings.isNullOrEmpty(vc)) {
                // Enum.valueOf throws IllegalArgumentException for a non-empty name that matches
                // no VirtualCode constant.
                virtualCode = VirtualCode.valueOf(vc);
            }
        }
    }

    @AfterViews
    void initViews() {
        // Progress is tied to the list view, and every request and cart event below shows and
        // hides it.
        progressBarHelper = new ProgressBarHelper2();
        progressBarHelper.init(recyclerView);
        //显示默认布局
        txt_cancel.setVisibility(View.GONE);
        // The title shows the keyword, or the category name when the keyword is empty, for example
        // when the screen opens on a category with no typed text.
        txt_search.setText(TextUtils.isEmpty(key) ? categoryName : key);
        //解决搜索框和网络异常重叠时候判断
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch while the empty-result view is shown, so the
            // list under it cannot be scrolled or tapped. Returning false passes touches through
            // again.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //错误页显示时拦截触摸
                return isErrorViewShow;
            }
        });
        // goodsAdapter holds the same goodsList instance that queryCategoryGoods appends to and
        // clearData empties, so notifyDataSetChanged is enough to refresh the view.
        goodsAdapter = new GoodsAdapter(SearchShopHomeActivity.this, goodsList);
        // The header/footer wrapper around goodsAdapter lets the LoadingFooter be appended below
        // the goods rows.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(goodsAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's tag is expected to hold a GoodsInfo. A null tag opens nothing.
                GoodsInfo goodsInfo = (GoodsInfo) view.getTag();
                if (goodsInfo != null) {
                    Intent intent = new Intent(SearchShopHomeActivity.this, CommodityDetailActivity_.class);
                    intent.putExtra("good_id", goodsInfo.getId());
                    intent.putExtra("store_id", storeId);
                    intent.putExtra("distri_store_id", goodsInfo.getResalesStoreId());
                    startActivity(intent, 0, 0);
                }
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the add and decrease icons change the cart. The tag must hold a
                // StoreCategoryGoodsInfo, which toCart dereferences without a null check.
                switch (view.getId()) {
                    case R.id.iv_goods_add:
                        toCart((StoreCategoryGoodsInfo) view.getTag(), true);
                        break;
                    case R.id.iv_goods_decrease:
                        toCart((StoreCategoryGoodsInfo) view.getTag(), false);
                        break;
                    default:
                        break;
                }
            }
        });
        //添加底部
        final LoadingFooter loadingFooter = new LoadingFooter(this);
        // The footer is attached before the scroll listener, because onLoadNextPage reads the
        // footer state to decide whether a page is already loading.
        RecyclerViewUtils.setFooterView(recyclerView, loadingFooter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        setShopCartView();
        // The cart view is built before the first query, because queryCart later calls
        // miniCartViewHolder.requestData. Registration here is undone in both finish and
        // onDestroy.
        queryCategoryGoods();
        EventBus.getDefault().register(this);
    }

    public void setShopCartView() {
        // When the mini cart is shown, the back-to-top button sits 70dp above the bottom so the
        // cart bar does not cover it, and 10dp otherwise. The null check creates the cart holder
        // only once.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btnBackTop.getLayoutParams();
        if (isShowCart) {
            lp.bottomMargin = DensityUtil.dip2px(70);
            if (miniCartViewHolder == null) {
                miniCartViewHolder = new MiniCartViewHolder(this, cartContainer);
                miniCartViewHolder.setToSettlement(false);
                miniCartViewHolder.setParams(orgCode, storeId, storeName);
                miniCartViewHolder.setShowListener(new MiniCartViewHolder.CartShowListener() {
                    @Override
                    public void hide() {
                        // The scale factor is 30dp divided by the root width. For example, on a
                        // density-3 screen 1080px wide, dip2px(30) gives 90px and f is about
                        // 0.083. Hiding the cart zooms the root, and showing it narrows the root.
                        float f = (float) DensityUtil.dip2px(30) / rootView.getWidth();
                        CartAnimationUtil.zoom(rootView, f);
                    }

                    @Override
                    public void show() {
                        float f = (float) DensityUtil.dip2px(30) / rootView.getWidth();
                        CartAnimationUtil.narrow(rootView, f);
                    }
                });
            }
        } else {
            lp.bottomMargin = DensityUtil.dip2px(10);
        }
        btnBackTop.setLayoutParams(lp);
    }

    protected void setCartState(boolean showCart) {
        // Padding the root by the mini cart bar height keeps the last rows above the bar.
        // setCartState(true) follows a non-empty first page, and setCartState(false) follows an
        // empty result.
        int padingBottom = getResources().getDimensionPixelSize(R.dimen.mini_cart_bottom_icon_height);
        if (showCart) {
            cartContainer.setVisibility(View.VISIBLE);
            rootView.setPadding(0, 0, 0, padingBottom);
        } else {
            cartContainer.setVisibility(View.GONE);
            rootView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 加入购物车
     *
     * @param goodsInfo
     * @param isAdd     true 增加,false 减少
     */
    private void toCart(StoreCategoryGoodsInfo goodsInfo, boolean isAdd) {
        // Physical goods change quantity in place. Virtual goods open the detail page instead,
        // with the same extras as a row tap.
        if (goodsInfo.getGoods().getBuyType() != BuyType.VIRTUAL) {
            List<CartInfo> cartList = null;
            // cartInfo stays null when there is no local cart or no line for this goods id. The
            // local copy changes only in the event handlers below, not here.
            if (storeCartInfo != null) {
                cartList = storeCartInfo.getCartInfos();
            }
            CartInfo cartInfo = null;
            if (cartList != null && cartList.size() > 0) {
                for (CartInfo cart : cartList) {
                    // longValue compares the numeric ids. Comparing the boxed Long objects with ==
                    // would compare references.
                    if (goodsInfo.getGoods().getId().longValue() == cart.getGoodsId().longValue()) {
                        cartInfo = cart;
                        break;
                    }
                }
            }
            CartHelper.getInstance().goodsPushPopCart(context, storeId, goodsInfo, cartInfo, isAdd);
        } else {
            GoodsInfo info = goodsInfo.getGoods();
            if (info != null) {
                Intent intent = new Intent(SearchShopHomeActivity.this, CommodityDetailActivity_.class);
                intent.putExtra("good_id", info.getId());
                intent.putExtra("store_id", storeId);
                intent.putExtra("distri_store_id", info.getResalesStoreId());
                startActivity(intent, 0, 0);
            }
        }
    }

    @Click({R.id.back, R.id.ibtn_back})
    void clickBack(View clickView) {
        finish();
    }

    @Click(R.id.iamge_delete)
    void clickClearText() {
        txt_search.setText("");
    }

    @Click(R.id.txt_search)
    void clickToSearch() {
        // Only filters that are set are forwarded. storeId -1 and empty strings are left out.
        // orgCode travels as "mOrgCode" and the keyword as "keyWords". The result returns to
        // onActivityResult under RESULT_SEARCHACTIVITY.
        Intent intent = new Intent(this, SearchActivity_.class);
        intent.putExtra("search_mode", 1);
        if (storeId != -1) {
            intent.putExtra("storeId", storeId);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            intent.putExtra("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(categoryName)) {
            intent.putExtra("categoryName", categoryName);
        }
        if (!TextUtils.isEmpty(orgCode)) {
            intent.putExtra("mOrgCode", orgCode);
        }
        if (!TextUtils.isEmpty(key)) {
            intent.putExtra("keyWords", key);
        }
        intent.putExtra("is_from", SearchShopHomeActivity.class.getSimpleName());
        startActivityForResult(intent, RESULT_SEARCHACTIVITY, 0, 0);
    }

    /**
     * 返回顶部
     */
    @Click(R.id.btn_back_top)
    void clickToTop() {
        // The scroll to the first row is posted 200ms later through a Handler created on the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.getLayoutManager().scrollToPosition(0);
            }
        }, 200);
    }

    /**
     * Runs three stages: a UI reset before the request, the request itself, and a result handler.
     * The caller chooses pageNum first: 1 for a new search, or one more than the last page for
     * scrolling and retry.
     */
    private void queryCategoryGoods() {
        doAsync(null, this, new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {
                // Any earlier empty-result view is removed and isErrorViewShow is cleared, so list
                // touches work again while the new page loads.
                progressBarHelper.showProgressBar();
                ErrorViewHelper.removeErrorView(errorContainer);
                isErrorViewShow = false;
            }
        }, new Callable<ServiceQueryResp<GoodsInfo>, Object>() {
            @Override
            public ServiceQueryResp<GoodsInfo> call(Object... params) throws Exception {
                QueryGoodsByCustomEvt request = new QueryGoodsByCustomEvt();
                // The city code comes from the shared preference "k_location_store_id", with ""
                // when unset.
                request.setCityCode(SharePersistentUtils.getString(context, "", "k_location_store_id", ""));
                if (storeId != -1) {
                    request.setStoreId(storeId);
                }
                // The store and category filters are added only when known. The keyword is always
                // set, even when null or empty.
                if (!TextUtils.isEmpty(categoryId)) {
                    request.setClassId(categoryId);
                }
                request.setQueryType(QueryType.QUERY_BOTH);
                request.setQueryKeyWord(key);
                request.setStatus(GoodsStatus.NORMAL);
                request.setVerify(GoodsVerify.APPROVED);
                request.setQueryPage(pageNum);
                // The page size is fixed at 10, so a total of 25 rows takes pages 1, 2 and 3, the
                // last holding 5 rows.
                request.setQuerySize(10);
                if (!Strings.isNullOrEmpty(buyType)) {
                    try {
                        // A buyType string that names no BuyType constant ends the call with a
                        // null result, and the callback then treats it like a failed or empty
                        // page.
                        request.setBuyType(BuyType.valueOf(buyType));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                if (virtualCode != null) {
                    request.setVirtualCode(virtualCode);
                }
                // The cart is fetched only with page 1, so paging does not refetch it. It runs
                // inside call() and completes before the goods request is sent.
                if (pageNum == 1) {
                    queryCart();
                }
                Log.e("========", request.toString());
                return AppContext.getInstance().getApiClient().getService(GoodsService.class).queryGoodsByCustom(request);
            }
        }, new Callback<ServiceQueryResp<GoodsInfo>>() {
            @Override
            public void onCallback(final ServiceQueryResp<GoodsInfo> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On page 1 the old rows are cleared only once the response arrives, so
                        // they stay visible while loading. clearData also forces pageNum back to
                        // 1.
                        if (pageNum == 1) {
                            clearData();
                        }
                        progressBarHelper.hideProgressBar();
                        if (response != null && response.isSuccess() && response.isNotEmpty()) {
                            if (pageNum == 1) {
                                recyclerView.getLayoutManager().scrollToPosition(0);
                                // totalRows is read only from page 1 and then bounds paging in
                                // onLoadNextPage.
                                totalRows = response.getData().getTotal();
                                setCartState(true);
                            }
                            List<GoodsInfo> list = response.getData().getRecords();
                            // Each GoodsInfo is wrapped in a StoreCategoryGoodsInfo, because the
                            // adapter and toCart work on that type.
                            for (GoodsInfo goodsInfo : list) {
                                StoreCategoryGoodsInfo info = new StoreCategoryGoodsInfo();
                                info.setGoods(goodsInfo);
                                info.setGoodsId(goodsInfo.getId());
                                goodsList.add(info);
                            }
                            goodsAdapter.notifyDataSetChanged();
                            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                        } else {
                            // A failed or empty page rolls pageNum back by one, with 1 as the
                            // floor. For example, a failed page 3 leaves pageNum at 2, so the
                            // footer retry increments it to 3 and asks for the same page again.
                            pageNum = pageNum > 1 ? --pageNum : 1;
                            // With rows already shown, the footer switches to a network error and
                            // mFooterClick retries. With no rows at all, the cart is hidden, the
                            // no-goods view is added and touches on the list are blocked.
                            if (goodsList.size() > 0) {
                                RecyclerViewStateUtils.setFooterViewState(SearchShopHomeActivity.this, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
                            } else {
                                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                                setCartState(false);
                                ErrorViewHelper.addErrorView(errorContainer, R.drawable.icon_no_data,
                                        getString(R.string.api_search_no_goods), "", "", null, null);
                                isErrorViewShow = true;
                            }
                        }
                    }
                });
            }
        });
    }


    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);

            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }
            // More pages exist while fewer rows are held than totalRows. For example, 20 of 25
            // leads to page 3 being requested, and 25 of 25 shows TheEnd.
            if (goodsList.size() < totalRows) {
                RecyclerViewStateUtils.setFooterViewState(SearchShopHomeActivity.this, recyclerView, 10, LoadingFooter.State.Loading, null);
                pageNum++;
                queryCategoryGoods();
            } else {
                RecyclerViewStateUtils.setFooterViewState(SearchShopHomeActivity.this, recyclerView, 10, LoadingFooter.State.TheEnd, null);
            }
        }
    };
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry after a failed page. The failure already decremented pageNum, so incrementing
            // here requests the same page again.
            RecyclerViewStateUtils.setFooterViewState(SearchShopHomeActivity.this, recyclerView, 10, LoadingFooter.State.Loading, null);
            pageNum++;
            queryCategoryGoods();
        }
    };

    /**
     * Called from the Callable in queryCategoryGoods. It sends the buyer id only when logged in,
     * the device IMEI as the cookie value, and the current storeId, then keeps the first
     * StoreCartInfo of a non-empty result.
     */
    private void queryCart() {
        MyCartEvt request = new MyCartEvt();
        if (LoginHelper.getInstance().isLogin()) {
            request.setBuyerId(LoginHelper.getInstance().getLoginUser().getId());
        }
        request.setCookies(DeviceUtil.imei(this));
        request.setStoreId(storeId);
        ServiceResp<List<StoreCartInfo>> response = AppContext.getInstance().getApiClient()
                .getService(CartService.class).myCart(request);
        if (response != null && response.isSuccess() && response.getData() != null && response.getData().size() != 0) {
            final StoreCartInfo info = response.getData().get(0);
            // The field and the adapter are updated through runOnUiThread. When the cart result is
            // missing or empty, storeCartInfo keeps its previous value.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    storeCartInfo = info;
                    goodsAdapter.setStoreCartInfo(storeCartInfo);
                }
            });
        }

        if (isShowCart) {
            // The runnable reads the storeCartInfo field when it runs 200ms later, not the local
            // info. It therefore passes whatever cart the field holds at that moment, possibly
            // null.
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    miniCartViewHolder.requestData(storeCartInfo);
                }
            }, 200);
        }
    }

    /**
     * 清空列表数据并重置页码
     */
    public void clearData() {
        // Resets pageNum to 1 and empties the shared list, so the next query starts from the first
        // page with no stale rows.
        btnBackTop.setVisibility(View.GONE);
        pageNum = 1;
        isDividerAdded = false;
        goodsList.clear();
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when the returned keyword is non-empty and differs from the
        // current one. Returning with the same keyword, for example "apple" again, leaves the list
        // and filters untouched.
        if (requestCode == RESULT_SEARCHACTIVITY && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                String mOrgCode = data.getExtras().getString("orgCode");
                // Bundle.getLong returns 0 when "storeId" is absent, and that 0 replaces storeId
                // on a reload.
                long mStoreid = data.getExtras().getLong("storeId");
                String mkey = data.getExtras().getString("key");
                isFrom = data.getExtras().getString("is_from");
                String mSearchType = data.getExtras().getString("searchType");
                if (!TextUtils.isEmpty(mkey) && !mkey.equals(key)) {
                    key = mkey;
                    storeId = mStoreid;
                    orgCode = mOrgCode;
                    searchType = mSearchType;
                    // The mini cart gets the new store and orgCode before the reload, which
                    // refetches the cart on page 1.
                    miniCartViewHolder.setParams(orgCode, storeId, storeName);
                    txt_search.setText(TextUtils.isEmpty(key) ? categoryName : key);
                    clearData();
                    queryCategoryGoods();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushPopEvent(final CartHelper.GoodsPushPopCartEvent event) {
        if (event.storeId == storeId ) {
            if (event.state == CartHelper.ProcessState.BEGIN) {
                progressBarHelper.showProgressBar();
            } else if (event.state == CartHelper.ProcessState.SUCCESS) {
                // For a line already in the cart, the line with the event's cart id is found and
                // only its quantity changes.
                if (!event.isFirst) {
                    List<CartInfo> list = storeCartInfo.getCartInfos();
                    for (CartInfo cartInfo : list) {
                        if (event.cartId == cartInfo.getId().longValue()) {
                            cartInfo.setGoodsNum(event.goodNum);
                            break;
                        }
                    }
                } else {
                    // For a new line, an entry with the same id is replaced at its index, or
                    // otherwise appended to both the id list and the line list. Without a local
                    // cart, a new StoreCartInfo holding just this line is created.
                    CartInfo info = event.cartInfo;
                    List<Long> cartIds = new ArrayList<Long>();
                    List<CartInfo> list = new ArrayList<CartInfo>();
                    if (storeCartInfo != null) {
                        cartIds = storeCartInfo.getCartIds();
                        list = storeCartInfo.getCartInfos();
                        boolean isExists = false;
                        for (int i = 0; i < list.size(); i++) {
                            CartInfo cartInfo = list.get(i);
                            if (info.getId().longValue() == cartInfo.getId().longValue()) {
                                isExists = true;
                                list.remove(cartInfo);
                                list.add(i, info);
                                break;
                            }
                        }
                        if (!isExists) {
                            cartIds.add(info.getId());
                            list.add(info);
                        }
                    } else {
                        storeCartInfo = new StoreCartInfo(storeId);
                        cartIds.add(info.getId());
                        storeCartInfo.setCartIds(cartIds);
                        list.add(info);
                        storeCartInfo.setCartInfos(list);
                    }
                }

                // The adapter and the mini cart receive the same StoreCartInfo object, so both
                // show the updated quantities.
                goodsAdapter.setStoreCartInfo(storeCartInfo);
                goodsAdapter.notifyDataSetChanged();
                miniCartViewHolder.requestData(storeCartInfo);
                progressBarHelper.hideProgressBar();
            } else {
                progressBarHelper.hideProgressBar();
                if (miniCartViewHolder != null) {
                    miniCartViewHolder.hiddenProgressBar();
                }
                if (event.state == CartHelper.ProcessState.FAIL) {
                    ToastUtil.showMessage(event.errorMsg);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelCartGoodEvent(final CartHelper.GoodsDelCartGoodEvent event) {
        if (event.storeId == storeId ) {
            if (event.state == CartHelper.ProcessState.BEGIN) {
                progressBarHelper.showProgressBar();
            } else if (event.state == CartHelper.ProcessState.SUCCESS) {
                List<CartInfo> list = storeCartInfo.getCartInfos();
                List<Long> cartIds = storeCartInfo.getCartIds();
                for (CartInfo cartInfo : list) {
                    if (event.cartId == cartInfo.getId()) {
                        list.remove(cartInfo);
                        cartIds.remove(cartInfo.getId());
                        break;
                    }
                }

                // The adapter gets the emptied object before the field is cleared. The mini cart
                // then receives null when no lines remain.
                goodsAdapter.setStoreCartInfo(storeCartInfo);
                goodsAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    storeCartInfo = null;
                }
                miniCartViewHolder.requestData(storeCartInfo);
                progressBarHelper.hideProgressBar();
            } else {
                progressBarHelper.hideProgressBar();
                if (miniCartViewHolder != null) {
                    miniCartViewHolder.hiddenProgressBar();
                }
                if (event.state == CartHelper.ProcessState.FAIL) {
                    ToastUtil.showMessage(event.errorMsg);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelCartEvent(final CartHelper.GoodsDelCartEvent event) {
        if (event.storeId == storeId ) {
            if (event.state == CartHelper.ProcessState.BEGIN) {
                progressBarHelper.showProgressBar();
            } else if (event.state == CartHelper.ProcessState.SUCCESS) {
                if (storeCartInfo == null || storeCartInfo.getStoreInfo() == null
                        || storeCartInfo.getStoreInfo().getId() == event.storeId) {
                    storeCartInfo = null;
                    miniCartViewHolder.requestData(storeCartInfo);
                }
                progressBarHelper.hideProgressBar();
            } else {
                progressBarHelper.hideProgressBar();
                if (miniCartViewHolder != null) {
                    miniCartViewHolder.hiddenProgressBar();
                }
                if (event.state == CartHelper.ProcessState.FAIL) {
                    ToastUtil.showMessage(event.errorMsg);
                }
            }
        }
    }

    @Override
    public void finish() {
        // Unregistering happens both here and in onDestroy, so events are no longer delivered as
        // soon as the activity starts finishing.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly. false is returned for every key, including
        // back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截掉返回按钮
            finish();
        }
        return false;
    }
}
