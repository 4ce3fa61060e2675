/*
 * Exercises UpdateUtils against a LocalServer that answers the version check and may serve an apk.
 * Each test starts a check, then uses await to pump the main looper until a dialog, a started
 * intent or a check result appears. UpdateConfig.sCheckResult is static and is cleared after each
 * test, so no result carries over into the next one.
 */
package com.mivevan.caiduoduo.http.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.mivevan.caiduoduo.LocalServer;
import com.mivevan.caiduoduo.R;
import com.mivevan.jiannong.enums.PlatformType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {
    private static final String CHECK = "/api/AppService/checkAppVersion";
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void forget() {
        // Without this reset, a later test could find the result of an earlier one and stop
        // waiting too soon.
        UpdateConfig.sCheckResult = null;
    }

    /**
     * Tries up to 500 times with 10 ms sleeps, about 5 s, running pending main-thread work before
     * each probe. The first non-null value is returned; otherwise it fails with an AssertionError.
     */
    private static <T> T await(Callable<T> found) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private UpdateUtils check(LocalServer server) {
        UpdateUtils update = new UpdateUtils(activity);
        update.setServerUrl(server.url(CHECK));
        update.setApkDownloadName("jn_buyer.apk");
        // Sends the raw parameter string. The first test expects the query that reaches the server
        // to begin with "currVersionCode=1&platformType=ANDROID&appCode=jnBuyer".
        update.checkVersion("currVersionCode=1&platCode=" + PlatformType.ANDROID.ordinal());
        return update;
    }

    @Test
    public void forcedUpdateDownloadsAndOpensTheInstaller() throws Exception {
        // The apk is 150 KiB of zeros; its length is compared with the downloaded file at the end.
        byte[] apk = new byte[150 * 1024];
        Map<String, byte[]> answers = new HashMap<>();
        answers.put("/jn_buyer.apk", apk);
        try (LocalServer server = new LocalServer(answers)) {
            // This answer is added after the server starts because it embeds the server's own
            // port. That works because the handler reads the map on each request.
            answers.put(CHECK, LocalServer.utf8("{\"code\":0,\"data\":{\"code\":5,\"version\":\"2.0\",\"note\":\"修复问题\","
                    + "\"forcibly\":true,\"apk\":true,\"url\":\"" + server.url("/jn_buyer.apk") + "\"}}"));
            check(server);

            final AlertDialog dialog = await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
            assertEquals(1, UpdateConfig.sCheckResult.getCheckResult());
            assertTrue(UpdateConfig.sCheckResult.isForceUpdate(1));
            String query = server.lastRequest.get(CHECK);
            assertTrue(query, query.startsWith("currVersionCode=1&platformType=ANDROID&appCode=jnBuyer"));

            // Accepting the offer starts the download. The test then waits for the install intent
            // it leads to.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent install = await(() -> shadowOf(activity).getNextStartedActivity());
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(apk.length, new File(activity.getCacheDir(), "jn_buyer.apk").length());
        }
    }

    @Test
    public void forcedUpdateWhoseDownloadIsRefusedShowsTheDownloadError() throws Exception {
        Map<String, byte[]> answers = new HashMap<>();
        try (LocalServer server = new LocalServer(answers)) {
            // /gone.apk has no entry in the map, so the download gets a 404.
            answers.put(CHECK, LocalServer.utf8("{\"code\":0,\"data\":{\"code\":5,\"version\":\"2.0\",\"note\":\"修复问题\","
                    + "\"forcibly\":true,\"apk\":true,\"url\":\"" + server.url("/gone.apk") + "\"}}"));
            check(server);
            final AlertDialog offer = await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits for a dialog that is not the offer, so the offer itself can never satisfy the
            // wait.
            AlertDialog error = await(() -> ShadowDialog.getLatestDialog() != offer ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
            assertEquals(activity.getString(R.string.update_alert_error), shadowOf(error).getMessage().toString());
        }
    }

    @Test
    public void noUpdateIsShownOnlyWhenAsked() throws Exception {
        Map<String, byte[]> answers = new HashMap<>();
        answers.put(CHECK, LocalServer.utf8("{\"code\":0}"));
        try (LocalServer server = new LocalServer(answers)) {
            // With show_no_upgrade_dialog true, the answer {"code":0} (no update) still opens a
            // dialog.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("show_no_upgrade_dialog", true).commit();
            check(server);
            assertNotNull(await(ShadowDialog::getLatestDialog));
            assertEquals(0, UpdateConfig.sCheckResult.getCheckResult());

            ShadowDialog.reset();
            UpdateConfig.sCheckResult = null;
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("show_no_upgrade_dialog", false).commit();
            check(server);
            // Waits for the check to finish, then idles once more so any dialog posted after the
            // result can appear before the assertion that none exists.
            await(() -> UpdateConfig.sCheckResult);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void answersAreReadAsTheServerMeansThem() {
        ClientCheckObserver client = new ClientCheckObserver(activity, "1.0", 3, null, "", false);
        // These cases all read as 0: "cancel" gives 3; an answer without data; data code 3; an
        // outer code other than 0; and text that is not JSON.
        assertEquals(3, client.doCheck("cancel").getCheckResult());
        assertEquals(0, client.doCheck("{\"code\":0}").getCheckResult());
        assertEquals(0, client.doCheck("{\"code\":0,\"data\":{\"code\":3}}").getCheckResult());
        assertEquals(0, client.doCheck("{\"code\":7,\"message\":\"x\",\"data\":{\"code\":9}}").getCheckResult());
        assertEquals(0, client.doCheck("not json").getCheckResult());
        assertFalse(client.doCheck("{\"code\":0,\"data\":{\"code\":4}}").isForceUpdate(3));

        ServerCheckObserver server = new ServerCheckObserver(activity, "1.0", 3, null, "", false);
        assertEquals(0, server.doCheck("{\"code\":0}").getCheckResult());
        // The server-side observer reads data.update: true gives 1 and no data gives 0.
        assertEquals(1, server.doCheck("{\"code\":0,\"data\":{\"update\":true}}").getCheckResult());
    }
}
