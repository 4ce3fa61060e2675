/*
 * Builds the settings list as MyInfoItem rows, and onItemClick dispatches on each row's numeric
 * id. Id 10 clears the cache after a confirm dialog, 7 opens the about screen, 12 opens the help
 * center, 11 runs a version check through UpdateUtils, and 13 flips the push-message preference
 * and re-runs push registration. A logout button, visible only when logged in, asks for
 * confirmation, then logs out, posts LogoutEvent and returns to MainTabActivity. While registered
 * on EventBus, a RestartEvent closes the screen, and both finish() and onDestroy() take part in
 * unregistering.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MyInfoItem;
import com.mivevan.caiduoduo.eventbus.LogoutEvent;
import com.mivevan.caiduoduo.eventbus.RestartEvent;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.XGPushHelper;
import com.mivevan.app.upgrade.CheckVersionResult;
import com.mivevan.caiduoduo.http.upgrade.UpdateUtils;
import com.mivevan.caiduoduo.ui.adapter.MyListAdapter;
import com.mivevan.caiduoduo.util.DeviceUtil;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.enums.PlatformType;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_settings)
public class SetupActivity extends AbstractFragmentActivity implements AdapterView.OnItemClickListener {

    @ViewById(R.id.txtTitle)
    TextView mTxtBarTitle;
    @ViewById(R.id.lv_myinfo_body)
    ListView listView;
    @ViewById(R.id.btn_myinfo_logout)
    Button logoutBtn;

    private MyListAdapter adapter ;
    private List<MyInfoItem> itemList = new ArrayList<>();
    private UpdateUtils mUpdate = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        mTxtBarTitle.setText("设置");
        CheckVersionResult checkResult = AppContext.getInstance().getCheckVersion();
        // Rows are matched by id in onItemClick, not by position, so the add order here only fixes
        // what appears where on screen.
        itemList.add(new MyInfoItem(10, "清除缓存", DeviceUtil.getTotalCacheSize(this), false, true, false));
        itemList.add(new MyInfoItem(7, "关于我们", 0, false, true, ""));
        MyInfoItem versionItem = new MyInfoItem(11, "检查更新", 0, false, false, "");
        // The update row gets its notice flag only when a version check result is already cached
        // in AppContext and its result code equals 1. A null result leaves the flag off.
        if(checkResult != null && checkResult.getCheckResult() == 1) {
            versionItem.setNotice(true);
        }else{
            versionItem.setNotice(false);
        }
        itemList.add(versionItem);
        itemList.add(new MyInfoItem(13, "消息通知", "", true, false, false));
        itemList.add(new MyInfoItem(12, "帮助中心", 0, false, true, ""));

        adapter = new MyListAdapter(this, itemList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Logout visibility is decided once when views are built and is not updated while the
        // screen stays open.
        logoutBtn.setVisibility(LoginHelper.getInstance().isLogin() ? View.VISIBLE:View.GONE);

        mUpdate = new UpdateUtils(this);
        // The check URL is the API client's configured server address with
        // "/AppService/checkAppVersion" appended.
        mUpdate.setServerUrl(AppContext.getInstance().getApiClient().getConfig().getServerAddr() + "/AppService/checkAppVersion");
        mUpdate.setApkDownloadName("jn_buyer.apk");
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Every time the screen is built, "show_no_upgrade_dialog" is written as true to the
        // default preferences, and commit() writes it synchronously.
        mPref.edit().putBoolean("show_no_upgrade_dialog", true).commit();

        // Paired with the unregister in finish() and onDestroy(). restart() only receives RestartEvent while this
        // screen is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row clicks are ignored whenever SubmitTools.canSubmit() returns false.
        if(!SubmitTools.canSubmit()){
            return ;
        }
        // The clicked position indexes itemList directly, which relies on the adapter showing
        // exactly these items in this order.
        final MyInfoItem infoItem = itemList.get(position);
        if(infoItem.getId() == 10) {
            AlertView alertView = new AlertView("", "确定要清除缓存吗？",
                    getString(R.string.dialog_btn_cancel), null, new String[]{getString(R.string.dialog_btn_confim)},
                    this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Any dialog button other than the cancel position counts as confirmation.
                    if (position != AlertView.CANCELPOSITION) {
                        // Clearing is posted to a Handler and runs after this callback returns, so
                        // the "0KB" hint and the success toast appear before the files are
                        // actually removed.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                DeviceUtil.clearAllCache(SetupActivity.this);
                            }
                        });
                        infoItem.setHint("0KB");
                        adapter.notifyDataSetChanged();
                        ToastUtil.showMessage("清除成功");
                    }
                }
            });
            alertView.show();
        }else if(infoItem.getId() == 7){
            Intent intent = new Intent(this, AboutActivity_.class);
            startActivity(intent);
        }else if(infoItem.getId() == 12){
            Intent intent = new Intent(this, HelperCenterActivity_.class);
            startActivity(intent);
        }else if(infoItem.getId() == 11){
            // The query string takes the form "currVersionCode=<versionCode>&platCode=<ordinal of
            // PlatformType.ANDROID>". If the package lookup fails, an empty string is passed to
            // checkVersion.
            StringBuffer sb = new StringBuffer();
            PackageManager manager = getPackageManager();
            PackageInfo info;
            try {
                info = manager.getPackageInfo(getPackageName(), 0);
                sb.append("currVersionCode=").append(info.versionCode);
                sb.append("&platCode=").append(PlatformType.ANDROID.ordinal());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            mUpdate.checkVersion(sb.toString());
        }else if(infoItem.getId() == 13){
            // The stored value defaults to true, so the first tap on a fresh install saves false.
            // The list is refreshed and push registration is re-run after the new value is saved.
            boolean push = SharePersistentUtils.getBoolean(this, "k_default_push_msg", true);
            SharePersistentUtils.saveBoolean(this, "k_default_push_msg", !push);
            adapter.notifyDataSetChanged();
            XGPushHelper.getInstance().registerOrNo(this);
        }
    }

    /**
     * 注销
     */
    private void logout() {

        // The order is: clear login state, re-run push registration, broadcast LogoutEvent, then
        // open the main tab at page 0. FLAG_ACTIVITY_CLEAR_TOP removes activities that sit above
        // an existing MainTabActivity.
        LoginHelper.getInstance().logout();
        XGPushHelper.getInstance().registerOrNo(this);
        EventBus.getDefault().post(new LogoutEvent(true));
        // 回到首页
        Intent intent = new Intent(this, MainTabActivity_.class);
        intent.putExtra("selectPage", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Click(R.id.imgBack)
    void clickFinish(){
        finish();
    }

    @Click(R.id.btn_myinfo_logout)
    void clickLogout(){
        if(!SubmitTools.canSubmit()){
            return ;
        }
        AlertView alertView = new AlertView("", "是否退出登录？",
                getString(R.string.dialog_btn_cancel), null, new String[]{getString(R.string.dialog_btn_confim)},
                this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != AlertView.CANCELPOSITION) {
                    logout();
                }
            }
        });
        alertView.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void restart(RestartEvent event){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back image, and other keys are not passed to
        // super.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            clickFinish();
        }
        return false;
    }

    @Override
    public void finish() {
        // Unregistering here stops RestartEvent delivery as soon as the screen starts closing,
        // before onDestroy.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check skips a second unregister when finish() already did it. It still
        // unregisters when the activity is destroyed without going through finish().
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
