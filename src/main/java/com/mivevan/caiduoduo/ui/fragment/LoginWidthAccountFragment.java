/*
 * Signs in with phone and password. Fields are pre-filled from the "phone" argument or the cached
 * user. onLogin checks both inputs and runs the login call through doAsync, showing a progress bar
 * and disabling the button while it runs. On success it stores the user and password, sets the API
 * token and posts a LoginEvent on EventBus. The text watcher and click handlers manage the
 * password field's clear button and visibility toggle.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.LoginEvent;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.ResetPWDActivity_;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.HostAddressUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.enums.LoginModel;
import com.mivevan.jiannong.enums.LoginType;
import com.mivevan.jiannong.service.client.ApiClientBuild;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.LoginEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class LoginWidthAccountFragment extends CCPFragment {
    @ViewById(R.id.login_jd_num)
    EditText phoneView;
    @ViewById(R.id.login_jd_password)
    EditText pwdView;
    @ViewById(R.id.delete_password)
    ImageView clearView;
    @ViewById(R.id.txtUserAgreement)
    TextView agreementView;
    @ViewById(R.id.hide_password)
    ImageView showPwdView;
    @ViewById(R.id.login_jd_login)
    Button button;
    @ViewById(R.id.loading_view)
    RelativeLayout loadingView;

    /**
     * Inflated once and reused; onCreateView detaches it from any previous parent before returning
     * it.
     */
    private View rootView;
    /**
     * Starts as the "phone" argument and is overwritten with the trimmed input on each login
     * attempt, which the service call then reads.
     */
    private String phone = "";

    /**
     * True while the password is masked; flipped on each tap of the toggle.
     */
    private boolean isHidePwd = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.login_by_account_fragment, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        if (getArguments() != null) {
            // The empty default keeps phone non-null for the setText and length calls in
            // initViews.
            phone = getArguments().getString("phone", "");
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        phoneView.setText(phone);
        // Puts the cursor after the pre-filled number.
        phoneView.setSelection(phone.length());
        pwdView.addTextChangedListener(textWatcher);
        MemberInfo cacheUser = LoginHelper.getInstance().getCacheUser();
        // The cached user's phone is used only when no phone came in the arguments.
        if (cacheUser != null && Strings.isNullOrEmpty(phone)) {
            phoneView.setText(cacheUser.getMobilePhone());
        }
    }

    @Click(R.id.user_sl_zmbg)
    void onResetPwd() {
        startActivity(new Intent(getActivity(), ResetPWDActivity_.class));
    }

    @Click(R.id.delete_password)
    void onClearPwd() {
        pwdView.setText("");
    }

    @Click(R.id.hide_password)
    void onHidePwd() {
        if (isHidePwd) {
            // Switching to the visible-password variation shows the characters; the icon changes
            // to match the new state.
            pwdView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isHidePwd = false;
            showPwdView.setImageResource(R.drawable.pdj_login_hide_password_bg);
        } else {
            pwdView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isHidePwd = true;
            showPwdView.setImageResource(R.drawable.pdj_login_show_password_bg);
        }
        // Moves the cursor back to the end after the input type change.
        pwdView.setSelection(pwdView.getText().toString().length());
    }

    @Click(R.id.login_jd_login)
    void onLogin() {
        phone = phoneView.getText().toString().trim();
        final String pwd = pwdView.getText().toString().trim();
        // Empty fields are reported by showing the field's own hint text as the toast.
        if (Strings.isNullOrEmpty(phone)) {
            ToastUtil.showMessage(phoneView.getHint().toString());
        } else if (Strings.isNullOrEmpty(pwd)) {
            ToastUtil.showMessage(pwdView.getHint().toString());
        } else {
            // The button stays disabled and the loading view shown until the callback, which
            // restores both whatever the result.
            doAsync(null, getActivity(), new CallEarliest() {
                @Override
                public void onCallEarliest() throws Exception {
                    button.setEnabled(false);
                    button.setTextColor(getResources().getColor(R.color.login_button_text_color));
                    ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(getActivity()));
                }
            }, new Callable<ServiceResp<MemberInfo>, Object>() {
                @Override
                public ServiceResp<MemberInfo> call(Object... params) throws Exception {
                    LoginEvt evt = new LoginEvt();
                    evt.setMobilePhone(phone);
                    evt.setPassword(pwd);
                    evt.setLoginType(LoginType.APP);
                    evt.setLoginModel(LoginModel.PASSWORD);
                    evt.setHasCaptcha(false);
                    // The request includes the device's IP address as the remote IP, with captcha
                    // marked as absent.
                    evt.setRemoteIp(HostAddressUtil.getIPAddress(true));
                    return AppContext.getInstance().getApiClient().getService(MemberService.class).login(evt);
                }
            }, new Callback<ServiceResp<MemberInfo>>() {
                @Override
                public void onCallback(ServiceResp<MemberInfo> response) {
                    ProgressLoadingBarHelper.removeProgressBar(loadingView);
                    button.setEnabled(true);
                    button.setTextColor(getResources().getColor(R.color.login_button_text_is_enble));
                    // Success needs both a success flag and member data. The user and password are
                    // then cached and the returned token is set on ApiClientBuild for later calls.
                    // LoginEvent carries the member and the phone field's current text.
                    if (response != null && response.isSuccess() && response.getData() != null) {
                        LoginHelper.getInstance().setLoginUser(response.getData(), pwd);
                        AppContext.getInstance().getApiClient();
                        ApiClientBuild.setToken(response.getData().getToken());
                        ToastUtil.showMessage("登录成功");
                        EventBus.getDefault().post(new LoginEvent(true, response.getData(), phoneView.getText().toString()));
                    } else {
                        ToastUtil.showMessage("登录失败，帐号或密码错误");
                    }
                }
            });
        }
    }

    /**
     * Shows the clear-password icon only while the trimmed password text is non-empty.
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
            if (Strings.isNullOrEmpty(pwdView.getText().toString().trim())) {
                clearView.setVisibility(View.INVISIBLE);
            } else {
                clearView.setVisibility(View.VISIBLE);
            }
        }
    };
}
