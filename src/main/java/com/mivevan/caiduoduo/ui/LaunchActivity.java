/*
 * Shows a full-screen splash screen and then opens the main tab screen. On view setup it shows a
 * locally stored launch image, or starts a download from a saved URL, and starts auto-login in the
 * background. On first launch it only schedules the timed exit; on later launches it first fetches
 * a launch image URL and advert data on a background thread. The handler field is both a liveness
 * flag and a run-once flag: delayed runnables stop once it is null, and toMainActivity nulls it so
 * only its first call starts the next screen. Advert data is cached with Reservoir and its image
 * is stored in the advert directory; a missing or disabled advert clears both.
 */
package com.mivevan.caiduoduo.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirDeleteCallback;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.DownLoadHelper;
import com.mivevan.caiduoduo.ui.view.RoundProgressbarWithProgress;
import com.mivevan.caiduoduo.util.AppConfig;
import com.mivevan.caiduoduo.util.FileAccessor;
import com.mivevan.caiduoduo.util.NetworkCheckUtil;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.PlatformType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.app.AppService;
import com.mivevan.jiannong.service.provide.infoprovide.InfoProvideService;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryAdvPositionEvt;
import com.mivevan.jiannong.service.provide.infoprovide.info.AdvPositionInfo;
import com.mivevan.jiannong.service.provide.system.evt.LaunchImageEvt;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_splash)
public class LaunchActivity extends Activity {

    private final String TAG = LaunchActivity.class.getSimpleName();

    /*通用启动图本地路径的存储键*/
    public static final String LAUNCH_IMG = "LAUNCH_IMG";
    /**
     * Preference key for the first-launch flag, read with a default of true; while it reads true,
     * the advert and launch-image requests are skipped.
     */
    public static final String IS_FIRST = "IS_FIRST";
    @ViewById
    ImageView ivSplash;
    @ViewById
    ViewPager viewPager;
    @ViewById
    CirclePageIndicator indicator;
    @ViewById
    RoundProgressbarWithProgress roundProgress;
    @ViewById
    LinearLayout loading_view;
    @ViewById
    TextView tvSkip;

    private boolean networkConnected;
    /**
     * Set at the end of loadLaunchImg so that initView does its setup at most once per instance.
     */
    private boolean isInit;
    /**
     * Set when the start came from a push click, and passed to the main screen as an intent extra.
     */
    private boolean isNotifyLauncher = false;
    private XGPushClickedResult pushMsg;
    /**
     * Created in initView and set to null by toMainActivity and onDestroy, which stops every
     * pending runnable and blocks a second navigation.
     */
    private Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // If this activity is not the root of its task, another activity already sits below it, so
        // the splash closes instead of running a second start-up flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A non-null result marks a start from a clicked push notification.
        pushMsg = XGPushManager.onActivityStarted(this);
        if (null != pushMsg) {
            isNotifyLauncher = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        XGPushManager.onActivityStoped(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back closes the splash without opening the main screen; returning false leaves the event
        // unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //=============友盟 统计开启/停止=========
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this, "pub_start");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler before super lets queued runnables see null and stop, so nothing
        // navigates after destruction.
        handler = null;
        super.onDestroy();
    }

    @AfterViews
    public void initView() {
        handler = new Handler();
        if (!isInit) {
            loading_view.setVisibility(View.VISIBLE);
            loadLaunchImg();
            // Read later by the autoPlay runnable, which runs on the UI thread after its 2000 ms
            // delay, so setting it after loadLaunchImg has scheduled autoPlay is still in time.
            networkConnected = NetworkCheckUtil.isNetworkConnected(this);
            if (!networkConnected) {
                Toast.makeText(LaunchActivity.this, "网络不给力哦！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    ImageView newImageView() {
        ImageView imageView = new ImageView(LaunchActivity.this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @UiThread
    void showViewPager(final String... urls) {
        if (urls != null) {
            viewPager.setVisibility(View.VISIBLE);
            // With more than two images, two pages on each side stay alive instead of the default
            // one.
            if (urls.length > 2) {
                viewPager.setOffscreenPageLimit(2);
            }
            // Caches one ImageView per position so a page rebuilt after destroyItem reuses its
            // view; Glide reloads the image each time, and the ALL disk strategy keeps repeat
            // loads local.
            final View[] views = new View[urls.length];
            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return urls.length;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View view = views[position];
                    if (view == null) {
                        view = newImageView();
                        views[position] = view;
                    }

                    container.addView(view);
                    Glide.with(container.getContext()).load(urls[position]).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) view);
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Detaches the view but keeps it in the array for reuse.
                    container.removeView(views[position]);
                }

                @Override
                public boolean isViewFromObject(View view, Object o) {
                    // instantiateItem returns the view itself as the page key, so an identity
                    // check is enough.
                    return view == o;
                }
            });
            indicator.setViewPager(viewPager);
            loadAd();
        }
    }

    @Background
    void tryAutoLogin() {
        // Runs off the UI thread; the splash does not wait for its result.
        AppContext.tryAutoLogin();
    }

    @Click(R.id.tv_skip)
    void skip() {
        toMainActivity();
    }

    @UiThread
    void toMainActivity() {
        // Nulling the handler first turns later calls from the skip buttons, the autoPlay loop or
        // the countdown into no-ops.
        if (null != handler) {
            handler = null;
            Intent intent = new Intent(LaunchActivity.this, MainTabActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isNotifyLauncher", isNotifyLauncher);
            startActivity(intent);
            overridePendingTransition(R.anim.jdpay_push_right_in, R.anim.jdpay_push_left_out);
            finish();
        }
    }

    /**
     * Makes two blocking service calls, so it runs on a background thread. Any exception,
     * including one from getPackageInfo or the network, skips the remaining steps, but autoPlay
     * still runs afterwards, so the splash always moves on.
     */
    @Background
    void loadAdvImg() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);

            LaunchImageEvt launchImageEvent = new LaunchImageEvt();
            launchImageEvent.setPlatformType(PlatformType.ANDROID);
            launchImageEvent.setCurrVersionCode(info.versionCode);
            ServiceResp<String> serviceResp = AppContext.getInstance().getApiClient().getService(AppService.class).launchImage(launchImageEvent);
            if (serviceResp != null && serviceResp.isSuccess()) {
                // A download starts only when the returned URL differs from the saved one, and the
                // new URL is saved before the download.
                String oldUrl = SharePersistentUtils.getStringWithValue(this, "k_launcher_image_url", "");
                if (!oldUrl.equals(serviceResp.getData())) {
                    SharePersistentUtils.saveString(this, "k_launcher_image_url", serviceResp.getData());
                    loadLauncherImage(serviceResp.getData());
                }
            }

            // Requests a single advert position with this code, with its adverts loaded.
            QueryAdvPositionEvt queryAdvPositionEvt = new QueryAdvPositionEvt();
            queryAdvPositionEvt.setCode("cdd_buyer_ad");
            queryAdvPositionEvt.setLoadAdv(true);
            queryAdvPositionEvt.setQuerySize(1);

            ServiceQueryResp<AdvPositionInfo> serviceQueryResp = AppContext.getInstance().getApiClient().getService(InfoProvideService.class).queryAdvPosition(queryAdvPositionEvt);
            setAdInfo(serviceQueryResp);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        autoPlay();
    }

    @UiThread
    void autoPlay() {
        // Does nothing once navigation has happened.
        if (null != handler) {
            handler.postDelayed(new Runnable() {

                // The same runnable instance reposts itself, so this flag persists across ticks.
                boolean isStop = false;

                @Override
                public void run() {
                    if (!isStop && networkConnected) {
                        // With no adapter set or no pages, the splash leaves after the first 2000
                        // ms.
                        if (!isStop && null != handler && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
                            roundProgress.setVisibility(View.GONE);
                            loading_view.setVisibility(View.GONE);
                            tvSkip.setVisibility(View.VISIBLE);
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                            // With 3 pages starting at 0: the first tick moves to 1 and keeps
                            // going; 1500 ms later it moves to 2, the last page, and sets isStop;
                            // the next tick takes the outer else and opens the main screen.
                            isStop = viewPager.getCurrentItem() == 0 || viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1;
                            handler.postDelayed(this, 1500);
                        } else {
                            toMainActivity();
                        }
                    } else {
                        toMainActivity();
                    }
                }
            }, 2000);
        }
    }

    /**
     * 加载通用启动图
     */
    private void loadLaunchImg() {
        // The default path is made unique with the hash code and time, so it does not exist when
        // nothing is stored, and control goes to the URL branch.
        String storePath = SharePersistentUtils.getStringWithValue(this, LAUNCH_IMG,
                "NO-EXIST-FILE" + this.hashCode() + System.currentTimeMillis());
        File file = new File(storePath);
        if (!file.exists()) {
            String url = SharePersistentUtils.getStringWithValue(this, "k_launcher_image_url", "");
            if (!Strings.isNullOrEmpty(url)) {
                // The download runs in the background and does not update ivSplash here.
                loadLauncherImage(url);
            }
        } else {
            try {
                // decodeFile returns null for an undecodable file, which clears the image instead
                // of throwing.
                ivSplash.setImageBitmap(BitmapFactory.decodeFile(storePath));
            } catch (Exception e) {
                Log.e("LAUNCH_IMG " + storePath, e.toString());
            }
        }
        tryAutoLogin();
        boolean isFirst = SharePersistentUtils.getBoolean(this, IS_FIRST, true);
        // On first launch no pager adapter is set, so autoPlay's runnable opens the main screen
        // after 2000 ms.
        if (isFirst)  // 首次启动不加载广告
            autoPlay();
        else
            loadAdvImg();

        isInit = true;
    }

    @Click(R.id.tv_adv)
    void doSkip() {
        toMainActivity();
    }

    @UiThread
    void loadAd() {
        roundProgress.setVisibility(View.VISIBLE);
        // Waits 1000 ms, then ticks every 100 ms. Ticks 1 to 50 set the progress to 2 through 100,
        // and tick 51, about 6100 ms after the start, opens the main screen.
        handler.postDelayed(new Runnable() {
            int flag = 0;

            @Override
            public void run() {
                if (null != handler) {
                    flag++;
                    if (flag <= 50) {
                        roundProgress.setProgress(flag * 2);
                        handler.postDelayed(this, 100);
                    } else {
                        toMainActivity();
                    }
                }
            }
        }, 1000);
    }

    @Background
    void loadLauncherImage(String url) {
        String fileName;
        String oldPath = SharePersistentUtils.getStringWithValue(this, LAUNCH_IMG, "");
        File oldFile = new File(oldPath);
        oldFile.deleteOnExit();

        // Names the local file after the URL, falling back to a timestamp plus .jpg when no name
        // can be taken from it.
        fileName = ToolsUtils.getFileName(url);
        if (Strings.isNullOrEmpty(fileName)) {
            fileName = System.currentTimeMillis() + ".jpg";
        }
        String newPath = AppConfig.PROJECT_TEMP_DIR + File.separator + fileName;
        // Passes LAUNCH_IMG, the key that loadLaunchImg reads the stored path from.
        DownLoadHelper.getInstance().downLoadImage(url, newPath, LAUNCH_IMG);
    }

    private void setAdInfo(ServiceQueryResp<AdvPositionInfo> serviceQueryResp) {
        // An advert is kept only when the response succeeded and has data, the position is enabled
        // (null counts as disabled) and at least one advert is listed; every other case clears the
        // cache.
        if (serviceQueryResp != null && serviceQueryResp.isSuccess() && serviceQueryResp.isNotEmpty()) {
            final AdvPositionInfo adv = serviceQueryResp.getOne();
            if (adv.getEnable() != null && adv.getEnable() && adv.getAdvInfoList() != null && adv.getAdvInfoList().size() > 0) {//有广告

                try {
                    // The image is fetched only after the advert info has been written under
                    // k_ad_info, and only if no file with that name already exists in the advert
                    // directory.
                    Reservoir.putAsync("k_ad_info", adv, new ReservoirPutCallback() {
                        @Override
                        public void onSuccess()

                        {
                            // The first advert's content is used as the image URL, and that URL's
                            // file name as the local name.
                            String url = adv.getAdvInfoList().get(0).getContent();
                            String path = AppConfig.PROJECT_ADVERT_DIR + File.separator + ToolsUtils.getFileName(url);
                            File file = new File(path);
                            if (!file.exists()) {
                                File filed = new File(AppConfig.PROJECT_ADVERT_DIR);
                                if (!filed.exists()) {
                                    filed.mkdirs();
                                }

                                FileAccessor.deleteDir(new File(AppConfig.PROJECT_ADVERT_DIR));
                                DownLoadHelper.getInstance().downLoadImage(url, path, null);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            Log.e("=====", "load adv：" + e);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {//无广告

                try {
                    // Removes the cached advert and, on success, the advert directory; failures
                    // are ignored.
                    Reservoir.deleteAsync("k_ad_info", new ReservoirDeleteCallback() {
                        @Override
                        public void onSuccess() {
                            FileAccessor.deleteDir(new File(AppConfig.PROJECT_ADVERT_DIR));
                        }

                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {//无广告
            try {
                // Same cleanup for a failed or empty response.
                Reservoir.deleteAsync("k_ad_info", new ReservoirDeleteCallback() {
                    @Override
                    public void onSuccess() {
                        FileAccessor.deleteDir(new File(AppConfig.PROJECT_ADVERT_DIR));
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
