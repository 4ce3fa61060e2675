/*
 * Drives a two-step password reset screen: the user enters a phone number, asks the member service
 * for an SMS code, then submits the code with a new password entered twice. The main button's
 * Boolean tag holds the current step, so the same button first requests a code and then submits
 * the reset. A shared count, timerHandler and runnable form a resend countdown on the code button,
 * which reset() stops and restores. On success a LoginEvent carrying the phone number is posted on
 * the default EventBus and the screen closes.
 */
package com.mivevan.caiduoduo.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.LoginEvent;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.GetValidateCodeEvt;
import com.mivevan.jiannong.service.provide.member.evt.ResetPasswordEvt;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * The layout is set by the annotation, and the ViewById fields are bound before initViews runs, so
 * they are only usable from that point on.
 */
@EActivity(R.layout.activity_reset_pwd)
public class ResetPWDActivity extends AbstractFragmentActivity {
    @ViewById(R.id.back)
    ImageView mBtnBack;
    @ViewById(R.id.txtTitle)
    TextView mTxtBarTitle;
    /**
     * Main action button; its tag is false while a code has not yet been obtained and true once
     * the reset form is shown.
     */
    @ViewById(R.id.login_phone_login)
    Button button;
    @ViewById(R.id.ripple)
    MaterialRippleLayout rippleLayout;
    @ViewById(R.id.loading_view)
    RelativeLayout loadingView;
    @ViewById(R.id.login_phone_num)
    EditText phoneView;
    @ViewById(R.id.login_phone_auth_code)
    EditText authView;
    @ViewById(R.id.authcode_layout)
    LinearLayout authcodeLy;
    @ViewById(R.id.password)
    EditText pwdView;
    @ViewById(R.id.password2)
    EditText pwd2View;
    @ViewById(R.id.authBtn)
    Button authBtn;
    @ViewById(R.id.pwd_layout)
    LinearLayout pwdLy;

    /**
     * Only the phone field has this watcher, so the main button becomes enabled whenever the
     * trimmed phone text is non-empty, whatever the code or password fields hold.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (Strings.isNullOrEmpty(phoneView.getText().toString().trim())) {
                button.setEnabled(false);
                button.setBackgroundResource(R.drawable.pdj_regist_button_disable_bg);
            } else {
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.pdj_longin_button_bg);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        mTxtBarTitle.setVisibility(View.VISIBLE);
        mTxtBarTitle.setText("重置密码");
        phoneView.addTextChangedListener(textWatcher);
        // The tag must be set here because clickRegister unboxes it as a boolean, and a null tag
        // would throw on the first click.
        button.setTag(false);
    }

    /**
     * Passing null as the view marks the request as coming from the main button, which lets a
     * failed request collapse the form back to the phone-only step.
     */
    @Click(R.id.login_phone_login)
    void clickRegister(View clickView) {
        boolean flag = (boolean) button.getTag();
        if (!flag) {
            getAuthCode(null);
        } else {
            resetPwd();
        }
    }

    @Click(R.id.authBtn)
    void getAuthCode(final View clickView) {
        final String phone = phoneView.getText().toString().trim();
        // Only the length is checked, so "12345678901" passes but a 10- or 12-character entry is
        // rejected before any request is made.
        if (phone.length() != 11) {
            ToastUtil.showMessage("手机号码位数不对");
            return;
        }
        phoneView.clearFocus();
        // The phone field stays locked while a code is pending and is re-enabled only in the
        // failure branch, so the number cannot change between the code request and the reset.
        phoneView.setEnabled(false);
        doAsync(null, this, new CallEarliest<Object>() {
                    @Override
                    public void onCallEarliest() throws Exception {
                        // Sets count to 90 and starts the countdown 100 ms later, before the
                        // network call. Removing all pending handler work first stops a previous
                        // countdown from running twice as fast.
                        authcodeLy.setVisibility(View.VISIBLE);
                        count = 90;
                        authBtn.setEnabled(false);
                        authBtn.setBackgroundResource(R.drawable.pdj_regist_button_disable_bg);
                        timerHandler.removeCallbacksAndMessages(null);
                        timerHandler.postDelayed(runnable, 100);
                    }
                }, new Callable<ServiceResp<String>, Object>() {
                    @Override
                    public ServiceResp<String> call(Object... params) throws Exception {
                        GetValidateCodeEvt request = new GetValidateCodeEvt();
                        request.setMobilePhone(phoneView.getText().toString());
                        request.setSendSm(true);
                        return AppContext.getInstance().getApiClient().getService(MemberService.class).getValidateCode(request);
                    }
                }
                , new com.mivevan.caiduoduo.http.Callback<ServiceResp<String>>() {
                    @Override
                    public void onCallback(ServiceResp<String> response) {
                        // On success the form stays expanded and the tag flips to true, so the
                        // next main-button click goes to resetPwd.
                        if (response != null && response.isSuccess()) {
                            ToastUtil.showMessage("请注意查收短信");
                            authcodeLy.setVisibility(View.VISIBLE);
                            pwdLy.setVisibility(View.VISIBLE);
                            button.setText("重置密码");
                            button.setTag(true);
                        } else {
                            // Failure stops the countdown immediately so the code button can be
                            // pressed again. The layouts are hidden only when clickView is null; a
                            // resend from authBtn keeps the form visible.
                            reset();
                            if(clickView == null) {
                                authcodeLy.setVisibility(View.GONE);
                                pwdLy.setVisibility(View.GONE);
                                button.setTag(false);
                            }
                            phoneView.setEnabled(true);
                            ToastUtil.showMessage(response == null ? "获取验证码失败" : response.getMessage());
                        }
                    }
                }
        );

    }

    /**
     * Shared stop for the countdown, used on a request failure, when a reset starts, when the
     * timer expires and in onDestroy. It removes the pending runnable and re-enables authBtn with
     * its original label.
     */
    private void reset() {
        timerHandler.removeCallbacks(runnable);
        authBtn.setEnabled(true);
        authBtn.setBackgroundResource(R.drawable.pdj_longin_button_bg);
        authBtn.setText("获取验证码");
    }

    /**
     * Checks run in order: code, password, confirmation, then equality. The first empty field
     * reports its own hint text as the message and stops.
     */
    private void  resetPwd() {
        final String auth = authView.getText().toString().trim();
        final String pwd = pwdView.getText().toString().trim();
        String pwd2 = pwd2View.getText().toString().trim();
        if(Strings.isNullOrEmpty(auth)) {
            ToastUtil.showMessage(authView.getHint().toString());
            return;
        }
        if(Strings.isNullOrEmpty(pwd)) {
            ToastUtil.showMessage(pwdView.getHint().toString());
            return;
        }
        if(Strings.isNullOrEmpty(pwd2)) {
            ToastUtil.showMessage(pwd2View.getHint().toString());
            return;
        }
        if(!pwd.equals(pwd2)) {
            ToastUtil.showMessage("两次输入的密码不一致");
            return;
        }
        doAsync(null, this, new CallEarliest<Object>() {
                    @Override
                    public void onCallEarliest() throws Exception {
                        ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(ResetPWDActivity.this));
                        button.setTextColor(getResources().getColor(R.color.login_button_text_color));
                        button.setText("重置中...");
                        // Starting a reset also ends the resend countdown, so authBtn is usable
                        // again while the request is in flight.
                        reset();
                    }
                }, new Callable<ServiceResp<Object>, Object>() {
                 @Override
                 public ServiceResp<Object> call(Object... params) throws Exception {
                     ResetPasswordEvt request = new ResetPasswordEvt();
                     request.setMobilePhone(phoneView.getText().toString());
                     request.setCode(auth);
                     request.setPassword(pwd);
                     return AppContext.getInstance().getApiClient().getService(MemberService.class).resetPassword(request);
                    }
                }
                , new com.mivevan.caiduoduo.http.Callback<ServiceResp<Object>>() {
                    @Override
                    public void onCallback(ServiceResp<Object> response) {
                        ProgressLoadingBarHelper.removeProgressBar(loadingView);
                        button.setTextColor(getResources().getColor(R.color.login_button_text_is_enble));
                        button.setText("重置密码");
                        if(response != null && response.isSuccess()) {
                            ToastUtil.showMessage("重置密码成功");
                            // The event carries the untrimmed phone text, which can differ from
                            // the trimmed value validated in getAuthCode if the user typed
                            // surrounding spaces.
                            EventBus.getDefault().post(new LoginEvent(true, null, phoneView.getText().toString()));
                            finish();
                        } else {
                            // A response with an empty message falls back to the fixed failure
                            // text instead of showing a blank toast.
                            ToastUtil.showMessage(response != null && !Strings.isNullOrEmpty(response.getMessage())
                                    ? response.getMessage() : "重置密码失败");
                        }
                    }
                });
    }

    @Click(R.id.back)
    void clickBack(View clickView) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen. Every key, back included, returns false, so none is
        // reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * The Handler is created on the thread that builds the activity, so handleMessage updates
     * authBtn on that thread. A message with what 1 schedules the next tick and shows the
     * remaining seconds; any other value ends the countdown.
     */
    private Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                timerHandler.postDelayed(runnable, 1000);
                authBtn.setText(count + "秒");
            } else {
                reset();
            }
        }
    };
    /**
     * Remaining seconds, set to 90 for each new request and decremented only by runnable.
     */
    private int count = 90;

    /**
     * One tick per run: while count is 1 or more it decrements and asks for a redraw, else it
     * signals the end. Starting at 90, the first tick about 100 ms in shows 89. After about 90
     * more seconds count is 0, and the next run sends 0 so the handler calls reset().
     */
    private Runnable runnable = new Runnable() {

        public void run() {
            if (count >= 1) {
                count--;
                timerHandler.sendEmptyMessage(1);
            } else {
                timerHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Stopping the countdown here keeps the runnable from being reposted every second after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        reset();
        super.onDestroy();
    }
}
