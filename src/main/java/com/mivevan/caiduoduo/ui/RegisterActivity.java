/*
 * Registers a buyer by phone in two steps driven by one button, whose tag records the step. The
 * button is enabled only while the trimmed phone number is non-empty and the agreement box is
 * checked. While the tag is false, a tap checks the number with MemberService.checkup and requests
 * an SMS code, and a 90-second countdown runs on authBtn through timerHandler, runnable and the
 * shared count field. If that succeeds, the code, password and invite fields appear and the tag
 * becomes true. The next tap validates those fields, registers, and then logs in with the same
 * phone and password; either login outcome posts a LoginEvent and closes the screen.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.LoginEvent;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.HostAddressUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.enums.LoginModel;
import com.mivevan.jiannong.enums.LoginType;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.enums.RegSource;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.CheckupEvt;
import com.mivevan.jiannong.service.provide.member.evt.GetValidateCodeEvt;
import com.mivevan.jiannong.service.provide.member.evt.LoginEvt;
import com.mivevan.jiannong.service.provide.member.evt.RegisterEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 用户注册 Activity
 */
@EActivity(R.layout.activity_register)
public class RegisterActivity extends AbstractFragmentActivity {

    @ViewById(R.id.txtTitle)
    TextView mTxtBarTitle;
    @ViewById(R.id.back)
    ImageView mBtnBack;

    @ViewById(R.id.login_phone_auth_code)
    EditText authView;
    @ViewById(R.id.login_phone_num)
    EditText phoneView;
    @ViewById(R.id.authBtn)
    Button authBtn;
    @ViewById(R.id.txtUserAgreement)
    TextView agreementView;
    @ViewById(R.id.password)
    EditText pwdView;
    @ViewById(R.id.password2)
    EditText pwd2View;
    @ViewById(R.id.invite_phone)
    EditText invitePhoneView;
    @ViewById(R.id.chxAgree)
    CheckBox agreeView;
    @ViewById(R.id.loading_view)
    RelativeLayout loadingView;
    @ViewById(R.id.ripple)
    MaterialRippleLayout rippleLayout;
    @ViewById(R.id.login_phone_login)
    Button button;
    @ViewById(R.id.authcode_layout)
    LinearLayout authcodeLy;
    @ViewById(R.id.pwd_layout)
    LinearLayout pwdLy;
    @ViewById(R.id.invite_layout)
    LinearLayout inviteLy;

    /**
     * Attached only to the phone field; it applies the same enable rule as the checkbox listener,
     * so a change to either input updates the button.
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
            if (!Strings.isNullOrEmpty(phoneView.getText().toString().trim()) && agreeView.isChecked()) {
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.pdj_longin_button_bg);
            } else {
                button.setEnabled(false);
                button.setBackgroundResource(R.drawable.pdj_regist_button_disable_bg);
            }
        }
    };

    /**
     * Works with runnable as a countdown loop: runnable decrements count and sends message 1, and
     * this handler re-posts runnable one second later and shows the count. Starting at 90, the
     * first run 100 ms after the request shows "89秒"; once count has reached 0, runnable sends
     * message 0 and the handler calls reset.
     */
    private Handler timerHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    postDelayed(runnable, 1000L);
                    authBtn.setText(count + "秒");
                    break;
                default:
                    reset();
            }
        }
    };
    /**
     * Seconds left before authBtn can request a new code; each code request sets it back to 90.
     */
    private int count = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        mTxtBarTitle.setVisibility(View.VISIBLE);
        mTxtBarTitle.setText("注册帐号");
        agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        phoneView.addTextChangedListener(textWatcher);
        // A false tag means no code has been sent yet; clickRegister unboxes this tag, so it must
        // hold a Boolean before the first click.
        button.setTag(false);
        agreeView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !Strings.isNullOrEmpty(phoneView.getText().toString().trim())) {
                    button.setEnabled(true);
                    button.setBackgroundResource(R.drawable.pdj_longin_button_bg);
                } else {
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.pdj_regist_button_disable_bg);
                }
            }
        });


    }

    @Click(R.id.login_phone_login)
    void clickRegister(View clickView) {
        if (!(Boolean) (button.getTag())) {
            // A null clickView tells getAuthCode that the request came from the main button, so a
            // failure also hides the extra fields and sets the tag back to false.
            getAuthCode(null);
        } else {
            register();
        }
    }

    @Click(R.id.authBtn)
    void getAuthCode(final View clickView) {
        // Only the length of the trimmed number is checked, which must be exactly 11 characters.
        if (phoneView.getText().toString().trim().length() != 11) {
            ToastUtil.showMessage("手机号码位数不对");
        } else {
            phoneView.clearFocus();
            // The phone field stays locked after a successful request and is re-enabled only on
            // failure, so the number that receives the code cannot be changed before registering.
            phoneView.setEnabled(false);
            doAsync(null, this, new CallEarliest<Object>() {
                @Override
                public void onCallEarliest() throws Exception {
                    authcodeLy.setVisibility(View.VISIBLE);
                    count = 90;
                    authBtn.setEnabled(false);
                    authBtn.setBackgroundResource(R.drawable.pdj_regist_button_disable_bg);
                    // Removing pending callbacks first stops repeated taps from running two
                    // countdowns at once; the first tick comes after 100 ms.
                    timerHandler.removeCallbacksAndMessages(null);
                    timerHandler.postDelayed(runnable, 100);
                }
            }, new Callable<ServiceResp<String>, Object>() {
                @Override
                public ServiceResp<String> call(Object... voids) throws Exception {
                    CheckupEvt req = new CheckupEvt();
                    req.setMobilePhone(phoneView.getText().toString());
                    ServiceResp resp = AppContext.getInstance().getApiClient().getService(MemberService.class).checkup(req);
                    // A code is requested only after checkup succeeds; on a failed checkup its
                    // message is copied into the data, and a null checkup reply is returned as
                    // null.
                    if (resp != null && resp.isSuccess()) {
                        GetValidateCodeEvt evt = new GetValidateCodeEvt();
                        evt.setMobilePhone(phoneView.getText().toString());
                        evt.setSendSm(true);
                        resp = AppContext.getInstance().getApiClient().getService(MemberService.class).getValidateCode(evt);
                    } else if (resp != null) {
                        resp.setData(resp.getMessage());
                    }

                    return resp;
                }
            }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<String>>() {
                @Override
                public void onCallback(ServiceResp<String> response) {
                    if (response != null && response.isSuccess()) {
                        ToastUtil.showMessage("请注意查收短信");
                        authcodeLy.setVisibility(View.VISIBLE);
                        pwdLy.setVisibility(View.VISIBLE);
                        inviteLy.setVisibility(View.VISIBLE);
                        button.setText("注册");
                        button.setTag(true);
                    } else {
                        // Stops the countdown and makes authBtn usable again; a failure from
                        // authBtn itself leaves any fields that are already shown visible.
                        reset();
                        if (clickView == null) {
                            authcodeLy.setVisibility(View.GONE);
                            pwdLy.setVisibility(View.GONE);
                            inviteLy.setVisibility(View.GONE);
                            button.setTag(false);
                        }
                        phoneView.setEnabled(true);
                        ToastUtil.showMessage(response == null ? "获取验证码失败" : response.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Removes the pending countdown tick and restores authBtn. It is called when the countdown
     * ends, when a request fails, when registration starts and in onDestroy.
     */
    private void reset() {
        timerHandler.removeCallbacks(runnable);
        authBtn.setEnabled(true);
        authBtn.setBackgroundResource(R.drawable.pdj_longin_button_bg);
        authBtn.setText("获取验证码");

    }


    private void register() {
        // Fields are trimmed and checked in order, and the first empty one shows its own hint as
        // the message. The phone number is not checked again here because the field is still
        // locked from the code request.
        final String auth = authView.getText().toString().trim();
        final String pwd = pwdView.getText().toString().trim();
        final String pwd2 = pwd2View.getText().toString().trim();
        final String invitePhone = invitePhoneView.getText().toString().trim();
        if (Strings.isNullOrEmpty(auth)) {
            ToastUtil.showMessage(authView.getHint().toString());
        } else if (Strings.isNullOrEmpty(pwd)) {
            ToastUtil.showMessage(pwdView.getHint().toString());
        } else if (Strings.isNullOrEmpty(pwd2)) {
            ToastUtil.showMessage(pwd2View.getHint().toString());
        } else if (!pwd.equals(pwd2)) {
            ToastUtil.showMessage("两次输入的密码不一致");

        } else if (!Strings.isNullOrEmpty(invitePhone) && invitePhone.length() != 11) {
            ToastUtil.showMessage("请输入正确的推荐人手机号");

        } else {
            doAsync(null, this, new CallEarliest<Object>() {
                @Override
                public void onCallEarliest() throws Exception {
                    ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(RegisterActivity.this));
                    button.setTextColor(getResources().getColor(R.color.login_button_text_color));
                    button.setText("注册中...");
                    // Starting registration stops any countdown that is still running.
                    reset();
                }
            }, new Callable<ServiceResp<MemberInfo>, Object>() {
                @Override
                public ServiceResp<MemberInfo> call(Object... voids) throws Exception {
                    ServiceResp<MemberInfo> resp = null;
                    RegisterEvt regEvt = new RegisterEvt();
                    regEvt.setType(MemberType.BUYER);
                    regEvt.setRegSource(RegSource.APP);
                    regEvt.setMobilePhone(phoneView.getText().toString());
                    regEvt.setMobilePhoneCode(auth);
                    regEvt.setPassword(pwd);
                    regEvt.setInviteMobilePhone(invitePhone);
                    // If registration fails, resp stays null, so the callback shows the generic
                    // failure text rather than this response's message.
                    ServiceResp<Long> response = AppContext.getInstance().getApiClient().getService(MemberService.class).register(regEvt);
                    if (response != null && response.isSuccess()) {
                        LoginEvt login = new LoginEvt();
                        login.setMobilePhone(regEvt.getMobilePhone());
                        login.setPassword(pwd);
                        login.setLoginType(LoginType.APP);
                        login.setLoginModel(LoginModel.PASSWORD);
                        login.setHasCaptcha(false);
                        login.setRemoteIp(HostAddressUtil.getIPAddress(true));
                        resp = AppContext.getInstance().getApiClient().getService(MemberService.class).login(login);
                        if (resp == null || !resp.isSuccess()) {
                            // The -9 code marks a registration that succeeded but whose automatic
                            // login did not; the callback tests for this code.
                            resp = new ServiceResp<>();
                            resp.setCode(-9);//登录失败
                        }
                    }
                    return resp;
                }
            }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<MemberInfo>>() {
                @Override
                public void onCallback(ServiceResp<MemberInfo> response) {
                    ProgressLoadingBarHelper.removeProgressBar(loadingView);
                    button.setTextColor(getResources().getColor(R.color.login_button_text_is_enble));
                    button.setText("注册");
                    if (response != null && response.isSuccess()) {
                        // The returned member and the entered password are stored through
                        // LoginHelper before the LoginEvent carrying the member is posted.
                        LoginHelper.getInstance().setLoginUser(response.getData(), pwd);
                        ToastUtil.showMessage("注册成功");
                        EventBus.getDefault().post(new LoginEvent(true, response.getData(), phoneView.getText().toString()));
                        finish();
                    } else if (response != null && response.getCode() == -9) {
                        Intent data = new Intent();
                        data.putExtra("phone", phoneView.getText().toString());
                        ToastUtil.showMessage("注册成功");
                        EventBus.getDefault().post(new LoginEvent(true, null, phoneView.getText().toString()));
                        finish();
                    } else {
                        // Falls back to "注册失败" when there is no response or it has an empty
                        // message.
                        ToastUtil.showMessage(response != null && !Strings.isNullOrEmpty(response.getMessage()) ? response.getMessage() : "注册失败");
                    }

                }
            });
        }
    }

    @Click(R.id.back)
    void clickBack(View clickView) {
        finish();
    }

    @Click(R.id.txtUserAgreement)
    void clickUserAgreement() {
        Intent intent = new Intent(this, ProtocolActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return false;
    }

    /**
     * Each run moves the countdown forward one step; timerHandler decides whether to schedule the
     * next run or to reset.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (count >= 1) {
                count--;
                timerHandler.sendEmptyMessage(1);
            } else {
                timerHandler.sendEmptyMessage(0);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending tick here stops the countdown from posting further runs after the
        // activity is destroyed.
        reset();
        super.onDestroy();
    }
}
