package standin.backend;

import android.content.Context;
import android.preference.PreferenceManager;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.GetValidateCodeEvt;
import com.mivevan.jiannong.service.provide.member.evt.RegisterEvt;

import java.io.IOException;

/**
 * Test support for the app's screens: the backend stand-in, started once per test JVM, and the
 * app's "url" preference pointed at it (call {@link #pointApp} before the app's first backend call).
 */
public final class StandIn {
    private static BackendServer server;
    private static int phones;

    private StandIn() {
    }

    public static synchronized BackendServer server() throws IOException {
        if (server == null) {
            server = new BackendServer("stubs/backend/data.json", 0);
        }
        return server;
    }

    /** Points the app's "url" preference at the stand-in. */
    public static void pointApp(Context context) throws IOException {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("url", server().getBaseUrl() + "/api").commit();
    }

    /** The SMS code the stand-in last sent to this phone. */
    public static String smsCode(String phone) throws IOException {
        return server().smsCode(phone);
    }

    /** Sets the member's balance in fen; below 0 the member owes that much. */
    public static void setBalance(String phone, int fen) throws IOException {
        server().setBalance(phone, fen);
    }

    /** The seller ships the member's paid order. */
    public static void ship(long orderId) throws IOException {
        server().ship(orderId);
    }

    /** Registers a new member through the app's client and returns its phone number. */
    public static synchronized String newMember(String password) throws IOException {
        String phone = "1390000" + String.format("%04d", ++phones);
        MemberService members = AppContext.getInstance().getApiClient().getService(MemberService.class);
        GetValidateCodeEvt code = new GetValidateCodeEvt();
        code.setMobilePhone(phone);
        code.setSendSm(true);
        members.getValidateCode(code);
        RegisterEvt reg = new RegisterEvt();
        reg.setMobilePhone(phone);
        reg.setMobilePhoneCode(smsCode(phone));
        reg.setPassword(password);
        if (!members.register(reg).isSuccess()) {
            throw new IllegalStateException("register " + phone);
        }
        return phone;
    }
}
