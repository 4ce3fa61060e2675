/*
 * Builds the home tab: a pull-to-refresh list of page floors stacked above a tabbed pager of goods
 * lists, inside a ScrollableLayout whose scroll position fades the top bar in. The first view
 * creation calls loadCategory to fetch the activity tabs and build one pager page per tab.
 * initViews checks location permission, locates the user, saves the address, shows it and then
 * calls loadData to fetch the floors for the stored store id. EventBus events for a picked
 * address, a chosen city or a new message update the header and reload. After floors load, a
 * global layout listener resizes the list to the summed height of its items.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.bigkoo.alertview.AlertView;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.dalvivia.android.weex.support.WXPageActivity;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.Location;
import com.mivevan.caiduoduo.bean.MyInfoPoiItem;
import com.mivevan.caiduoduo.bean.MyInfoShippingAddress;
import com.mivevan.caiduoduo.eventbus.ChoiceCityEvent;
import com.mivevan.caiduoduo.eventbus.MyInfoPoiEvent;
import com.mivevan.caiduoduo.eventbus.XGNewMessageEvent;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LocationHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.MyInfoHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.MyInfoHomeAddressActivity;
import com.mivevan.caiduoduo.ui.MyInfoMsgActivity_;
import com.mivevan.caiduoduo.ui.SearchActivity_;
import com.mivevan.caiduoduo.ui.adapter.HomeAdapter;
import com.mivevan.caiduoduo.ui.view.MyInfoPoiFinderWindow;
import com.mivevan.caiduoduo.ui.view.MyInfoRecommendPoiWindow;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.RefreshHeaderLayout;
import com.mivevan.caiduoduo.ui.view.ScrollableLayout;
import com.mivevan.caiduoduo.ui.view.SlidingTabLayout;
import com.mivevan.caiduoduo.ui.view.common.ViewPagerStateListener;
import com.mivevan.caiduoduo.util.AppConfig;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.WxDialogActivityManager;
import com.mivevan.caiduoduo.util.sqlite.DataBaseManager;
import com.mivevan.caiduoduo.util.sqlite.MessageUtils;
import com.mivevan.caiduoduo.util.sqlite.MySQLiteOpenHelper;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.activity.ActivityService;
import com.mivevan.jiannong.service.provide.activity.evt.QueryActivityEvt;
import com.mivevan.jiannong.service.provide.activity.info.ActivityInfo;
import com.mivevan.jiannong.service.provide.buyerapp.BuyerAppService;
import com.mivevan.jiannong.service.provide.buyerapp.evt.FindCityEvt;
import com.mivevan.jiannong.service.provide.system.info.AreaInfo;
import com.mivevan.jiannong.service.provide.ui.UIPageService;
import com.mivevan.jiannong.service.provide.ui.dto.UIFloorDTO;
import com.mivevan.jiannong.service.provide.ui.dto.UIPageDTO;
import com.mivevan.jiannong.service.provide.ui.evt.FindUIPageEvt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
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

import pub.devrel.easypermissions.EasyPermissions;

@EFragment
public class TabHomeFragment extends CCPFragment implements EasyPermissions.PermissionCallbacks, ViewPager.OnPageChangeListener {

    /**
     * Turns the outer scroll position into a top bar background: below an alpha of 100 the
     * drawable background is used, otherwise a green whose alpha follows the scroll.
     */
    ScrollableLayout.OnScrollListener onScrollListener = new ScrollableLayout.OnScrollListener() {
        @Override
        public void onScroll(int currentY, int maxY) {
            // Fraction of the scrollable range covered. For example, maxY 600, offsetY 200 and
            // currentY 200 give 200 / 400 = 0.5, so alpha is 127 and the bar shows argb(127, 71,
            // 179, 67). currentY 60 gives 0.15, alpha 38, so the drawable is used instead.
            float persent = currentY * 1.0f / (maxY - scrollableLayout.getOffsetY());
            int alpha = (int) (255 * persent);
            int color = Color.argb(alpha, 71, 179, 67);
            if (alpha < 100) {
                topBarLayout.setBackgroundResource(R.drawable.home_top_bg);
            } else {
                topBarLayout.setBackgroundColor(color);
            }
        }
    };

    @ViewById(R.id.pdj_home_layout_container)
    RelativeLayout mLayoutContainer;

    @ViewById(R.id.pdj_home_layout_container1)
    RelativeLayout mLayoutContainer1;

    @ViewById(R.id.home_float_icon)
    ImageView mImgView;

    @ViewById(R.id.hintView)
    LinearLayout hintView;
    @ViewById(R.id.view_home_address_empty)
    View anchorView;
    @ViewById(R.id.searchLayout)
    RelativeLayout mSearchLayout;
    @ViewById(R.id.homeMsg)
    ImageView mHomeMsg;
    @ViewById(R.id.homeMsg1)
    ImageView mHomeMsg1;

    @ViewById(R.id.adrass)
    TextView adrass;
    @ViewById(R.id.adrass1)
    TextView adrass1;

    @ViewById(R.id.newAdress)
    TextView newAdrass;

    @ViewById(R.id.newtoplayout)
    View mNewTopLayout;
    @ViewById(R.id.homeSearchIcon)
    ImageView mHomeSearchIcon;

    @ViewById(R.id.homeSearchIcon1)
    ImageView mHomeSearchIcon1;

    @ViewById(R.id.pull_to_refresh_listview)
    PullToRefreshRecyclerView pullToRefreshView;
    @ViewById(R.id.left_top_address_layout)
    View mTopAdrressLayout;

    @ViewById(R.id.head_message_notice)
    ImageView mMsgDot;

    @ViewById(R.id.head_message_notice1)
    ImageView mMsgDot1;

    @ViewById(R.id.shiftarrow)
    ImageView mShiftArrow;

    @ViewById(R.id.homeShiftIcon1)
    ImageView mHomeShiftIcon1;


    /**
     * Request code for a location check that ends in locate(); onPermissionsGranted and
     * onPermissionsDenied branch on it.
     */
    private static final int RC_LOCATION_PERM = 101;

    /**
     * Request code for a location check that ends in the city chooser page, or in an alert dialog
     * if permission is denied.
     */
    private static final int RC_LOCATION_PERM_FOR_POI = 102;

    public static final int STATUS_WINDOW_NO_NETWORK = 1;

    public static final int STATUS_WINDOW_NO_GPS = 2;

    public static final int STATUS_WINDOW_LOCATION_ERROR = 3;

    //弹窗信息
    private static final String ALERT_STRING_NO_GPS = "无法获取地址";

    //前缀信息
    private static final String PRE_STRING_ADDRESS = "";

    private RecyclerView listView;

    private LayoutInflater mInflater;
    /**
     * Kept across onCreateView calls, so the layout is inflated only once for the fragment's
     * lifetime.
     */
    private View rootView;//缓存Fragment view
    @ViewById(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @ViewById(R.id.tabs)
    SlidingTabLayout tabLayout;
    @ViewById(R.id.pager)
    ViewPager viewPager;

    /**
     * Bound to the same view id as mNewTopLayout, so both fields hold the same view. The scroll
     * listener recolours it.
     */
    @ViewById(R.id.newtoplayout)
    RelativeLayout topBarLayout;

    /**
     * Bound to the same id as mLayoutContainer1.
     */
    @ViewById(R.id.pdj_home_layout_container1)
    RelativeLayout upBarLayout;

    private HomeAdapter adapter;
    /**
     * Floor list shared with HomeAdapter. It is changed in place (clear and addAll) so the adapter
     * keeps the same reference.
     */
    private List<UIFloorDTO> cateList = new ArrayList<>();
    /**
     * One entry per pager tab, kept index-aligned with tabsFragment and with the adapter pages,
     * because getPageTitle reads titles from here by position.
     */
    private List<ActivityInfo> tabsTitle = new ArrayList<ActivityInfo>();
    private List<ScrollablePFragment> tabsFragment = new ArrayList<ScrollablePFragment>();

    /**
     * Last measured height of each list position. Positions that are off screen keep their earlier
     * height, so the sum still covers the whole list.
     */
    private Map<Integer, Integer> itemHeight = new HashMap<>();

    private MyInfoRecommendPoiWindow mRecommendPoi;

    private MyInfoShippingAddress myInfoShippingAddress;

    /**
     * One-shot flag for the dialog shown after a successful load. It is cleared once the dialog is
     * shown and set again when the address or city changes.
     */
    private boolean showWxDialogView = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach can run more than once for the same instance, and registering twice would
        // throw, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        // Drops the layout listener before the fragment leaves, so it stops resizing views that
        // are no longer attached.
        if (listView != null) {
            listView.getViewTreeObserver().removeOnGlobalLayoutListener(viewTreeObserver);
        }
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root view is reused. It may still be attached to the previous container, and
        // a view can have only one parent, so it is detached first.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
        }
        mInflater = inflater;
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Tabs are fetched only while none are held. loadCategory always adds at least one entry,
        // real or placeholder, so later view re-creations skip the request.
        if (tabsTitle.size() == 0) {
            loadCategory();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @AfterViews
    void initViews() {

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        topBarLayout.setBackgroundColor(Color.argb(255, 71, 179, 67));
        pullToRefreshView.setHeaderLayout(new RefreshHeaderLayout(getActivity()));

        // 设置 recyclerview 滚动方向和模式
        listView = pullToRefreshView.getRefreshableView();
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts the list at twice the screen height (for example 1920 px gives 3840) until the
        // layout listener measures the real item heights.
        pullToRefreshView.getLayoutParams().height = screenHeight * 2;
        adapter = new HomeAdapter(getActivity(), cateList);
        listView.setAdapter(adapter);

        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData();
            }
        });

        // With no floors yet, the location and load flow starts from scratch. With floors already
        // held, for example when the cached view is recreated, the adapter refreshes and the
        // resize listener is re-attached.
        if (cateList.size() == 0) {
            adrass1.setText("定位中...");
            if (permissionForLocation(RC_LOCATION_PERM)) {
                this.location();
            }
        } else {
            adapter.notifyDataSetChanged();
            // The listener is removed before it is added so that it ends up registered only once.
            // The empty catch ignores a failed removal.
            try {
                listView.getViewTreeObserver().removeOnGlobalLayoutListener(viewTreeObserver);
            } catch (Exception e) {
            }
            listView.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserver);
        }
    }

    /**
     * Starts a location request. Both callbacks may arrive off the main thread, so every view
     * change goes through runOnUiThread and is skipped once the fragment has no activity.
     */
    private void location() {
        //调用定位方法
        LocationHelper.getInstance().startLocation(getActivity(), true, new LocationHelper.OnBackListener() {
            @Override
            public void onFailed(int code) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            noServer(hintView);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(Location location) {
                String areaId = SharePersistentUtils.getString(getActivity(), "", "k_location_store_id", "");
                // A successful fix is not enough: without a stored store id there is nothing to
                // load, so the no-service view is shown instead.
                if (Strings.isNullOrEmpty(areaId)) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                noServer(hintView);
                            }
                        });
                    }
                } else {
                    myInfoShippingAddress = new MyInfoShippingAddress();
                    myInfoShippingAddress.setAddressDetail(location.address);
                    myInfoShippingAddress.setLatitude(location.lat);
                    myInfoShippingAddress.setLongitude(location.lng);
                    // Integer.parseInt throws NumberFormatException if areaCode is not numeric,
                    // and that ends the callback before anything is saved.
                    myInfoShippingAddress.setCityId(Integer.parseInt(location.areaCode));
                    // Uses the street as the short place name, or the district when the street is
                    // empty.
                    myInfoShippingAddress.setPoi(Strings.isNullOrEmpty(location.street) ? location.district : location.street);
                    if (getActivity() == null) {
                        return;
                    }
                    // The short place name is saved and the full address is persisted before the
                    // UI update, so later readers of MyInfoHelper see the new address.
                    SharePersistentUtils.saveString(getActivity(), "k_location_store_name", myInfoShippingAddress.getPoi());
                    MyInfoHelper.saveMyInfoShippingAddress(myInfoShippingAddress);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // UI操作：设置定位地址
                            setLocationInfo();
                            // 定位成功
                            loadDataInAfterGetAddress();
                        }
                    });
                }
            }
        });
    }

    private void setLocationInfo() {
        // Does nothing when no address is held. The "" + str concatenation shows the text "null"
        // if the POI name is missing.
        if (myInfoShippingAddress != null) {
            String str = myInfoShippingAddress.getPoi();
            adrass1.setText("" + str);
            newAdrass.setText("" + str);
        }
    }

    /**
     * Single entry point for reloading after any address change. It currently delegates straight
     * to loadData.
     */
    public void loadDataInAfterGetAddress() {
        loadData();
    }

    /**
     * Posted after a shipping address is saved, including by handlePoiItemClickEvent in this
     * class. The address is re-read from storage, and data reloads only when it has a POI name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyInfoPoiEvent(MyInfoPoiEvent event) {
        myInfoShippingAddress = MyInfoHelper.readMyInfoShippingAddress();
        setLocationInfo();
        if (myInfoShippingAddress != null && !Strings.isNullOrEmpty(myInfoShippingAddress.getPoi())) {
            showWxDialogView = true;
            loadDataInAfterGetAddress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(XGNewMessageEvent event) {
        // The database is opened, counted and closed in the handler itself, which runs on the main
        // thread.
        MySQLiteOpenHelper helper = MySQLiteOpenHelper.getInstance(getActivity(), 1);
        DataBaseManager manager = DataBaseManager.getInstance(helper);
        SQLiteDatabase database = manager.openDatabase();
        Map<String, Integer> messageNumMap = MessageUtils.statMessage(database);
        manager.closeDatabase();
        // The dots follow only whether the count map is null. A non-null map shows both dots,
        // whatever counts it holds.
        if (messageNumMap == null) {
            mMsgDot.setVisibility(View.GONE);
            mMsgDot1.setVisibility(View.GONE);
        } else {
            mMsgDot.setVisibility(View.VISIBLE);
            mMsgDot1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches leave all three address labels visible. The false branch also strips their
     * compound drawables, such as the arrow icon.
     */
    private void setVisiableOfAddress(boolean iVisiable) {
        if (iVisiable) {
            adrass.setVisibility(View.VISIBLE);
            adrass1.setVisibility(View.VISIBLE);
            newAdrass.setVisibility(View.VISIBLE);
        } else {
            adrass.setVisibility(View.VISIBLE);
            adrass1.setVisibility(View.VISIBLE);
            newAdrass.setVisibility(View.VISIBLE);
            adrass.setCompoundDrawables(null, null, null, null);
            adrass1.setCompoundDrawables(null, null, null, null);
            newAdrass.setCompoundDrawables(null, null, null, null);
        }
    }

    @Click(R.id.searchLayout)
    void navigate2Search() {
        Intent intent = new Intent(getActivity(), SearchActivity_.class);
        intent.putExtra("search_mode", 0);
        startActivity(intent);
    }

    @Click({R.id.homeMsg1, R.id.homeMsg})
    void clickHomeMsg(View btn) {
        //消息
        Intent intent = new Intent(getActivity(), MyInfoMsgActivity_.class);
        startActivity(intent);
    }

    @Click({R.id.adrass1, R.id.adrass})
    void clickTopAddressLayout(View v) {
        startActivity(new Intent(getActivity(), MyInfoHomeAddressActivity.class));
    }


    @Click(R.id.home_float_icon)
    void clickFloatIcon(View v) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Points the outer ScrollableLayout at the selected tab's list, so nested scrolling hands
        // over to that page. tabsFragment must hold an entry at every pager position.
        scrollableLayout.getHelper().setCurrentScrollableContainer(tabsFragment.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Retries the floor load on becoming shown when nothing has loaded yet. isVisible is a
        // flag from the superclass.
        if (isVisible && cateList.size() == 0) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same retry as onHiddenChanged, for returning to the screen with an empty floor list.
        if (isVisible && cateList.size() == 0) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choiceCityEvent(ChoiceCityEvent event) {
        choiceCityAfter(event.cityName);
    }

    /**
     * An empty city name is replaced by the location-failed text. The dialog is re-armed and the
     * floors reload.
     */
    private void choiceCityAfter(String storeName) {
        if (Strings.isNullOrEmpty(storeName)) {
            storeName = "获取位置失败";
        }
        adrass1.setText(storeName);
        newAdrass.setText(storeName);
        showWxDialogView = true;
        loadDataInAfterGetAddress();
    }

    /**
     * Resizes the pull-to-refresh list to the total height of its items, so the outer
     * ScrollableLayout scrolls it as one block rather than the list scrolling itself.
     */
    ViewTreeObserver.OnGlobalLayoutListener viewTreeObserver = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        @SuppressLint("NewApi")
        public void onGlobalLayout() {
            // findViewByPosition returns null for items that are not laid out. Those positions
            // keep their earlier height instead of being set to zero.
            for (int i = 0; i < listView.getLayoutManager().getItemCount(); i++) {
                View item = listView.getLayoutManager().findViewByPosition(i);
                if (item != null)
                    itemHeight.put(i, item.getHeight());
            }
            // Iterates over a copy of the keys so that entries can be removed without a
            // ConcurrentModificationException. It drops positions past the current item count, for
            // example after the floor list shrinks.
            for (Integer key : new ArrayList<>(itemHeight.keySet())) {
                if (key >= listView.getLayoutManager().getItemCount())
                    itemHeight.remove(key);
            }
            // For example, items of 300, 500 and 200 px sum to 1000. The layout is changed only
            // when this differs from the current height, which avoids relayout loops.
            int sumHeight = SumHashItem(itemHeight);
            if (sumHeight != pullToRefreshView.getLayoutParams().height) {
                // 设置布局高度
                pullToRefreshView.getLayoutParams().height = sumHeight;
                scrollableLayout.invalidate();
            }
        }
    };

    /**
     * Builds one goods-list page per tab, passing the tab title and id as arguments. It needs at
     * least one tab, because page 0 becomes the current scroll container.
     */
    private void initViewPage() {
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager());
        for (int i = 0; i < tabsTitle.size(); i++) {
            Bundle bundle = new Bundle();

            bundle.putString("tab_name", tabsTitle.get(i).getTitle());
            bundle.putLong("category_id", tabsTitle.get(i).getId());

            ScrollablePFragment fragment = new GoodListFragment_();
            fragment.setArguments(bundle);
            adapter.addFragment(fragment);
            tabsFragment.add(fragment);
        }
        // Keeps every tab page alive, so switching tabs does not destroy the lists that the
        // ScrollableLayout scrolls.
        viewPager.setOffscreenPageLimit(tabsTitle.size());
        viewPager.setAdapter(adapter);

        ViewPagerStateListener viewpagerStateListener = new ViewPagerStateListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        tabLayout.setTypeface(null, Typeface.NORMAL);
        tabLayout.setViewPagerStateListener(viewpagerStateListener);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // The initial container is set directly because setting item 0 on a new adapter does not
        // go through onPageSelected.
        scrollableLayout.getHelper().setCurrentScrollableContainer(tabsFragment.get(0));
        tabLayout.setOnPageChangeListener(this);
    }

    private void loadCategory() {
        // Fetches the activities that are enabled and in date range for mobile clients, to use as
        // pager tabs. Any failure leads to a single hidden placeholder tab, so initViewPage always
        // gets at least one entry.
        doAsync(null, getActivity(), new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
            }
        }, new Callable<ServiceQueryResp<ActivityInfo>, Object>() {
            @Override
            public ServiceQueryResp<ActivityInfo> call(Object... params) throws Exception {
                Date date = new Date();
                QueryActivityEvt request = new QueryActivityEvt();
                // 可用状态
                request.setEnable(Boolean.TRUE);
                request.setClientType(ClientType.MOBILE_PHONE);
                //有效时间
                request.setMaxBeginDate(date);
                request.setMinEndDate(date);
                ServiceQueryResp<ActivityInfo> response = null;
                try {
                    ActivityService activityService = AppContext.getInstance().getApiClient().getService(ActivityService.class);
                    response = activityService.queryActivity(request);
                } catch (Exception e) {

                }
                return response;
            }
        }, new Callback<ServiceQueryResp<ActivityInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<ActivityInfo> response) {
                if (response != null && response.isSuccess() && response.isNotEmpty()) {
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    List<ActivityInfo> tabs = response.getData().getRecords();
                    tabsTitle.clear();
                    tabsTitle.addAll(tabs);
                    try {
                        // The fetched tabs are cached asynchronously under their own key. Nothing
                        // in this class reads that key back.
                        Reservoir.putAsync("k_home_ui_tab", response, new ReservoirPutCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailure(Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } catch (Exception ex) {

                    }
                } else {
                    // The tab strip is hidden and the pager removed, yet a placeholder with id -1
                    // is still added so initViewPage can build its single page.
                    tabLayout.setVisibility(View.INVISIBLE);
                    viewPager.setVisibility(View.GONE);
                    ActivityInfo activityInfo = new ActivityInfo();
                    activityInfo.setTitle("");
                    activityInfo.setId(-1L);
                    tabsTitle.add(activityInfo);
                }
                initViewPage();
            }
        });
    }

    /**
     * Loads the page floors for the stored store id. An empty id shows the no-service view without
     * any request. A failed request falls back to the last cached page, if there is one.
     */
    private void loadData() {
        // 获取 areaCode
        final String areaId = SharePersistentUtils.getString(getActivity(), "", "k_location_store_id", "");
        if (Strings.isNullOrEmpty(areaId)) {
            noServer(hintView);
        } else {
            doAsync(null, getActivity(), new CallEarliest<Object>() {
                @Override
                public void onCallEarliest() throws Exception {
                    // Puts a loading spinner into hintView before the request. Every path in the
                    // callback removes it.
                    ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(getActivity()));
                }
            }, new Callable<ServiceResp<UIPageDTO>, Object>() {
                @Override
                public ServiceResp<UIPageDTO> call(Object... params) throws Exception {
                    FindUIPageEvt request = new FindUIPageEvt();
                    request.setClientType(ClientType.ANDROID);
                    request.setName("首页");
                    // The area code is read from storage again, rather than from areaId.
                    request.setAreaCode(SharePersistentUtils.getString(getActivity(), "", "k_location_store_id", ""));
                    Log.e("======", request.toString());
                    ServiceResp<UIPageDTO> response = AppContext.getInstance().getApiClient().getService(UIPageService.class).findUIPage(request);
                    // On a null, failed or empty response, the cached copy is used if present. The
                    // callback then cannot tell a cached page from a fresh one.
                    if (response == null || !response.isSuccess() || response.getData() == null) {
                        try {
                            if (Reservoir.contains("k_home_ui_page")) {
                                Type resultType = new TypeToken<ServiceResp<UIPageDTO>>() {
                                }.getType();
                                response = Reservoir.get("k_home_ui_page", resultType);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return response;
                }
            }, new Callback<ServiceResp<UIPageDTO>>() {
                @Override
                public void onCallback(ServiceResp<UIPageDTO> response) {
                    // Ends the pull-to-refresh animation on every outcome, including when the load
                    // was not started by a pull.
                    pullToRefreshView.onRefreshComplete();
                    if (response != null && response.isSuccess() && response.getData() != null) { //请求成功
                        List<UIFloorDTO> list = response.getData().getUiFloorDTOList();
                        if (list != null && list.size() != 0) {
                            cateList.clear();
                            cateList.addAll(list);
                            adapter.notifyDataSetChanged();
                            // Re-registers the resize listener so the list height follows the new
                            // floors.
                            listView.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserver);
                        } else {
                            // An empty floor list keeps any floors already shown. Only when there
                            // are none is the retry error view shown, and the method returns
                            // before caching or showing the dialog.
                            if (cateList.size() == 0) {
                                ProgressLoadingBarHelper.removeProgressBar(hintView);
                                apiError();
                                return;
                            }
                        }
                        ProgressLoadingBarHelper.removeProgressBar(hintView);
                        try {
                            // Saves the response, whether fresh or from cache, as the fallback for
                            // later failed loads. Failures to write are ignored.
                            Reservoir.putAsync("k_home_ui_page", response, new ReservoirPutCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFailure(Exception e) {
                                }
                            });
                        } catch (Exception ex) {

                        }
                        // The flag is cleared before the call, so the dialog appears once per
                        // address or city change rather than on every refresh.
                        if (showWxDialogView) {
                            showWxDialogView = false;
                            WxDialogActivityManager.showWxDialogView(getActivity(), "home_view", null);
                        }
                    } else {
                        ProgressLoadingBarHelper.removeProgressBar(hintView);
                        noServer(hintView);
                    }
                }
            });
        }
    }

    /**
     * Total of all cached item heights. It returns 0 for an empty map.
     */
    int SumHashItem(Map<Integer, Integer> hashMap) {
        int sum = 0;
        for (Map.Entry<Integer, Integer> myItem : hashMap.entrySet()) {
            sum += myItem.getValue();
        }
        return sum;
    }

    /**
     * Looks up the city for a third-party area code. On success it syncs the store id with the
     * user, shows the city name and reloads. On failure it goes back to device location, if
     * permission is already held.
     */
    private void loadAddress(String areaCode) {
        doAsync(null, getActivity(), new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceResp<AreaInfo>, Object>() {
            @Override
            public ServiceResp<AreaInfo> call(Object... params) throws Exception {
                FindCityEvt evt = new FindCityEvt();
                evt.setThirdCode(areaCode);
                return AppContext.getInstance().getApiClient().getService(BuyerAppService.class).findCity(evt);
            }
        }, new Callback<ServiceResp<AreaInfo>>() {
            @Override
            public void onCallback(ServiceResp<AreaInfo> resp) {
                if (resp != null && resp.isSuccess() && resp.getData() != null) {
                    LoginHelper.getInstance().postStoreIdWithUser(getActivity());
                    String str = resp.getData().getName();
                    adrass1.setText("" + str);
                    newAdrass.setText("" + str);
                    loadDataInAfterGetAddress();
                } else {
                    adrass1.setText("定位中...");
                    if (permissionForLocation(RC_LOCATION_PERM)) {
                        TabHomeFragment.this.location();
                    }
                }
            }
        });
    }

    private void apiError() {
        // Shows an error view in hintView whose retry button calls loadData again.
        ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data, getString(R.string.api_network_error), "", "重新加载", null, new ErrorViewHelper.ActionCallBack() {
            @Override
            public void clickEventByViewId(int viewID) {
                loadData();
            }
        });
    }

    //检验权限
    @SuppressWarnings("RequiresPermission")
    private boolean permissionForLocation(int requestCode) {
        // Returns true only when both fine and coarse location are already granted. Otherwise it
        // starts a permission request and returns false, and the flow continues in
        // onPermissionsGranted or onPermissionsDenied under the same request code.
        String locationPerms[] = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!EasyPermissions.hasPermissions(getActivity(), locationPerms)) {
            // 没定位权限，申请定位权限
            EasyPermissions.requestPermissions(this, "为提供更好服务，需要定位您的位置", requestCode, locationPerms);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Both header labels show the location-failed text on any denial. Only the POI request
        // code also opens the alert dialog.
        adrass1.setText("获取位置失败");
        newAdrass.setText("获取位置失败");
        if (requestCode == RC_LOCATION_PERM_FOR_POI) {
            AlertView alertView = new AlertView(getActivity().getString(R.string.dialog_title_alert), "未开启定位，请到设置界面设置权限", null, null,
                    new String[]{getActivity().getString(
                            R.string.dialog_btn_confim)}, getActivity(),
                    AlertView.Style.Alert, null);
            alertView.show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Resumes what permissionForLocation interrupted: locating for RC_LOCATION_PERM, or
        // opening the Weex city chooser page for RC_LOCATION_PERM_FOR_POI.
        if (requestCode == RC_LOCATION_PERM) {
            location();
        } else if (requestCode == RC_LOCATION_PERM_FOR_POI) {
            Intent intent = new Intent(this.getActivity(), WXPageActivity.class);
            intent.putExtra("bundleUrl",
                    AppConfig.WEEX_URL + "/buyer/ChooseCityView.js");
            startActivity(intent);
        }
    }

    /**
     * Opens the recommended POI window anchored under the empty-address view. The current city
     * name is passed only when the last location has an area code; otherwise an empty name is
     * passed.
     */
    private void initRecommendPoiView() {
        String mCurCityName = "";
        Location address = LocationHelper.getInstance().getCurrLocation();
        if (!Strings.isNullOrEmpty(address.areaCode)) {
            mCurCityName = address.city;
        }
        mRecommendPoi = new MyInfoRecommendPoiWindow();
        mRecommendPoi.registListener(getActivity(), new MyInfoPoiFinderWindow.IPoiGetEventListener() {
            @Override
            public void onPoiItemClicked(MyInfoPoiItem item) {
                handlePoiItemClickEvent(item);
            }

            @Override
            public void onGetPoiResult(List<MyInfoPoiItem> items) {

            }

            @Override
            public void onNoPoiGot() {

            }
        }, mCurCityName, anchorView);
        mRecommendPoi.showPoiWindow();
    }

    /**
     * Persists the picked POI as the shipping address, without a city id, then posts
     * MyInfoPoiEvent. This fragment receives that event itself in onMyInfoPoiEvent, which shows
     * the address and reloads the floors.
     */
    private void handlePoiItemClickEvent(MyInfoPoiItem poiItem) {
        // 保存数据
        MyInfoShippingAddress shippingAddress = new MyInfoShippingAddress();

        shippingAddress.setPoi(poiItem.getTitle());
        shippingAddress.setCityName(poiItem.getCity());
        shippingAddress.setAddressDetail(poiItem.getAddress());
        shippingAddress.setLatitude(poiItem.getLocation().lat);
        shippingAddress.setLongitude(poiItem.getLocation().lng);

        MyInfoHelper.saveMyInfoShippingAddress(shippingAddress);

        // 发送定位地址信息设置Event
        EventBus.getDefault().post(
                new MyInfoPoiEvent()
        );
    }

    /**
     * Serves fragments from a plain list in insertion order. Titles come from the outer tabsTitle,
     * so pages and titles must be added in the same order.
     */
    class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<Fragment>();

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
            // Replaces the backing list as it stands, without copying it or notifying the pager.
            this.fragments = fragments;
        }

        public void addFragment(Fragment mFragment) {
            this.fragments.add(mFragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsTitle.get(position).getTitle();
        }
    }
}
