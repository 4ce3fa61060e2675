/*
 * A full-screen popup that lets the user pick a nearby point of interest from a map.
 * registListener has to run before showPoiWindow, which reads the stored context and anchor view,
 * then inflates the layout, finds the views, sets up the map and starts device location. A
 * location fix recenters the map and starts a reverse geocode, and lifting a finger off the map
 * geocodes the screen center; each result replaces the contents of mAllPois, the list behind the
 * adapter. Tapping a row, or picking in the nested search window, hands the item to the listener
 * and dismisses the popup, whose dismiss handler destroys the geocoder and map.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.Location;
import com.mivevan.caiduoduo.bean.MyInfoPoiItem;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LocationHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.ui.adapter.MyInfoPoiAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyInfoRecommendPoiWindow implements View.OnClickListener {
    /**
     * The location-failure and no-service texts are the ones passed to ErrorViewHelper by
     * handleLocationFailed and showServiceUnable.
     */
    private static final String ERROR_MSG_LOCATION_FAILED = "自动定位失败，请尝试搜索或拖动地图";
    private static final String ERROR_MSG_NO_NET = "请检查您的网络连接！";
    private static final String ERROR_MSG_NO_POI = "无推荐POI";
    private static final String ERROR_MSG_CITY_NO_SERVICE = "很抱歉，当前位置未开通服务";
    private static final String ERROR_MSG_INTERFACE_ERR = "啥也没有";

    private static final String TAG = MyInfoRecommendPoiWindow.class.getSimpleName();
    /**
     * Static, so every instance shares it and the latest registListener call wins; initEvents
     * forwards it to the nested search window.
     */
    private static String mCurCityName;
    private Context mContext;
    private View mFatherView;
    private PopupWindow mPopWindow;
    private ImageButton mBtnMyLocation;//定位按钮
    ListView mListView;//poi列表
    private EditText mTxtCurrentPoi;//poi搜索
    private Button mBtnOk;//确定
    private ImageButton mBtnBack;
    /**
     * This same list instance is handed to the adapter in initMap and is only cleared and refilled
     * in place, so the adapter always sees current contents and list positions index straight into
     * it.
     */
    private List<MyInfoPoiItem> mAllPois = new ArrayList<MyInfoPoiItem>();//保存poi
    private MyInfoPoiAdapter mAutoTxtAdapter;//adapter
    private MyInfoPoiFinderWindow.IPoiGetEventListener mListener; //poi确定监听
    private MyInfoPoiFinderWindow mPoiFinder;//poi搜索
    private LinearLayout hintView;
    TextureMapView mMapView;
    BaiduMap mBaiduMap;
    boolean isFirstLoc = true; // 是否首次定位
    double mLantitude;
    double mLongtitude;
    String address;
    LatLng mLoactionLatLng;
    /**
     * Screen pixel of the map center, captured once in initMap; the touch handler turns it back
     * into coordinates after each drag.
     */
    Point mCenterPoint = null;
    GeoCoder mGeoCoder = null;

    /**
     * 为popwindow设置上下文，POI结果输出目标和城市信息
     */
    public void registListener(Context context, MyInfoPoiFinderWindow.IPoiGetEventListener listener, String cityName, final View fatherView) {
        // Only stores references. showPoiWindow later casts mContext to Activity and the location
        // callbacks cast it to FragmentActivity, so it must be one.
        mContext = context;
        mCurCityName = cityName;
        mListener = listener;
        mFatherView = fatherView;
    }

    /**
     * 显示poi检索框，POI列表和地图定位对象
     */
    public void showPoiWindow() {
        // The popup is sized to the full display, taking its width and height from size.x and
        // size.y.
        Point size = new Point();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        //获取屏幕尺寸
        display.getSize(size);
        View view = LayoutInflater.from(mContext).inflate(R.layout.myinfo_poi_recommend_home, null);
        mPopWindow = new PopupWindow(mContext);
        mPopWindow.setContentView(view);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        // With setOutsideTouchable, a non-null background lets touches outside the popup dismiss
        // it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopWindow.setWidth(size.x);
        mPopWindow.setHeight(size.y);
        mPopWindow.update();

        // Showing is skipped when there is no anchor or the activity is finishing. Views and
        // events below are set up either way.
        if (null == mFatherView || ((Activity)mContext).isFinishing()) {
            // do nothing here
        } else {
            mPopWindow.showAsDropDown(mFatherView);
        }
        // initEvents must follow initViews, because it uses the buttons, list and mPoiFinder
        // created in findViews.
        initViews(view);
        initEvents();
    }

    /**
     * 初始化view
     * @param view
     */
    private void initViews(View view) {
        // findViews must run first, since initMap uses mMapView, mListView and hintView.
        findViews(view);
        initTopBar(view);
        initMap();
    }

    /**
     * findViewById
     * @param view
     */
    private void findViews(View view) {
        if (null != view) {
            mBtnOk = (Button) view.findViewById(R.id.btn_top_bar_right);
            mBtnBack = (ImageButton)view.findViewById(R.id.btn_top_bar_left);
            mMapView = (TextureMapView)view.findViewById(R.id.map_poi_nearby_map);
            mBtnMyLocation = (ImageButton)view.findViewById(R.id.btn_myinfo_my_location);
            mListView = (ListView)view.findViewById(R.id.list_myinfo_all_poi);
            mTxtCurrentPoi = (EditText)view.findViewById(R.id.autotxt_myinfo_ea_poi);
            // Not focusable, so a tap reaches onClick and opens the search popup instead of
            // raising the keyboard.
            mTxtCurrentPoi.setFocusable(false);
            mPoiFinder = new MyInfoPoiFinderWindow();
            //初始化一个LinearLayout
            hintView = (LinearLayout) view.findViewById(R.id.loading_view);
        }
    }

    /**
     * 设置topbar栏
     * @param view
     */
    private void initTopBar(View view) {
    }

    /**
     * init map
     */
    private void initMap() {
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // Zoom is applied before the center is read, so mCenterPoint and mLoactionLatLng come from
        // the zoomed map status.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);//设置缩放级别
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setOnMapTouchListener(touchListener);
        mCenterPoint = mBaiduMap.getMapStatus().targetScreen;//中心点
        mLoactionLatLng = mBaiduMap.getMapStatus().target;
        mBaiduMap.setMyLocationEnabled(true);
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(GeoListener);
        mAutoTxtAdapter = new MyInfoPoiAdapter(mContext, R.layout.myinfo_spinner_list_item, mAllPois);
        mAutoTxtAdapter.setShowIcon(true);
        mListView.setAdapter(mAutoTxtAdapter);
        // Location starts only after the geocoder listener and adapter exist, because the success
        // callback uses both.
        startLocation();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        //在定位的时候初始化这个Loading
        ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(mContext));
        // Callbacks are posted to the UI thread. The mBaiduMap null check drops results that
        // arrive after onDismiss has cleared it.
        LocationHelper.getInstance().startLocation(mContext, true, new LocationHelper.OnBackListener() {

            @Override
            public void onFailed(final int errorCode) {
                ((FragmentActivity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mBaiduMap != null) {
                            ProgressLoadingBarHelper.removeProgressBar(hintView);
                            // A server error shows the no-service view and empties the list. Any
                            // other code only shows the location-failed view and keeps the current
                            // list.
                            if (errorCode == BDLocation.TypeServerError) {
                                handleNoService();
                            } else {
                                handleLocationFailed();
                            }
                        }
                    }
                });
            }

            @Override
            public void onSuccess(final Location location) {
                ((FragmentActivity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress bar is not removed here; it comes down when the reverse
                        // geocode result reaches GeoListener.
                        if (mBaiduMap != null) {
                            MyLocationData locData = new MyLocationData.Builder()
                                    .latitude(location.lat).longitude(location.lng).build();
                            mBaiduMap.setMyLocationData(locData);
                            MyLocationConfiguration config = new MyLocationConfiguration(
                                    MyLocationConfiguration.LocationMode.NORMAL, true, null);
                            mBaiduMap.setMyLocationConfigeration(config);
                            mLoactionLatLng = new LatLng(location.lat, location.lng);
                            mLantitude = location.lat;
                            mLongtitude = location.lng;
                            address = location.address;
                            // 定位到中心
                            LatLng ll = new LatLng(mLantitude, mLongtitude);
                            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                            // The geocode uses the fix coordinates ll, not the map center, so it
                            // works while the animation is still running.
                            mBaiduMap.animateMapStatus(u);
                            // 检索推荐POI
                            mGeoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(ll));
                        }
                    }
                });
            }
        });
    }

    /**
     * 选中了poi
     * @param poiItem
     */
    private void onPoiSelected(MyInfoPoiItem poiItem) {
        // A null item or missing listener leaves the window open. Otherwise the listener is
        // notified before the dismiss tears down the map.
        if (mListener != null && poiItem != null) {
            mListener.onPoiItemClicked(poiItem);
            dismissWindow();
        }
    }

    /**
     * 初始化点击事件
     */
    private void initEvents() {
        mBtnMyLocation.setOnClickListener(this);
        //listView点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly onto mAllPois because the adapter wraps this same
                // list.
                MyInfoPoiItem poiItem = mAllPois.get(position);
                onPoiSelected(poiItem);
            }
        });
        //监听接口在这实现
        mPoiFinder.registListener(mContext, new MyInfoPoiFinderWindow.IPoiGetEventListener() {

            @Override
            public void onPoiItemClicked(MyInfoPoiItem poiItem) {
                // A pick made in the nested search window goes through the same path, so it also
                // closes this popup. The other two callbacks do nothing.
                onPoiSelected(poiItem);
            }

            @Override
            public void onNoPoiGot() {
            }

            @Override
            public void onGetPoiResult(List<MyInfoPoiItem> poiItem) {
            }
        }, mCurCityName, mFatherView);

        //弹出poi搜索框
        mTxtCurrentPoi.setOnClickListener(this);
        //popWindow销毁
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //销毁监听
                if (mGeoCoder != null) {
                    // The geocoder and map are released on every dismissal path. mBaiduMap is then
                    // set to null so pending location callbacks skip their work.
                    mGeoCoder.destroy();
                }
                //销毁地图
                if (mMapView != null) {
                    mMapView.onDestroy();
                }
                mBaiduMap = null;
            }
        });
        //点击关闭
        mBtnBack.setOnClickListener(this);
    }

    /**
     * =====================================OnClick=============================================
     */
    /**
     * click listener
     */
    @Override
    public void onClick(View v) {
        // The search field opens the nested search popup, the back button dismisses, and the
        // location button reruns startLocation.
        switch(v.getId()) {
            //点击搜索
            case R.id.autotxt_myinfo_ea_poi: {
                if (null != mPoiFinder) {
                    mPoiFinder.showPoiWindow();
                }
                break;
            }
            case R.id.txt_cancel:
            case R.id.btn_top_bar_left:{
                onCancelBtnClick();
                break;
            }
            //我的位置
            case R.id.btn_myinfo_my_location:
            {
                // Each rerun adds a fresh progress bar and recenters the map on the new fix.
                startLocation();
                break;
            }
            default:
                break;
        }
    }

    /**
     * convert PoiInfo into MyInfoPoiItem
     * @param poiInfo
     * @return
     */
    private MyInfoPoiItem convertToPoiItem(PoiInfo poiInfo) {
        // A null poiInfo gives an empty item, not null, so callers can add the result without
        // checking.
        MyInfoPoiItem poiItem = new MyInfoPoiItem();
        if (null != poiInfo) {
            poiItem.setTitle(poiInfo.name);
            poiItem.setAddress(poiInfo.address);
            poiItem.setCity(poiInfo.city);
            // The district receives poiInfo.name as well, so title and district hold the same
            // text.
            poiItem.setDistrict(poiInfo.name);
            Location locationItem = new Location();
            locationItem.lat = poiInfo.location.latitude;
            locationItem.lng = poiInfo.location.longitude;
            poiItem.setLocation(locationItem);
        }
        return poiItem;
    }

    /**
     * 地图中心移动监听
     */
    BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent event) {
            //当屏幕触摸之后,同时中心不为空的时候
            if (event.getAction() == MotionEvent.ACTION_UP && null != mCenterPoint) {//MotionEvent.ACTION_UP为单点触摸离开时发生的事件
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(mContext));
                LatLng pt = mBaiduMap.getProjection().fromScreenLocation(mCenterPoint);
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(pt));
            }
        }
    };

    /**
     * 地址解析监听
     */
    OnGetGeoCoderResultListener GeoListener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            ProgressLoadingBarHelper.removeProgressBar(hintView);
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
            }
        }

        /**
         * 返回POI列表
         * @param result
         */
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // The list is cleared before the result is checked, so an error or a null POI list
            // leaves an empty but visible list.
            ProgressLoadingBarHelper.removeProgressBar(hintView);
            if (null != mAllPois) {
                mAllPois.clear();
            }
            if (null != result && result.error == SearchResult.ERRORNO.NO_ERROR && result.getPoiList() != null) {
                for (PoiInfo poiItemTemp : result.getPoiList()) {
                    mAllPois.add(convertToPoiItem(poiItemTemp));
                }
            }
            // The list is made visible again in case clearPoiList hid it after a no-service error.
            mListView.setVisibility(View.VISIBLE);
            mAutoTxtAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 处理定位失败时的提示
     */
    private void handleLocationFailed() {
        // Only the error view is shown; the POI list keeps whatever it last held.
        ErrorViewHelper.addErrorView(hintView,
                R.drawable.rebuynoaddress,
                ERROR_MSG_LOCATION_FAILED,
                null,
                null,
                null,
                null);
    }

    /**
     * 处理无服务时的提示
     */
    private void handleNoService() {
        // The error view is added first, then the list is hidden and emptied.
        showServiceUnable();
        clearPoiList();
    }

    /**
     * clear the poi list
     */
    private void clearPoiList() {
        // INVISIBLE keeps the list's layout space, so the surrounding views do not shift.
        mListView.setVisibility(View.INVISIBLE);
        if (null != mAllPois) {
            mAllPois.clear();
        }
        if (null != mAutoTxtAdapter) {
            mAutoTxtAdapter.notifyDataSetInvalidated();;
        }
    }

    /**
     * //处理无服务的情况
     */
    private void showServiceUnable() {
        ErrorViewHelper.addErrorView(hintView,
                R.drawable.rebuynoaddress,
                ERROR_MSG_CITY_NO_SERVICE,
                null,
                null,
                null,
                null);
    }

    /**
     * dismiss window
     */
    public void dismissWindow() {
        // A dismiss fires the onDismiss listener set in initEvents, which destroys the map. The
        // null check covers calls made before showPoiWindow.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    /**
     * top bar cancel btn clicked listener
     */
    private void onCancelBtnClick() {
        dismissWindow();
    }
}
