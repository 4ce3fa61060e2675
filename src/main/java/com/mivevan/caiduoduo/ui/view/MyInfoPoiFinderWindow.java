/*
 * Runs a full-screen popup for choosing a place: typed keywords trigger a delayed city-scoped
 * point-of-interest search through the Baidu map SDK, results fill a list backed by mAllPois, and
 * tapping a row reports that item to the registered listener and closes the popup. registListener
 * must run before showPoiWindow, because showing the popup reads the context, the anchor view and
 * the city name it stored. While the input is empty, the list shows saved search history loaded on
 * a worker thread and handed back through mHandler. The city label comes from the name passed in,
 * the helper's selected city, a location lookup, or the city list window.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.Location;
import com.mivevan.caiduoduo.bean.MyInfoCityItem;
import com.mivevan.caiduoduo.bean.MyInfoPoiItem;
import com.mivevan.caiduoduo.helper.LocationHelper;
import com.mivevan.caiduoduo.helper.MyInfoHelper;
import com.mivevan.caiduoduo.helper.PoiSearchHelper;
import com.mivevan.caiduoduo.ui.adapter.MyInfoPoiAdapter;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class MyInfoPoiFinderWindow implements View.OnClickListener {

    private static final String ALERT_GPS_NOT_ACTIVITED = "未找到GPS信息，请手动定位地址";
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_SUPPORT = 2;
    private static final int STATUS_NO_SUPPORT = 3;
    private static final int STATUS_LOAD_FAILED = 4;
    private static final int BASE_LENGTH_CITY_NAME = 4;


    private ListView mListView;
    private MyInfoPoiAdapter mAutoTxtAdapter;
    private List<MyInfoPoiItem> mAllPois = new ArrayList<>();
    private TextView mTxtTopTitle;
    private ImageButton mBtnBack;
    private EditText mEditCurrentPoi;
    private IPoiGetEventListener mListener;
    private Context mContext;
    private PopupWindow mPopWindow;
    private TextView mTxtCurCity;
    private TextView mTxtCancel;
    private ImageButton mBtnDeleteContent;
    private String mKeyWords;
    private View mLayoutTitleHistory;
    /**
     * Static, so the last city set by any instance is shared by all instances and survives between
     * showings of the popup.
     */
    private static String mCurCityName;
    private MyInfoCityListWindow mCityListView;
    private View mFatherView;
    private View mFooterView;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this object. The STATUS_LOADING message shows the history header only when the list has
     * rows.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_LOADING:
                    if (mAllPois != null && mAllPois.size() > 0) {
                        showSearchHistory(true);
                    }

                    break;
                default:
                    break;
            }
        }
    };


    /***
     * 注册查找工具
     *
     * @param listener 查找后监听
     * @param cityName 城市名称
     */
    public void registListener(Context context, IPoiGetEventListener listener, String cityName,  View fatherView) {
        this.mContext = context;
        this.mCurCityName = cityName;
        this.mListener = listener;
        this.mFatherView = fatherView;
    }

    /**
     * Puts an up or down arrow drawable to the right of the text with 5 px padding; a null view is
     * ignored.
     */
    private void setTriangle(TextView txt, boolean isUp) {
        if (txt != null) {
            if (isUp) {
                txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.myinfo_address_triangle_up, 0);
            } else {
                txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.myinfo_address_triangle_down, 0);
            }
            txt.setCompoundDrawablePadding(5);

        }
    }

    /**
     * Each run destroys the previous search object and makes a new one, so only the newest request
     * has a live result listener. The city is read from the label's current text and the keyword
     * from the input box, and at most 20 results are requested per page.
     */
    Runnable searchPoiRunnable = new Runnable() {
        @Override
        public void run() {
            if (poiS != null){
                    poiS.destroy();
                }

            poiS = PoiSearch.newInstance();
            poiS.setOnGetPoiSearchResultListener(new MyPoiSearch());

            //构造请求参数
            PoiCitySearchOption option = new PoiCitySearchOption();
            option.city(mTxtCurCity.getText().toString());  //必填
            option.keyword(mEditCurrentPoi.getText().toString());  //必填
            option.pageCapacity(20);
            poiS.searchInCity(option);
        }
    };

    /**
     * Debounces typing: pending runs are removed before a new one is posted 200 ms out. Typing
     * three characters 50 ms apart leaves one search, 200 ms after the last key.
     */
    private void getPoisByKeyWord() {

        mHandler.removeCallbacks(searchPoiRunnable);
        mHandler.postDelayed(searchPoiRunnable, 200);
        showSearchHistory(false);

    }

    private PoiSearch poiS;


    /**
     * Receives search results on the listener set in searchPoiRunnable; only the plain result
     * callback does any work.
     */
    class MyPoiSearch implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // The list is cleared before checking the result, so a null or empty result leaves an
            // empty list rather than stale rows.
            mAllPois.clear();
            if(poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0){
                for(PoiInfo info : poiResult.getAllPoi()){
                    MyInfoPoiItem poiItem = new MyInfoPoiItem();
                    poiItem.setTitle(info.name);
                    poiItem.setAddress(info.address);
                    poiItem.setCity(info.city);
                    poiItem.setDistrict(info.name);
                    Location location = new Location();
                    location.lat = info.location.latitude;
                    location.lng = info.location.longitude;
                    poiItem.setLocation(location);
                    mAllPois.add(poiItem);
                }
            }
            // The adapter wraps mAllPois itself, so this refresh is what makes the new rows
            // appear.
            mAutoTxtAdapter.notifyDataSetChanged();

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // When the text becomes empty, any pending search is cancelled and history is reloaded
        // instead; any other text hides the history header.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (Strings.isNullOrEmpty(mEditCurrentPoi.getText().toString())) {
                mHandler.removeCallbacks(searchPoiRunnable);
                loadPoiSearchHistory();
            } else {
                mLayoutTitleHistory.setVisibility(View.GONE);
            }
        }

        // Only non-empty text starts a search, so clearing the box never queries the SDK.
        public void afterTextChanged(Editable s) {
            if (!Strings.isNullOrEmpty(s.toString())) {

                getPoisByKeyWord();
            }

        }

    };

    /**
     * Callback contract for the caller; onPoiItemClicked receives the chosen row just before the
     * popup closes.
     */
    public interface IPoiGetEventListener {

        /***
         * 反馈用户所选poi
         *
         * @param curEatAroundPoi
         */
        public void onPoiItemClicked(MyInfoPoiItem curEatAroundPoi);

        public void onNoPoiGot();

        public void onGetPoiResult(List<MyInfoPoiItem> poiItems);


    }

    private void setCityName(String text) {
        if (mTxtCurCity != null) {

            mTxtCurCity.setText(text);

        }
    }

    public void onDestroy() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    /**
     * The stored keywords are written into the input box during setup, which fires the text
     * watcher and so starts a search.
     */
    public void showPoiWindow(String keywords) {

        this.mKeyWords = keywords;
        showPoiWindow();

    }

    /**
     * Sizes the popup to the full display, then wires views. findViews must precede initEvents and
     * initViews, since both use the fields it fills, and initViews sets the keywords last so the
     * watcher registered in initEvents sees the change.
     */
    public void showPoiWindow() {

        Point resolution = new Point();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        display.getSize(resolution);

        View view = LayoutInflater.from(mContext).inflate(R.layout.myinfo_poi_finder_home, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setAnimationStyle(R.style.popwin_anim);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        // A background drawable is set so the outside-touch and focus settings take effect on the
        // popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setWidth(resolution.x);
        mPopWindow.setHeight(resolution.y);
        // Resizes the popup when the soft keyboard opens, keeping the result list visible above
        // it.
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.update();

        // Casting requires mContext to be a FragmentActivity; the popup is shown only when an
        // anchor exists and the activity is not finishing.
        if (mFatherView != null && !((FragmentActivity) mContext).isFinishing()) {
            mPopWindow.showAsDropDown(mFatherView);
        }

        findViews(view);
        initEvents();
        initViews(view);

    }

    private void initTopBar(View view) {
        if (view != null) {
            mTxtTopTitle.setText("选择收货地址");
        }
    }

    /**
     * The cursor is moved to the end of the inserted text: keywords of length 5 put it at index 5.
     */
    private void initViewWithKeyWords() {
        if (!TextUtils.isEmpty(mKeyWords)) {
            if (mEditCurrentPoi != null) {
                mEditCurrentPoi.setText(mKeyWords);
                mEditCurrentPoi.setSelection(mKeyWords.length());
            }
        }
    }

    /**
     * 定位城市
     */

    private void getCurrentCity() {
        // A city already chosen in MyInfoHelper wins over a location lookup.
        if (MyInfoHelper.getSelectedCity() != null) {
            mCurCityName = MyInfoHelper.getSelectedCity().toString();
            setCityName(mCurCityName);
            setStatus(STATUS_SUPPORT);
        } else {

            setStatus(STATUS_LOADING);
            // On failure only a toast is shown and the city label is left as it was.
            LocationHelper.getInstance().startLocation(mContext,false, new LocationHelper.OnBackListener() {

				@Override
				public void onFailed(int errorCode) {
					ToastUtil.showMessage("定位城市失败");
				}

				@Override
				public void onSuccess(Location location) {
					// The static name is updated at once, but the label change is posted to the UI
					// thread, since this callback may arrive on another thread.
					mCurCityName = location.city;
                    ((FragmentActivity)mContext).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            setCityName(mCurCityName);
                        }
                    });
				}
			});

        }
    }

    private void setStatus(int status) {
    }

    private void findViews(View view) {

        if (view != null) {
            mEditCurrentPoi = (EditText) view.findViewById(R.id.autotxt_myinfo_ea_poi);
            mEditCurrentPoi.setFocusable(true);
            mEditCurrentPoi.requestFocus();
            mTxtTopTitle = (TextView) view.findViewById(R.id.txtLeftTitle);
            mBtnBack = (ImageButton) view.findViewById(R.id.btn_top_bar_left);
            mListView = (ListView) view.findViewById(R.id.list_myinfo_all_poi);
            mTxtCancel = (TextView) view.findViewById(R.id.txt_cancel);
            mBtnDeleteContent = (ImageButton) view.findViewById(R.id.btn_delete_content);
            mLayoutTitleHistory = view.findViewById(R.id.layout_title_history);
            mTxtCurCity = (TextView) view.findViewById(R.id.txt_myinfo_current_city);

            // The adapter holds mAllPois itself, so every change to that list must happen on the
            // UI thread and be followed by notifyDataSetChanged.
            mAutoTxtAdapter = new MyInfoPoiAdapter(mContext, R.layout.myinfo_spinner_list_item, mAllPois);
            mListView.setAdapter(mAutoTxtAdapter);
        }


    }

    private void initEvents() {
        mEditCurrentPoi.addTextChangedListener(mTextWatcher);
        mBtnBack.setOnClickListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Row positions index mAllPois directly; if no listener is registered the tap does
                // nothing and the popup stays open.
                MyInfoPoiItem item = mAllPois.get(position);

                if (mListener != null && item != null) {

                    mListener.onPoiItemClicked(item);
                    dismissWindow();

                }

            }

        });

        mTxtCancel.setOnClickListener(this);
        mBtnDeleteContent.setOnClickListener(this);
        mTxtCurCity.setOnClickListener(this);

    }

    /**
     * Pads names shorter than BASE_LENGTH_CITY_NAME with spaces at 14 sp: a two-character name
     * gets two spaces. A name of exactly four characters is set unpadded at 14 sp; longer names
     * are set unchanged with text size 0.
     */
    public void formatCityName(TextView txt, String outText) {
        if (!TextUtils.isEmpty(outText) && txt != null) {
            int len = outText.length();

            if (len < BASE_LENGTH_CITY_NAME) {//给字符串后面加空格
                int remainLength = BASE_LENGTH_CITY_NAME - len;
                txt.setTextSize(14);
                StringBuffer buffer = new StringBuffer();

                for (int i = 0; i < remainLength; i++) {
                    buffer.append(" ");
                }

                txt.setText(outText + buffer.toString());

            } else if (len == BASE_LENGTH_CITY_NAME) {
                txt.setTextSize(14);
                txt.setText(outText);

            } else if (len > BASE_LENGTH_CITY_NAME && len < (BASE_LENGTH_CITY_NAME + 2)) {
                txt.setTextSize(0);
                txt.setText(outText);
            } else {//修改字体大小
                txt.setTextSize(0);
                txt.setText(outText);
            }
        }
    }

    private void onCityNameClick() {
        // Opens the city list only when SubmitTools.canSubmit() returns true.
        if (SubmitTools.canSubmit()) {
            showCityListMenu();
        }
    }

    private void showCityListMenu() {
        if (mCityListView != null) {
            mCityListView.showCityListMenu();
        }
    }

    /**
     * A new city window is built on each showPoiWindow call, anchored to the same view as this
     * popup.
     */
    private void initCityListView() {
        mCityListView = new MyInfoCityListWindow(mContext, mFatherView);
        mCityListView.setCityChangedEvent(new MyInfoCityListWindow.CityChangedEvent() {
            @Override
            public void chityChange(MyInfoCityItem item) {
                // Choosing a city drops old results and updates the label before clearing the
                // input; clearing fires the watcher, which cancels any pending search and reloads
                // history.
                mAllPois.clear();
                mAutoTxtAdapter.notifyDataSetChanged();
                mCurCityName=item.getAreaName();
                setCityName(mCurCityName);

                mEditCurrentPoi.setText("");

            }
        });
    }

    private void initViews(View view) {
        if (view != null) {

            initTopBar(view);
            initCityListView();

            // An empty static name falls back to getCurrentCity; otherwise the stored name is
            // shown directly.
            if (Strings.isNullOrEmpty(mCurCityName)) {
                getCurrentCity();
            } else {
                setCityName(mCurCityName);
            }

            // The keyboard is requested 100 ms later, after the popup has had a chance to lay out.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ToolsUtils.showSoftKeyboard(mContext, mEditCurrentPoi, true);
                }
            }, 100);
            loadPoiSearchHistory();
            initViewWithKeyWords();
        }
    }

    private void loadPoiSearchHistory() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // Runs on a new thread on every call, including each time the input becomes empty.
                // The list and adapter are updated back on the handler's thread.
                final List<MyInfoPoiItem> history = new ArrayList<>(PoiSearchHelper.getInstance().getPoiSearchList());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAllPois.clear();
                        mAllPois.addAll(history);
                        mAutoTxtAdapter.notifyDataSetChanged();
                    }
                });

                // Sent after the list update was posted to the same handler, so the queue runs the
                // update first and the header check sees the fresh history.
                mHandler.sendEmptyMessage(STATUS_LOADING);

            }
        });

        thread.start();

    }

    /**
     * True shows the history header and false hides it; callers toggle it as the list switches
     * between history and search results.
     */
    private void showSearchHistory(boolean b) {
        mLayoutTitleHistory.setVisibility(b ? View.VISIBLE : View.GONE);

    }

    /**
     * Focus is cleared before the keyboard is hidden; false is the same flag that was true when
     * the keyboard was shown.
     */
    private void closeInputMethod() {
        if (mEditCurrentPoi != null) {
            mEditCurrentPoi.clearFocus();
        }
        ToolsUtils.showSoftKeyboard(mContext, mTxtCancel, false);
    }

    public void dismissWindow() {
        // Cancelling the pending search and destroying the search object stops a late result from
        // touching the list after the popup closes.
        mHandler.removeCallbacks(searchPoiRunnable);
        closeInputMethod();
        if (mPopWindow != null) {
            if (poiS != null){
                poiS.destroy();
            }
            // The dismiss listener is replaced with an empty one just before dismissing.
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                }
            });
            mPopWindow.dismiss();
        }

    }

    private void onCancelBtnClick() {
        dismissWindow();
    }

    private void onDeleteContentClick() {

        // Setting empty text already fires the watcher's history load; the explicit clear and load
        // below also cover input that was already empty.
        if (mEditCurrentPoi != null && !TextUtils.isEmpty(mEditCurrentPoi.getText())) {
            mEditCurrentPoi.setText("");
        }

        if (mAllPois != null) {
            mAllPois.clear();
        }
        if (mAutoTxtAdapter != null) {

            mAutoTxtAdapter.notifyDataSetChanged();
        }

        loadPoiSearchHistory();
    }

    private void removeFooter() {
        if (mListView != null && mFooterView != null) {

            mListView.removeFooterView(mFooterView);

        }


    }

    /**
     * Removes any earlier footer first so at most one is attached; it is added as not selectable,
     * so taps on it never reach the item listener.
     */
    private void addFooter() {

        removeFooter();
        View footView = getListFooter();
        if (mListView != null && footView != null) {

            mListView.addFooterView(footView, null, false);

        }


    }

    /**
     * Inflates a fresh footer on every call and records it in mFooterView so removeFooter can
     * detach it later; a null context yields null.
     */
    private View getListFooter() {
        View view = null;
        if (mContext != null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.btn_clear_search_history_layout,null );

        }

        if (view != null) {

            TextView delView = (TextView) view.findViewById(R.id.txtDelete);

            delView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });

        }

        mFooterView = view;

        return view;
    }

    @Override
    public void onClick(View view) {
        // Cancel and the top-bar back button both close the popup the same way.
        switch (view.getId()) {

            case R.id.txt_cancel://取消按钮
            case R.id.btn_top_bar_left:
                onCancelBtnClick();

                break;

            case R.id.btn_delete_content://删除表面按钮
                onDeleteContentClick();
                break;
            case R.id.txt_myinfo_current_city:
                onCityNameClick();
                break;
            default:
                break;
        }

    }


}
