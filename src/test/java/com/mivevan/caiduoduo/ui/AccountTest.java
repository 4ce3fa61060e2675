/*
 * Drives the account screens under Robolectric against the StandIn backend. Each test builds
 * activities, types into their fields, clicks, and then waits on a toast or a listener callback
 * through await, which keeps idling the main looper while background work finishes. setUp points
 * the application at StandIn and logs out any member left over, and awaitAppTasks lets StandIn
 * wait for the app's pending work after each test. Two helpers are shared by the tests: login goes
 * through the login screen that LoginHelper starts, and codeStep runs the two-click SMS flow that
 * the register and reset screens share.
 */
package com.mivevan.caiduoduo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.StandIn;

/** Login, register, reset password and logout, run from their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class AccountTest {

    /**
     * Runs after every test and before the next setUp, so work a test started in the app is
     * awaited by StandIn before another test begins.
     */
    @After
    public void awaitAppTasks() throws Exception {
        StandIn.awaitAppTasks();
    }

    @Before
    public void setUp() throws Exception {
        StandIn.pointApp(RuntimeEnvironment.getApplication());
        // Logging out here makes every test start with no member, which the tests asserting
        // isLogin false or getLoginUser null depend on.
        LoginHelper.getInstance().exit();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    static void await(Callable<Boolean> done) throws Exception {
        // The loop stops as soon as the condition holds; 1000 rounds of a 10 ms sleep give the ten
        // seconds, plus the time spent idling.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One more idle and check after the loop: a condition that turned true in the last round
        // still passes, and a failure names the newest toast, which shows where the flow stopped.
        ShadowLooper.idleMainLooper();
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), done.call());
    }

    /**
     * Only the newest toast is compared, so a matching toast left from an earlier step would pass
     * at once.
     */
    static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * The id must name a TextView on that activity, or the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Logs a member in through the login screen that LoginHelper opens from the given screen. */
    static MemberInfo login(Activity from, String phone, String password) throws Exception {
        // Only onSucess fills this reference, and await polls it. A refused login leaves it null,
        // so the wait times out with the last toast in its message.
        final AtomicReference<MemberInfo> done = new AtomicReference<>();
        LoginHelper.getInstance().startLogin(from, new LoginHelper.OnLoginListener() {
            public void onSucess(MemberInfo memberInfo) {
                done.set(memberInfo);
            }

            public void onFailed() {
            }
        });
        // Robolectric records the intent from startLogin instead of opening a screen, so the login
        // screen is built here from that intent, with whatever extras LoginHelper put in it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(LoginActivity_.class, intent).setup().get();
        type(login, R.id.login_jd_num, phone);
        type(login, R.id.login_jd_password, password);
        login.findViewById(R.id.login_jd_login).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return done.get() != null;
            }
        });
        // The login screen finishes itself after success, which leaves the caller's screen in
        // front.
        assertTrue(login.isFinishing());
        return done.get();
    }

    @Test
    public void loginCachesMemberAndTokenAndLogoutClearsThem() throws Exception {
        // Each test takes a fresh phone from StandIn.newMember, with the password it logs in with.
        String phone = StandIn.newMember("secret1");
        Activity setup = Robolectric.buildActivity(SetupActivity_.class).setup().get();
        MemberInfo member = login(setup, phone, "secret1");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, member.getMobilePhone());
        assertNotNull(LoginHelper.getInstance().getLoginUser().getToken());
        assertEquals(phone, LoginHelper.getInstance().getCacheUser().getMobilePhone());

        setup = Robolectric.buildActivity(SetupActivity_.class).setup().get();
        Thread.sleep(1000); // SubmitTools lets one tap a second through
        setup.findViewById(R.id.btn_myinfo_logout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(LoginHelper.getInstance().isLogin());
        assertEquals(MainTabActivity_.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRefusesEmptyAndWrongInput() throws Exception {
        String phone = StandIn.newMember("secret1");
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // An empty phone is refused with a toast that equals the field's own hint, read from the
        // view instead of written into the test.
        type(login, R.id.login_jd_num, "");
        login.findViewById(R.id.login_jd_login).performClick();
        awaitToast(((TextView) login.findViewById(R.id.login_jd_num)).getHint().toString());
        type(login, R.id.login_jd_num, phone);
        type(login, R.id.login_jd_password, "wrong1");
        login.findViewById(R.id.login_jd_login).performClick();
        awaitToast("登录失败，帐号或密码错误");
        assertFalse(LoginHelper.getInstance().isLogin());
        // A wrong password leaves the login screen open and no member logged in.
        assertFalse(login.isFinishing());
    }

    /** Asks for an SMS code on the register or reset screen, then fills the second step. */
    static void codeStep(Activity a, String phone, String code, String pwd, String pwd2) throws Exception {
        type(a, R.id.login_phone_num, phone);
        // The same button first asks for the SMS code. After its toast, the code and both password
        // fields are filled and the button is clicked again to submit.
        a.findViewById(R.id.login_phone_login).performClick();
        awaitToast("请注意查收短信");
        // A null code types StandIn's valid code for the phone; any other value is typed as given,
        // which lets tests force a wrong code.
        type(a, R.id.login_phone_auth_code, code == null ? StandIn.smsCode(phone) : code);
        type(a, R.id.password, pwd);
        type(a, R.id.password2, pwd2);
        a.findViewById(R.id.login_phone_login).performClick();
    }

    @Test
    public void registerWithSmsCodeLogsTheNewMemberIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // The register screen is built from the intent the login screen started; at the end the
        // login screen is expected to finish as well.
        login.findViewById(R.id.txt_register).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        Activity reg = Robolectric.buildActivity(RegisterActivity_.class, intent).setup().get();
        reg.findViewById(R.id.txtUserAgreement).performClick();
        assertEquals(ProtocolActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        ((CheckBox) reg.findViewById(R.id.chxAgree)).setChecked(true);
        // The first submit uses two different passwords and gets the mismatch toast. Only the
        // confirmation field is corrected before submitting again, so the SMS code already typed
        // is reused.
        codeStep(reg, "13911110001", null, "secret1", "secret2");
        awaitToast("两次输入的密码不一致");
        type(reg, R.id.password2, "secret1");
        reg.findViewById(R.id.login_phone_login).performClick();
        awaitToast("注册成功");
        assertTrue(reg.isFinishing());
        // A successful registration also logs the new member in.
        assertEquals("13911110001", LoginHelper.getInstance().getLoginUser().getMobilePhone());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerRefusesWrongCodeAndRegisteredPhone() throws Exception {
        String phone = StandIn.newMember("secret1");
        Activity reg = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        ((CheckBox) reg.findViewById(R.id.chxAgree)).setChecked(true);
        // A seven-digit phone is refused with a toast before any code is sent.
        type(reg, R.id.login_phone_num, "1391111");
        reg.findViewById(R.id.login_phone_login).performClick();
        awaitToast("手机号码位数不对");
        type(reg, R.id.login_phone_num, phone);
        reg.findViewById(R.id.login_phone_login).performClick();
        awaitToast("该手机号已注册");
        // A phone that is already registered stops at the first step, and the password section
        // stays hidden.
        assertEquals(View.GONE, reg.findViewById(R.id.pwd_layout).getVisibility());
        // A fresh register screen starts the wrong-code case from its first step.
        reg = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        ((CheckBox) reg.findViewById(R.id.chxAgree)).setChecked(true);
        codeStep(reg, "13911110002", "000000x", "secret1", "secret1");
        awaitToast("注册失败");
        assertNull(LoginHelper.getInstance().getLoginUser());
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() throws Exception {
        String phone = StandIn.newMember("secret1");
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // The reset screen opens from a link on the login screen and is built from the recorded
        // intent.
        login.findViewById(R.id.user_sl_zmbg).performClick();
        Activity reset = Robolectric.buildActivity(ResetPWDActivity_.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The wrong code fails first. Then only the code field is replaced with StandIn's code and
        // the same button resubmits, with the new passwords still typed.
        codeStep(reset, phone, "000000x", "secret9", "secret9");
        awaitToast("验证码错误");
        type(reset, R.id.login_phone_auth_code, StandIn.smsCode(phone));
        reset.findViewById(R.id.login_phone_login).performClick();
        awaitToast("重置密码成功");
        assertTrue(reset.isFinishing());
        // Idling lets the login screen update after the reset screen finishes, and its phone field
        // then holds the reset phone.
        ShadowLooper.idleMainLooper();
        assertEquals(phone, ((TextView) login.findViewById(R.id.login_jd_num)).getText().toString());
        // Logging in with the new password shows that the reset took effect on the backend.
        Activity setup = Robolectric.buildActivity(SetupActivity_.class).setup().get();
        assertEquals(phone, login(setup, phone, "secret9").getMobilePhone());
    }
}
