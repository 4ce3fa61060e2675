/*
 * Shows the shopping-cart tab: it fetches the cart grouped by store from CartService, lists it
 * through ShopCartAdapter in a pull-to-refresh RecyclerView, and starts checkout. initViews builds
 * the list and calls initData, which checks the stored delivery area and then calls loadData;
 * loadData then either fills the list through showList or shows an empty or login view. Cart
 * changes made through CartHelper arrive as EventBus events in BEGIN, SUCCESS or FAIL state, which
 * toggle the progress bar and either patch the list or reload it. The subscription follows
 * onResume, onPause and onHiddenChanged, and the shared isLoading flag stops initData from
 * starting a second fetch. Checkout (generaterOrder) either hands direct-purchase items to
 * CartHelper or asks TradeService for an order preview, then opens the reservation screen or a
 * recharge payment.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MiniCartItem;
import com.mivevan.caiduoduo.bean.ShoppingCartItem;
import com.mivevan.caiduoduo.eventbus.ChoiceCityEvent;
import com.mivevan.caiduoduo.helper.CartHelper;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.OperationHintHelper;
import com.mivevan.caiduoduo.helper.ProgressBarHelper2;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.MainTabActivity;
import com.mivevan.caiduoduo.ui.MainTabActivity_;
import com.mivevan.caiduoduo.ui.OrderPayActivity_;
import com.mivevan.caiduoduo.ui.ReservationOrderActivity_;
import com.mivevan.caiduoduo.ui.adapter.ShopCartAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.RefreshHeaderLayout;
import com.mivevan.caiduoduo.util.DeviceUtil;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.account.AccountService;
import com.mivevan.jiannong.service.provide.account.evt.GetAccountEvt;
import com.mivevan.jiannong.service.provide.account.info.AccountInfo;
import com.mivevan.jiannong.service.provide.cart.CartService;
import com.mivevan.jiannong.service.provide.cart.evt.MyCartEvt;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.OrderPreviewEvt;
import com.mivevan.jiannong.service.provide.trade.evt.RechargeEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderPreviewStatInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车界面
 */
@EFragment
public class TabCartFragment extends CCPFragment {

    @ViewById(R.id.txtTitle)
    TextView mTxtBarTitle;

    /**
     * Sync-cart prompt row, shown only to a user who is not logged in: showList and a failed login
     * show it, while a successful login, a logged-in load and showLogin hide it.
     */
    @ViewById(R.id.linear_service)
    LinearLayout syncLy;

    /**
     * Container in which ErrorViewHelper places the no-service, empty-cart or not-logged-in view;
     * initData removes whatever is there before each fetch.
     */
    @ViewById(R.id.errorView)
    FrameLayout errorView;

    @ViewById(R.id.fl_cart_body2)
    RelativeLayout cartBodyLy;

    /**
     * Pull-to-refresh wrapper whose inner RecyclerView is taken out in initViews; only a pull from
     * the top triggers a reload.
     */
    @ViewById(R.id.myorder_pull_to_refresh_listview)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    RecyclerView recyclerView;
    private ShopCartAdapter mAdapter;
    /**
     * The single list instance handed to the adapter; showList clears and refills it in place, so
     * the adapter and onPushPopEvent always work on the same entries.
     */
    private List<StoreCartInfo> storeCartInfos = new ArrayList<>();

    /**
     * Set true when loadData starts and false when its callback runs or any CartComputeEvent
     * arrives; initData returns at once while it is true, but loadData itself does not check it.
     */
    private boolean isLoading;
    /**
     * Blocking progress bar over the list, shared with the adapter; onSettlement ignores taps
     * while it is showing.
     */
    private ProgressBarHelper2 progressBarHelper;

    /**
     * Both bottom-bar views are only handed to ShopCartAdapter in initViews; this fragment does
     * not change them itself.
     */
    @ViewById(R.id.view_cart_bottom)
    View viewCartBottom;
    @ViewById(R.id.view_cart_bottom_goto)
    View viewCart;

    /**
     * Host for the small spinner that loadData, login and requestListener add and remove through
     * ProgressLoadingBarHelper.
     */
    @ViewById(R.id.loading_view)
    RelativeLayout loadingView;

    private String topTitle = "我的全部购物车";

    /**
     * Count of store groups from the last successful load, used as the tab badge; two stores
     * holding five items give a badge of 2, not 5.
     */
    private int totalRows = 0;

    /**
     * Filled inside loadData's request step when the user is logged in and getAccount succeeds; a
     * failed account request keeps the previous value.
     */
    private AccountInfo accountInfo;
    /**
     * Becomes true only at the end of initViews, so onResume never reloads before the views and
     * the adapter exist.
     */
    private boolean isInit;
    /**
     * Inflated view kept across onCreateView calls so the list and its state survive the
     * fragment's view being rebuilt.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cart, null);
        }
        // A view can have only one parent, so the cached view is detached from its old container
        // before being returned; adding it again while still attached would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @ViewById(R.id.back)
    ImageView backView;

    @AfterViews
    void initViews() {
        backView.setVisibility(View.GONE);
        mTxtBarTitle.setText(topTitle);
        // Pull mode PULL_FROM_START lets only a downward pull at the top call loadData.
        pullToRefreshRecyclerView.setHeaderLayout(new RefreshHeaderLayout(getActivity()));
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData();
            }
        });
        // The adapter gets requestListener, so its own network calls show and hide the small
        // spinner here, plus the two bottom-bar views.
        mAdapter = new ShopCartAdapter(getActivity(),requestListener,viewCartBottom,viewCart);
        // Binds the still-empty shared list; later loads refill this same instance.
        mAdapter.setDataAndClear(storeCartInfos);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(mAdapter);

        // The helper wraps the list and starts hidden; the adapter gets the same helper, so a bar
        // shown by either one blocks onSettlement.
        progressBarHelper = new ProgressBarHelper2();
        progressBarHelper.init(pullToRefreshRecyclerView, true);
        progressBarHelper.hideProgressBar();
        mAdapter.setProgressBarHelper(progressBarHelper);
        initBundle();
        // With no arguments isShow stays false, so the back button becomes INVISIBLE, which keeps
        // its layout space, unlike the GONE set at the top of this method.
        if(isShow){
            backView.setVisibility(View.VISIBLE);
        }else{
            backView.setVisibility(View.INVISIBLE);
        }
        // initData runs before isInit is set; an onResume that follows finds isLoading true while
        // the first fetch is running and returns without a second request.
        initData();
        isInit = true;
    }

    @Click(R.id.bt_cart_login)
    void clickLogin() {
        login();
    }

    /**
     * Shows the cart guide dialog until the CART_FIRST preference is true; this method only reads
     * the flag.
     */
    private void initGuide(){
        if(!SharePersistentUtils.getBoolean(getActivity(),"CART_FIRST",false) ){
            CartGuideDialogFragment.getInstance().show(getActivity());
        }
    }

    private boolean isShow;
    /**
     * Arguments are read only when present; without them isShow keeps its earlier value.
     */
    private void initBundle() {
        if (getArguments() != null) {
            isShow = getArguments().getBoolean("isShow");
        }
    }

    /**
     * 购物车数量修改完成
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushPopEvent(CartHelper.GoodsPushPopCartEvent event) {
        // A quantity change is patched locally rather than reloaded: on SUCCESS the stores are
        // searched for the cart line whose id matches event.cartId, its goods number is set and
        // the adapter is told, and the method returns after the first match. If no line matches,
        // nothing changes.
        if (event.state == CartHelper.ProcessState.BEGIN) {
            progressBarHelper.showProgressBar();
        } else if (event.state == CartHelper.ProcessState.SUCCESS) {
            progressBarHelper.hideProgressBar();
            for (int i=0;i<storeCartInfos.size();i++){
                StoreCartInfo storeCartInfo = storeCartInfos.get(i);
                for (CartInfo cartInfo:storeCartInfo.getCartInfos()){
                    if(event.cartId==cartInfo.getId()){
                        cartInfo.setGoodsNum(event.goodNum);
                        mAdapter.pushOrPopGoodNum(cartInfo);
                        return ;
                    }
                }
            }
        } else if (event.state == CartHelper.ProcessState.FAIL) {
            progressBarHelper.hideProgressBar();
            ToastUtil.showMessage(event.errorMsg);
        }else{
            progressBarHelper.hideProgressBar();
        }
    }

    /**
     * 删除购物车中某个商品成功
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelCartGoodEvent(CartHelper.GoodsDelCartGoodEvent event) {
        // Removing a single item reloads the whole cart from the server instead of editing the
        // local list, so store groups that become empty disappear as well.
        if (event.state == CartHelper.ProcessState.BEGIN) {
            progressBarHelper.showProgressBar();
        } else if (event.state == CartHelper.ProcessState.SUCCESS) {
            progressBarHelper.hideProgressBar();
            loadData();
        } else if (event.state == CartHelper.ProcessState.FAIL) {
            progressBarHelper.hideProgressBar();
            ToastUtil.showMessage(event.errorMsg);
        }else{
            progressBarHelper.hideProgressBar();
        }
    }

    /**
     * 删除购物车中商品成功回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelCartEvent(CartHelper.GoodsDelCartEvent event) {
        // Bulk deletion follows the same pattern: BEGIN blocks the list, SUCCESS reloads from the
        // server, FAIL shows the message.
        if (event.state == CartHelper.ProcessState.BEGIN) {
            progressBarHelper.showProgressBar();
        } else if (event.state == CartHelper.ProcessState.SUCCESS) {
            progressBarHelper.hideProgressBar();
            loadData();
        } else if (event.state == CartHelper.ProcessState.FAIL) {
            progressBarHelper.hideProgressBar();
            ToastUtil.showMessage(event.errorMsg);
        }else{
            progressBarHelper.hideProgressBar();
        }
    }



    /**
     * 购物车计算价格完成
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartCompute(CartHelper.CartComputeEvent event) {
        // Clears the loading flag and the small spinner for every state, BEGIN included, before
        // branching; a failed price computation reloads the cart so the list matches the server
        // again.
        isLoading = false;
        ProgressLoadingBarHelper.removeProgressBar(loadingView);
        if (event.state == CartHelper.ProcessState.BEGIN) {
            progressBarHelper.showProgressBar();
        } else if (event.state == CartHelper.ProcessState.SUCCESS) {
            progressBarHelper.hideProgressBar();
            mAdapter.setCartComputeInfo(event.computeInfo);
        } else if (event.state == CartHelper.ProcessState.FAIL) {
            progressBarHelper.hideProgressBar();
            ToastUtil.showMessage(event.errorMsg);
            loadData();
        }else{
            progressBarHelper.hideProgressBar();
        }
    }

    @Click(R.id.tv_cart_bottom_goto_settlement)
    void onSettlement( ) {
        // While the blocking bar shows, a checkout or cart request is already running, so a second
        // tap is dropped instead of sending another preview.
        if (progressBarHelper != null) {
            if(progressBarHelper.isShow()){
                return;
            }
        }
        if (!LoginHelper.getInstance().isLogin()) {
            login();
        }else{
            generaterOrder();
        }
    }

    /**
     * Walks the adapter's store groups and collects each checked line into four parallel lists,
     * where index i in every list describes the same line. Next-day and direct-purchase lines are
     * also noted by store, which decides the checkout path. It then either hands off to CartHelper
     * or requests an order preview.
     */
    private void generaterOrder(){

        progressBarHelper.showProgressBar();//显示等待框
        List<ShoppingCartItem> cartList = mAdapter.getCartList();
        final List<Long> selectedList = new ArrayList<>();
        final List<Long> distriStoreList = new ArrayList<>();
        final List<Long> specldList = new ArrayList<>();
        final List<Integer> numList = new ArrayList<>();

        // Keyed by store id, so a store with several checked lines is stored once and later lines
        // overwrite earlier ones.
        final Map<Long, StoreInfo> storeMap = new HashMap<>();
        Map<Long, Integer> storePriceMap = new HashMap<>();
        //次日
        Map<Long, String> nextDayMap = new HashMap<>();
        //直购
        Map<Long, String> goodsMap = new HashMap<>();
        for (int m = 0;m < cartList.size();m ++) {
            ShoppingCartItem shoppingCartItem = cartList.get(m);
            for (MiniCartItem item : shoppingCartItem.getCartItemList()) {
                if(item.getCartBody().isCheckType()) {
                    CartInfo cartInfo = item.getCartBody().getCartInfo();
                    // Lines of any other buy type go into neither map but are still added to the
                    // lists below.
                    if (cartInfo.getBuyType()== BuyType.NEXT_DAY){
                        nextDayMap.put(cartInfo.getStoreId(),shoppingCartItem.getCartInfo().getStoreInfo().getName());
                    }else if (cartInfo.getBuyType()== BuyType.GOODS){
                        goodsMap.put(cartInfo.getStoreId(),shoppingCartItem.getCartInfo().getStoreInfo().getName());
                    }
                    selectedList.add(cartInfo.getGoodsId());
                    distriStoreList.add(cartInfo.getFromStoreId());
                    specldList.add(cartInfo.getGoodsSpecId());
                    numList.add(cartInfo.getGoodsNum());
                    storeMap.put(cartInfo.getStoreId(), shoppingCartItem.getCartInfo().getStoreInfo());
                    // Per-store subtotal is quantity times unit price, added to what the store
                    // already has: lines of 2 x 300 and 1 x 150 in store 7 end with 750 for key 7.
                    int price = cartInfo.getGoodsNum() * item.getCartBody().getCartInfo().getGoodsPrice();
                    if (storePriceMap.containsKey(cartInfo.getStoreId())){
                        price+=storePriceMap.get(cartInfo.getStoreId());
                    }
                    storePriceMap.put(item.getCartBody().getCartInfo().getStoreId(), price);
                }
            }
        }

        //直购
        if(nextDayMap.isEmpty()&&!goodsMap.isEmpty()){
            progressBarHelper.hideProgressBar();//隐藏等待框
            mAdapter.resetHintDelInvalid();
            CartHelper.getInstance().settlementGood(getActivity(),selectedList,distriStoreList,numList,"", BuyType.GOODS);
            return;
        }
        //预下单
        mAdapter.resetHintDelInvalid();
        // Final so the callback can pass this same filled request to nextStep, which forwards it
        // to the reservation screen.
        final OrderPreviewEvt request = new OrderPreviewEvt();
        // doAsync is given three steps: an earliest hook (empty here), the call that builds and
        // sends the request, and a callback that receives that call's response.
        doAsync(null, getActivity(), new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
            }
        }, new Callable<ServiceResp<OrderPreviewStatInfo>, Object>() {

            @Override
            public ServiceResp<OrderPreviewStatInfo> call(Object... params) throws Exception {
                // Each array is sized exactly to its list, so toArray fills the given array and
                // returns it; selArr1 is selArr, and so on.
                Long[] selArr = new Long[selectedList.size()],storeArr = new Long[distriStoreList.size()],speArr = new Long[specldList.size()];
                Integer[] numArr = new Integer[numList.size()];

                Long[] selArr1 = selectedList.toArray(selArr), storeArr1 = distriStoreList.toArray(storeArr);
                Integer[] numArr1 = numList.toArray(numArr);
                Long[] speArr1 = specldList.toArray(speArr);

                // Reached only after onSettlement confirmed isLogin, so a logged-in user is
                // expected here.
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                request.setBuyerId(memberInfo.getId());
                request.setGoodsIds(selArr1);
                request.setGoodsSpecIds(speArr1);
                request.setGoodsNum(numArr1);
                request.setFromStoreIds(storeArr1);
                // The preview is always requested as NEXT_DAY, including in the mixed case where
                // direct-purchase lines are also checked.
                request.setBuyType(BuyType.NEXT_DAY);

                return AppContext.getInstance().getApiClient().
                        getService(TradeService.class).orderPreview(request);
            }
        }, new Callback<ServiceResp<OrderPreviewStatInfo>>() {
            @Override
            public void onCallback(final ServiceResp<OrderPreviewStatInfo> resp) {

                progressBarHelper.hideProgressBar();
                if (resp==null){
                    ToastUtil.showMessage("预下单失败了");
                    return;
                }
                // Without operation hints the response is used directly: success opens the next
                // screen, failure shows the server message or a default text.
                if(resp.getOperationHints() == null) {
                    if (resp.isSuccess()){
                        nextStep(request, resp.getData());
                    }
                    else {
                        ToastUtil.showMessage(resp != null && !Strings.isNullOrEmpty(resp.getMessage()) ? resp.getMessage() : "预下单失败了");
                    }
                } else {
                    // With hints, a confirm dialog decides: a confirm key of "recharge" starts a
                    // payment for positive arrears or reloads otherwise, and any other confirm
                    // proceeds only if the preview itself succeeded.
                    OperationHintHelper.getInstance().confirmDialog(getActivity(), resp.getOperationHints(), new OperationHintHelper.OperationEvent() {

                        @Override
                        public void onSure() {
                            if (resp.getOperationHints().getConfirmBtnKey() != null && resp.getOperationHints().getConfirmBtnKey().equals("recharge")) {
                                if (resp.getData() != null && resp.getData().getArrearsMoney() != null && resp.getData().getArrearsMoney() > 0) {
                                    arrearsPay(resp.getData().getArrearsMoney());
                                } else {
                                    loadData();
                                }
                                return;
                            }

                            if (resp.isSuccess())
                                nextStep(request, resp.getData());
                            else {
                                loadData();
                            }
                        }

                        // Cancelling the hint dialog reloads the cart so the checked state and
                        // prices are fresh.
                        @Override
                        public void onCancel() {
                            loadData();
                        }
                    });
                }
            }
        });
    }
    /**
     * Passes the preview statistics as a Gson JSON string and the request as a Serializable to the
     * reservation screen; any exception on the way shows a toast and reloads through initData.
     */
    private void nextStep(OrderPreviewEvt request, OrderPreviewStatInfo statInfo) {
        try {
            Gson gson= new Gson();
            String product = gson.toJson(statInfo, new TypeToken<OrderPreviewStatInfo>(){}.getType());
            Intent intent = new Intent(getActivity(), ReservationOrderActivity_.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("preview_request", request);
            bundle.putString("preview", product);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage("预下单失败了");
            //刷新数据
            initData();
        }
    }

    /**
     * Creates a recharge for the arrears amount and, on success, opens the payment screen with the
     * amount, the serial number returned by the server and an is_arrears flag.
     */
    private void arrearsPay(final int arrearsMoney) {

        //显示等待框
        progressBarHelper.showProgressBar();
        doAsync(null, getActivity(), new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
            }
        }, new Callable<ServiceResp<PaymentOrderInfo>, Object>() {

            @Override
            public ServiceResp<PaymentOrderInfo> call(Object... params) throws Exception {

                RechargeEvt evt = new RechargeEvt();
                evt.setAmount(arrearsMoney);
                evt.setMemberId(LoginHelper.getInstance().getLoginUser().getId());
                return AppContext.getInstance().getApiClient().getService(TradeService.class).recharge(evt);
            }
        }, new Callback<ServiceResp<PaymentOrderInfo>>() {
            @Override
            public void onCallback(ServiceResp<PaymentOrderInfo> response) {
                progressBarHelper.hideProgressBar();

                if (response != null && response.isSuccess()){
                    Intent intent = new Intent(getActivity(), OrderPayActivity_.class);
                    intent.putExtra("total_amount", arrearsMoney);
                    // A successful response is expected to carry data; only a null or failed
                    // response takes the error branch.
                    intent.putExtra("sn", response.getData().getSn());
                    intent.putExtra("is_arrears", true);
                    getActivity().startActivity(intent);
                }else{
                    ToastUtil.showMessage("生成支付单失败了");
                }

            }
        });
    }

    /**
     * 切换到此界面的回调
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The branch is chosen by the inherited isVisible flag, not by the hidden argument: when
        // visible it subscribes and reloads, otherwise it unsubscribes so events stop reaching a
        // hidden tab.
        super.onHiddenChanged(hidden);
        if (isVisible){
            // EventBus throws if the same subscriber registers twice, so registration is always
            // guarded by isRegistered.
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
            initBundle();
            initData();
        }else {
            if(EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes on every resume, but reloads only once initViews has finished and the
        // inherited isVisible flag is set.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        if (isInit&&isVisible){
            initBundle();
            initData();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Events posted while paused are not received; the reload on resume brings the list back
        // in line.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choiceCityEvent(ChoiceCityEvent event) {
        // A city change reloads the cart, because initData reads the stored area id that decides
        // whether a fetch happens at all.
        initData();
    }

    /**
     * 结算完成
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuy(CartHelper.SettlementEvent event) {
        // Any state other than BEGIN or SUCCESS counts as a failure: a non-empty message is shown
        // and the cart is reloaded.
        if (event.state == CartHelper.ProcessState.BEGIN) {
            progressBarHelper.showProgressBar();
        } else if (event.state == CartHelper.ProcessState.SUCCESS) {
            progressBarHelper.hideProgressBar();
        } else {
            progressBarHelper.hideProgressBar();
            if(!Strings.isNullOrEmpty(event.errorMsg))
                ToastUtil.showMessage(event.errorMsg);
            loadData();
        }
    }

    /**
     * 初始加载购物车信息
     */
    private void initData(){
        // Prevents a second fetch while loadData is running; pull-to-refresh and event reloads
        // call loadData directly and skip this check.
        if(isLoading){
            return;
        }

        // With no stored area id, no request is made: the no-service view is shown and the tab
        // badge is set to 0.
        String areaId = SharePersistentUtils.getString(getActivity(),"","k_location_store_id","");
        if(Strings.isNullOrEmpty(areaId)){
            /**未选择配送地区*/
            noServer(errorView);
            if (getActivity() instanceof MainTabActivity) {
                ((MainTabActivity) getActivity()).setCartBadge(0);
            }
            return;
        }
        // Clears the adapter before the fetch so stores from the previous load are not shown next
        // to the new result.
        if(storeCartInfos.size()>0){
            mAdapter.clear();
        }
        //关闭提示
        ErrorViewHelper.removeErrorView(errorView);
        loadData();
    }

    /**
     * 提示用户未登录
     */
    void showLogin() {
        // 隐藏同步购物车选项
        syncLy.setVisibility(View.GONE);

        // The sync row is hidden above because this error view already offers login; its button
        // starts the same login flow.
        ErrorViewHelper.addErrorView(errorView, R.drawable.pdj_icon_no_login, getString(R.string.api_cart_nothing), getString(R.string.api_cart_nothing_sync), "立即登录", null, new ErrorViewHelper.ActionCallBack() {
            @Override
            public void clickEventByViewId(int viewId) {
                login();
            }
        });
    }

    /**
     * 显示列表内容
     *
     * @param list
     */
    void showList(List<StoreCartInfo> list) {

        // Refills the shared list instead of replacing it, because the adapter and onPushPopEvent
        // hold this exact instance.
        storeCartInfos.clear();
        storeCartInfos.addAll(list);
        mAdapter.setDataAndClear(storeCartInfos);
        // The badge counts store groups, so one store with three items shows 1.
        totalRows = storeCartInfos.size();
        if (getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).setCartBadge(totalRows);
        }

        // 如果已经登录，则隐藏同步购物车选项
        if (LoginHelper.getInstance().isLogin()) {
            syncLy.setVisibility(View.GONE);
        } else {
            // 提示购物车同步
            syncLy.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Opens the main tab activity with selectPage 0.
     */
    private void gotoHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("selectPage", 0);
        Intent intent = new Intent(getActivity(), MainTabActivity_.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void login() {
        // The spinner is removed here on failure and on success. A load started by initData shows
        // its own spinner.
        ProgressLoadingBarHelper.addProgressBar(loadingView,new ProgressSmallLoading(getActivity()));
        // On success the cart is reloaded through initData, which does nothing if a fetch is
        // already running.
        LoginHelper.getInstance().startLogin(getActivity(), new LoginHelper.OnLoginListener() {
            @Override
            public void onFailed() {
                syncLy.setVisibility(View.VISIBLE);
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
            }

            @Override
            public void onSucess(MemberInfo loginUser) {
                syncLy.setVisibility(View.GONE);
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
                initData();
            }
        });
    }

    /**
     * 查询所有的购物车信息
     */
    private void loadData() {
        // No isLoading check here; every caller starts a new request, and the earliest hook sets
        // the flag and adds the small spinner.
        doAsync(null, getActivity(), new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                isLoading = true;
                ProgressLoadingBarHelper.addProgressBar(loadingView,new ProgressSmallLoading(getActivity()));
            }
        }, new Callable<ServiceResp<List<StoreCartInfo>>, Object>() {

            @Override
            public ServiceResp<List<StoreCartInfo>> call(Object... params) throws Exception {
                MyCartEvt request = new MyCartEvt();
                //设置用户的账号信息
                if (LoginHelper.getInstance().isLogin()) {
                    request.setBuyerId(LoginHelper.getInstance().getLoginUser().getId());

                    GetAccountEvt res = new GetAccountEvt();
                    res.setId(LoginHelper.getInstance().getLoginUser().getId());
                    ServiceResp<AccountInfo> resp = AppContext.getInstance().getApiClient().getService(AccountService.class).getAccount(res);
                    if (resp != null && resp.isSuccess()) {
                        accountInfo = resp.getData();
                    }
                }
                String cookies = DeviceUtil.imei(getActivity());
                request.setCookies(cookies);
                //拉取购物车信息
                return AppContext.getInstance().getApiClient().getService(CartService.class).myCart(request);
            }
        }, new Callback<ServiceResp<List<StoreCartInfo>>>() {
            @Override
            public void onCallback(ServiceResp<List<StoreCartInfo>> response) {
                // The refresh animation and the spinner are stopped for every outcome before the
                // response is examined.
                pullToRefreshRecyclerView.onRefreshComplete();
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
                // A null or failed response, missing data or an empty list are all shown as an
                // empty cart: a go-home view when logged in, the login prompt otherwise, and a
                // zero badge in either case.
                if (response == null
                        || !response.isSuccess()
                        || response.getData() == null
                        || response.getData().size() == 0) {

                    if (LoginHelper.getInstance().isLogin()) {
                        ErrorViewHelper.addErrorView(errorView, R.drawable.icon_no_data, getString(R.string.api_cart_nothing), "", "去逛逛", null, new ErrorViewHelper.ActionCallBack() {
                            @Override
                            public void clickEventByViewId(int viewId) {
                                gotoHome();
                            }
                        });
                    } else {
                        showLogin();
                    }
                    if (getActivity() instanceof MainTabActivity) {
                        ((MainTabActivity) getActivity()).setCartBadge(0);
                    }
                    mTxtBarTitle.setText(topTitle);
                } else {
                    showList(response.getData());
                }
                // Reset after either branch so initData can start the next fetch.
                isLoading = false;

            }
        });
    }


    /**
     * 请求前后显示和隐藏加载框
     */
    ShopCartAdapter.RequestListener requestListener = new ShopCartAdapter.RequestListener() {
        @Override
        public void before() {
            ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(getActivity()));
        }

        @Override
        public void after() {
            ProgressLoadingBarHelper.removeProgressBar(loadingView);
        }
    };
}
