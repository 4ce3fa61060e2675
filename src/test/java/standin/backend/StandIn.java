package standin.backend;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.GetValidateCodeEvt;
import com.mivevan.jiannong.service.provide.member.evt.RegisterEvt;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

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

    /**
     * Waits until the app's background calls queued so far (AsyncTask's serial queue) have run. Call
     * it after each test: a call still running reaches the next test's application through
     * AppContext.getInstance(), and one that builds its client before that test's pointApp leaves
     * the whole test on the default server address.
     */
    public static void awaitAppTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(60, TimeUnit.SECONDS);
    }

    /** Points the app's "url" preference at the stand-in. */
    public static void pointApp(Context context) throws IOException {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("url", server().getBaseUrl() + "/api").commit();
    }

    /**
     * The device allows location and has a fix in Beijing's Chaoyang district; the delivery area
     * there (110105 of data.json) was chosen on an earlier start.
     */
    public static void placeDevice(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("location_lat", "39.92")
                .putString("location_lng", "116.44").putString("location_city", "北京市")
                .putString("location_city_code", "110100").putString("location_district", "朝阳区")
                .putString("location_street", "朝阳路").putString("location_address", "北京市朝阳区朝阳路").commit();
        SharePersistentUtils.saveString(app, "k_location_store_id", "110105");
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
