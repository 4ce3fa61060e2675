/*
 * Shows one store's home screen: a sliding panel whose expanded state holds the category list, the
 * paged goods list and a mini cart, and whose collapsed state shows the store's details, coupons,
 * promotion, newest review and contact data. Loading runs as a chain: initViews calls
 * loadStoreInfo, which in the background fetches the cart, extra store data, the user's vouchers
 * and the store itself. Its callback fills the header through setStoreInfo and then calls
 * queryStoreCategory, which selects the synthetic all-goods entry and loads its first page through
 * queryCategoryGoods. The paging state (pageNum, totalRows, currCategoryInfo, goodsList) is shared
 * by the category click, the endless-scroll listener and the retry footer. Cart changes go out
 * through CartHelper and come back as EventBus events that update storeCartInfo, the goods adapter
 * and the mini cart.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.bigkoo.alertview.AlertView;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.Tag;
import com.mivevan.caiduoduo.helper.CartHelper;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.FavoritesHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.helper.ShareHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.app.upgrade.CheckVersionResult;
import com.mivevan.caiduoduo.ui.adapter.StoreCategoryAdapter;
import com.mivevan.caiduoduo.ui.adapter.StoreGoodsAdapter;
import com.mivevan.caiduoduo.ui.view.MiniCartViewHolder;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.TagsLayout;
import com.mivevan.caiduoduo.ui.view.recyclerview.EndlessRecyclerOnScrollListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.LoadingFooter;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewStateUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.BaseQuickAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.OnItemChildClickListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.OnItemClickListener;
import com.mivevan.caiduoduo.util.CartAnimationUtil;
import com.mivevan.caiduoduo.util.ColoredSnackbar;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.DeviceUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.caiduoduo.util.TagTools;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.caiduoduo.util.WxDialogActivityManager;
import com.mivevan.caiduoduo.util.provider.FavoritesDBUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.FavoritesType;
import com.mivevan.jiannong.enums.GoodsStatus;
import com.mivevan.jiannong.enums.GoodsVerify;
import com.mivevan.jiannong.enums.ShareResType;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.cart.CartService;
import com.mivevan.jiannong.service.provide.cart.evt.MyCartEvt;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;
import com.mivevan.jiannong.service.provide.goods.GoodsService;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.interaction.InteractionService;
import com.mivevan.jiannong.service.provide.interaction.evt.QueryGoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.info.GoodsEvaluateInfo;
import com.mivevan.jiannong.service.provide.marketing.MarketingService;
import com.mivevan.jiannong.service.provide.marketing.evt.GrantVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.info.MansongInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.store.StoreService;
import com.mivevan.jiannong.service.provide.store.evt.GetStoreExtEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreCategoryEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreEvt;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryGoodsInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreExtInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import com.sothree.slidinguppanel.ScrollableViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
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
 * 商家首页
 */
@EActivity(R.layout.activity_store_home)
public class StoreHomeActivity extends AbstractFragmentActivity implements SlidingUpPanelLayout.PanelSlideListener, AdapterView.OnItemClickListener {

    /**
     * Starts expanded in initViews, and clickShowStoreInfo collapses it. On each state change
     * onPanelStateChanged swaps the cart visibility, the title colour and the header flags between
     * the two states.
     */
    @ViewById(R.id.sliding_layout)
    SlidingUpPanelLayout panelLayout;

    @ViewById(R.id.title)
    TextView mTxtBarTitle;
    @ViewById(R.id.sv_store_info_bg)
    ScrollView scrollView;
    @ViewById(R.id.storeresponse)
    TextView storeResponseView;

    //店铺信息界面
    @ViewById(R.id.view_store_root)
    RelativeLayout storeRootLayout;
    @ViewById(R.id.img_store_bg)
    ImageView storeBgView;
    //店铺头部信息控件
    @ViewById(R.id.tv_info_header_count)
    TextView goodsCountView;
    @ViewById(R.id.iv_info_header_img)
    ImageView logoView;
    @ViewById(R.id.storename)
    TextView nameView;
    @ViewById(R.id.tv_info_header_shipment)
    TextView shipmentView;
    @ViewById(R.id.tv_info_header_follownum)
    TextView followView;

    @ViewById(R.id.tv_info_header_sales)
    TextView salesView;
    /**
     * Its window position at first focus sets the top margin of goodsLayout (see
     * onWindowFocusChanged). setSildTagVis shows it only while the coupon section is hidden.
     */
    @ViewById(R.id.iv_info_header_storeinfo)
    TextView headerStoreFlag;
    /**
     * Shown in place of headerStoreFlag whenever the coupon section is visible, and hidden while
     * the panel is collapsed.
     */
    @ViewById(R.id.iv_info_header_coupon_get)
    ImageView headerCouponFlag;
    @ViewById(R.id.view_info_coupons)
    LinearLayout couponsLayout;
    @ViewById(R.id.rv_info_coupons_content)
    LinearLayout couponsContainer;
    @ViewById(R.id.view_info_mansong)
    LinearLayout mansongLayout;
    @ViewById(R.id.ty_info_header_tags)
    TagsLayout mansongContainer;

    @ViewById(R.id.view_notice_bg)
    RelativeLayout noticeLayout;
    @ViewById(R.id.store_allcomments)
    TextView allcommentsView;
    @ViewById(R.id.store_allscores)
    TextView allscoresView;
    @ViewById(R.id.store_nocomment)
    TextView nocommentView;
    @ViewById(R.id.userimg)
    ImageView userImgView;
    @ViewById(R.id.lin_store_commnet_content)
    LinearLayout commentLayout;
    @ViewById(R.id.store_username)
    TextView commentUserNameView;
    @ViewById(R.id.store_comment_time)
    TextView commentTimeView;
    @ViewById(R.id.lin_store_comment_rating)
    LinearLayout evaluationLayout;
    @ViewById(R.id.store_comment_text)
    TextView commentView;
    @ViewById(R.id.lin_goodproduct)
    LinearLayout goodproductLayout;
    @ViewById(R.id.flowLayout)
    FlowLayout flowLayout;
    @ViewById(R.id.lin_morecomment)
    LinearLayout morecommentLy;

    //底部店家信息控件
    @ViewById(R.id.lin_time)
    LinearLayout logisticsLayout;
    @ViewById(R.id.deliveryway)
    TextView deliverwayView;
    @ViewById(R.id.deliverytime)
    TextView delivertimeView;
    @ViewById(R.id.tv_info_bottom_time)
    TextView workingTimeView;
    @ViewById(R.id.tv_info_bottom_address)
    TextView storeAddress;
    @ViewById(R.id.tv_info_bottom_phone)
    TextView storePhone;
    @ViewById(R.id.tv_info_bottom_contact)
    TextView storeContact;


    @ViewById(R.id.rl_store_home_title)
    RelativeLayout titleBar;

    //菜单列表展示
    @ViewById(R.id.goods_layout)
    LinearLayout goodsLayout;
    @ViewById(R.id.rl_goods_header)
    RelativeLayout searchLayout;
    @ViewById(R.id.lv_goods_first)
    ListView cateListView;
    /**
     * Wrapped in a HeaderAndFooterRecyclerViewAdapter so the loading footer can sit after the
     * goods. mOnScrollListener pages it as the user nears the end.
     */
    @ViewById(R.id.lv_goods_second)
    RecyclerView recyclerView;
    @ViewById(R.id.tv_goods_second_title)
    TextView totalGoodsView;
    @ViewById(R.id.iv_goods_second_top)
    ImageView upToTopView;

    @ViewById(R.id.iv_store_concern)
    ImageView ivCollect;
    /**
     * Host for the progress overlays and the network error view. The cart events, coupon calls and
     * goods loads all add to it and remove from it.
     */
    @ViewById(R.id.hintView)
    LinearLayout hintView;
    /**
     * Holds the "暂无数据" view when the chosen category has no goods. queryCategoryGoods clears it at
     * the start of every load.
     */
    @ViewById(R.id.noDataView)
    RelativeLayout noDataView;
    //购物车
    @ViewById(R.id.view_goods_cart_container)
    RelativeLayout cartContainer;
    @ViewById(R.id.v_dragView)
    View dragView;

    private StoreGoodsAdapter goodsAdapter;
    private StoreCategoryAdapter categoryAdapter;
    /**
     * Null while this store has no cart lines. queryCart fills it, onPushPopEvent builds or merges
     * it, and the delete events set it back to null once it is empty or the whole store cart is
     * removed.
     */
    private StoreCartInfo storeCartInfo;//当前店铺的购物车
    /**
     * The selected category. An id of -1 marks the synthetic "全部商品" entry that queryStoreCategory
     * puts at index 0.
     */
    private StoreCategoryInfo currCategoryInfo;//当前分类
    private StoreInfo storeInfo;
    private StoreExtInfo storeExtInfo;
    /**
     * -1 when the launching intent carries no "store_id" extra.
     */
    private long storeId;
    /**
     * -1 means the store is not in the user's favorites. Any other value is the favorite record id
     * that onCollect needs in order to remove it.
     */
    private long collectId = -1L;
    /**
     * The follower count shown: getCollect's at load, moved by one on each follow or unfollow, so
     * the raised count getCollect gives is not stored back into the store's collect.
     */
    private int followers;
    /**
     * Makes the goods-layout margin in onWindowFocusChanged run only on the first focus gain,
     * because later focus changes must not shift it again.
     */
    private boolean firstLauncher = true;
    private MansongInfo maosongInfo;//店铺满送信息
    /**
     * 1-based page of the current category, with 10 rows per page. It is reset to 1 on each
     * category change, raised before each next-page load and lowered again when that load fails.
     */
    private int pageNum = 1;
    /**
     * Total goods in the current category, read only from the first page's response. The endless
     * scroll stops once goodsList holds this many items.
     */
    private int totalRows;
    private MiniCartViewHolder miniCartViewHolder;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    private List<StoreCategoryInfo> categoryList = new ArrayList<>();
    private List<StoreCategoryGoodsInfo> goodsList = new ArrayList<>();//当前分类下的商品列表
    /**
     * The user's vouchers for this store. setCoupons matches them by id against couponsList to
     * decide which coupons are already received.
     */
    private List<VoucherInfo> myCoupons = new ArrayList<>();//我的优惠券
    /**
     * The store's own vouchers, replaced with storeInfo.getVoucherInfos() in setStoreInfo. Null or
     * empty hides the coupon section.
     */
    private List<VoucherInfo> couponsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getIntent()) {
            // Reads the store id before the annotated views exist. Every later request and event
            // filter depends on this value.
            storeId = getIntent().getLongExtra("store_id", -1);
        }
    }

    @AfterViews
    void initViews() {
        noticeLayout.setVisibility(View.GONE);
        // Starts with the goods list showing. The store details are revealed only after
        // clickShowStoreInfo collapses the panel.
        panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        panelLayout.addPanelSlideListener(this);
        panelLayout.setCoveredFadeColor(android.R.color.transparent);
        // Lets the panel ask how far its scrollable child has scrolled (see
        // NestedScrollableViewHelper).
        panelLayout.setScrollableViewHelper(new NestedScrollableViewHelper());

        // Both adapters wrap the shared categoryList and goodsList, so later code changes those
        // lists in place and calls notifyDataSetChanged instead of swapping adapters.
        categoryAdapter = new StoreCategoryAdapter(this, categoryList);
        cateListView.setAdapter(categoryAdapter);
        cateListView.setOnItemClickListener(this);

        goodsAdapter = new StoreGoodsAdapter(this, goodsList);
        goodsAdapter.setShowCart(true);
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(goodsAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Goods rows carry their GoodsInfo as the view tag. Tapping a row opens the detail screen
        // with the goods id, this store id, the resale store id and this class name as the origin.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsInfo goodsInfo = (GoodsInfo) view.getTag();
                if (goodsInfo != null) {
                    Intent intent = new Intent(StoreHomeActivity.this, CommodityDetailActivity_.class);
                    intent.putExtra("good_id", goodsInfo.getId());
                    intent.putExtra("store_id", storeId);
                    intent.putExtra("distri_store_id", goodsInfo.getResalesStoreId());
                    intent.putExtra("from_where", StoreHomeActivity.class.getSimpleName());
                    startActivity(intent, 0, 0);

                }
            }
        });
        // The plus and minus buttons carry the row's StoreCategoryGoodsInfo as their tag, and
        // toCart turns a tap into an add or a remove.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_goods_decrease:
                        StoreCategoryGoodsInfo goodInfo = (StoreCategoryGoodsInfo) view.getTag();
                        toCart(goodInfo, false);
                        break;
                    case R.id.iv_goods_add:
                        StoreCategoryGoodsInfo goodInfo2 = (StoreCategoryGoodsInfo) view.getTag();
                        toCart(goodInfo2, true);
                        break;
                }
            }
        });

        // The footer's end text "去看看其它分类吧" appears once every row of the category is loaded.
        RecyclerViewUtils.setFooterView(recyclerView, new LoadingFooter(this, "", "", "去看看其它分类吧"));
        recyclerView.addOnScrollListener(mOnScrollListener);

        // The mini cart is created before loadStoreInfo because setStoreInfo and the cart events
        // call requestData on it.
        miniCartViewHolder = new MiniCartViewHolder(this, cartContainer);
        miniCartViewHolder.setToSettlement(false);
        mansongContainer.initRight();

        // Starts the load chain. goodsAdapter must already exist here, because queryCart, run
        // inside it, hands the cart to the adapter.
        loadStoreInfo();

        // Registration comes after the views and adapters are ready, because the cart event
        // handlers use goodsAdapter, miniCartViewHolder and hintView.
        EventBus.getDefault().register(this);

    }


    /**
     * Physical goods go to CartHelper together with the matching cart line, or with null when the
     * goods are not in the cart yet. The result comes back through onPushPopEvent. Virtual goods
     * cannot be added from the list, so a tap opens their detail page instead.
     */
    private void toCart(StoreCategoryGoodsInfo goodsInfo, boolean isAdd) {
        if (goodsInfo.getGoods().getBuyType() != BuyType.VIRTUAL) {
            List<CartInfo> cartList = null;
            if (storeCartInfo != null) {
                cartList = storeCartInfo.getCartInfos();
            }
            CartInfo cartInfo = null;
            // Finds the cart line by goods id. Example: goods 42 matches the CartInfo whose
            // goodsId is 42, and the loop stops at the first match.
            if (cartList != null && cartList.size() > 0) {
                for (CartInfo info : cartList) {
                    if (goodsInfo.getGoods().getId().longValue() == info.getGoodsId().longValue()) {
                        cartInfo = info;
                        break;
                    }
                }
            }
            CartHelper.getInstance().goodsPushPopCart(context, storeId, goodsInfo, cartInfo, isAdd);
        } else {
            GoodsInfo info = goodsInfo.getGoods();
            if (info != null) {
                Intent intent = new Intent(StoreHomeActivity.this, CommodityDetailActivity_.class);
                intent.putExtra("good_id", info.getId());
                intent.putExtra("store_id", storeId);
                intent.putExtra("distri_store_id", info.getResalesStoreId());
                intent.putExtra("from_where", StoreHomeActivity.class.getSimpleName());
                startActivity(intent, 0, 0);
            }
        }
    }

    /**
     * View positions are only known after layout, so the goods layout's top margin is set on the
     * first focus gain and not in initViews.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (firstLauncher) {
            firstLauncher = false;

            int[] position = new int[2];
            headerStoreFlag.getLocationInWindow(position);
            // The goods list starts where the store flag sits, measured below the title bar.
            // Example: flag at window y 600 and a title bar 150 px tall give a top margin of 450
            // px.
            int top = position[1] - titleBar.getHeight();

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) goodsLayout.getLayoutParams();
            lp.setMargins(0, top, 0, 0);
            goodsLayout.setLayoutParams(lp);
        }
    }

    /**
     * A category tap restarts paging at page 1 with a total of 0 and shows a small spinner, which
     * queryCategoryGoods removes when its response arrives.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        currCategoryInfo = categoryList.get(position);
        if (currCategoryInfo != null) {
            pageNum = 1;
            totalRows = 0;
            ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(this));
            queryCategoryGoods();
        }
    }

    @Click(R.id.img_common_back)
    void clickBack(View clickView) {
        finish();
    }

    @Click({R.id.tv_info_header_cut, R.id.iv_info_header_cut})
    void clickShowStoreInfo(View clickView) {
        // Collapsing the panel uncovers the store information under the goods list.
        // onPanelStateChanged then hides the cart.
        panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }


    /**
     * Only acts when the store has a phone number. Any dialog button other than cancel (position
     * -1) opens the dialer with the number filled in. ACTION_DIAL does not place the call by
     * itself.
     */
    @Click(R.id.storephone)
    void clickTel(View clickView) {
        if (!Strings.isNullOrEmpty(storeInfo.getTel())) {
            AlertView alertView = new AlertView("", storeInfo.getTel(), getString(R.string.dialog_btn_cancel), new String[]{getString(R.string.dialog_btn_call)}, null, StoreHomeActivity.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position != -1) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + storeInfo.getTel());
                        intent.setData(data);
                        startActivity(intent);
                    }
                }
            });
            alertView.show();
        }
    }

    @Click(R.id.tv_search_cate)
    void clickSearch(View clickView) {
        Intent intent = new Intent(this, SearchActivity_.class);
        intent.putExtra("search_mode", 1);
        intent.putExtra("storeId", storeId);
        // The store name is sent as an empty string when the store has not loaded yet.
        intent.putExtra("storeName", storeInfo == null ? "" : storeInfo.getName());
        startActivity(intent);
    }


    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Collapsed shows the drag handle, switches the title to the transfer colour, hides both
        // header flags and removes the cart with its bottom padding. Expanded does the opposite
        // and scrolls the info ScrollView back to the top.
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            dragView.setVisibility(View.VISIBLE);
            mTxtBarTitle.setTextColor(getResources().getColor(R.color.txt_title_transfer));
            setSildTagVis(false);
            setCartState(false);
        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            dragView.setVisibility(View.GONE);
            mTxtBarTitle.setTextColor(getResources().getColor(R.color.txt_title));
            setSildTagVis(true);
            setCartState(true);

            scrollView.scrollTo(0, 0);
        }
    }


    /**
     * 加载店铺信息
     */
    private void loadStoreInfo() {

        // The Callable runs the cart, extra-info, voucher and store requests one after another in
        // a single background call, and only the store response reaches the callback. The other
        // results are stored in fields as side effects, so they are ready before setStoreInfo
        // runs.
        doAsync(null, StoreHomeActivity.this, new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {
                showProgressBar();
            }
        }, new Callable<ServiceQueryResp<StoreInfo>, Object>() {
            @Override
            public ServiceQueryResp<StoreInfo> call(Object... params) throws Exception {

                // Fetched first so storeCartInfo is set before setStoreInfo passes it to
                // miniCartViewHolder.requestData.
                queryCart();

                GetStoreExtEvt evt = new GetStoreExtEvt();
                evt.setId(storeId);
                ServiceResp<StoreExtInfo> response = AppContext.getInstance().getApiClient().getService(StoreService.class).getStoreExt(evt);
                if (null != response && response.isSuccess()) {
                    // A failed extra-info request leaves storeExtInfo unchanged. setStoreInfo then
                    // shows no notice snackbar.
                    storeExtInfo = response.getData();
                }

                // Guests skip this request, so myCoupons stays empty and every store coupon shows
                // as available.
                if (LoginHelper.getInstance().isLogin()) {
                    //我的优惠券，店铺优惠券依赖于我的优惠券
                    QueryVoucherEvt request = new QueryVoucherEvt();
                    request.setExped(false);
                    request.setMemberId(LoginHelper.getInstance().getLoginUser().getId());
                    // A query size of -1 is also used for the category and coupon queries in this
                    // class, where every record is wanted.
                    request.setQuerySize(-1);
                    request.setStoreId(storeId);
                    ServiceQueryResp<VoucherInfo> resp = AppContext.getInstance().getApiClient().getService(MarketingService.class).queryVoucher(request);
                    if (null != resp && resp.isNotEmpty() && resp.isSuccess()) {
                        if (myCoupons == null) {
                            myCoupons = new ArrayList<>();
                        }
                        myCoupons.clear();
                        myCoupons.addAll(resp.getData().getRecords());
                    }
                }

                QueryStoreEvt request = new QueryStoreEvt();
                request.setId(storeId);
                request.setLoadExt(true);
                // The store response then carries the voucher list and the promotion that
                // setStoreInfo passes to setCoupons and setManSong.
                request.setLoadMangsongAndVoucher(true);//加载满送信息和店铺的优惠券信息
                request.setLoadMember(true);
                Log.e("QueryStoreEvt", request.toString());
                return AppContext.getInstance().getApiClient().getService(StoreService.class).queryStore(request);
            }
        }, new Callback<ServiceQueryResp<StoreInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<StoreInfo> response) {
                // Only a successful response with a store continues the chain to setStoreInfo and
                // the category load. Anything else shows the error view, whose "重新加载" button
                // reruns loadStoreInfo from the start.
                if (null != response && response.isSuccess() && response.getOne() != null) {
                    storeInfo = response.getOne();

                    setStoreInfo();

                    queryStoreCategory();
                } else {
                    showError(getResources().getString(R.string.api_network_error));
                }
            }
        });
    }

    /**
     * 查询购物车
     */
    private void queryCart() {
        MyCartEvt request = new MyCartEvt();
        if (LoginHelper.getInstance().isLogin()) {
            request.setBuyerId(LoginHelper.getInstance().getLoginUser().getId());
        }
        // The device IMEI is sent as the cart cookie in every case, so a guest's cart can be found
        // as well as a logged-in buyer's.
        request.setCookies(DeviceUtil.imei(this));
        request.setStoreId(storeId);//只要带出当前店铺的购物车就可以了

        ServiceResp<List<StoreCartInfo>> response = AppContext.getInstance().getApiClient().getService(CartService.class).myCart(request);
        if (null != response && response.isSuccess()) {
            if (response.getData() != null && response.getData().size() != 0) {
                // The request is limited to this store, so the first entry is taken as this
                // store's cart. An empty or failed response leaves storeCartInfo as it was.
                storeCartInfo = response.getData().get(0);
                goodsAdapter.setStoreCartInfo(storeCartInfo);
            }
        }
    }


    /**
     * 加载店铺评价,只加载第一条
     */
    private void loadStoreEvaluate() {
        // Only called from setStoreInfo when the praise rate is non-zero. It fetches the newest
        // review (page 1, size 1, ordered by id descending) to fill the review card.
        doAsync(null, this, new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceQueryResp<GoodsEvaluateInfo>, Object>() {
            @Override
            public ServiceQueryResp<GoodsEvaluateInfo> call(Object... params) throws Exception {
                QueryGoodsEvaluateEvt request = new QueryGoodsEvaluateEvt();
                request.setQuerySize(1);
                request.setQueryPage(1);
                request.setStoreId(storeId);
                request.setQueryType(QueryType.QUERY_BOTH);
                request.setOrderBy(new String[]{"id"});
                request.setOrderType(new String[]{"desc"});
                return AppContext.getInstance().getApiClient().getService(InteractionService.class).queryGoodsEvaluate(request);
            }
        }, new Callback<ServiceQueryResp<GoodsEvaluateInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<GoodsEvaluateInfo> response) {
                if (null != response && response.isSuccess() && response.isNotEmpty()) {
                    commentLayout.setVisibility(View.VISIBLE);
                    nocommentView.setVisibility(View.GONE);
                    GoodsEvaluateInfo evaluateInfo = response.getOne();
                    // The total shown is the store's full review count from the paged response,
                    // not the one record fetched.
                    allcommentsView.setText(String.valueOf(response.getData().getTotal()));
                    // Anonymous reviews have their author name passed through
                    // ToolsUtils.getNonymous. A null anonymity flag counts as not anonymous.
                    commentUserNameView.setText(evaluateInfo.getNonymous() != null && evaluateInfo.getNonymous() ? ToolsUtils.getNonymous(evaluateInfo.getFromMemberName()) : evaluateInfo.getFromMemberName());
                    commentTimeView.setText(DateUtil.strTimeFormat(evaluateInfo.getAddTime(), "yyyy-MM-dd HH:mm:ss"));
                    TagTools.setStoreEvaluateStar(evaluationLayout, evaluateInfo.getScores());
                    if (Strings.isNullOrEmpty(evaluateInfo.getContent())) {
                        commentView.setVisibility(View.GONE);
                    } else {
                        commentView.setText(evaluateInfo.getContent());
                        commentView.setVisibility(View.VISIBLE);
                    }

                    // The store's reply to the review is shown only when it is non-empty.
                    if (Strings.isNullOrEmpty(evaluateInfo.getExplain())) {
                        storeResponseView.setVisibility(View.GONE);
                    } else {
                        storeResponseView.setVisibility(View.VISIBLE);
                        storeResponseView.setText(evaluateInfo.getExplain());
                    }

                    // Cleared first so a reload does not stack a second goods-name tag.
                    flowLayout.removeAllViews();
                    String goodsName = evaluateInfo.getGoodsName();

                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each tag gets 5 dp of margin on its left and right and wraps its content.
                    lp.setMargins(DensityUtil.dip2px(5), 0, DensityUtil.dip2px(5), 0);
                    if (!Strings.isNullOrEmpty(goodsName)) {
                        goodproductLayout.setVisibility(View.VISIBLE);
                        flowLayout.addView(setEvaluationTag(goodsName), lp);
                    } else {
                        goodproductLayout.setVisibility(View.GONE);
                    }
                    morecommentLy.setVisibility(View.VISIBLE);
                } else {
                    commentLayout.setVisibility(View.GONE);
                    nocommentView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 查询当前用户的店铺优惠券信息
     */
    private void queryStoreCoupons() {
        // A guest owns no vouchers, so the list is cleared and the coupons are redrawn with every
        // coupon available.
        if (!LoginHelper.getInstance().isLogin()) {
            myCoupons.clear();
            setCoupons();
        } else {
            doAsync(null, this, new CallEarliest() {
                @Override
                public void onCallEarliest() throws Exception {
                    showProgressBar();
                }
            }, new Callable<ServiceQueryResp<VoucherInfo>, Object>() {
                @Override
                public ServiceQueryResp<VoucherInfo> call(Object... params) throws Exception {
                    QueryVoucherEvt request = new QueryVoucherEvt();
                    request.setExped(false);
                    request.setStoreId(storeId);
                    request.setMemberId(LoginHelper.getInstance().getLoginUser().getId());
                    request.setQuerySize(-1);
                    return AppContext.getInstance().getApiClient().getService(MarketingService.class).queryVoucher(request);
                }
            }, new Callback<ServiceQueryResp<VoucherInfo>>() {
                @Override
                public void onCallback(ServiceQueryResp<VoucherInfo> response) {
                    ProgressLoadingBarHelper.removeProgressBar(hintView);

                    // Cleared before the check, so a failed request also redraws every coupon as
                    // available.
                    myCoupons.clear();
                    if (null != response && response.isNotEmpty() && response.isSuccess()) {
                        myCoupons.addAll(response.getData().getRecords());
                    }

                    setCoupons();
                }
            });
        }

    }

    /**
     * 领取优惠券
     */
    private void getCoupon(final VoucherInfo voucherInfo) {
        // Does nothing for a guest. couponClickListener sends guests to login first.
        if (LoginHelper.getInstance().isLogin()) {
            doAsync(null, this, new CallEarliest() {
                @Override
                public void onCallEarliest() throws Exception {
                    ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(StoreHomeActivity.this));
                }
            }, new Callable<ServiceResp<Long>, Object>() {
                @Override
                public ServiceResp<Long> call(Object... params) throws Exception {
                    GrantVoucherEvt request = new GrantVoucherEvt();
                    request.setOwnerId(LoginHelper.getInstance().getLoginUser().getId());
                    request.setVoucherId(voucherInfo.getId());
                    return AppContext.getInstance().getApiClient().getService(MarketingService.class).grantVoucher(request);
                }
            }, new Callback<ServiceResp<Long>>() {
                @Override
                public void onCallback(ServiceResp<Long> resp) {
                    ProgressLoadingBarHelper.removeProgressBar(hintView);
                    if (null != resp && resp.isSuccess()) {
                        ToastUtil.showMessage("领券成功");
                        // On success the voucher is added to myCoupons locally and the list is
                        // redrawn, so the coupon shows as received without another query.
                        myCoupons.add(voucherInfo);
                        setCoupons();
                    } else {
                        // Shows the server's message when there is one, otherwise "领券失败".
                        ToastUtil.showMessage((resp != null && !Strings.isNullOrEmpty(resp.getMessage()) ? resp.getMessage() : "领券失败"));
                    }
                }
            });
        }
    }

    /**
     * 店铺优惠券点击事件；未领取的优惠券会添加此点击事件
     */
    View.OnClickListener couponClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Proceeds only when SubmitTools.canSubmit() allows it. Only unclaimed coupons have
            // this listener and a VoucherInfo tag, both set in setCoupons.
            if (SubmitTools.canSubmit()) {
                final VoucherInfo voucherInfo = (VoucherInfo) v.getTag();
                if (null != voucherInfo) {
                    if (LoginHelper.getInstance().isLogin()) {
                        getCoupon(voucherInfo);
                    } else {
                        // After a successful login the coupons are only queried again, not
                        // granted. The user taps again to receive the coupon, and by then the list
                        // shows whether it is already owned.
                        LoginHelper.getInstance().startLogin(StoreHomeActivity.this, new LoginHelper.OnLoginListener() {
                            @Override
                            public void onFailed() {
                            }

                            @Override
                            public void onSucess(MemberInfo loginUser) {
                                queryStoreCoupons();
                            }
                        });
                    }
                }
            }
        }
    };


    /**
     * 查询店铺的分类
     */
    private void queryStoreCategory() {
        doAsync(null, this, new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceQueryResp<StoreCategoryInfo>, Object>() {
            @Override
            public ServiceQueryResp<StoreCategoryInfo> call(Object... params) throws Exception {
                QueryStoreCategoryEvt request = new QueryStoreCategoryEvt();
                request.setStoreId(storeId);
                request.setLoadSub(true);
                request.setQuerySize(-1);
                return AppContext.getInstance().getApiClient().getService(StoreService.class).queryStoreCategory(request);
            }
        }, new Callback<ServiceQueryResp<StoreCategoryInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<StoreCategoryInfo> response) {
                // The list is rebuilt each time, with the synthetic "全部商品" entry (id -1) always
                // first, so index 0 exists even when the category request fails.
                categoryList.clear();
                //先增加全部商品
                StoreCategoryInfo categoryInfo = new StoreCategoryInfo();
                categoryInfo.setId(Long.parseLong("-1"));
                categoryInfo.setName("全部商品");
                categoryList.add(categoryInfo);

                if (null != response && response.isSuccess() && response.isNotEmpty()) {
                    List<StoreCategoryInfo> infoList = response.getData().getRecords();
                    categoryList.addAll(infoList);

                    categoryAdapter.notifyDataSetChanged();
                }
                // Selects the first entry and loads its page 1. That means all goods, because
                // queryCategoryGoods treats id -1 as no category filter.
                cateListView.setItemChecked(0, true);
                currCategoryInfo = categoryList.get(0);
                pageNum = 1;
                totalRows = 0;

                //右侧加载"全部商品"
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(StoreHomeActivity.this));
                queryCategoryGoods();
            }
        });
    }

    /**
     * 加载商品分类下的商品
     */
    private void queryCategoryGoods() {

        // Clears any earlier "no data" view so it does not cover the list while the new page
        // loads.
        ErrorViewHelper.removeErrorView(noDataView);

        doAsync(null, this, new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceQueryResp<GoodsInfo>, Object>() {
            @Override
            public ServiceQueryResp<GoodsInfo> call(Object... params) throws Exception {
                QueryGoodsEvt request = new QueryGoodsEvt();
                request.setStoreId(storeId);
                request.setFromStoreId(storeId);
                request.setStatus(GoodsStatus.NORMAL);
                request.setVerify(GoodsVerify.APPROVED);
                request.setQueryType(QueryType.QUERY_BOTH);

                //如果Id=-1说明是全部商品，不加入分类的id；商品重新加载分配
                if (currCategoryInfo.getId() >= 0) {
                    // A real category (id 0 or above) filters by that category. The id -1 entry
                    // adds no filter and also asks for resale goods, so "全部商品" lists the store's
                    // own goods together with the goods it resells.
                    request.setStoreCategory(currCategoryInfo.getId());
                }
                if (currCategoryInfo.getId() == -1) {
                    request.setLoadResale(true);
                }
                request.setQueryPage(pageNum);
                // Page size 10 must match the 10 passed to RecyclerViewStateUtils in this class.
                request.setQuerySize(10);
                return AppContext.getInstance().getApiClient().getService(GoodsService.class).queryGoods(request);
            }
        }, new Callback<ServiceQueryResp<GoodsInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<GoodsInfo> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 means a new category or a reload, so the list is emptied and
                        // scrolled to the top before rows are added. Later pages append.
                        if (pageNum == 1) {
                            recyclerView.scrollToPosition(0);
                            goodsList.clear();
                            goodsAdapter.notifyDataSetChanged();
                        }
                        if (response != null && response.isSuccess() && response.isNotEmpty()) {
                            if (pageNum == 1) {
                                // The total is taken only from page 1 and drives the end-of-list
                                // check in mOnScrollListener.
                                totalRows = response.getData().getTotal();
                            }
                            // Each GoodsInfo is wrapped in a StoreCategoryGoodsInfo, the type
                            // goodsAdapter and toCart work with.
                            List<GoodsInfo> list = response.getData().getRecords();//转换为StoreCategoryGoodsInfo
                            for (GoodsInfo goodsInfo : list) {
                                StoreCategoryGoodsInfo categoryGoodsInfo = new StoreCategoryGoodsInfo();
                                categoryGoodsInfo.setGoodsId(goodsInfo.getId());
                                categoryGoodsInfo.setGoods(goodsInfo);
                                goodsList.add(categoryGoodsInfo);
                            }

                            goodsAdapter.notifyDataSetChanged();
                            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                        } else {
                            // A failed or empty page undoes the page increment so a retry asks for
                            // the same page. Example: a failed page 3 leaves pageNum at 2, while a
                            // failed page 1 stays at 1.
                            pageNum = pageNum > 1 ? --pageNum : 1;
                            // With rows already shown, the footer shows a network error whose tap
                            // runs mFooterClick. With no rows, the "暂无数据" view is shown instead.
                            if (goodsList.size() > 0) {
                                RecyclerViewStateUtils.setFooterViewState(StoreHomeActivity.this, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
                            } else {
                                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                                ErrorViewHelper.addErrorView(noDataView, R.drawable.icon_no_data, "暂无数据", "", "", null, null);
                            }
                        }
                        // Example: the all-goods entry with 23 goods reads "全部商品(23)". After a
                        // failed first page totalRows stays 0.
                        totalGoodsView.setText(currCategoryInfo.getName() + "(" + totalRows + ")");
                        ProgressLoadingBarHelper.removeProgressBar(hintView);
                    }
                });
            }
        });
    }


    /**
     * 设置店铺基本信息
     */
    private void setStoreInfo() {

        // The favorite state comes from the local database, where -1 means not favorited. The
        // matching icon is set at once.
        collectId = FavoritesDBUtils.exists(this, storeId, FavoritesType.STORE);
        ivCollect.setImageResource(collectId == -1 ? R.drawable.concern : R.drawable.concerned);

        couponsList = storeInfo.getVoucherInfos();

        maosongInfo = storeInfo.getMansongInfo();

        // The coupons are drawn here using the myCoupons list that loadStoreInfo filled earlier in
        // the same background call.
        setCoupons();

        setManSong();

        String tmp = storeInfo.getLogo();
        if (!Strings.isNullOrEmpty(tmp)) {
            // On load the background colour is taken from the logo after a 1-second delay, posted
            // back to the UI thread. If the load fails, the app icon is used instead. With no logo
            // URL, storeBgView keeps its default background.
            Picasso.with(this).load(tmp).into(logoView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StoreHomeActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Drawable drawable = logoView.getDrawable();
                                    // Reads the drawable Picasso placed in logoView, expected to
                                    // be a BitmapDrawable, and passes its bitmap to Palette.
                                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                                    GetPalette(bitmapDrawable.getBitmap());
                                }
                            });
                        }
                    }, 1000);
                }

                @Override
                public void onError() {
                    GetPalette(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
                }
            });
        }

        tmp = storeInfo.getName();
        nameView.setText(tmp);
        mTxtBarTitle.setText(tmp);
        // The title is drawn at 80% opacity.
        mTxtBarTitle.setAlpha((float) 0.8);

        Integer startPrice = storeInfo.getStartPrice();
        // Example: a start price of 20 shows "免费配送 - 满20元起". Null or 0 shows only "免费配送".
        if (startPrice != null && startPrice > 0) {
            shipmentView.setText("免费配送 - 满" + startPrice + "元起");
        } else {
            shipmentView.setText("免费配送");
        }


        Float praiseRate = storeInfo.getPraiseRate();//没有评论的话，好评率为0
        // A zero or missing praise rate is taken to mean the store has no reviews, so the review
        // request is skipped.
        if (praiseRate != null && praiseRate.floatValue() != 0) {
            //显示最新的一条评论
            commentLayout.setVisibility(View.VISIBLE);
            nocommentView.setVisibility(View.GONE);
            BigDecimal scoreDecimal = new BigDecimal(praiseRate.floatValue());
            // Rounded half-up to two places. Example: 0.9567 shows as 0.96.
            allscoresView.setText(String.valueOf(scoreDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
            loadStoreEvaluate();
        } else {
            commentLayout.setVisibility(View.GONE);
            nocommentView.setVisibility(View.VISIBLE);
        }


        StoreExtInfo extInfo = storeInfo.getStoreExtInfo();
        salesView.setText(storeInfo.getSales() + " 件");
        followers = storeInfo.getCollect();
        followView.setText(followers + " 人");
        workingTimeView.setText(extInfo == null ? "" : extInfo.getWorkingTime());
        storeAddress.setText(storeInfo.getAddress());
        storePhone.setText(storeInfo.getTel());
        storePhone.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        storeContact.setText((storeInfo.getMemberInfo() != null && storeInfo.getMemberInfo().getShowName() != null ? storeInfo.getMemberInfo().getShowName() : ""));

        // The goods list starts expanded, so the cart bar is shown and the goods get bottom
        // padding to stay above it.
        setCartState(true);
        initMiniCart();
        // storeCartInfo is already filled by queryCart in the same background call. Null gives an
        // empty mini cart.
        miniCartViewHolder.requestData(storeCartInfo);

        // A non-empty store notice shows in a snackbar that stays until the user closes it.
        if (storeExtInfo != null && !Strings.isNullOrEmpty(storeExtInfo.getNotice())) {
            showSnackBar(storeExtInfo.getNotice());
        }

        WxDialogActivityManager.showWxDialogView(this, "store_view", storeId);


    }

    /**
     * 设置手机侧滑优惠券
     */
    private void setCoupons() {
        // Redrawn from scratch on every call (store load, coupon query, coupon grant), so the rows
        // are removed first to avoid duplicates.
        if (couponsList == null || couponsList.size() == 0) {
            couponsLayout.setVisibility(View.GONE);
        } else {
            couponsLayout.setVisibility(View.VISIBLE);
            couponsContainer.removeAllViews();
            // Refreshes the header flags now that the coupon section may have become visible. They
            // stay hidden while the panel is collapsed.
            setSildTagVis(panelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED);

            // Every coupon row is full width and 80 dp tall.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(80));
            for (int i = 0; i < couponsList.size(); i++) {
                VoucherInfo voucherInfo = couponsList.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.store_home_seller_coupon_list_item, null);
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.rl_coupon_item_quota_bg);

                TextView quotaPriceView = (TextView) view.findViewById(R.id.tv_coupon_item_quota_price);
                TextView quotaTypeView = (TextView) view.findViewById(R.id.tv_coupon_item_quota_type);

                TextView venderNameView = (TextView) view.findViewById(R.id.tv_coupon_item_vender_name);
                TextView venderTypeView = (TextView) view.findViewById(R.id.tv_coupon_item_vender_mj);
                TextView venderTimeView = (TextView) view.findViewById(R.id.tv_coupon_item_time);

                ImageView couponStateView = (ImageView) view.findViewById(R.id.iv_coupon_item_state);
                ImageView newFlagView = (ImageView) view.findViewById(R.id.iv_coupon_item_new);
                TextView getCouponView = (TextView) view.findViewById(R.id.tv_coupon_get);

                String tmp = "￥" + voucherInfo.getPrice();
                Spannable spStyle = new SpannableStringBuilder(tmp);
                // Sizes the price text. Example: "￥15" draws the ￥ at 12 dp and "15" at 22 dp.
                spStyle.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spStyle.setSpan(new AbsoluteSizeSpan(22, true), 1, tmp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                quotaPriceView.setText(spStyle);

                quotaTypeView.setText("优惠券");
                venderNameView.setText(voucherInfo.getTitle());
                venderTypeView.setText(ToolsUtils.getCouponUsedDesc(voucherInfo.getPriceLimit()));
                venderTimeView.setText(DateUtil.strTimeFormat(voucherInfo.getStartDate(), "yyyy-MM-dd") + "至" + DateUtil.strTimeFormat(voucherInfo.getEndDate(), "yyyy-MM-dd"));

                // A coupon counts as received when any voucher in myCoupons has the same id.
                boolean hasGet = false;
                for (VoucherInfo info : myCoupons) {
                    if (voucherInfo.getId().longValue() == info.getId().longValue()) {
                        hasGet = true;
                        break;
                    }
                }

                if (hasGet) {
                    //不可以领取的优惠券
                    couponStateView.setVisibility(View.VISIBLE);
                    // Received coupons show the state icon and vertical "已领取" text and get no
                    // click listener, so they cannot be claimed twice.
                    getCouponView.setText("已\n领\n取");
                } else {
                    //可用领取的优惠券
                    view.setTag(voucherInfo);
                    view.setOnClickListener(couponClickListener);
                }

                couponsContainer.addView(view, lp);
            }
        }
    }

    /**
     * 设置滑动满送信息
     */
    private void setManSong() {
        // Without a promotion the promotion section is hidden. Otherwise one "满送" tag shows the
        // promotion's explanation, or its name when the explanation is empty.
        if (maosongInfo == null) {
            mansongLayout.setVisibility(View.GONE);
        } else {
            mansongLayout.setVisibility(View.VISIBLE);
            List<Tag> tagList = new ArrayList<>();
            Tag newTag = new Tag("满送", "");
            newTag.setType(13);
            newTag.setWords(Strings.isNullOrEmpty(maosongInfo.getExplain()) ? maosongInfo.getName() : maosongInfo.getExplain());
            tagList.add(newTag);
            mansongContainer.setTags(tagList);
        }

    }

    private void showProgressBar() {
        LinearLayout ll = new LinearLayout(this);
        // The overlay fills hintView with a white background and is clickable, so it takes the
        // touches that would otherwise reach the screen beneath while the store loads.
        ll.setClickable(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ll.setLayoutParams(lp);
        ll.setGravity(Gravity.CENTER);
        ll.setBackgroundColor(getResources().getColor(R.color.white));
        ll.addView(new ProgressSmallLoading(this));

        ProgressLoadingBarHelper.addProgressBar(hintView, ll);
    }

    /**
     * 设置购物车状态
     *
     * @param showCart 是否显示购物车
     */
    protected void setCartState(boolean showCart) {
        // The padding equals the mini cart bar height, so the last goods row is not hidden under
        // the bar while the cart is shown.
        int padingBottom = getResources().getDimensionPixelSize(R.dimen.mini_cart_bottom_icon_height);
        if (showCart) {
            cartContainer.setVisibility(View.VISIBLE);
            goodsLayout.setPadding(0, 0, 0, padingBottom);
        } else {
            cartContainer.setVisibility(View.GONE);
            goodsLayout.setPadding(0, 0, 0, 0);
        }
    }

    public void initMiniCart() {
        // Needs storeInfo, so it is only called from setStoreInfo after the store has loaded.
        miniCartViewHolder.setParams(storeInfo.getArea(), storeId, storeInfo.getName());
        miniCartViewHolder.setShowListener(new MiniCartViewHolder.CartShowListener() {
            @Override
            public void hide() {
                // The ratio is 30 dp over the root width. Example: at density 3, 90 px over 1080
                // px gives about 0.083. Hiding the cart zooms the root, and showing it narrows the
                // root by this ratio.
                float ratio = (float) DensityUtil.dip2px(30) / storeRootLayout.getWidth();
                CartAnimationUtil.zoom(storeRootLayout, ratio);
            }

            @Override
            public void show() {
                float ratio = (float) DensityUtil.dip2px(30) / storeRootLayout.getWidth();
                CartAnimationUtil.narrow(storeRootLayout, ratio);
            }
        });
    }

    /**
     * Colour extraction runs asynchronously. The store background takes the dark vibrant colour,
     * and keeps its current colour when the palette has none.
     */
    private void GetPalette(final Bitmap bitmap) {
        Palette.generateAsync(bitmap, new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                Palette.Swatch swatch = palette.getDarkVibrantSwatch();
                if (swatch != null) {
                    //店铺背景色
                    storeBgView.setBackgroundColor(swatch.getRgb());
                    swatch.getPopulation();
                }
            }
        });
    }

    /**
     * 显示异常
     */
    private void showError(String msg) {
        // Shown in hintView with a "重新加载" action that reruns the whole loadStoreInfo chain.
        ErrorViewHelper.addErrorView(hintView, R.drawable.network_error, msg, null, "重新加载", null, new ErrorViewHelper.ActionCallBack() {
            @Override
            public void clickEventByViewId(int viewId) {
                loadStoreInfo();
            }
        });
    }

    /**
     * Tells the sliding panel how far its scrollable child has scrolled, which the panel uses to
     * decide between dragging itself and letting the child scroll.
     */
    class NestedScrollableViewHelper extends ScrollableViewHelper {
        @Override
        public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
            int i = 0;
            // Views that are neither a ListView nor a RecyclerView report 0. While sliding up, the
            // view's own scrollY is reported.
            if (scrollableView instanceof ListView || scrollableView instanceof RecyclerView) {
                if (isSlidingUp) {
                    i = scrollableView.getScrollY();
                } else {
                    NestedScrollView nsv = (NestedScrollView) scrollableView;
                    View child = nsv.getChildAt(0);
                    i = child.getBottom() - (nsv.getHeight() + nsv.getScrollY());
                }
            }
            return i;
        }
    }


    /**
     * Builds the goods-name tag for the review card: one line, at most 80 dp wide, with the end
     * cut off by an ellipsis when longer.
     */
    private TextView setEvaluationTag(String text) {
        TextView textView = new TextView(this);
        textView.setMaxLines(1);
        textView.setMaxWidth(DensityUtil.dip2px(80));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        TagTools.setRectangleFrameTagView(textView, text, R.drawable.rectangle_fram_tag_white_bg, "#80ffffff", "#80ffffff", 12, 5);

        return textView;
    }


    /**
     * Exactly one header flag can be visible: the coupon flag when the coupon section is shown,
     * otherwise the store flag. isShow false hides both.
     */
    private void setSildTagVis(boolean isShow) {
        if (couponsLayout.getVisibility() == View.VISIBLE) {
            headerCouponFlag.setVisibility(isShow ? View.VISIBLE : View.GONE);
            headerStoreFlag.setVisibility(View.GONE);
        } else {
            headerStoreFlag.setVisibility(isShow ? View.VISIBLE : View.GONE);
            headerCouponFlag.setVisibility(View.GONE);
        }
    }

    public void showSnackBar(String message) {
        // Attached to the window's decor view and shown until the "关闭" action dismisses it.
        final Snackbar snackbar = Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("关闭", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        // Restyles the action button to 50 by 30 dp with its own background. This is skipped when
        // the layout has no button with that id.
        Button button = (Button) ((Snackbar.SnackbarLayout) snackbar.getView()).findViewById(R.id.snackbar_action);
        if (button != null) {
            button.setBackgroundResource(R.drawable.snackbar_btn_bg);
            ViewGroup.LayoutParams lp = button.getLayoutParams();
            lp.width = DensityUtil.dip2px(50);
            lp.height = DensityUtil.dip2px(30);
        }
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        ColoredSnackbar.warning(snackbar).show();
    }

    /***************************************************************************************
     * 滚动到底部自动加载数据
     ***************************************************************************************/

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        // Ignores the request while a page is already loading, so one scroll cannot start two
        // loads. Otherwise it loads the next page while goodsList is shorter than totalRows, or
        // shows the end footer.
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }

            // Example: with 23 goods in total, 10 rows request page 2, 20 rows request page 3, and
            // 23 rows show the end footer.
            if (goodsList.size() < totalRows) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(StoreHomeActivity.this, recyclerView, 10, LoadingFooter.State.Loading, null);
                pageNum++;
                queryCategoryGoods();
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(StoreHomeActivity.this, recyclerView, 10, LoadingFooter.State.TheEnd, null);
            }

        }
    };

    /**
     * Retry for the network-error footer. The failed load had already lowered pageNum, so this
     * increment asks for the same page again. Example: a failed page 3 leaves 2, and the tap loads
     * 3.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(StoreHomeActivity.this, recyclerView, 10, LoadingFooter.State.Loading, null);
            pageNum++;
            queryCategoryGoods();
        }
    };

    /**
     * 购物车加减商品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushPopEvent(CartHelper.GoodsPushPopCartEvent event) {
        // Events for other stores are ignored. BEGIN shows a spinner, SUCCESS updates the local
        // cart copy and redraws, and FAIL and any other state remove the spinners, with FAIL also
        // showing the error message.
        if (event.storeId == storeId) {
            if (event.state == CartHelper.ProcessState.BEGIN) {//开始
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(this));
            } else if (event.state == CartHelper.ProcessState.SUCCESS) {//成功
                //购物成功,将加入的商品加进店铺购物车清单
                if (event.isFirst) {
                    // A first add returns a cart line. A line with the same cart id is replaced at
                    // the same index; otherwise its id and the line are appended. With no cart
                    // yet, a new StoreCartInfo is built around storeInfo.
                    CartInfo info = event.cartInfo;
                    List<Long> cartIds = new ArrayList<>();
                    List<CartInfo> list = new ArrayList<>();
                    if (storeCartInfo != null) {
                        cartIds = storeCartInfo.getCartIds();
                        list = storeCartInfo.getCartInfos();

                        //标记是否存在
                        boolean isExists = false;
                        // Removing and inserting at index i keeps the line's position in the cart,
                        // so the mini cart order does not change.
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
                        storeCartInfo = new StoreCartInfo(storeInfo);
                        cartIds.add(info.getId());
                        storeCartInfo.setCartIds(cartIds);
                        list.add(info);
                        storeCartInfo.setCartInfos(list);
                    }
                } else {//更新商品数量
                    // A later add or remove only changes the quantity of the line whose id matches
                    // event.cartId.
                    List<CartInfo> list = storeCartInfo.getCartInfos();
                    for (CartInfo cartInfo : list) {
                        if (event.cartId == cartInfo.getId()) {
                            cartInfo.setGoodsNum(event.goodNum);
                            break;
                        }
                    }
                }

                // The adapter redraws the plus and minus counts, and the mini cart redraws from
                // the same storeCartInfo.
                goodsAdapter.setStoreCartInfo(storeCartInfo);
                goodsAdapter.notifyDataSetChanged();
                miniCartViewHolder.requestData(storeCartInfo);

                ProgressLoadingBarHelper.removeProgressBar(hintView);

            } else if (event.state == CartHelper.ProcessState.FAIL) {//失败
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                if (miniCartViewHolder != null) {
                    miniCartViewHolder.hiddenProgressBar();
                }
                ToastUtil.showMessage(event.errorMsg);
            } else {//错误
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                if (miniCartViewHolder != null) {
                    miniCartViewHolder.hiddenProgressBar();
                }
            }
        }

    }

    /**
     * 删除指定购物车id
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelCartGoodEvent(CartHelper.GoodsDelCartGoodEvent event) {
        // The same state handling as onPushPopEvent, but SUCCESS removes the line with the deleted
        // cart id, together with its id in cartIds.
        if (event.storeId == storeId) {
            if (event.state == CartHelper.ProcessState.BEGIN) {//开始

                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(this));

            } else if (event.state == CartHelper.ProcessState.SUCCESS) {//成功
                List<CartInfo> list = storeCartInfo.getCartInfos();
                List<Long> cartIds = storeCartInfo.getCartIds();
                for (CartInfo cartInfo : list) {
                    if (event.cartId == cartInfo.getId()) {
                        list.remove(cartInfo);
                        cartIds.remove(cartInfo.getId());
                        break;
                    }
                }

                goodsAdapter.setStoreCartInfo(storeCartInfo);
                goodsAdapter.notifyDataSetChanged();

                // The adapter has already been given the emptied cart. storeCartInfo is then set
                // to null so the mini cart shows no cart at all.
                if (list.size() == 0) {
                    storeCartInfo = null;
                }
                miniCartViewHolder.requestData(storeCartInfo);

                ProgressLoadingBarHelper.removeProgressBar(hintView);
            } else if (event.state == CartHelper.ProcessState.FAIL) {//失败
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                if (miniCartViewHolder != null) {
                    miniCartViewHolder.hiddenProgressBar();
                }
                ToastUtil.showMessage(event.errorMsg);
            } else {//错误
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                if (miniCartViewHolder != null) {
                    miniCartViewHolder.hiddenProgressBar();
                }
            }
        }
    }

    /**
     * 删除整个店铺的商品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelCartEvent(CartHelper.GoodsDelCartEvent event) {
        // Clears the whole store cart on success. BEGIN, FAIL and the other states handle the
        // spinners as in the other cart events.
        if (event.storeId == storeId) {
            if (event.state == CartHelper.ProcessState.BEGIN) {//开始
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(this));
            } else if (event.state == CartHelper.ProcessState.SUCCESS) {//成功
                // Clears when there is no cart or no store on it, or when its store id matches the
                // event's store id.
                if (storeCartInfo == null || storeCartInfo.getStoreInfo() == null
                        || storeCartInfo.getStoreInfo().getId() == event.storeId) {
                    storeCartInfo = null;
                    miniCartViewHolder.requestData(storeCartInfo);
                }

                ProgressLoadingBarHelper.removeProgressBar(hintView);
            } else if (event.state == CartHelper.ProcessState.FAIL) {//失败
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                if (miniCartViewHolder != null) {
                    miniCartViewHolder.hiddenProgressBar();
                }
                ToastUtil.showMessage(event.errorMsg);
            } else {//错误
                ProgressLoadingBarHelper.removeProgressBar(hintView);

                if (miniCartViewHolder != null) {
                    miniCartViewHolder.hiddenProgressBar();
                }
            }
        }
    }

    /**
     * A guest is sent to login, and onCollect runs again after a successful login. A logged-in
     * user with no store loaded yet gets no action.
     */
    @Click(R.id.iv_store_concern)
    void onCollect() {
        if (SubmitTools.canSubmit()) {
            if (LoginHelper.getInstance().isLogin() && storeInfo != null) {
                // collectId -1 adds a favorite; anything else removes the one with that id. Each
                // success updates the local database, the icon and the follower count.
                if (collectId == -1) {
                    FavoritesHelper.getInstance().addFavorites(this, storeId, FavoritesType.STORE, new FavoritesHelper.OnFavoritesListener() {
                        @Override
                        public void onSuccess(long cId) {
                            collectId = cId;
                            ToastUtil.showMessage("已收藏");
                            // The new favorite id is written to the local database, so
                            // setStoreInfo finds it on the next visit through
                            // FavoritesDBUtils.exists.
                            FavoritesDBUtils.insert(StoreHomeActivity.this, collectId, storeId, FavoritesType.STORE);
                            ivCollect.setImageResource(R.drawable.concerned);
                            followView.setText(++followers + " 人");
                        }

                        @Override
                        public void onFail() {
                            ToastUtil.showMessage("收藏失败");
                        }
                    });
                } else {
                    FavoritesHelper.getInstance().removeFavorites(this, collectId, new FavoritesHelper.OnFavoritesListener() {
                        @Override
                        public void onSuccess(long cId) {
                            collectId = -1;
                            ToastUtil.showMessage("已取消收藏");
                            FavoritesDBUtils.delete(StoreHomeActivity.this, storeId, FavoritesType.STORE);
                            ivCollect.setImageResource(R.drawable.concern);
                            // The count never drops below 0 on unfollow.
                            followers = followers == 0 ? 0 : followers - 1;
                            followView.setText(followers + " 人");
                        }

                        @Override
                        public void onFail() {
                            ToastUtil.showMessage("取消收藏失败");
                        }
                    });
                }
            } else if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().startLogin(this, new LoginHelper.OnLoginListener() {
                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public void onSucess(MemberInfo loginUser) {
                        onCollect();
                    }
                });
            }
        }
    }

    @Click(R.id.img_menu_more)
    void onShare() {
        if (storeInfo != null) {
            CheckVersionResult checkResult = AppContext.getInstance().getCheckVersion();
            if (checkResult != null) {
                String url = null;
                if (checkResult.getUrl() != null && checkResult.getUrl().length > 0) {
                    url = checkResult.getUrl()[0];
                }
            }
            // Shares the store as a STORE resource by its id, and only once the store has loaded.
            ShareHelper.getInstance().share(this, ShareResType.STORE, String.valueOf(storeId));
        }

    }

    @Click(R.id.lin_morecomment)
    void onStoreComment() {
        // Passes the store's name, logo, shipping text and credit scores, so the review list can
        // show its header without loading the store again.
        Intent intent = new Intent(this, StoreEvaluateListActivity_.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", storeInfo.getName());
        intent.putExtra("store_image", storeInfo.getLogo());
        intent.putExtra("shipment", shipmentView.getText().toString());
        intent.putExtra("desc_credit", storeInfo.getDesccredit());
        intent.putExtra("server_credit", storeInfo.getServiceCredit());
        intent.putExtra("delivery_credit", storeInfo.getDeliveryCredit());
        intent.putExtra("eval_rate", storeInfo.getPraiseRate());
        intent.putExtra("eval_num", storeInfo.getEvaluationCount());
        startActivity(intent);
    }


    @Override
    public void finish() {
        // Unregisters as soon as the screen is closing, so cart events stop reaching this screen
        // and its views.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The back key goes to onBack so an open mini cart is closed before the screen. Every other
     * key is left alone here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBack();
                break;
        }
        return false;
    }

    private void onBack() {
        // An open mini cart is hidden first. Only a back press with the cart closed finishes the
        // screen.
        if (miniCartViewHolder.isShow()) {
            miniCartViewHolder.hideMiniCart(true);
        } else {
            finish();
        }
    }
}
