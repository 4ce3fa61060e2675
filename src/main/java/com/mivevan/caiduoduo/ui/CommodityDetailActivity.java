/*
 * Shows one product's detail page. It loads the goods record, the cart for the goods' store and
 * the member account in the background, then fills the banner, prices, stock, tags, newest review,
 * store ratings, favourite icon and a picture-and-text detail pager. Cart changes are requested
 * through CartHelper and come back as EventBus events. The activity keeps only events for its
 * storeId, applies them to the cached storeCartInfo and redraws the cart controls with
 * cartNumLayout. The goods query must finish before setGoodInfo runs, and it is repeated on every
 * resume after the first load.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.TuWen;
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
import com.mivevan.caiduoduo.ui.fragment.TuWenDetailFragment;
import com.mivevan.caiduoduo.ui.fragment.TuWenDetailFragment_;
import com.mivevan.caiduoduo.ui.view.BannerLayout;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.RotateArrowView;
import com.mivevan.caiduoduo.ui.view.SlideDetailsLayout;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.DeviceUtil;
import com.mivevan.caiduoduo.util.HtmlBuilder;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.caiduoduo.util.TagTools;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.caiduoduo.util.provider.FavoritesDBUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.FavoritesType;
import com.mivevan.jiannong.enums.GoodsVerify;
import com.mivevan.jiannong.enums.ShareResType;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.account.AccountService;
import com.mivevan.jiannong.service.provide.account.evt.GetAccountEvt;
import com.mivevan.jiannong.service.provide.account.info.AccountInfo;
import com.mivevan.jiannong.service.provide.cart.CartService;
import com.mivevan.jiannong.service.provide.cart.evt.MyCartEvt;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;
import com.mivevan.jiannong.service.provide.goods.GoodsService;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.info.GoodsImagesInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.interaction.InteractionService;
import com.mivevan.jiannong.service.provide.interaction.evt.QueryGoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.info.GoodsEvaluateInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryGoodsInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_commodity_detail)
public class CommodityDetailActivity extends AbstractFragmentActivity implements SlideDetailsLayout.OnSlideDetailsListener {

    /**
     * Goods id from the good_id extra, -1 when absent. It drives the goods query, the review
     * query, favourites and the matching of cart rows.
     */
    protected long goodId;
    /**
     * Store id, first read from the store_id extra and then replaced by the store of the loaded
     * goods. Cart requests and the filter in every cart event handler compare against this value.
     */
    protected long storeId;
    /**
     * Distribution store id from distri_store_id, -1 meaning none. With -1 the goods query sets no
     * fromStoreId, and immediate settlement sends a null store entry.
     */
    protected long distrStoreId;
    protected String orgCode = "";
    protected String storeName = "";
    /**
     * Simple class name of the screen that opened this one, or null when the extra is missing. The
     * store link compares it with StoreHomeActivity to decide whether to return or to open a new
     * store page.
     */
    protected String fromWhere = "";
    /**
     * Animation resource ids read from the theme during onCreate. The close one is applied in
     * finish; the open-enter one, held in activityOpenExitAnimation, is applied right after
     * creation.
     */
    protected int activityCloseExitAnimation;
    protected int activityOpenExitAnimation;
    /**
     * Becomes true once the first goods query has delivered its callback, so onResume only
     * re-queries after the initial load has completed.
     */
    protected boolean isInit = false;
    /**
     * True when the cached store cart holds a row for goodId. Only cartNumLayout sets it, and it
     * decides whether the settlement button opens the cart or adds one unit.
     */
    boolean hasAddToCart = false;
    /**
     * Server favourite id for this goods, -1 when it is not a favourite. toCollect adds a
     * favourite when the value is -1 and removes by this id otherwise.
     */
    protected long collectId = -1;
    protected GoodsInfo goodsInfo;
    /**
     * First store cart returned for storeId, or null. Cart events keep it up to date, so
     * cartNumLayout and getCartInfo can read it without a new request.
     */
    protected StoreCartInfo storeCartInfo;
    protected TuWenDetailFragment mTuWenFragment;
    /**
     * Scroll distance in pixels, 100dp, over which the top bar background fades from transparent
     * to the solid grey.
     */
    protected int mTitleBarHeight;
    protected int mLastScrollY;
    private AccountInfo accountInfo;
    /**
     * Purchase type, replaced from the goods record. VIRTUAL hides the cart quantity row and keeps
     * the quantity locally in buyNum instead of in the server cart.
     */
    private BuyType buyType = BuyType.NEXT_DAY;
    /**
     * Local quantity for VIRTUAL goods, kept at 1 or more. onImmediateSettlement sends it as the
     * only count.
     */
    private int buyNum = 1;


    @ViewById(R.id.view_commodity_bg)
    RelativeLayout rootView;
    @ViewById(R.id.top_bar_layout)
    RelativeLayout topBarLayout;
    @ViewById(R.id.btn_top_bar_left)
    ImageButton mBtnBack;
    @ViewById(R.id.btn_top_bar_right)
    ImageButton mBtnOk;
    @ViewById(R.id.txtLeftTitle)
    TextView txtTopTitle;
    @ViewById(R.id.loading_view)
    RelativeLayout loadingView;
    @ViewById(R.id.layout_scrollview)
    SlideDetailsLayout gradationScrollView;
    @ViewById(R.id.banner)
    BannerLayout bannerLayout;
    @ViewById(R.id.vip_flag)
    TextView vipFlagView;
    @ViewById(R.id.commodity_detail_name)
    TextView nameView;
    @ViewById(R.id.commodity_detail_price_icon)
    TextView priceIconView;
    @ViewById(R.id.commodity_detail_price)
    TextView priceView;
    @ViewById(R.id.tv_price_unit)
    TextView priceUnitView;
    @ViewById(R.id.commodity_market_price)
    TextView marketPriceView;
    @ViewById(R.id.img_pot_line)
    ImageView potLineView;
    @ViewById(R.id.commodity_detail_value)
    TextView descView;
    @ViewById(R.id.tl)
    TabLayout tabLayout;
    @ViewById(R.id.vp)
    ViewPager viewPager;
    @ViewById(R.id.layout_commodity_sku_info)
    LinearLayout infoLy;
    @ViewById(R.id.stock_ly)
    LinearLayout stockLayout;
    @ViewById(R.id.commodity_stock)
    TextView stockView;
    @ViewById(R.id.commodity_restriction)
    TextView restrictionView;
    @ViewById(R.id.txt_commodity_cart_counts)
    TextView numView;
    @ViewById(R.id.btn_commodity_cart_icon_del)
    ImageButton delNumBtn;
    @ViewById(R.id.btn_commodity_cart_icon_add)
    ImageButton addNumBtn;
    @ViewById(R.id.layout_good_eva)
    LinearLayout goodEvaLy;
    @ViewById(R.id.txt_evln_smry_total_score)
    TextView scoreView;
    @ViewById(R.id.txt_evln_smry_good_persend)
    TextView goodPersendView;
    @ViewById(R.id.gress_evln_smry_good_rate)
    ProgressBar goodRateBar;
    @ViewById(R.id.layout_comment_label)
    LinearLayout evaRateLy;
    @ViewById(R.id.layout_commodity_tag_list)
    FlowLayout tagListLy;
    @ViewById(R.id.lin_comments)
    RelativeLayout commentsLy;
    @ViewById(R.id.txt_label_no_comment)
    TextView commentView;
    @ViewById(R.id.linear_morecomment)
    LinearLayout moreCommentLy;
    @ViewById(R.id.layout_commodity_store)
    LinearLayout storeLy;
    @ViewById(R.id.txt_commodity_store_name)
    TextView storeNameView;
    @ViewById(R.id.tv_store)
    TextView toStoreView;
    @ViewById(R.id.tv_collect)
    TextView collectView;
    @ViewById(R.id.tv_store_eva_desc)
    TextView storeEvaDescView;
    @ViewById(R.id.tv_store_eva_logistics)
    TextView storeEvaLogisticsView;
    @ViewById(R.id.tv_store_eva_server)
    TextView storeEvaServerView;
    @ViewById(R.id.tv_store_eva_rate)
    TextView tvEvalRate;
    @ViewById(R.id.tv_store_eva_num)
    TextView tvEvalNum;
    @ViewById(R.id.layout_cart_bottom)
    RelativeLayout cartContainer;
    @ViewById(R.id.layout_commodity_cart_icon)
    LinearLayout cartLy;
    @ViewById(R.id.tv_cart_bottom_goto_immediate)
    Button immediateBtn;
    @ViewById(R.id.tv_cart_bottom_goto_settlement)
    Button settlementView;
    @ViewById(R.id.commodity_recommend_list)
    FrameLayout recommendLy;
    @ViewById(R.id.button_ly)
    LinearLayout otherBtnLy;
    @ViewById(R.id.layout_tuwen_alert)
    RotateArrowView mLayoutTuwenAlert;

    /**
     * Runs once the views are bound. It hooks this activity in as the slide listener, starts the
     * goods query and then registers on EventBus, so cart events reach the subscribe methods
     * below.
     */
    @AfterViews
    void initViews() {
        txtTopTitle.setText("图文详情");
        mTitleBarHeight = DensityUtil.dip2px(100f);
        gradationScrollView.setOnSlideDetailsListener(this);
        queryGood();
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the extras before the views are bound, so goodId, storeId and distrStoreId are already
     * set when initViews starts the query. Missing long extras default to -1, and a missing
     * from_where leaves fromWhere null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCloseAnimation();
        initOpenAnimation();
        if (getIntent() != null) {
            this.goodId = getIntent().getLongExtra("good_id", -1);
            this.storeId = getIntent().getLongExtra("store_id", -1);
            this.distrStoreId = getIntent().getLongExtra("distri_store_id", -1);
            this.fromWhere = getIntent().getStringExtra("from_where");
        }
    }

    /**
     * Loads the goods in three stages passed to doAsync: a spinner goes up first, the callable
     * makes the blocking requests, and the callback renders the result. In the callable the goods
     * query runs before queryCart and loadAccount. The cart request needs the storeId taken from
     * the goods, and setGoodInfo needs accountInfo to choose between VIP and normal pricing.
     */
    protected void queryGood() {

        CallEarliest<Object> callEarliest = new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(CommodityDetailActivity.this));
            }

        };

        Callable<ServiceQueryResp<GoodsInfo>, Object> callable = new Callable<ServiceQueryResp<GoodsInfo>, Object>() {

            @Override
            public ServiceQueryResp<GoodsInfo> call(Object... params) throws Exception {
                QueryGoodsEvt request = new QueryGoodsEvt();
                request.setId(goodId);
                request.setQueryType(QueryType.QUERY_BOTH);
                request.setVerify(GoodsVerify.APPROVED);
                request.setHasLoadImages(true);
                // When the page was opened for a distribution store, that store is passed along
                // with the goods query.
                if (distrStoreId != -1) {
                    request.setFromStoreId(distrStoreId);
                }
                ServiceQueryResp<GoodsInfo> resp = AppContext.getInstance().getApiClient().getService(GoodsService.class).queryGoods(request);
                // Only a successful, non-empty response replaces goodsInfo, storeId and buyType.
                // Otherwise the earlier values stay, yet the cart and account are still fetched.
                if (resp != null && resp.isSuccess() && resp.isNotEmpty()) {
                    goodsInfo = resp.getOne();
                    storeId = goodsInfo.getStoreId();
                    buyType = goodsInfo.getBuyType();
                }
                queryCart();
                loadAccount();
                return resp;
            }
        };

        Callback<ServiceQueryResp<GoodsInfo>> callback = new Callback<ServiceQueryResp<GoodsInfo>>() {
            @Override
            public void onCallback(final ServiceQueryResp<GoodsInfo> response) {
                // The view work is posted with runOnUiThread. On success the share button is shown
                // and setGoodInfo fills the page; otherwise an empty-data view is placed in the
                // loading area and the share button is hidden.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressLoadingBarHelper.removeProgressBar(loadingView);
                        if (response != null && response.isSuccess() && response.isNotEmpty()) {
                            mBtnOk.setVisibility(View.VISIBLE);
                            setGoodInfo();
                        } else {
                            mBtnOk.setVisibility(View.GONE);
                            ErrorViewHelper.addErrorView(loadingView, R.drawable.icon_no_data, getString(R.string.api_search_no_good_info), "", "", null, null);
                        }
                    }
                });
                // Set on success and on failure alike, so later resumes always retry the query.
                isInit = true;
            }
        };
        this.doAsync(null, this, callEarliest, callable, callback);
    }

    /**
     * Blocking fetch of the cart for storeId. The device imei is always sent as cookies, and the
     * buyer id only when logged in. Only the first store cart in the response is kept, and a
     * failed or empty response leaves storeCartInfo unchanged.
     */
    protected void queryCart() {
        MyCartEvt request = new MyCartEvt();
        if (LoginHelper.getInstance().isLogin()) {
            request.setBuyerId(LoginHelper.getInstance().getLoginUser().getId());
        }
        request.setCookies(DeviceUtil.imei(this));
        request.setStoreId(this.storeId);
        ServiceResp<List<StoreCartInfo>> response = AppContext.getInstance().getApiClient().getService(CartService.class).myCart(request);
        if (response != null && response.isSuccess() && response.getData() != null && response.getData().size() != 0) {
            storeCartInfo = response.getData().get(0);
        }
    }

    /**
     * Blocking account fetch for the logged-in member. When nobody is logged in, or the response
     * fails, accountInfo keeps its previous value, which is null on the first load.
     */
    private void loadAccount() {
        if (LoginHelper.getInstance().isLogin()) {
            MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
            GetAccountEvt request = new GetAccountEvt();
            request.setId(memberInfo.getId());
            ServiceResp<AccountInfo> response = AppContext.getInstance().getApiClient().getService(AccountService.class).getAccount(request);
            if (response != null && response.isSuccess() && response.getData() != null) {
                accountInfo = response.getData();
            }
        }
    }

    /**
     * Fetches page 1 with size 1, ordered by id descending. At most one review comes back, the
     * newest by id, together with the total count used for the summary text.
     */
    protected void loadStoreEvaluate() {
        CallEarliest<Object> callEarliest = new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
            }

        };

        Callable<ServiceQueryResp<GoodsEvaluateInfo>, Object> callable = new Callable<ServiceQueryResp<GoodsEvaluateInfo>, Object>() {

            @Override
            public ServiceQueryResp<GoodsEvaluateInfo> call(Object... params) throws Exception {
                QueryGoodsEvaluateEvt request = new QueryGoodsEvaluateEvt();
                request.setQuerySize(1);
                request.setQueryPage(1);
                request.setGoodsId(goodId);
                request.setQueryType(QueryType.QUERY_BOTH);
                request.setOrderBy(new String[]{"id"});
                request.setOrderType(new String[]{"desc"});
                return AppContext.getInstance().getApiClient().getService(InteractionService.class).queryGoodsEvaluate(request);
            }
        };

        Callback<ServiceQueryResp<GoodsEvaluateInfo>> callback = new Callback<ServiceQueryResp<GoodsEvaluateInfo>>() {
            @Override
            public void onCallback(final ServiceQueryResp<GoodsEvaluateInfo> response) {
                if (response != null && response.isSuccess() && response.isNotEmpty()) {
                    commentsLy.setVisibility(View.VISIBLE);
                    Integer integer = response.getData().getTotal();
                    // A total of null or 0 shows the no-review text and hides the review block. A
                    // total of 12, for example, shows " (12人评价)" aligned left.
                    if (integer == null || integer == 0) {
                        commentView.setText("暂无评价");
                        commentView.setGravity(Gravity.RIGHT);
                        commentsLy.setVisibility(View.GONE);
                    } else {
                        commentView.setText(" (" + integer + "人评价)");
                        commentView.setGravity(Gravity.LEFT);
                    }
                    // The single returned review fills the item views inside commentsLy, which are
                    // looked up by id on each render.
                    GoodsEvaluateInfo evaluateInfo = response.getOne();

                    TextView commentUserNameView = (TextView) commentsLy.findViewById(R.id.store_username);
                    TextView commentTimeView = (TextView) commentsLy.findViewById(R.id.store_comment_time);
                    LinearLayout evaluationLayout = (LinearLayout) commentsLy.findViewById(R.id.lin_store_comment_rating);
                    // This local commentView shadows the field of the same name. The field holds
                    // the count text set above; the local view is the review body inside
                    // commentsLy.
                    TextView commentView = (TextView) commentsLy.findViewById(R.id.store_comment_text);
                    TextView storeResponseView = (TextView) commentsLy.findViewById(R.id.storeresponse);
                    FlowLayout flowLayout = (FlowLayout) commentsLy.findViewById(R.id.flowLayout);
                    LinearLayout goodproductLayout = (LinearLayout) commentsLy.findViewById(R.id.lin_goodproduct);

                    commentUserNameView.setTextColor(getResources().getColor(R.color.text_title2_color));
                    commentTimeView.setTextColor(getResources().getColor(R.color.text_color_hint));
                    commentView.setTextColor(getResources().getColor(R.color.text_title2_color));
                    storeResponseView.setTextColor(getResources().getColor(R.color.text_color_hint));


                    // Anonymous reviews show the member name passed through
                    // ToolsUtils.getNonymous. A null flag counts as not anonymous.
                    if (evaluateInfo.getNonymous() != null && evaluateInfo.getNonymous()) {
                        commentUserNameView.setText(ToolsUtils.getNonymous(evaluateInfo.getFromMemberName()));
                    } else {
                        commentUserNameView.setText(evaluateInfo.getFromMemberName());
                    }
                    // The add time is formatted with the year-to-seconds pattern, and the score is
                    // drawn as stars by TagTools.
                    commentTimeView.setText(DateUtil.strTimeFormat(evaluateInfo.getAddTime(), "yyyy-MM-dd HH:mm:ss"));
                    TagTools.setStoreEvaluateStar(evaluationLayout, evaluateInfo.getScores());
                    if (Strings.isNullOrEmpty(evaluateInfo.getContent())) {
                        commentView.setVisibility(View.GONE);
                    } else {
                        commentView.setText(evaluateInfo.getContent());
                        commentView.setVisibility(View.VISIBLE);
                    }
                    if (Strings.isNullOrEmpty(evaluateInfo.getExplain())) {
                        storeResponseView.setVisibility(View.GONE);
                    } else {
                        storeResponseView.setVisibility(View.VISIBLE);
                        storeResponseView.setText(evaluateInfo.getExplain());
                    }
                    // The good-product row is hidden and the flow tags are cleared, so no tag
                    // views from an earlier render of the reused item remain.
                    goodproductLayout.setVisibility(View.GONE);
                    flowLayout.removeAllViews();
                    // The more-reviews link is shown only when the total is at least 1; it is
                    // never hidden again here.
                    if (response.getData().getTotal() != null && response.getData().getTotal() >= 1) {
                        moreCommentLy.setVisibility(View.VISIBLE);
                    }
                } else {
                    commentsLy.setVisibility(View.GONE);
                }
            }
        };
        doAsync(null, this, callEarliest, callable, callback);
    }

    /**
     * Renders every section of the page from goodsInfo, storeCartInfo and accountInfo, so it must
     * run after queryGood's callable has set them. Each call also starts loadStoreEvaluate and
     * builds a new detail pager adapter.
     */
    protected void setGoodInfo() {
        storeId = goodsInfo.getStoreId();
        infoLy.setVisibility(View.VISIBLE);
        // VIRTUAL goods swap the cart button for the other button row; for other types that row is
        // hidden.
        if (buyType == BuyType.VIRTUAL) {
            settlementView.setVisibility(View.GONE);
            otherBtnLy.setVisibility(View.VISIBLE);
        } else {
            otherBtnLy.setVisibility(View.GONE);
        }

        // The banner is built only while it has no image loader, so reloads from onResume keep the
        // existing banner. The list falls back to the main image when there are no gallery entries
        // or all are empty. JustBoundImageTask sizes the banner from the first image, and a single
        // image turns off auto-play and the indicator.
        if (bannerLayout.getImageLoader() == null) {
            List<String> icons = new ArrayList<>();
            List<GoodsImagesInfo> imagesInfo = goodsInfo.getGoodsImagesInfos();
            if (imagesInfo == null || imagesInfo.size() == 0) {
                icons.add(goodsInfo.getMainImgUrl());
            } else {
                for (GoodsImagesInfo image : imagesInfo) {
                    if (!Strings.isNullOrEmpty(image.getImage())) {
                        icons.add(image.getImage());
                    }
                }
            }
            if (icons.isEmpty()) {
                icons.add(goodsInfo.getMainImgUrl());
            }
            new JustBoundImageTask().execute(icons.get(0));
            bannerLayout.setImageLoader(bannerImageLoader);
            bannerLayout.setViewUrls(icons);
            if (icons.size() <= 1) {
                bannerLayout.setAutoPlay(false);
                bannerLayout.setShowIndicator(false);
            }
        }
        nameView.setText(goodsInfo.getName());
        priceIconView.setText("￥");

        // An empty display unit leaves the unit text blank; "kg" would be shown as "/kg".
        if (TextUtils.isEmpty(goodsInfo.getShowUnit())) {
            priceUnitView.setText("");
        } else {
            priceUnitView.setText("/" + goodsInfo.getShowUnit());
        }

        // Three price layouts. With a positive VIP price and a logged-in VIP account, the VIP
        // price shows with the normal price struck through. With a VIP price but no VIP viewer,
        // the normal price shows with the VIP price as a hint. Without a VIP price, the normal
        // price shows with the market price struck through. Each secondary price is hidden when
        // null or not positive.
        if (goodsInfo.getVipPrice() != null && goodsInfo.getVipPrice() > 0) {
            boolean isVip = false;
            if (accountInfo != null) {
                // accountInfo is null when not logged in or when the account request failed, which
                // leaves isVip false.
                isVip = accountInfo.getVipGrade().isVip();
            }
            if (LoginHelper.getInstance().isLogin() && isVip) {
                vipFlagView.setVisibility(View.VISIBLE);
                priceView.setText(ToolsUtils.fromFenToYuan(String.valueOf(goodsInfo.getShowVipPrice())));
                Integer markPrice = goodsInfo.getShowPrice();
                if (markPrice != null && markPrice > 0) {
                    marketPriceView.setVisibility(View.VISIBLE);
                    marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    marketPriceView.setText("￥" + ToolsUtils.fromFenToYuan(String.valueOf(markPrice)));
                } else {
                    marketPriceView.setVisibility(View.GONE);
                }
            } else {
                vipFlagView.setVisibility(View.GONE);
                priceView.setText(ToolsUtils.fromFenToYuan(String.valueOf(goodsInfo.getShowPrice())));
                Integer markPrice = goodsInfo.getShowVipPrice();
                if (markPrice != null && markPrice > 0) {
                    marketPriceView.setVisibility(View.VISIBLE);
                    marketPriceView.setText("会员价:￥" + ToolsUtils.fromFenToYuan(String.valueOf(markPrice)));
                } else {
                    marketPriceView.setVisibility(View.GONE);
                }
            }
        } else {
            vipFlagView.setVisibility(View.GONE);
            priceView.setText(ToolsUtils.fromFenToYuan(String.valueOf(goodsInfo.getShowPrice())));
            Integer markPrice = goodsInfo.getMarketPrice();
            if (markPrice != null && markPrice > 0) {
                marketPriceView.setVisibility(View.VISIBLE);
                marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                marketPriceView.setText("￥" + ToolsUtils.fromFenToYuan(String.valueOf(markPrice)));
            } else {
                marketPriceView.setVisibility(View.GONE);
            }
        }
        // The slogan and its dotted divider are shown together, or hidden together when the slogan
        // is null or empty.
        if (Strings.isNullOrEmpty(goodsInfo.getSlogan())) {
            potLineView.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
        } else {
            potLineView.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            descView.setText(goodsInfo.getSlogan());
        }

        // Stock below the purchase multiple, for example 2 in stock with a multiple of 5, marks
        // the goods as restocking and disables immediate purchase. The cart button stays enabled
        // only when this store already has a cart, so the user can still reach it.
        if (goodsInfo.getStock() < goodsInfo.getBuyMultiple()) {
            stockView.setText("补货中");
            if (storeCartInfo == null) {

                settlementView.setEnabled(false);
            }
            immediateBtn.setEnabled(false);
        }

        // The limit text appears only when getMaxNum is non-null and non-zero, but the number
        // shown comes from getBuyMaxNum.
        Integer integer = goodsInfo.getMaxNum();
        if (integer == null || integer == 0) {
            restrictionView.setText("");
        } else {
            restrictionView.setText("限购" + goodsInfo.getBuyMaxNum());
        }
        // The stock row is hidden when neither a restocking note nor a limit text was set.
        if (Strings.isNullOrEmpty(stockView.getText().toString()) && Strings.isNullOrEmpty(restrictionView.getText().toString())) {
            stockLayout.setVisibility(View.GONE);
        }
        cartNumLayout();
        goodEvaLy.setVisibility(View.VISIBLE);
        loadStoreEvaluate();
        // The evaluation star value becomes a percentage out of 5, rounded up: 4 gives 80%, 5
        // gives 100%. A null or zero value hides the rate row.
        integer = goodsInfo.getEvaluationStar();
        if (integer != null && integer != 0) {
            evaRateLy.setVisibility(View.VISIBLE);
            int eva = (int) Math.ceil((double) integer / 5 * 100);
            goodRateBar.setProgress(eva);
            goodPersendView.setText("" + eva + "%");
            goodRateBar.setVisibility(View.VISIBLE);
        } else {
            evaRateLy.setVisibility(View.GONE);
        }

        // The tag string is split on single spaces and each part becomes a chip with a 6dp right
        // margin, so "A B" gives two chips. Existing chips are removed first, so reloads do not
        // duplicate them.
        String flags = goodsInfo.getTag();
        tagListLy.removeAllViews();
        if (!Strings.isNullOrEmpty(flags)) {
            String[] tags = flags.split(" ");
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, DensityUtil.dip2px(6f), 0);
            for (int i = 0; i < tags.length; i++) {
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.tag_item_view, null);
                textView.setText(tags[i]);
                textView.setBackgroundResource(R.drawable.promotion_tag_manjian);
                tagListLy.addView(textView, lp);
            }
            tagListLy.setVisibility(View.VISIBLE);
        } else {
            tagListLy.setVisibility(View.GONE);
        }

        storeLy.setVisibility(View.VISIBLE);
        storeNameView.setText(goodsInfo.getStoreName());
        StoreInfo storeInfo = goodsInfo.getStoreInfo();
        // Each store score is written only when present, so a missing score leaves whatever text
        // the view already had. Praise rate and evaluation count fall back to the 暂无 text when
        // null or not positive.
        if (storeInfo != null) {
            Float f = storeInfo.getDesccredit();
            if (f != null) {
                storeEvaDescView.setText("描述相符" + f);
            }
            f = storeInfo.getServiceCredit();
            if (f != null) {
                storeEvaServerView.setText("服务态度" + f);
            }
            f = storeInfo.getDeliveryCredit();
            if (f != null) {
                storeEvaLogisticsView.setText("发货速度" + f);
            }

            if (storeInfo.getPraiseRate() != null && storeInfo.getPraiseRate() > 0) {
                tvEvalRate.setText("好评率：" + storeInfo.getPraiseRate() + "分");
            } else {
                tvEvalRate.setText("好评率：暂无");
            }

            if (storeInfo.getEvaluationCount() != null && storeInfo.getEvaluationCount() > 0) {
                tvEvalNum.setText("评价数：" + storeInfo.getEvaluationCount() + "人");
            } else {
                tvEvalNum.setText("评价数：暂无");
            }
        }
        // Favourite state comes from the local favourites store, not the server. A value of -1
        // selects the outline icon; any other id selects the filled icon.
        collectId = FavoritesDBUtils.exists(this, goodId, FavoritesType.GOODS);

        Drawable drawable = getResources().getDrawable(collectId == -1 ? R.drawable.commodity_shou_cang : R.drawable.commodity_shou_cang_selected);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        collectView.setCompoundDrawables(null, drawable, null, null);


        // The hint to keep dragging for the detail view is shown whenever goods are rendered.
        activeKeepScrolling(true);

        // The detail fragment is created once and reused. Image sources are extracted from the
        // HTML description and serialized as a JSON list of TuWen entries with empty text.
        // setmJson is called only when at least one image is found.
        String desc = goodsInfo.getDescription();
        if (mTuWenFragment == null) {
            mTuWenFragment = new TuWenDetailFragment_();
        }
        if (!Strings.isNullOrEmpty(desc)) {
            List<String> list = HtmlBuilder.getImgSrc(desc);
            List<TuWen> tuWenList = new ArrayList<>();
            for (String s : list) {
                tuWenList.add(new TuWen(s, ""));
            }
            if (tuWenList.size() > 0) {
                Gson gson = new Gson();
                String json = gson.toJson(tuWenList, new TypeToken<List<TuWen>>() {
                }.getType());
                mTuWenFragment.setmJson(json);
            }
        }
        mTuWenFragment.setShowMargin(true);
        // The title list and the adapter have to grow together, because getPageTitle indexes
        // tabsTitle by adapter position; here each holds one entry. The offscreen limit follows
        // the title count, which is 1.
        tabsTitle.clear();
        tabsTitle.add("tuwei");
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(mTuWenFragment);
        viewPager.setOffscreenPageLimit(tabsTitle.size());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Redraws the cart controls from storeCartInfo. For VIRTUAL goods it only hides the quantity
     * row. Otherwise it scans the store cart for a row whose goods id equals goodId, shows that
     * row's quantity and sets hasAddToCart. The settlement button then reads go-to-cart with the
     * quantity row shown, or add-to-cart with it hidden.
     */
    protected void cartNumLayout() {
        if (buyType == BuyType.VIRTUAL) {
            cartLy.setVisibility(View.GONE);
        } else {
            if (storeCartInfo != null) {
                List<CartInfo> list = storeCartInfo.getCartInfos();
                boolean b = false;
                for (CartInfo cartInfo : list) {
                    if (cartInfo.getGoodsId() == goodId) {
                        b = true;
                        numView.setText(String.valueOf(cartInfo.getBuyNum()));
                        break;
                    }
                }
                hasAddToCart = b;
            } else {
                hasAddToCart = false;
            }
            if (hasAddToCart) {
                settlementView.setText("去购物车");
                cartLy.setVisibility(View.VISIBLE);
            } else {
                settlementView.setText("加入购物车");
                cartLy.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示或隐藏“继续拖动，查看图文详情”提示
     *
     * @param active
     */
    protected void activeKeepScrolling(boolean active) {
        mLayoutTuwenAlert.setVisibility(active ? View.VISIBLE : View.GONE);
        if (active) {
            // Type 1 with the down arrow is the pull-for-details variant of the alert view.
            mLayoutTuwenAlert.setType(1);
            mLayoutTuwenAlert.initViews(R.drawable.commodity_round_arrow_down, "继续拖动，查看图文详情");
        }
    }

    /**
     * When this page was opened from StoreHomeActivity, finishing returns to that store page
     * instead of stacking another one; otherwise a new store page starts for storeId. Both the
     * store row and the store button lead here.
     */
    @Click({R.id.layout_commodity_store, R.id.tv_store})
    void onCallShopkeeper() {
        if (!Strings.isNullOrEmpty(fromWhere) && fromWhere.equals(StoreHomeActivity.class.getSimpleName())) {
            finish();
        } else {
            if (SubmitTools.canSubmit()) {
                Intent intent = new Intent(this, StoreHomeActivity_.class);
                intent.putExtra("store_id", this.storeId);
                startActivity(intent);
            }
        }

    }

    @Click(R.id.btn_top_bar_left)
    void onBack() {
        this.finish();
    }

    /**
     * Toggles the favourite. For a logged-in user the server add or remove runs, and on success
     * collectId, the local favourites store and the icon are updated to match. A guest is sent to
     * login, and a successful login calls toCollect again so the original tap completes.
     */
    @Click(R.id.tv_collect)
    void toCollect() {
        if (SubmitTools.canSubmit()) {
            if (LoginHelper.getInstance().isLogin()) {
                if (collectId == -1) {
                    FavoritesHelper.getInstance().addFavorites(this, goodId, FavoritesType.GOODS, new FavoritesHelper.OnFavoritesListener() {
                        @Override
                        public void onSuccess(long cId) {
                            collectId = cId;
                            ToastUtil.showMessage("已收藏");
                            FavoritesDBUtils.insert(CommodityDetailActivity.this, collectId, goodId, FavoritesType.GOODS);

                            Drawable drawable = getResources().getDrawable(R.drawable.commodity_shou_cang_selected);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            collectView.setCompoundDrawables(null, drawable, null, null);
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
                            FavoritesDBUtils.delete(CommodityDetailActivity.this, goodId, FavoritesType.GOODS);

                            Drawable drawable = getResources().getDrawable(R.drawable.commodity_shou_cang);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            collectView.setCompoundDrawables(null, drawable, null, null);
                        }

                        @Override
                        public void onFail() {
                            ToastUtil.showMessage("取消收藏失败");
                        }
                    });
                }
            } else {
                LoginHelper.getInstance().startLogin(this, new LoginHelper.OnLoginListener() {
                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public void onSucess(MemberInfo loginUser) {
                        toCollect();
                    }
                });
            }
        }
    }

    /**
     * With this goods already in the cart, the main tab screen opens on page 2 with CLEAR_TOP;
     * otherwise the tap adds one unit through onAddNum.
     */
    @Click(R.id.tv_cart_bottom_goto_settlement)
    void onAddToCart() {
        if (SubmitTools.canSubmit()) {
            if (hasAddToCart) {
                Intent intent = new Intent(this, MainTabActivity_.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("selectPage", 2);
                startActivity(intent);
            } else {
                onAddNum();
            }
        }
    }

    /**
     * Buys this goods alone. The three lists are parallel, one entry each: the goods id, the
     * distribution store (null when distrStoreId is -1) and buyNum. A guest is sent to login, and
     * the login callbacks do nothing further.
     */
    @Click(R.id.tv_cart_bottom_goto_immediate)
    void onImmediateSettlement() {
        if (SubmitTools.canSubmit()) {
            if (!LoginHelper.getInstance().isLogin()) {
                LoginHelper.getInstance().startLogin(this, new LoginHelper.OnLoginListener() {
                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public void onSucess(MemberInfo loginUser) {
                    }
                });
            } else {
                List<Long> selectedList = new ArrayList<Long>();
                List<Long> distriStoreList = new ArrayList<Long>();
                List<Integer> numList = new ArrayList<Integer>();
                selectedList.add(goodsInfo.getId());
                distriStoreList.add(distrStoreId == -1 ? null : distrStoreId);
                numList.add(buyNum);
                CartHelper.getInstance().settlementGood(this, selectedList, distriStoreList, numList, goodsInfo.getAgreement(), buyType);
            }
        }
    }

    /**
     * VIRTUAL goods only change the local buyNum. Other goods go through CartHelper: the existing
     * cart row is passed when found, otherwise a StoreCategoryGoodsInfo wrapping the goods so a
     * row can be created, and true means add one. The outcome arrives later as a
     * GoodsPushPopCartEvent handled below.
     */
    @Click(R.id.btn_commodity_cart_icon_add)
    void onAddNum() {
        if (buyType == BuyType.VIRTUAL) {
            buyNum++;
            cartNumLayout();
        } else {
            CartInfo cartInfo = getCartInfo();
            StoreCategoryGoodsInfo storeCategoryGoodsInfo = null;
            if (cartInfo == null) {
                storeCategoryGoodsInfo = new StoreCategoryGoodsInfo();
                storeCategoryGoodsInfo.setGoodsId(goodId);
                storeCategoryGoodsInfo.setGoods(goodsInfo);
            }
            CartHelper.getInstance().goodsPushPopCart(context, storeId, storeCategoryGoodsInfo, cartInfo, true);
        }
    }

    @Click(R.id.btn_commodity_cart_icon_del)
    void onDelNum() {
        if (buyType == BuyType.VIRTUAL) {
            // The quantity never drops below 1: 3 becomes 2, and 1 stays 1.
            buyNum = buyNum > 1 ? buyNum - 1 : 1;
            cartNumLayout();
        } else {
            CartInfo cartInfo = getCartInfo();
            StoreCategoryGoodsInfo storeCategoryGoodsInfo = null;
            if (cartInfo == null) {
                storeCategoryGoodsInfo = new StoreCategoryGoodsInfo();
                storeCategoryGoodsInfo.setGoodsId(goodId);
                storeCategoryGoodsInfo.setGoods(goodsInfo);
            }
            // Same request as onAddNum with false, which asks CartHelper to take one unit away.
            CartHelper.getInstance().goodsPushPopCart(context, storeId, storeCategoryGoodsInfo, cartInfo, false);
        }
    }

    /**
     * Opens the full review list, passing the goods id, name, main image and star value; this
     * reads goodsInfo, so the goods must have loaded.
     */
    @Click(R.id.linear_morecomment)
    void onMoreComment() {
        Intent intent = new Intent(this, GoodEvaluateListActivity_.class);
        intent.putExtra("good_id", goodId);
        intent.putExtra("good_name", goodsInfo.getName());
        intent.putExtra("good_image", goodsInfo.getMainImgUrl());
        intent.putExtra("evaluate_star", goodsInfo.getEvaluationStar());
        startActivity(intent);
    }

    @Click(R.id.btn_top_bar_right)
    void onShare() {
        // Sharing needs the loaded goods. The share request identifies the goods only by its id,
        // as a string.
        if (goodsInfo != null) {
            CheckVersionResult checkResult = AppContext.getInstance().getCheckVersion();
            String imgUrl = "";
            if (checkResult != null && checkResult.getUrl() != null && checkResult.getUrl().length > 0) {
                imgUrl = checkResult.getUrl()[0];
            }
            ShareHelper.getInstance().share(this, ShareResType.GOODS, String.valueOf(goodId));
        }
    }

    /**
     * Returns the row in storeCartInfo for goodId. It returns null when there is no store cart,
     * when the cart is empty, or when no row matches.
     */
    protected CartInfo getCartInfo() {
        if (storeCartInfo == null || storeCartInfo.getCartInfos().size() <= 0) {
            return null;
        }
        for (CartInfo cartInfo : storeCartInfo.getCartInfos()) {
            if (goodId == cartInfo.getGoodsId()) {
                return cartInfo;
            }
        }
        return null;
    }

    @Override
    public void onStatusChanged(SlideDetailsLayout.Status status) {
        // The CLOSE state uses the dark button style over a transparent bar. Any other state uses
        // the light style, whose branch also sets the bar background.
        if (status == SlideDetailsLayout.Status.CLOSE) {
            setTitleBarStyle(true);
            topBarLayout.setBackgroundResource(0);
        } else {
            setTitleBarStyle(false);
        }
    }


    /**
     * 根据滑动的位移调整标题栏
     *
     * @param scrolly
     */
    protected void handleTitleBarWhenScroll(int scrolly) {
        // Within the fade range, the bar alpha is scaled from the scroll. With a 300px range, a
        // scroll of 150 gives alpha 127, and negative scrolls are clamped to 0, which is fully
        // transparent. Beyond the range the light style with its solid background applies.
        mLastScrollY = scrolly;
        if (Math.abs(mLastScrollY) <= mTitleBarHeight) {
            mLastScrollY = Math.max(0, mLastScrollY);
            float scale = (float) mLastScrollY / mTitleBarHeight;
            float alpha = 255 * scale;
            topBarLayout.setBackgroundColor(Color.argb((int) alpha, 244, 244, 244));
            setTitleBarStyle(true);
        } else {
            setTitleBarStyle(false);
        }
    }

    /**
     * 设置标题栏样式
     *
     * @param darkStyle
     */
    protected void setTitleBarStyle(boolean darkStyle) {
        // Dark style uses dark grey round backgrounds with white icons and hides the title. Light
        // style uses light grey backgrounds with dark icons, shows the title and sets the bar
        // background.
        int btnBgResId = R.drawable.shape_round_dark_grey;
        if (darkStyle) {
            mBtnBack.setBackgroundResource(btnBgResId);
            mBtnOk.setBackgroundResource(btnBgResId);
            mBtnBack.setImageResource(R.drawable.commodity_spu_close_white);
            mBtnOk.setImageResource(R.drawable.wxshare);
            txtTopTitle.setVisibility(View.INVISIBLE);
        } else {
            btnBgResId = R.drawable.shape_round_light_grey;
            mBtnBack.setBackgroundResource(btnBgResId);
            mBtnOk.setBackgroundResource(btnBgResId);
            mBtnBack.setImageResource(R.drawable.commodity_spu_close);
            mBtnOk.setImageResource(R.drawable.wxshare_dark);
            txtTopTitle.setVisibility(View.VISIBLE);
            topBarLayout.setBackgroundResource(R.drawable.commodity_topbar_background);
        }
    }

    /**
     * Only events for this page's store are handled. BEGIN shows a spinner, SUCCESS updates the
     * cached cart and redraws, FAIL shows the error, and any other state just removes the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushPopEvent(CartHelper.GoodsPushPopCartEvent event) {
        if (event.storeId == this.storeId) {
            if (event.state == CartHelper.ProcessState.BEGIN) {
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(this));
            } else if (event.state == CartHelper.ProcessState.SUCCESS) {
                // For an existing row, the event carries the cart id and the new count, which are
                // copied onto the matching cached row.
                if (!event.isFirst) {
                    List<CartInfo> list = storeCartInfo.getCartInfos();
                    for (CartInfo cartInfo : list) {
                        if (event.cartId == cartInfo.getId().longValue()) {
                            cartInfo.setGoodsNum(event.goodNum);
                            break;
                        }
                    }
                } else {
                    // A first add carries the new CartInfo. It replaces a cached row with the same
                    // id at the same index. Otherwise it is appended together with its id, or it
                    // seeds a new StoreCartInfo when no store cart was cached.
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
                        storeCartInfo = new StoreCartInfo(Long.valueOf(storeId));
                        cartIds.add(info.getId());
                        storeCartInfo.setCartIds(cartIds);
                        list.add(info);
                        storeCartInfo.setCartInfos(list);
                    }
                }
                // The cart controls are redrawn from the updated cache before the spinner is
                // removed.
                cartNumLayout();
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
            } else if (event.state == CartHelper.ProcessState.FAIL) {
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
                ToastUtil.showMessage(event.errorMsg);
            } else {
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
            }
        }
    }

    /**
     * Removes the deleted row and its id from the cache, stopping right after the removal so the
     * for-each does not continue over the changed list. An emptied list sets storeCartInfo to
     * null, so cartNumLayout shows the add-to-cart state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelCartGoodEvent(CartHelper.GoodsDelCartGoodEvent event) {
        if (event.storeId == this.storeId) {
            if (event.state == CartHelper.ProcessState.BEGIN) {
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(this));
            } else if (event.state == CartHelper.ProcessState.SUCCESS) {
                List<CartInfo> list = null;
                if (storeCartInfo != null) {
                    list = storeCartInfo.getCartInfos();
                    List<Long> cartIds = storeCartInfo.getCartIds();
                    for (CartInfo cartInfo : list) {
                        if (event.cartId == cartInfo.getId().longValue()) {
                            list.remove(cartInfo);
                            cartIds.remove(cartInfo.getId());
                            break;
                        }
                    }
                }
                if (list != null && list.size() == 0) {
                    storeCartInfo = null;
                }
                cartNumLayout();
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
            } else if (event.state == CartHelper.ProcessState.FAIL) {
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
                ToastUtil.showMessage(event.errorMsg);
            } else {
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
            }
        }
    }

    /**
     * Handles deletion of a whole store cart. When the cached cart belongs to the event's store,
     * the cache is cleared and the controls are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelCartEvent(CartHelper.GoodsDelCartEvent event) {
        if (event.storeId == this.storeId) {
            if (event.state == CartHelper.ProcessState.BEGIN) {
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(this));
            } else if (event.state == CartHelper.ProcessState.SUCCESS) {
                if (storeCartInfo.getStoreInfo().getId().longValue() == event.storeId) {
                    storeCartInfo = null;
                    cartNumLayout();
                }
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
            } else if (event.state == CartHelper.ProcessState.FAIL) {
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
                ToastUtil.showMessage(event.errorMsg);
            } else {
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
            }
        }
    }

    /**
     * Settlement progress is not filtered by store. A failure shows a toast only when an error
     * message is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuy(CartHelper.SettlementEvent event) {
        if (event.state == CartHelper.ProcessState.BEGIN) {
            ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(this));
        } else if (event.state == CartHelper.ProcessState.SUCCESS) {
            ProgressLoadingBarHelper.removeProgressBar(loadingView);
        } else {
            ProgressLoadingBarHelper.removeProgressBar(loadingView);
            if (!Strings.isNullOrEmpty(event.errorMsg)) {
                ToastUtil.showMessage(event.errorMsg);
            }
        }
    }


    /**
     * Resolves the theme's window animation style, then reads its activityCloseExitAnimation,
     * recycling each TypedArray after the read. A missing attribute yields 0.
     */
    protected void initCloseAnimation() {
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();
        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityCloseExitAnimation});
        activityCloseExitAnimation = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();
    }

    /**
     * Same lookup for activityOpenEnterAnimation. Because this runs during onCreate, the animation
     * is applied straight away as the enter transition.
     */
    protected void initOpenAnimation() {
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();
        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityOpenEnterAnimation});
        activityOpenExitAnimation = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();
        overridePendingTransition(activityOpenExitAnimation, -1);
    }

    @Override
    protected void onResume() {
        // The first resume is skipped because isInit stays false until the initial query's
        // callback runs. Later resumes reload the goods, cart and account, so changes made on
        // other screens are shown.
        if (isInit) {
            queryGood();
        }
        super.onResume();
    }

    /**
     * Unregisters from EventBus before finishing, then applies the theme close animation as the
     * exit transition.
     */
    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
        super.finish();
        overridePendingTransition(-1, activityCloseExitAnimation);
    }

    @Override
    protected void onDestroy() {
        // finish may already have unregistered, so the registration is checked before
        // unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBack and so through finish; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }

    /**
     * Page titles read by the adapter's getPageTitle; setGoodInfo clears it and refills it in step
     * with the fragments it adds.
     */
    private List<String> tabsTitle = new ArrayList<String>();

    BannerLayout.ImageLoader bannerImageLoader = new BannerLayout.ImageLoader() {
        @Override
        public void displayImage(BannerLayout bannerLayout, Context context, String path, ImageView imageView) {
            // Banner images load through Picasso, with the default banner drawable shown while
            // loading and on error.
            Picasso.with(context).load(path).placeholder(R.drawable.banner_default).error(R.drawable.banner_default).into(imageView);
        }
    };

    /**
     * Holds the detail fragments in order and takes its page titles from the activity's tabsTitle
     * list by the same position.
     */
    class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public ViewPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public List<Fragment> getFragments() {
            return fragments;
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsTitle.get(position);
        }
    }

    /**
     * Sizes the banner to the first image's aspect ratio at full screen width. Only the bounds are
     * decoded, so no bitmap is kept. For a 750×500 image on a 1080px screen the height is
     * 1080/750×500 = 720.
     */
    class JustBoundImageTask extends AsyncTask<String, Void, Integer> {
        private String imageUrl;

        @Override
        protected Integer doInBackground(String... urls) {
            imageUrl = urls[0];
            Integer result = null;
            HttpURLConnection con = null;
            InputStream in = null;
            try {
                URL m_url = new URL(imageUrl);
                con = (HttpURLConnection) m_url.openConnection();
                in = con.getInputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, null, options);
                int height = options.outHeight;
                int width = options.outWidth;
                result = (int) (((float) screenWidth / width) * height);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (con != null) {
                    con.disconnect();
                }
            }
            // When the download or decode threw, or the computed height is not positive, the
            // bounds of the bundled banner_default drawable are used with the same formula.
            if (result == null || result <= 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), R.drawable.banner_default, options);
                int height = options.outHeight;
                int width = options.outWidth;
                result = (int) (((float) screenWidth / width) * height);
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The height is applied through the banner's layout params, which are cast to
            // LinearLayout.LayoutParams, so the banner must sit inside a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
            lp.height = result;
            bannerLayout.setLayoutParams(lp);
        }
    }
}
