/*
 * Collects feedback text and a contact, checks that neither is blank after trimming, and sends
 * both to the system service in the background through doAsync. The submit button is disabled
 * before the request starts. A successful response shows a thank-you toast and closes the screen,
 * and any other result turns the button back on so the user can try again.
 */
package com.mivevan.caiduoduo.ui;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.enums.FeedBackType;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.AddFeedbackEvt;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 在线反馈
 */
@EActivity(R.layout.activity_feedback)
public class FeedbackActivity extends AbstractFragmentActivity {
    @ViewById(R.id.txtLeftTitle)
    TextView tvTitle;
    @ViewById(R.id.edit_myinfo_feedback_content)
    EditText editText;
    @ViewById(R.id.edit_myinfo_feedback_tel)
    EditText etContact;
    @ViewById(R.id.login_jd_login)
    Button button;

    @AfterViews
    void initViews() {
        tvTitle.setText("意见反馈");
    }

    @Click(R.id.login_jd_login)
    void onSubmit() {
        final String content = editText.getText().toString();
        final String contact = etContact.getText().toString();
        // Blank or whitespace-only input is rejected, and the field's hint text is shown as the
        // prompt, so each field needs a hint set in the layout.
        if (Strings.isNullOrEmpty(content.trim())) {
            ToastUtil.showMessage(editText.getHint().toString());
            return;
        }
        if (Strings.isNullOrEmpty(contact.trim())) {
            ToastUtil.showMessage(etContact.getHint().toString());
            return;
        }
        // Disabling the button in the earliest step stops a second tap from sending duplicate
        // feedback while the request is pending.
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                FeedbackActivity.this.button.setEnabled(false);
            }
        }, new Callable<ServiceResp<Long>, Object>() {
            @Override
            public ServiceResp<Long> call(Object... params) throws Exception {
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                AddFeedbackEvt req = new AddFeedbackEvt();
                // The trimmed values are sent, matching what the checks above tested.
                req.setContact(contact.trim());
                req.setContent(content.trim());
                req.setBackType(FeedBackType.FEED_BACK);
                req.setType(ClientType.ANDROID);
                // A member id is attached only when someone is logged in; feedback is still sent
                // without one.
                if (memberInfo != null) {
                    req.setMemberId(memberInfo.getId());
                }
                return AppContext.getInstance().getApiClient()
                        .getService(SystemService.class).addFeedback(req);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<Long>>() {

            @Override
            public void onCallback(ServiceResp<Long> resp) {
                // A null response is treated as a failure, the same as an unsuccessful one.
                if (resp != null && resp.isSuccess()) {
                    ToastUtil.showMessage("感谢您的宝贵建议！");
                    finish();
                } else {
                    // allow another attempt after a failed submission
                    FeedbackActivity.this.button.setEnabled(true);
                    ToastUtil.showMessage("失败了!");
                }
            }
        });
    }

    @Click(2131689887)
    void onBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen the same way the back button does.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            onBack();

        return false;
    }
}
