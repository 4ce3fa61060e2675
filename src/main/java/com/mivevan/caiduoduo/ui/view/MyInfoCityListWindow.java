/*
 * Shows a full-screen popup under an anchor view that lists cities as a grid or list and passes
 * the tapped city to a registered listener. showCityListMenu inflates the style's layout, sizes
 * and shows the popup, then finds views, wires events and starts loadCities, in that order,
 * because initEvents uses the popup, back button and list view set just before it. loadCities runs
 * through the host activity's doAsync: a progress bar first, a background step, then a callback
 * that fills mAllCities with one fixed city and binds an adapter. The context must be an
 * AbstractFragmentActivity, since loadCities and closeCityDialog cast it.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MyInfoCityItem;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.AbstractFragmentActivity;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;

import java.util.ArrayList;

public class MyInfoCityListWindow {
    private static final String ALERT_GET_FAILED = "未找到城市信息";
    /**
     * Returned by both layout getters when mCurCityStyle matches neither style, in which case
     * showCityListMenu shows nothing.
     */
    private static final int DEFAULT_ERROR_LAYOUT_ID = -1;
    /**
     * The style picks both the container layout and the item layout, so the two getters must stay
     * in step.
     */
    private static final int CITY_LIST_STYLE_LIST = 0;
    private static final int CITY_LIST_STYLE_GRID = 1;

    private TextView mTxtTitle;
    private ImageButton mBtnBack;
    private LinearLayout hintView;

    private ArrayAdapter<MyInfoCityItem> mAdapter;
    private AbsListView mAbsListView;
    /**
     * Shared by the adapter and the click handler, and kept across calls, so each load clears it
     * before refilling.
     */
    private ArrayList<MyInfoCityItem> mAllCities = new ArrayList<>();

    /**
     * Nothing shown here changes it.
     */
    private int mCurCityStyle = CITY_LIST_STYLE_GRID;

    private Context mContext;
    private PopupWindow mPopWindow;
    private View mFatherView;
    private CityChangedEvent cityChangedEvent;


    /**
     * May stay null; changeCity checks before calling it.
     */
    public void setCityChangedEvent(CityChangedEvent cityChangedEvent) {
        this.cityChangedEvent = cityChangedEvent;
    }


    /**
     * fatherView is the anchor for showAsDropDown; pContext is cast to AbstractFragmentActivity
     * and to Activity later.
     */
    public MyInfoCityListWindow(Context pContext, View fatherView) {
        mContext = pContext;
        mFatherView = fatherView;
    }

    private void findViews(View pRootView) {
        if (pRootView != null) {
            mTxtTitle = (TextView) pRootView.findViewById(R.id.txtLeftTitle);
            mTxtTitle.setText("城市列表");
            mBtnBack = (ImageButton) pRootView.findViewById(R.id.btn_top_bar_left);
            hintView=(LinearLayout) pRootView.findViewById(R.id.loading_view);
        }
    }

    /**
     * Must run after mPopWindow, mBtnBack and mAbsListView are set, as it dereferences all three.
     */
    private void initEvents() {
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCityDialog();
            }
        });
        mAbsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes mAllCities directly, which holds because the adapter
                // wraps that same list.
                MyInfoCityItem cityItem = mAllCities.get(position);
                // The listener is notified before the popup is dismissed.
                changeCity(cityItem);
                closeCityDialog();
            }

        });
    }

    public void showCityListMenu() {
        LayoutInflater inflater = LayoutInflater.from(AppContext.getInstance().getApplicationContext());
        int layoutId = getLayoutId();
        if (layoutId != DEFAULT_ERROR_LAYOUT_ID) {
            View contentView = inflater.inflate(layoutId, null);
            if (contentView != null) {
                    // The display size becomes the popup size, overriding the WRAP_CONTENT passed
                    // to the constructor: a 1080x1920 display gives a 1080-wide, 1920-tall popup.
                    Point point = new Point();
                    final WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                    final Display display = manager.getDefaultDisplay();
                    display.getSize(point);
                    mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    mPopWindow.setOutsideTouchable(true);
                    mPopWindow.setFocusable(true);
                    // A non-null background is what lets outside touches and back presses dismiss
                    // a PopupWindow.
                    mPopWindow.setBackgroundDrawable(new BitmapDrawable());
                    mPopWindow.setAnimationStyle(R.style.myinfo_address_city_list_animation);
                    mPopWindow.setWidth(point.x);
                    mPopWindow.setHeight(point.y);
                    mPopWindow.update();
                    mPopWindow.showAsDropDown(mFatherView);

                    // The popup is already showing here; the list fills later, when the async
                    // callback runs.
                    mAbsListView = getAbsListView(contentView);
                    findViews(contentView);
                    initEvents();
                    loadCities();
                }
        }
    }

    private void loadCities() {
        ((AbstractFragmentActivity)mContext).doAsync(null, mContext, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                // Runs first, so the spinner shows in hintView while the background step runs.
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(mContext));
            }
        }, new Callable<ServiceQueryResp<MyInfoCityItem>, Object>() {
            @Override
            public ServiceQueryResp<MyInfoCityItem> call(Object... objects) throws Exception {
                return null;//不联网请求，城市列表在回调中直接填充
            }
        }, new Callback<ServiceQueryResp<MyInfoCityItem>>() {
            @Override
            public void onCallback(ServiceQueryResp<MyInfoCityItem> pCallbackValue) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                // Clearing first keeps a second showCityListMenu from duplicating the entry.
                mAllCities.clear();
                MyInfoCityItem cityItem = new MyInfoCityItem();
                cityItem.setAreaName("福州市");
                cityItem.setAreaCode(591);
                cityItem.setParentAreaId(0);
                cityItem.setAreaLevel(2);
                mAllCities.add(cityItem);

                // A new adapter per load, using the style's item layout; ArrayAdapter shows each
                // item's toString in that layout's TextView.
                mAdapter = new ArrayAdapter<MyInfoCityItem>(mContext, getAdapterLayoutId(), mAllCities);
                mAbsListView.setAdapter(mAdapter);
            }
        });
    }

    /**
     * With the default GRID style (1) this yields the grid container layout.
     */
    private int getLayoutId() {
        int layoutId = DEFAULT_ERROR_LAYOUT_ID;
        if (mCurCityStyle == CITY_LIST_STYLE_LIST) {
            layoutId = R.layout.myinfo_city_list;
        } else if (mCurCityStyle == CITY_LIST_STYLE_GRID) {
            layoutId = R.layout.myinfo_city_grid_list;
        }
        return layoutId;
    }

    private int getAdapterLayoutId() {
        int layoutId = DEFAULT_ERROR_LAYOUT_ID;
        if (mCurCityStyle == CITY_LIST_STYLE_LIST) {
            layoutId = R.layout.myinfo_city_list_item;
        } else if (mCurCityStyle == CITY_LIST_STYLE_GRID) {
            layoutId = R.layout.myinfo_city_grid_item;
        }
        return layoutId;
    }

    /**
     * Only non-LIST styles look up the view; with LIST this returns null.
     */
    private AbsListView getAbsListView(View pRootView) {
        AbsListView result = null;
        if (pRootView != null) {
            if (mCurCityStyle != CITY_LIST_STYLE_LIST) {
                result = (AbsListView) pRootView.findViewById(R.id.list_myinfo_all_city);
            }
        }
        return result;
    }

    /**
     * With no listener set the selection is dropped, though the popup still closes.
     */
    private void changeCity(MyInfoCityItem pCityItem) {
        if (cityChangedEvent != null) {
            cityChangedEvent.chityChange(pCityItem);
        }
    }

    private void closeCityDialog() {
        if (mPopWindow != null) {
            // Dismissal is skipped while the activity is finishing.
            if(!(((Activity) mContext).isFinishing()) ) {
                mPopWindow.dismiss();
            }
        }
    }

    /**
     * Implemented by callers to receive the chosen city.
     */
    public interface CityChangedEvent {
        void chityChange(MyInfoCityItem cityItem);
    }
}
