/*
 * Hosts the app's five bottom tabs in a fragment tab host and wires the shared plumbing around
 * them. onCreate registers with EventBus, subscribes to two BroadcastHelper channels (area and
 * delivery-address picks, which are re-posted as EventBus events) and starts a location request.
 * initViews runs after the layout is injected: it builds the tab indicators, starts the version
 * check and, for a logged-in user with a saved store id, fetches the cart and order badges.
 * Connectivity broadcasts re-run the version check, photo and crop results become a rotated,
 * compressed avatar file, and a second back press within two seconds exits.
 */
package com.mivevan.caiduoduo.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalvivia.android.weex.support.utils.BroadcastHelper;
import com.dalvivia.weex.plugin.photo.PhotoHelper;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.Location;
import com.mivevan.caiduoduo.eventbus.AddressSelectEvent;
import com.mivevan.caiduoduo.eventbus.ChoiceCityEvent;
import com.mivevan.caiduoduo.eventbus.LoginEvent;
import com.mivevan.caiduoduo.eventbus.LogoutEvent;
import com.mivevan.caiduoduo.eventbus.OrderActionEvent;
import com.mivevan.caiduoduo.eventbus.RestartEvent;
import com.mivevan.caiduoduo.eventbus.UserAvatarPhotoCrop;
import com.mivevan.caiduoduo.helper.CartHelper;
import com.mivevan.caiduoduo.helper.LocationHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.XGPushHelper;
import com.mivevan.caiduoduo.http.AsyncTaskWrap;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.upgrade.UpdateUtils;
import com.mivevan.caiduoduo.ui.fragment.AdvDialogFragment;
import com.mivevan.caiduoduo.ui.fragment.TabCartFragment_;
import com.mivevan.caiduoduo.ui.fragment.TabCategoryFragment_;
import com.mivevan.caiduoduo.ui.fragment.TabHomeContainer_;
import com.mivevan.caiduoduo.ui.fragment.TabMyFragment_;
import com.mivevan.caiduoduo.ui.fragment.TabOrderFragment_;
import com.mivevan.caiduoduo.ui.view.MyFragmentTabHost;
import com.mivevan.caiduoduo.util.CropHelper;
import com.mivevan.caiduoduo.util.DeviceUtil;
import com.mivevan.caiduoduo.util.NetworkCheckUtil;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.enums.OrderStatus;
import com.mivevan.jiannong.enums.PlatformType;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.cart.CartService;
import com.mivevan.jiannong.service.provide.cart.evt.MyCartEvt;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.GetConfigEvt;
import com.mivevan.jiannong.service.provide.system.info.AreaInfo;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderGroupEvt;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;
import com.taobao.weex.bridge.JSCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主tab容器
 */
@EActivity(R.layout.activity_main)
public class MainTabActivity extends FragmentActivity implements TabHost.OnTabChangeListener {
    /**
     * Log tag used when tracing photo and crop results in onActivityResult.
     */
    private static String TAG = MainTabActivity.class.getSimpleName();
    private UpdateUtils mUpdate = null;
    /**
     * Filled from the layout by the annotation processor before initViews runs; the badge setters
     * and onLogoutEvent read tab views through it.
     */
    @ViewById
    MyFragmentTabHost tabhost;
    @ViewById
    TabWidget tabs;
    // 定义数组来存放Fragment界面
    private Class fragmentArray[] = {TabHomeContainer_.class, TabCategoryFragment_.class,
            TabCartFragment_.class,
            TabOrderFragment_.class,
            TabMyFragment_.class};

    // 定义资源id数组
    private int mTabItemImgArray[] = {
            R.drawable.tab_home_icon, R.drawable.tab_category_icon,
            R.drawable.tab_cart_icon,
            R.drawable.tab_order_icon,
            R.drawable.tab_my_icon};
    /**
     * Parallel to fragmentArray, mTabItemImgArray and mTextviewArray: index i gives tab i its
     * fragment, icon, label and id. setCartBadge and setOrderBadge rely on cart being index 2 and
     * order being index 3.
     */
    private int mTabItemTextArray[] = {
            R.string.tab_main_home, R.string.tab_main_cate, R.string.tab_main_car, R.string.tab_main_order, R.string
            .tab_main_my};
    /**
     * Tab ids used as TabSpec tags and as view tags on each indicator's two badge views.
     */
    private String mTextviewArray[] = {"home", "cate", "cart", "order", "mime"};
    // 定义一个布局
    private View mTabItemViewArray[];

    /**
     * Taken from the launch intent and cleared by openMessageActivity, so the message screen opens
     * only once per launch.
     */
    private boolean isNotifyLauncher; // 是否由推送通知启动
    private boolean networkValid; // 当前网络是否有效
    /**
     * Set only after every tab has been added in initViews; onLoginEvent checks it so that badge
     * updates never run before the tab views exist.
     */
    private boolean hasInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the support library's saved-fragments entry keeps old tab fragments from being
        // restored, so initViews builds the tabs from scratch after a process restart.
        if (savedInstanceState != null) {
            // The saved fragment state is removed before super.onCreate runs with the bundle.
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);

        // Only the launch intent is read here; later intents arrive through onNewIntent.
        if (getIntent() != null) {
            isNotifyLauncher = getIntent().getBooleanExtra("isNotifyLauncher", false);
        }

        // 引导页;
        SharePersistentUtils.saveBoolean(this, "IS_FIRST", false);
        // Shows the guide pages when IS_FIRST reads true and the advertisement dialog otherwise;
        // the line above has just stored false under that key.
        if (SharePersistentUtils.getBoolean(this, "IS_FIRST", true)) {
            toGuide();
        } else {
            AdvDialogFragment.getInstance().show(this);
        }

        // Initial value; mNetworkEv updates it on each connectivity broadcast, so the version
        // check re-runs only when the network comes back after being lost.
        networkValid = NetworkCheckUtil.isNetworkConnected(this);

        // 注册推送
        XGPushHelper.getInstance().registerOrNo(this);
        // 注册EventBus
        EventBus.getDefault().register(this);

        // The receiver is kept in a field so that onDestroy can unregister this same instance
        // under the same two names.
        cityReceiver = getEventReceiver();
        // Both success callbacks, one-shot and keep-alive, pass the payload map to choiceArea, and
        // the second callback pair ignores its data. A payload that is not a HashMap makes the
        // cast throw inside the callback.
        BroadcastHelper.register(cityReceiver, "selected", "store", new JSCallback() {
            @Override
            public void invoke(Object data) {
                choiceArea((HashMap) data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                Log.e("=====", "" + data);
                choiceArea((HashMap) data);
            }
        }, new JSCallback() {
            @Override
            public void invoke(Object data) {
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
            }
        });

        //收货地址监听
        addressReceiver = getAddressReceiver();
        // Same pattern as the area channel: address picks from the receiver_info/address channel
        // go to choiceAddress.
        BroadcastHelper.register(addressReceiver, "receiver_info", "address", new JSCallback() {
            @Override
            public void invoke(Object data) {
                choiceAddress((HashMap) data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                Log.e("=====", "" + data);
                choiceAddress((HashMap) data);
            }
        }, new JSCallback() {
            @Override
            public void invoke(Object data) {
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
            }
        });

        // Both callbacks ignore the outcome, so this activity neither waits for nor reacts to the
        // location result.
        LocationHelper.getInstance().startLocation(MainTabActivity.this, false, new LocationHelper.OnBackListener() {
            @Override
            public void onFailed(int errorCode) {
                // do nothing
            }

            @Override
            public void onSuccess(Location _location) {
                // do nothing
            }
        });
    }

    @AfterViews
    void initViews() {
        // The indicator views must exist before the loop below reads mTabItemViewArray.
        initTabItemContent();
        // 实例化TabHost对象，得到TabHost
        tabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // Removes the separators between the tab indicators.
        tabhost.getTabWidget().setDividerDrawable(null);
        // 设置TabChangeListener
        tabhost.setOnTabChangedListener(this);

        // 得到fragment的个数
        for (int i = 0; i < mTabItemViewArray.length; i++) {
            // 给每个Tab按钮设置图标、文字和内容
            TabHost.TabSpec spec = tabhost.newTabSpec(mTextviewArray[i]).setIndicator(mTabItemViewArray[i]);
            // 将Tab按钮添加进Tab选项卡中
            tabhost.addTab(spec, fragmentArray[i], null);
        }
        // From here on, the tab views that the badge setters look up by index are in place.
        hasInit = true;
        // 检测版本并升级
        mUpdate = new UpdateUtils(this);
        // The update endpoint is derived from the API client's configured server address.
        mUpdate.setServerUrl(AppContext.getInstance().getApiClient().getConfig().getServerAddr() + "/AppService/checkAppVersion"); // 升级地址
        mUpdate.setApkDownloadName("jn_buyer.apk"); // 本地下载的apk文件名

        // Needs mUpdate configured above; mNetworkEv also checks mUpdate before re-running the
        // check.
        checkVersion();

        //如果是推送
        if (isNotifyLauncher) {
            // Handles a launch from a push notification by opening the message screen after the
            // tabs are set up.
            openMessageActivity();
        }

        // Refreshes the stored order_quota_enable setting on every creation.
        loadQuota();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mNetworkEv, filter);

        // A store id is saved by choiceArea; the empty default means no store has been chosen yet,
        // and then the badges are not fetched.
        String areaId = SharePersistentUtils.getString(this, "", "k_location_store_id", "");
        if (LoginHelper.getInstance().isLogin() && !Strings.isNullOrEmpty(areaId)) {
            getCartNum();
            getOrderBadge(OrderStatus.UNPAID);
        }
    }

    /**
     * Builds one indicator per fragment. Each one has a label, an icon, a notice image that
     * setOrderBadge uses as the order dot, and a count text that setCartBadge uses as the cart
     * number. Both badge views are tagged with the tab id.
     */
    private void initTabItemContent() {
        mTabItemViewArray = new View[fragmentArray.length];
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < mTabItemViewArray.length; i++) {
            // 为每一个Tab按钮设置图标、文字和内容
            View v = inflater.inflate(R.layout.main_tab_item, null);

            TextView tv = (TextView) v.findViewById(R.id.tab_text);
            ImageView iv_new = (ImageView) v.findViewById(R.id.iv_item_tab_home_notice);// 是否需要更新
            iv_new.setTag(mTextviewArray[i]);
            TextView tv_new = (TextView) v.findViewById(R.id.home_discover_num);//购物车数量
            tv_new.setTag(mTextviewArray[i]);
            tv.setText(getResources().getString(mTabItemTextArray[i])); // 设置文字
            ImageView iv = (ImageView) v.findViewById(R.id.tab_img);
            iv.setImageResource(mTabItemImgArray[i]);

            mTabItemViewArray[i] = v;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this one rather than the
        // launch intent.
        setIntent(intent);

        if (intent != null) {
            // The default of -1 means no tab switch. Any value of 0 or more selects that tab; for
            // example, 2 selects the cart tab.
            int selectPage = intent.getIntExtra("selectPage", -1);
            if (selectPage >= 0) {
                tabhost.setCurrentTab(selectPage);
            }
        }
    }

    /**
     * Accepts under "data" either an AreaInfo or a plain map with id and name, and saves them as
     * the store id and name. ChoiceCityEvent is posted in every case, including when nothing was
     * saved or parsing threw; the name is then empty.
     */
    private void choiceArea(HashMap map) {
        String selectArea = "";
        try {
            if (map != null && map.containsKey("data")) {
                if (map.get("data") instanceof AreaInfo) {
                    AreaInfo areaInfo = (AreaInfo) map.get("data");
                    // An AreaInfo without an id leaves the saved store untouched.
                    if (areaInfo.getId() != null) {
                        SharePersistentUtils.saveString(this, "k_location_store_id", areaInfo.getId());
                        selectArea = areaInfo.getName();
                        SharePersistentUtils.saveString(this, "k_location_store_name", selectArea);
                    }
                } else {
                    // A value that is not a map, or an id or name that is not a String, throws
                    // ClassCastException, which the catch below absorbs.
                    Map<String, Object> address = (Map<String, Object>) map.get("data");
                    if (address != null && address.containsKey("id")) {
                        SharePersistentUtils.saveString(this, "k_location_store_id", (String) address.get
                                ("id"));
                        selectArea = (String) address.get("name");
                        SharePersistentUtils.saveString(this, "k_location_store_name", selectArea);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("select city", "返回数据异常:" + e);
        }
        // 发布ChoiceCityEvent事件
        EventBus.getDefault().post(new ChoiceCityEvent(selectArea));
    }

    /**
     * Unlike choiceArea, this posts no event when "data" is missing or the conversion fails.
     */
    private void choiceAddress(HashMap map) {
        try {
            if (map != null && map.containsKey("data")) {
                if (map.get("data") instanceof MemberReceiveInfo) {
                    MemberReceiveInfo memberReceiveInfo = (MemberReceiveInfo) map.get("data");
                    EventBus.getDefault().post(new AddressSelectEvent(memberReceiveInfo));
                } else {
                    Map<String, Object> area = (Map<String, Object>) map.get("data");
                    //转换为 MemberReceiveInfo
                    Gson gson = new Gson();
                    // Round-trips the map through JSON so that its keys fill the MemberReceiveInfo
                    // fields of the same names; Gson drops keys that match no field.
                    String json = gson.toJson(area);
                    MemberReceiveInfo memberReceiveInfo = gson.fromJson(json, MemberReceiveInfo.class);
                    EventBus.getDefault().post(new AddressSelectEvent(memberReceiveInfo));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("select address", "返回数据异常:" + e);
        }
    }

    /**
     * 引导页;
     */
    private void toGuide() {
        // Builds a JSON array of four objects of the form {"drawable": resId}, which the guide
        // screen receives as a string under the extra "data".
        JsonArray images = new JsonArray();
        JsonObject p1 = new JsonObject();
        p1.addProperty("drawable", R.drawable.pdj_guide_1);
        images.add(p1);
        JsonObject p2 = new JsonObject();
        p2.addProperty("drawable", R.drawable.pdj_guide_2);
        images.add(p2);
        JsonObject p3 = new JsonObject();
        p3.addProperty("drawable", R.drawable.pdj_guide_3);
        images.add(p3);
        JsonObject p4 = new JsonObject();
        p4.addProperty("drawable", R.drawable.pdj_guide_4);
        images.add(p4);

        Intent intent = new Intent(MainTabActivity.this, GuideActivity_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("data", images.toString());
        startActivity(intent);

        // Stores false so that the IS_FIRST check in onCreate does not choose the guide again.
        SharePersistentUtils.saveBoolean(this, "IS_FIRST", false);
    }

    /**
     * 进入推送消息页;
     */
    private void openMessageActivity() {
        // Cleared before scheduling so that a repeat call from initViews cannot queue a second
        // launch.
        isNotifyLauncher = false;
        // The Handler is created on the main thread and runs the launch 200 ms later on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainTabActivity.this, MyInfoMsgActivity_.class);
                startActivity(intent);
            }
        }, 200);
    }

    @Override
    public void onTabChanged(String tabId) {
    }

    /**
     * True only during the two-second window after the first back press.
     */
    private boolean isExit;

    // 再按一次退出应用

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rv = false;
        // Back never reaches super.onKeyDown; exit() alone decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            rv = super.onKeyDown(keyCode, event);
        }
        return rv;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every launch through these overrides, including the guide and message screens, gets the
        // same slide-in transition.
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.jdpay_push_right_in, R.anim.jdpay_push_left_out);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.jdpay_push_right_in, R.anim.jdpay_push_left_out);
    }

    /**
     * Variant for callers that choose their own enter and exit animations.
     */
    public void startActivity(Intent intent, int enterAnim, int exitAnim) {
        super.startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * The first press sets isExit, shows a toast and schedules a message after 2000 ms that clears
     * the flag; a second press inside that window calls systemExit. For example, presses at 0 s
     * and 1.5 s exit, while presses at 0 s and 2.5 s only show the toast again.
     */
    private void exit() {
        Log.i("main", "isExit=" + isExit);
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit_disc), Toast.LENGTH_SHORT)
                    .show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            systemExit();
        }
    }

    /**
     * Any message it receives resets the back-press window; exit() sends the only one.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Sends a broadcast whose action is the package name plus ".ExitListenerReceiver", asks
     * ActivityManager to kill this package's background processes (restartPackage on SDK 7 and
     * below), calls LoginHelper's exit, and finishes the activity.
     */
    public void systemExit() {
        Log.d("android_version",
                "Product Model: " + Build.MODEL + "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE);

        Intent intent = new Intent(getPackageName() + ".ExitListenerReceiver");
        sendBroadcast(intent);
        if (Build.VERSION.SDK_INT > 7) {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            am.killBackgroundProcesses(getPackageName());
        } else {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            am.restartPackage(getPackageName());
        }

        LoginHelper.getInstance().exit();

        finish();
    }

    /**
     * Runs systemExit, schedules LaunchActivity_ through AlarmManager for 200 ms from now, then
     * ends the process, so the app comes back through its launch screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void restart(RestartEvent evt) {
        systemExit();
        Intent mStartActivity = new Intent(this, LaunchActivity_.class);
        // Fixed request code for the pending intent; with FLAG_CANCEL_CURRENT, an earlier pending
        // intent with the same code is replaced.
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 200, mPendingIntent);
        System.exit(0);
    }

    /**
     * Null until getEventReceiver and getAddressReceiver create them during onCreate; onDestroy
     * unregisters only the ones that are non-null.
     */
    private BroadcastHelper.BroadcastEventReceiver cityReceiver = null;
    private BroadcastHelper.BroadcastEventReceiver addressReceiver = null; // 地址

    /**
     * Releases the EventBus registration, both BroadcastHelper receivers and the connectivity
     * receiver registered in initViews.
     */
    @Override
    protected void onDestroy() {
        // 注销EventBus
        EventBus.getDefault().unregister(this);

        if (cityReceiver != null) {
            BroadcastHelper.unregister(cityReceiver, "selected", "store");
        }
        if (addressReceiver != null) {
            BroadcastHelper.unregister(addressReceiver, "receiver_info", "address");
        }
        unregisterReceiver(mNetworkEv);
        super.onDestroy();
    }

    /**
     * Set when a photo result starts a crop and read when the crop result arrives, linking the two
     * activity results.
     */
    Uri cropUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First step: a camera or gallery result is handed to the cropper.
        if (PhotoHelper.isPhotoRequestCode(requestCode)) {
            String errInfo = "获取图片异常，请重试";
            // Reset so that a failed or canceled pick cannot carry an earlier photo's rotation
            // into the next crop.
            rotationAngle = 0;
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // 相册、相机回调
                    File photo = PhotoHelper.parsePhotoResult(this, requestCode, resultCode, data);
                    Log.e(TAG, "Photo File:" + photo);
                    if (photo == null || !photo.exists()) {
                        ToastUtil.showMessage(errInfo);
                    } else {
                        // Read from the original photo's EXIF data before cropping and kept in the
                        // field for the crop step.
                        rotationAngle = getExifRotation(photo);
                        Log.e(TAG, "Photo rotation:" + rotationAngle);

                        cropUri = CropHelper.buildCropUri(System.currentTimeMillis());
                        Uri sourceUri = Uri.fromFile(photo);

                        // 裁剪比例及输出尺寸
                        float w = 100, h = 100;
                        // 100 by 100 reduces to a 1:1 square ratio, and the cropped output is 200
                        // by 200 pixels.
                        int rw = 200, rh = 200;

                        PhotoHelper.uCrop(this, sourceUri, cropUri, w, h, rw, rh, null);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    // 用户取消拍照、从相册选取照片，不需要提醒
                    break;
                default:
                    ToastUtil.showMessage(errInfo);
                    break;
            }
        } else if (PhotoHelper.isCropRequestCode(requestCode)) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    try {
                        // Decodes the crop output, applies the saved EXIF rotation, and re-encodes
                        // it as JPEG at quality 70 into a new file named from the current time,
                        // deleting any file already at that path. The cached crop is then cleared
                        // and UserAvatarPhotoCrop carries the new file.
                        File cf = new File(new URI(cropUri.toString()));
                        if (cropUri != null && cf.exists()) {
                            File ccf = new File(new URI(CropHelper.buildCropUri(System.currentTimeMillis())
                                    .toString()));
                            if (ccf.exists()) {
                                ccf.delete();
                            }

                            Bitmap bitmap = BitmapFactory.decodeFile(cf.getAbsolutePath());
                            // For example, EXIF ROTATE_90 gives 90, and the bitmap is turned 90
                            // degrees clockwise.
                            if (rotationAngle != 0) {
                                bitmap = rotateImage(bitmap, rotationAngle);
                            }

                            //压缩图片并清空缓存
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(ccf));
                            // The finally block closes the stream even if compression throws; the
                            // outer catch then shows the crop error toast.
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                                bos.flush();
                            } finally {
                                bos.close();
                            }
                            CropHelper.clearCachedCropFile(cropUri);

                            // 发布裁剪成功事件
                            EventBus.getDefault().post(new UserAvatarPhotoCrop(ccf));
                        } else {
                            ToastUtil.showMessage("裁剪图片异常");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showMessage("裁剪图片异常");
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    // 用户取消裁剪照片，不需要提醒
                    break;
                default:
                    ToastUtil.showMessage("图片加载异常");
                    break;
            }
        }
    }

    /**
     * Maps the EXIF orientation to clockwise degrees: 90, 180 or 270. Flipped, transposed and
     * undefined orientations, read errors and a null file all give 0.
     */
    public static int getExifRotation(File imageFile) {
        if (imageFile == null) return 0;
        try {
            // Read EXIF data for the photo
            ExifInterface ei = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case android.media.ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case android.media.ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case android.media.ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    break;
            }
        } catch (IOException e) {
            Log.e("Error getting Exif data", "", e);
        }
        return 0;
    }

    private int rotationAngle = 0;

    /**
     * Returns a new bitmap whose bounds follow the rotation; for example, a 400x300 image rotated
     * 90 becomes 300x400. Filtering is off.
     */
    public static Bitmap rotateImage(Bitmap img, int rotate) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);

        int width = img.getWidth();
        int height = img.getHeight();

        return Bitmap.createBitmap(img, 0, 0, width, height, matrix, false);
    }

    /**
     * Fetches the order_quota_enable config in the background. Only a successful, non-empty
     * response overwrites the stored value; otherwise the previous value stays.
     */
    private void loadQuota() {
        AsyncTaskWrap.doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
            }
        }, new Callable<ServiceResp<String>, Object>() {
            @Override
            public ServiceResp<String> call(Object... params) throws Exception {
                GetConfigEvt request = new GetConfigEvt();
                request.setName("order_quota_enable");
                return AppContext.getInstance().getApiClient().getService(SystemService.class).getConfig
                        (request);

            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<String>>() {
            @Override
            public void onCallback(ServiceResp<String> resp) {
                if (resp != null && resp.isSuccess() && !Strings.isNullOrEmpty(resp.getData())) {
                    SharePersistentUtils.saveString(MainTabActivity.this, "order_quota_enable", resp.getData());
                }
            }
        });
    }


    /**
     * 获取购物车数量
     */
    private void getCartNum() {
        // The badge shows the number of store entries in the cart list, not the number of items;
        // for example, two stores give 2. Failure or an empty list hides the badge.
        AsyncTaskWrap.doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceResp<List<StoreCartInfo>>, Object>() {
            @Override
            public ServiceResp<List<StoreCartInfo>> call(Object... params) throws Exception {
                MyCartEvt request = new MyCartEvt();
                if (LoginHelper.getInstance().isLogin()) {
                    request.setBuyerId(LoginHelper.getInstance().getLoginUser().getId());
                }
                // The device identifier is sent in the cookies field on every call; the buyer id
                // is added only when logged in.
                request.setCookies(DeviceUtil.imei(MainTabActivity.this));
                return AppContext.getInstance().getApiClient().getService(CartService.class).myCart(request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<List<StoreCartInfo>>>() {
            @Override
            public void onCallback(ServiceResp<List<StoreCartInfo>> response) {
                if (response == null || !response.isSuccess() || response.getData() == null || response
                        .getData().size() == 0) {
                    setCartBadge(0);
                } else {
                    setCartBadge(response.getData().size());
                }
            }
        });
    }

    /**
     * 设置购物车数量
     *
     * @param num
     */
    public void setCartBadge(int num) {
        // Returns early when the tab has not been built yet.
        View view = tabhost.getTabWidget().getChildTabViewAt(2); // 0, 1, 2和getLayoutInflater（）中TabSpec的顺序保持一一对应
        if (view == null)
            return;
        TextView badgeView = (TextView) view.findViewById(R.id.home_discover_num);
        // INVISIBLE hides the count but keeps its layout space.
        if (num <= 0)
            badgeView.setVisibility(View.INVISIBLE);
        else {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText("" + num);
        }
    }


    /**
     * 获取订单数量
     */
    public void getOrderBadge(final OrderStatus orderStatus) {
        // Walks UNPAID, then UNPACKED, then SHIPPED, stopping at the first status with a positive
        // total. For example, 0 unpaid and 3 unpacked shows the dot without querying SHIPPED. If
        // all three are zero, setOrderBadge is never called and the dot keeps its state.
        AsyncTaskWrap.doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceQueryResp<PaymentOrderInfo>, Object>() {
            @Override
            public ServiceQueryResp<PaymentOrderInfo> call(Object... params) throws Exception {
                QueryOrderGroupEvt request = new QueryOrderGroupEvt();
                request.setQuerySize(10);
                request.setQueryType(QueryType.QUERY_NUM);
                // Reads the logged-in user's id; initViews and onLoginEvent check login before
                // starting the chain.
                request.setMemberId(LoginHelper.getInstance().getLoginUser().getId());
                request.setOrderStatus(orderStatus);
                return AppContext.getInstance().getApiClient().getService(TradeService.class).queryOrderGroup
                        (request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceQueryResp<PaymentOrderInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<PaymentOrderInfo> response) {
                if (response == null || !response.isSuccess() || response.getData() == null || response.getData
                        ().getTotal().intValue() <= 0) {
                    //依次查询下一状态的订单数量
                    if (orderStatus == OrderStatus.UNPAID) {
                        getOrderBadge(OrderStatus.UNPACKED);
                    } else if (orderStatus == OrderStatus.UNPACKED) {
                        getOrderBadge(OrderStatus.SHIPPED);
                    }
                } else {
                    // The total is unboxed into setOrderBadge, and the order tab shows only a dot,
                    // not the number.
                    setOrderBadge(response.getData().getTotal());
                }
            }
        });
    }

    /**
     * 设置订单数量
     *
     * @param num
     */
    public void setOrderBadge(int num) {
        // The order tab shows a dot with no count; GONE removes it from layout, unlike the
        // INVISIBLE used in onLogoutEvent.
        View view = tabhost.getTabWidget().getChildTabViewAt(3); // 0, 1, 2和getLayoutInflater（）中TabSpec的顺序保持一一对应
        if (view == null)
            return;
        ImageView badgeView = (ImageView) view.findViewById(R.id.iv_item_tab_home_notice);
        badgeView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Badges refresh only for a successful login with member info, after the tabs exist and once a
     * store id has been saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent evt) {
        if (evt.isSucc) {
            String areaId = SharePersistentUtils.getString(this, "", "k_location_store_id", "");
            if (evt.memberInfo != null && hasInit && !Strings.isNullOrEmpty(areaId)) {
                getCartNum();
                getOrderBadge(OrderStatus.UNPAID);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // If LoginHelper already reports logged out, the cart request carries only the device
        // identifier.
        getCartNum();
        View view = tabhost.getTabWidget().getChildTabViewAt(3); // 0, 1, 2和getLayoutInflater（）中TabSpec的顺序保持一一对应
        if (view == null)
            return;
        view.findViewById(R.id.iv_item_tab_home_notice).setVisibility(View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderAct(OrderActionEvent event) {
        // After a successful order action, the dot is hidden and the UNPAID-first chain runs again
        // to decide whether it returns.
        if (event.processState == CartHelper.ProcessState.SUCCESS) {
            setOrderBadge(0);
            getOrderBadge(OrderStatus.UNPAID);
        }
    }

    private void checkVersion() {
        // Builds a query such as "currVersionCode=12&platCode=" followed by the ANDROID ordinal
        // for versionCode 12. If the package lookup fails, an empty query is sent.
        StringBuffer sb = new StringBuffer();
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            sb.append("currVersionCode=").append(packageInfo.versionCode);
            sb.append("&platCode=").append(PlatformType.ANDROID.ordinal());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainTabActivity.this);
        // Resets the show_no_upgrade_dialog preference to false before every check, including the
        // ones that mNetworkEv triggers.
        prefs.edit().putBoolean("show_no_upgrade_dialog", false).commit();
        mUpdate.checkVersion(sb.toString());
    }

    /**
     * Re-runs the version check only on an offline-to-online change. For example, the sequence
     * connected, lost, connected triggers it on the third broadcast, while repeated connected
     * broadcasts do not.
     */
    BroadcastReceiver mNetworkEv = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    boolean isConnection = NetworkCheckUtil.isNetworkConnected(MainTabActivity.this);
                    if (isConnection && !networkValid && mUpdate != null) {
                        checkVersion();
                    }
                    networkValid = isConnection;
                }
            }
        }
    };

    /**
     * Lazily creates the receiver once and returns the same instance on later calls; the address
     * getter below follows the same rule.
     */
    synchronized BroadcastHelper.BroadcastEventReceiver getEventReceiver() {
        if (cityReceiver == null) {
            cityReceiver = BroadcastHelper.newBroadcastReceiver();
        }
        return cityReceiver;
    }

    synchronized BroadcastHelper.BroadcastEventReceiver getAddressReceiver() {
        if (addressReceiver == null) {
            addressReceiver = BroadcastHelper.newBroadcastReceiver();
        }
        return addressReceiver;
    }
}
