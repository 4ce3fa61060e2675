/*
 * Shows the account login form and waits on the EventBus for the outcome. onCreate reads the
 * extras and registers for events, and onDestroy unregisters. onLoginEvent either reports the
 * member to the listener and closes, or rebuilds the form with a phone. onDestroy reports a
 * failure only if the listener was never told of a success and the caller asked for it, and always
 * drops the listener's DataIntent entry.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.LoginEvent;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.ui.fragment.LoginWidthAccountFragment_;
import com.mivevan.caiduoduo.util.DataIntent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录: hosts the account login form. LoginHelper passes the listener to tell through DataIntent
 * under extra "key", and in "key1" whether a cancelled login is reported to it as a failure. A
 * LoginEvent with a member ends the login; one without (after registering or resetting the
 * password) refills the form with its phone.
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends AbstractFragmentActivity {

    private String key;
    private LoginHelper.OnLoginListener listener;
    private boolean hasExcept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        key = getIntent().getStringExtra("key");
        // The listener is looked up only when the key is still held by DataIntent; otherwise it
        // stays null and neither success nor failure is reported.
        if (key != null && DataIntent.isContainsKey(key)) {
            listener = (LoginHelper.OnLoginListener) DataIntent.get(getIntent(), "key");
        }
        hasExcept = getIntent().getBooleanExtra("key1", false);
        // Once registered, LoginEvents posted on the default bus reach onLoginEvent on the main
        // thread until onDestroy unregisters this activity.
        EventBus.getDefault().register(this);
    }

    @AfterViews
    void initViews() {
        // The form starts with an empty phone; a later event may rebuild it with one.
        showForm("");
    }

    private void showForm(String phone) {
        // The replace can run from a bus event after the state is saved, where a plain commit
        // would throw IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, LoginWidthAccountFragment_.builder().arg("phone", phone).build())
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event.memberInfo != null) {
            if (listener != null) {
                listener.onSucess(event.memberInfo);
                // Clearing the listener marks the login as reported, so onDestroy will not also
                // call onFailed.
                listener = null;
            }
            finish();
        } else {
            // A new fragment replaces the old one, so anything already typed into the form is
            // dropped.
            showForm(event.phone);
        }
    }

    @Click(R.id.txt_register)
    void onRegister() {
        startActivity(new Intent(this, RegisterActivity_.class));
    }

    @Click(R.id.btn_back)
    void onBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // The back key finishes the activity without calling super; other keys are left unhandled
        // here.
        return false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // With "key1" false, a login closed without a member reports nothing.
        if (listener != null && hasExcept) {
            listener.onFailed();
        }
        if (key != null) {
            // The entry is removed whether or not the login succeeded, so the DataIntent store
            // does not keep the listener after this activity.
            DataIntent.deleteObjectByKey(key);
        }
        super.onDestroy();
    }
}
