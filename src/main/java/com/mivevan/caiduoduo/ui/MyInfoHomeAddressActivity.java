/*
 * Lets the user pick a delivery address from a map point of interest, either by searching in a POI
 * finder window or from a recommended list near the current location. A picked POI becomes a
 * MyInfoShippingAddress, which is saved through MyInfoHelper, announced as a MyInfoPoiEvent on the
 * default EventBus and handed to any OnLocationListener passed in through DataIntent. The screen
 * then finishes and may first open the main tab. onCreate runs setup in a fixed order: listener
 * lookup, city name, view lookup and click wiring, then layout setup and, for a logged-in user, an
 * address query. Login state decides which panels and buttons are visible.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.Location;
import com.mivevan.caiduoduo.bean.MyInfoPoiItem;
import com.mivevan.caiduoduo.bean.MyInfoShippingAddress;
import com.mivevan.caiduoduo.eventbus.MyInfoPoiEvent;
import com.mivevan.caiduoduo.helper.LocationHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.MyInfoHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.adapter.MyInfoPoiAdapter;
import com.mivevan.caiduoduo.ui.view.MyInfoPoiFinderWindow;
import com.mivevan.caiduoduo.ui.view.MyInfoRecommendPoiWindow;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.DataIntent;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.QueryReceiveEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyInfoHomeAddressActivity extends AbstractFragmentActivity {
    public static final String KEY_SHOW_CART_ADDRESS = "show_cart_alert";
    private static final String TAG = "MyInfoHomeAddressActivity";
    private TextView mTxtTopTitle;
    private Button mBtnOk;
    private ImageButton mBtnBack;

    private View mTopEmpty;

    private View mLayout1;
    private View mLayout2;

    private TextView mTxtCurrentLocation;
    private TextView mTxtNoAddressAlert;

    private Button mBtnManageAddress;
    private Button mBtnCreateAddress;

    private View mLayoutCartAlert;
    private LinearLayout mLayoutNoAddress;

    private EditText mTxtCurrentPoi;
    private LinearLayout mLayoutPoiSerachBox;

    private ListView mListAllAddress;

    private boolean mNeedBackHome;
    /**
     * Null unless the current location has a non-empty area code; it is passed to both POI windows
     * when they are registered.
     */
    private String mCurCityName;

    private LinearLayout hintView;

    private MyInfoPoiAdapter mAdapter;

    private List<MyInfoShippingAddress> mAddressList = new ArrayList<MyInfoShippingAddress>();
    private MyInfoRecommendPoiWindow mRecommendPoi;
    /**
     * After a pick, every listener gets onSucess in insertion order, and null entries are skipped.
     */
    private List<OnLocationListener> listenerList = new ArrayList<OnLocationListener>();

    private MyInfoPoiFinderWindow mPoiFinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myinfo_home_address_activity);

        // The caller stores the listener in DataIntent and passes its lookup key as the "key"
        // extra; the listener is added only while DataIntent still holds that key.
        if (getIntent().hasExtra("key")) {
            String key = getIntent().getStringExtra("key");
            if (DataIntent.isContainsKey(key)) {
                OnLocationListener listener = (OnLocationListener) DataIntent.get(getIntent(), "key");
                listenerList.add(listener);
            }
        }

        // Must run before initPoiView (reached through requestData), because the POI windows take
        // mCurCityName at registration and would otherwise get null.
        handleCityAutoFilled();
        findViews();
        // Needs findViews to run first, because it sets click listeners on the fields that
        // findViews fills.
        registViewEvent();
        requestData();
    }

    public void handleCityAutoFilled() {
        Location curLoc = LocationHelper.getInstance().getCurrLocation();
        if (!Strings.isNullOrEmpty(curLoc.areaCode)) {
            mCurCityName = curLoc.city;
        }
    }

    public void findViews() {
        mTxtTopTitle = ((TextView) findViewById(R.id.txtLeftTitle));
        mBtnOk = ((Button) findViewById(R.id.btn_top_bar_right));
        mBtnBack = ((ImageButton) findViewById(R.id.btn_top_bar_left));

        mTxtCurrentLocation = ((TextView) findViewById(R.id.txt_myinfo_current_location));
        mTxtNoAddressAlert = ((TextView) findViewById(R.id.txt_no_login_alert));

        mBtnManageAddress = ((Button) findViewById(R.id.btn_myinfo_create_address));
        mBtnCreateAddress = ((Button) findViewById(R.id.btn_myinfo_selector_new_address));

        mTxtCurrentPoi = ((EditText) findViewById(R.id.autotxt_myinfo_ea_poi));
        // A non-focusable EditText takes no typing, so a tap only reaches the click listener set
        // in initPoiView, which opens the finder window.
        mTxtCurrentPoi.setFocusable(false);

        mLayoutPoiSerachBox = ((LinearLayout) findViewById(R.id.layout_poi_search_box));
        mLayoutNoAddress = ((LinearLayout) findViewById(R.id.layout_alert_no_address));

        mTopEmpty = findViewById(R.id.view_home_address_empty);
        mLayout1 = findViewById(R.id.layout_container1);
        mLayout2 = findViewById(R.id.layout_container2);

        mListAllAddress = (ListView) findViewById(R.id.list_myinfo_selector_address);

        mLayoutCartAlert = findViewById(R.id.layout_cart_alert);

        hintView = (LinearLayout) findViewById(R.id.loading_view);
    }

    private void requestData() {
        if (getIntent() != null) {
            // Defaults to true, so a caller must pass backhome false for the screen to close
            // without opening the main tab.
            mNeedBackHome = getIntent().getBooleanExtra("backhome", true);
        }

        initViews();
    }

    /**
     * True only between onResume and onStop; gotoPoiRecommendView checks it so that no recommended
     * window is opened while the screen is stopped.
     */
    private boolean mIsAlive;

    @Override
    protected void onStop() {
        super.onStop();
        mIsAlive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsAlive = true;
    }

    private void initViews() {
        initTopBar();
        initPoiView();
        initViewsByLogin();
        loadMyShippingAddress();
        // Applies the slide-from-bottom animations to the transition into this screen.
        overridePendingTransition(R.anim.myinfo_gg_push_bottom_in,R.anim.myinfo_gg_push_bottom_out);
    }

    private void loadMyShippingAddress() {
        // Logged-out users get no query, and the layout stays as initViewsByLogin left it.
        if (LoginHelper.getInstance().isLogin()) {
            // The CallEarliest adds a small progress bar to hintView, the Callable queries the
            // member's receive addresses with the logged-in user's id, and the Callback removes
            // the bar again.
            doAsync(null, this, new CallEarliest<Object>() {
                @Override
                public void onCallEarliest() throws Exception {
                    // 加载进度条
                    ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(MyInfoHomeAddressActivity.this));
                }
            }, new Callable<ServiceQueryResp<MemberReceiveInfo>, Object>() {
                @Override
                public ServiceQueryResp<MemberReceiveInfo> call(Object... objects) throws Exception {
                    QueryReceiveEvt queryReq = new QueryReceiveEvt();
                    queryReq.setMemberId(LoginHelper.getInstance().getLoginUser().getId());
                    return AppContext.getInstance().getApiClient().getService(MemberService.class).queryReceive(queryReq);
                }
            }, new Callback<ServiceQueryResp<MemberReceiveInfo>>() {
                @Override
                public void onCallback(ServiceQueryResp<MemberReceiveInfo> resp) {
                    // 移除进度条
                    ProgressLoadingBarHelper.removeProgressBar(hintView);
                    // Reapplies the login-based visibility in case the login state changed while
                    // the request ran.
                    initViewsByLogin();
                    if (resp == null || !resp.isNotEmpty()) {
                        return;
                    }
                }
            });
        }
    }

    private void initViewsByLogin() {
        // The no-address alert text is hidden in both branches, and mLayout1 is changed only in
        // the logged-out branch. Logged out, both containers, the create button and the no-address
        // panel are all hidden.
        if (LoginHelper.getInstance().isLogin()) {
            mLayout2.setVisibility(View.VISIBLE);
            mBtnCreateAddress.setVisibility(View.VISIBLE);
            mTxtNoAddressAlert.setVisibility(View.GONE);
        } else {
            mLayout1.setVisibility(View.GONE);
            mLayout2.setVisibility(View.GONE);
            mBtnCreateAddress.setVisibility(View.GONE);
            mTxtNoAddressAlert.setVisibility(View.GONE);

            if (mLayoutNoAddress != null) {
                mLayoutNoAddress.setVisibility(View.GONE);
            }
        }
    }

    private void initRecommendPoiView() {
        // A new window is built on each call and replaces the previous reference, so onDestroy
        // dismisses only the most recent one.
        mRecommendPoi = new MyInfoRecommendPoiWindow();
        mRecommendPoi.registListener(this, new MyInfoPoiFinderWindow.IPoiGetEventListener() {
            @Override
            public void onGetPoiResult(List<MyInfoPoiItem> poiResultList) {

            }

            @Override
            public void onPoiItemClicked(MyInfoPoiItem poiItem) {
                handlePoiItemClickEvent(poiItem);
            }

            @Override
            public void onNoPoiGot() {

            }
        }, mCurCityName, mTopEmpty);
        mRecommendPoi.showPoiWindow();
    }

    private void handlePoiItemClickEvent(MyInfoPoiItem poiItem) {
        // The POI title becomes the poi field and the address becomes the detail; coordinates come
        // from getLocation(), which must be non-null here.
        MyInfoShippingAddress address = new MyInfoShippingAddress();
        address.setPoi(poiItem.getTitle());
        address.setCityName(poiItem.getCity());
        address.setAddressDetail(poiItem.getAddress());
        address.setLatitude(poiItem.getLocation().lat);
        address.setLongitude(poiItem.getLocation().lng);

        // MyInfoPoiEvent is posted with no data, so the address is stored before the event goes
        // out.
        MyInfoHelper.saveMyInfoShippingAddress(address);

        EventBus.getDefault().post(new MyInfoPoiEvent());

        for (OnLocationListener listener : listenerList) {
            if (listener != null) {
                listener.onSucess(address);
            }
        }

        // The screen finishes after every pick, so only one POI is accepted per visit.
        handleGoHome();
    }

    private void initPoiView() {
        // Built once per onCreate; it stays registered until releasePoiFinder calls its onDestroy.
        mPoiFinder = new MyInfoPoiFinderWindow();
        mPoiFinder.registListener(this, new MyInfoPoiFinderWindow.IPoiGetEventListener() {
            @Override
            public void onGetPoiResult(List<MyInfoPoiItem> poiResultList) {

            }

            @Override
            public void onPoiItemClicked(MyInfoPoiItem poiItem) {
                handlePoiItemClickEvent(poiItem);
            }

            @Override
            public void onNoPoiGot() {

            }
        }, mCurCityName, mTopEmpty);

        mTxtCurrentPoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPoiFinder != null) {
                    mPoiFinder.showPoiWindow();
                }
            }
        });
    }

    private void initTopBar() {
        // The right button serves only as a login entry, so once logged in it is made INVISIBLE,
        // which keeps its space in the bar.
        if (LoginHelper.getInstance().isLogin()) {
            mBtnOk.setVisibility(View.INVISIBLE);
        } else {
            mBtnOk.setText("立即登录");
            mBtnOk.setVisibility(View.VISIBLE);
        }

        mTxtTopTitle.setText("选择收货地址");
    }

    /**
     * Shared by the system back key and the top-bar back button; handleGoHome decides whether the
     * main tab is opened before finishing.
     */
    public void closeActivity() {
        handleGoHome();
        releasePoiFinder();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
        super.onBackPressed();
    }

    private void releasePoiFinder() {
        if (mPoiFinder != null) {
            mPoiFinder.onDestroy();
        }
    }

    private void handleGoHome() {
        // With backhome true, the main tab is opened on page 0 before this screen finishes;
        // otherwise the screen just finishes and the previous screen shows again.
        if (mNeedBackHome) {
            Intent intent = new Intent(this, MainTabActivity_.class);
            intent.putExtra("selectPage", 0);
            startActivity(intent);
            releasePoiFinder();
            finish();
        } else {
            releasePoiFinder();
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the finder and dismisses the recommended window if one was ever opened, so
        // neither one outlives the activity.
        releasePoiFinder();

        if (mRecommendPoi != null) {
            mRecommendPoi.dismissWindow();
        }
    }

    private void registViewEvent() {
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopRightBtnClick();
            }
        });

        mBtnManageAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onManageAddBtnClick();
            }
        });

        mBtnCreateAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateAddressBtnClick();
            }
        });

        mTxtCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetLocationClick();
            }
        });

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackBtnClick();
            }
        });
    }

    /**
     * A caller supplies this callback through DataIntent; this screen calls onSucess with the
     * saved address after a POI is picked.
     */
    public interface OnLocationListener {
        void onSucess(MyInfoShippingAddress poiItem);

        void onFailed();
    }

    private void onTopRightBtnClick() {
        // A successful login refreshes only the panel visibility, and the top bar keeps its login
        // button because initTopBar runs only from initViews.
        LoginHelper.getInstance().startLogin(this, false, new LoginHelper.OnLoginListener() {
            @Override
            public void onSucess(MemberInfo member) {
                initViewsByLogin();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void onManageAddBtnClick() {
    }

    private void onCreateAddressBtnClick() {
    }

    private void onBackBtnClick() {
        closeActivity();
    }

    private void onDeleteAlertClick() {
        mLayoutCartAlert.setVisibility(View.GONE);
    }

    private void onGetLocationClick() {
        // The recommended window is opened only when SubmitTools.canSubmit() returns true.
        if (SubmitTools.canSubmit()) {
            gotoPoiRecommendView();

        }
    }

    private void gotoPoiRecommendView() {
        // Opening is skipped while the screen is stopped, based on the flag kept by onResume and
        // onStop.
        if (mIsAlive) {
            initRecommendPoiView();
        }
    }
}
