/*
 * Robolectric tests that drive the account-area screens (favourites, settings, feedback, push
 * inbox and notifications, about, avatar upload, the My tab, addresses, help centre, invite, CMS
 * and web pages, Weex sharing) through real activities. They check both what the screens show and,
 * where it matters, what the backend holds, queried through the app's API client. Asynchronous
 * loads are awaited by polling with AccountTest.await, then the tests assert on views, toasts,
 * dialogs and started intents. Each test starts from StandIn.pointApp and ends with a logout,
 * because LoginHelper, ShareHelper and SubmitTools keep state across tests in the same JVM.
 */
package com.mivevan.caiduoduo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MyInfoItem;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ShareHelper;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.mivevan.caiduoduo.ui.adapter.GoodsAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.jiannong.enums.FavoritesType;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.client.ApiClientBuild;
import com.mivevan.jiannong.service.provide.marketing.MarketingService;
import com.mivevan.jiannong.service.provide.marketing.evt.GrantVoucherEvt;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.AddFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.evt.LoginEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivevan.caiduoduo.bean.MessageInfo;
import com.mivevan.caiduoduo.util.sqlite.DataBaseManager;
import com.mivevan.caiduoduo.util.sqlite.MessageUtils;
import com.mivevan.caiduoduo.util.sqlite.MySQLiteOpenHelper;
import com.mivevan.caiduoduo.receiver.xgpush.XGMessageReceiver;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import com.yalantis.ucrop.UCrop;
import java.io.InputStream;
import java.net.URL;
import org.robolectric.shadows.ShadowActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.backend.StandIn;

/** My tab, favourites, push inbox, settings and feedback, each run from its screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountSettingsTest {
    /**
     * The Robolectric application, used for the cache directory, preferences, the notification
     * service and permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs StandIn.pointApp before every test; the server-switch test runs it again in its finally
     * block because it rewrites the stored url preference.
     */
    @Before
    public void pointApp() throws Exception {
        StandIn.pointApp(app);
    }

    /**
     * Logs out after every test so the next one starts without a member, then waits for the app's
     * background tasks so their results cannot arrive during the next test.
     */
    @After
    public void logout() throws Exception {
        LoginHelper.getInstance().logout();
        StandIn.awaitAppTasks();
    }

    /**
     * Adds a favourite straight through MemberService, bypassing the UI, to seed the favourites
     * screen; the test calls it only after CheckoutPayTest.login.
     */
    private static void favour(long refId, FavoritesType type) {
        AddFavoritesEvt evt = new AddFavoritesEvt();
        evt.setRefId(refId);
        evt.setType(type);
        AppContext.getInstance().getApiClient().getService(MemberService.class).addFavorites(evt);
    }

    /**
     * The list's adapter is a HeaderAndFooterRecyclerViewAdapter wrapper, so the inner adapter is
     * unwrapped to count only data rows, not header or footer views.
     */
    private static RecyclerView.Adapter inner(PullToRefreshRecyclerView pull) {
        return ((HeaderAndFooterRecyclerViewAdapter) pull.getRefreshableView().getAdapter()).getInnerAdapter();
    }

    @Test
    public void favouriteStoresAndGoodsAreListedAndGoodsRemoved() throws Exception {
        CheckoutPayTest.login();
        favour(1, FavoritesType.STORE);
        favour(1001, FavoritesType.GOODS);
        final FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity_.class).setup().get();
        final PullToRefreshRecyclerView pull = activity.findViewById(R.id.pull_to_refresh_listview);
        // The first segment lists stores, so the single favourite store 1 gives one row.
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return inner(pull).getItemCount() == 1;
            }
        });
        ((ViewGroup) activity.findViewById(R.id.segmented2)).getChildAt(1).performClick();
        // Switching segments replaces the inner adapter, so the wait checks for a GoodsAdapter as
        // well: the old store adapter also has one row and would satisfy a count-only check.
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return inner(pull) instanceof GoodsAdapter && inner(pull).getItemCount() == 1;
            }
        });
        // Edit mode shows the delete buttons; idling the main looper lets the rows lay them out
        // before their size and position are read.
        activity.findViewById(R.id.mButtonEdit).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rv = pull.getRefreshableView();
        View delete = rv.getChildAt(0).findViewById(R.id.btn_delete);
        // The button's bounds are mapped into the RecyclerView's coordinates so the tap can be
        // sent at its centre through the list's own touch dispatch, as a finger would.
        Rect r = new Rect(0, 0, delete.getWidth(), delete.getHeight());
        rv.offsetDescendantRectToMyCoords(delete, r);
        long t = SystemClock.uptimeMillis();
        // Down and up 10 ms apart at the same point form a plain tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return inner(pull).getItemCount() == 0;
            }
        });
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // The backend is queried as well, so the test proves the goods favourite was removed on
        // the server and not only from the list.
        QueryFavoritesEvt query = new QueryFavoritesEvt();
        query.setType(FavoritesType.GOODS);
        query.setQueryType(QueryType.QUERY_BOTH);
        assertEquals(0, AppContext.getInstance().getApiClient().getService(MemberService.class).queryFavorites(query).getData().getRecords().size());
    }

    @Test
    public void settingsClearTheCacheToggleThePushAndCheckForUpdates() throws Exception {
        // 4096 bytes written to the cache directory is 4096 / 1024 = 4 KB, which the cache row
        // shows as "4.00KB".
        File cached = new File(app.getCacheDir(), "page.bin");
        new FileOutputStream(cached).write(new byte[4096]);
        SetupActivity activity = Robolectric.buildActivity(SetupActivity_.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_myinfo_body);
        // Row 0 is the cache row; hint builds a fresh row view, so it reflects the current cache
        // size.
        assertEquals("4.00KB", hint(list, 0));
        Thread.sleep(1001); // SubmitTools is static: a tap of an earlier test may be less than a second ago
        // Tapping the cache row opens a confirmation dialog; only its positive button clears the
        // cache.
        list.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // An empty cache is shown as "0KB", without the two decimals used for the non-empty size.
        assertEquals("0KB", hint(list, 0));
        assertFalse(cached.exists());

        // Row 3 holds the push switch; a row built with no convertView reads the current setting,
        // and a fresh install starts checked.
        Switch push = list.getAdapter().getView(3, null, list).findViewById(R.id.switch_default);
        assertEquals(View.VISIBLE, push.getVisibility());
        assertTrue(push.isChecked());
        Thread.sleep(1001);
        list.performItemClick(null, 3, 3);
        push = list.getAdapter().getView(3, null, list).findViewById(R.id.switch_default);
        assertEquals(View.VISIBLE, push.getVisibility());
        assertFalse(push.isChecked());
        // The toggle is persisted under k_default_push_msg; the default of true in this read means
        // the assertion only passes if false was actually written.
        assertFalse(SharePersistentUtils.getBoolean(app, "k_default_push_msg", true));

        Thread.sleep(1001);
        // Clearing the dialog record makes the wait below depend on a new dialog; otherwise the
        // clear-cache confirmation would satisfy it at once.
        ShadowDialog.reset();
        // Row 2 starts the update check, which shows a dialog once the version answer arrives.
        list.performItemClick(null, 2, 2);
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        assertEquals(1, AppContext.getInstance().getCheckVersion().getCheckResult());
    }

    /**
     * Builds the row at this position without a convertView and reads its hint text.
     */
    private static String hint(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_myinfo_item_hint)).getText().toString();
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsTheRest() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity_.class).setup().get();
        // The send button of the feedback form.
        View send = activity.findViewById(R.id.login_jd_login);
        // With no content entered, the screen refuses to send and only shows a toast.
        send.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_myinfo_feedback_content)).setText("配送很快");
        ((EditText) activity.findViewById(R.id.edit_myinfo_feedback_tel)).setText("13900001111");
        send.performClick();
        // The activity variable is not final, so a final alias is needed for the anonymous
        // Callable.
        final Activity screen = activity;
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("感谢您的宝贵建议！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushedMessageReachesTheInboxAndIsMarkedRead() throws Exception {
        // Delivered to the app's receiver alone: the Weex layer's receiver keeps the same pushes.
        new XGMessageReceiver().onReceive(app, new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtra("notification", true)
                .putExtra("title", "订单已送达").putExtra("content", "请查收").putExtra("custom_content", "{\"type\":\"order\"}"));
        // The inbox screen loads its messages asynchronously, so the test waits until the list has
        // rows.
        final MyInfoMsgActivity activity = Robolectric.buildActivity(MyInfoMsgActivity_.class).setup().get();
        final PullToRefreshListView pull = activity.findViewById(R.id.lv_myinfo_body);
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return pull.getRefreshableView().getAdapter().getCount() > 0;
            }
        });
        ListView list = pull.getRefreshableView();
        // The ListView's adapter counts header views, so the first message sits at the index equal
        // to the header count.
        assertTrue(((MessageInfo) list.getAdapter().getItem(list.getHeaderViewsCount())).getTitle().equals("订单已送达"));
        // The message database is opened with the same helper and released afterwards; the null
        // from statMessage is what this test takes as no unread message after the inbox was shown.
        DataBaseManager manager = DataBaseManager.getInstance(MySQLiteOpenHelper.getInstance(app, 1));
        assertEquals(null, MessageUtils.statMessage(manager.openDatabase()));
        manager.closeDatabase();
    }

    @Test
    public void shownPushOpensTheMainTabs() throws Exception {
        Robolectric.buildActivity(MainTabActivity_.class).setup();
        XGLocalMessage message = new XGLocalMessage();
        message.setTitle("订单已送达");
        // A local notification is added; the newest one posted to the NotificationManager is then
        // taken as the one for this message.
        XGPushManager.addLocalNotification(app, message);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Notification push = shown.get(shown.size() - 1);
        // Tapping the notification must open MainTabActivity_, and the auto-cancel flag removes it
        // from the tray once it is tapped.
        assertEquals(MainTabActivity_.class.getName(), shadowOf(push.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue((push.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void thirdTapOnTheVersionSwitchesTheServer() throws Exception {
        // SetupActivity is kept so the test can check at the end that the server switch has not
        // closed it yet.
        Activity setup = Robolectric.buildActivity(SetupActivity_.class).setup().get();
        AboutActivity about = Robolectric.buildActivity(AboutActivity_.class).setup().get();
        try {
            View version = about.findViewById(R.id.ll_v);
            // Two taps are not enough: no toast may appear before the third.
            version.performClick();
            version.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(null, ShadowToast.getTextOfLatestToast());
            version.performClick();
            ShadowLooper.idleMainLooper();
            // The third tap switches to the production server and stores its URL in the default
            // preferences under "url".
            assertEquals("切换到正式环境", ShadowToast.getTextOfLatestToast());
            assertEquals("http://www.shop.example/api", PreferenceManager.getDefaultSharedPreferences(app).getString("url", null));
            // Each later tap toggles the environment again, here back to test.
            version.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("切换到测试环境", ShadowToast.getTextOfLatestToast());
            // The RestartEvent is posted a second later; its MainTabActivity subscriber exits the JVM.
            assertFalse(setup.isFinishing());
        } finally {
            // The stored url was changed above, so the @Before step is repeated even if an
            // assertion failed.
            StandIn.pointApp(app);
        }
    }

    @Test
    public void avatarPickedFromTheGalleryIsCroppedAndUploaded() throws Exception {
        CheckoutPayTest.login();
        // The permissions are granted up front so no permission request interrupts the picker
        // flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity_.class).setup().get();
        // Tab 4 is the My tab, whose header image opens the avatar picker.
        activity.tabhost.setCurrentTab(4);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.iv_myinfo_header_img).performClick();
        // Item 0 of the picker dialog is the gallery choice, which starts an activity for result.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowActivity screen = shadowOf(activity);
        Intent gallery = screen.getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "photo.png");
        // A real PNG is written so that the app can decode the picked image.
        picture(photo);
        screen.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The gallery result leads the app to start a UCrop activity; that activity never runs
        // here, so the test writes the cropped image itself at the output URI the app asked for.
        Intent crop = screen.getNextStartedActivityForResult().intent;
        picture(new File(((Uri) crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath()));
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent());
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return "修改头像成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The avatar URL now held by the logged-in user is fetched to prove the upload reached the
        // server and is served back with at least one byte.
        InputStream served = new URL(LoginHelper.getInstance().getLoginUser().getAvatarUrl()).openStream();
        assertTrue(served.read() != -1);
        served.close();
    }

    private static void picture(File file) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        // An 8 by 8 ARGB bitmap compressed as PNG; PNG is lossless, so the quality of 100 has no
        // effect.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void myTabShowsTheAccountAndOpensItsEntries() throws Exception {
        // Granting voucher 1 to the new member makes the coupon count in grid item 1 read "1".
        MemberInfo member = CheckoutPayTest.login();
        GrantVoucherEvt grant = new GrantVoucherEvt();
        grant.setOwnerId(member.getId());
        grant.setVoucherId(1L);
        assertTrue(AppContext.getInstance().getApiClient().getService(MarketingService.class).grantVoucher(grant).isSuccess());
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity_.class).setup().get();
        activity.tabhost.setCurrentTab(4);
        ShadowLooper.idleMainLooper();
        final TextView balance = activity.findViewById(R.id.balance);
        final GridView grid = activity.findViewById(R.id.grid);
        // Balance and coupon count load asynchronously, so both are awaited together before the
        // points text is read.
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return "100元".equals(balance.getText().toString()) && "1".equals(gridHint(grid, 1));
            }
        });
        assertEquals("100", ((TextView) activity.findViewById(R.id.points)).getText().toString());
        // Grid item 5 opens the favourites screen.
        grid.performItemClick(null, 5, 5);
        assertEquals(FavoritesActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the grid cell at this position without a convertView and reads its number badge.
     */
    private static String gridHint(GridView grid, int item) {
        return ((TextView) grid.getAdapter().getView(item, null, grid).findViewById(R.id.tv_hint_num)).getText().toString();
    }

    @Test
    public void addressIsAddedWithThePickersEditedAndDeleted() throws Exception {
        CheckoutPayTest.login();
        final AddressEditActivity add = Robolectric.buildActivity(AddressEditActivity_.class).setup().get();
        // Each poll opens the province picker and submits as soon as its list is loaded; the
        // choice fills the district, awaited next.
        AccountTest.await(picker(add, R.id.edit_myinfo_ea_province, true));
        final TextView district = add.findViewById(R.id.edit_myinfo_ea_area);
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return "朝阳区".equals(district.getText().toString());
            }
        });
        ((EditText) add.findViewById(R.id.edit_myinfo_ea_detail)).setText("望京街2号");
        ((EditText) add.findViewById(R.id.edit_myinfo_ea_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edit_myinfo_ea_mobile)).setText("13900002222");
        add.findViewById(R.id.btn_myinfo_ea_save).performClick();
        AccountTest.await(finished(add));
        // The saved address comes back as the screen's result; its area code must match the picked
        // district.
        MemberReceiveInfo saved = (MemberReceiveInfo) shadowOf(add).getResultIntent().getSerializableExtra("address");
        assertEquals("110105", saved.getArea());

        // The address list is expected to hold exactly the one address just added, and tapping it
        // returns that address as the result.
        final SettleAddressListActivity choose = Robolectric.buildActivity(SettleAddressListActivity_.class).setup().get();
        final ListView addresses = choose.findViewById(R.id.listview);
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return addresses.getAdapter().getCount() == 1;
            }
        });
        addresses.performItemClick(null, 0, 0);
        assertEquals(saved.getId(), ((MemberReceiveInfo) shadowOf(choose).getResultIntent().getSerializableExtra("address")).getId());

        // Opening the edit screen with address_id makes it load the stored address, awaited
        // through the name field.
        Intent open = new Intent(app, AddressEditActivity_.class).putExtra("address_id", saved.getId());
        final AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity_.class, open).setup().get();
        final EditText name = edit.findViewById(R.id.edit_myinfo_ea_name);
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return "张三".equals(name.getText().toString());
            }
        });
        // The area picker is opened and closed without a choice once its list is loaded, so the
        // saved area stays as it was.
        AccountTest.await(picker(edit, R.id.edit_myinfo_ea_area, false));
        name.setText("李四");
        edit.findViewById(R.id.btn_myinfo_ea_save).performClick();
        AccountTest.await(finished(edit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A fresh screen on the same address loads the renamed entry before it is deleted.
        final AddressEditActivity del = Robolectric.buildActivity(AddressEditActivity_.class, open).setup().get();
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return "李四".equals(((TextView) del.findViewById(R.id.edit_myinfo_ea_name)).getText().toString());
            }
        });
        del.findViewById(R.id.btn_myinfo_ea_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Deleting asks for confirmation in a dialog; the screen finishes once the backend has
        // removed the address.
        AccountTest.await(finished(del));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens an area picker; once its list is loaded, takes the shown choice or closes it. */
    private static Callable<Boolean> picker(final Activity activity, final int field, final boolean choose) {
        // Each call opens the picker again: a picker whose list is not loaded yet is dismissed so
        // the next poll starts from a fresh dialog.
        return new Callable<Boolean>() {
            public Boolean call() {
                activity.findViewById(field).performClick();
                Dialog picker = ShadowDialog.getLatestDialog();
                // The submit button is enabled only once the area list has loaded, so its state
                // marks that the list is ready.
                boolean loaded = picker.findViewById(R.id.btnSubmit).isEnabled();
                if (loaded && choose) {
                    picker.findViewById(R.id.btnSubmit).performClick();
                } else {
                    picker.dismiss();
                }
                // Returning the loaded flag stops AccountTest.await at the first poll that found
                // the list ready.
                return loaded;
            }
        };
    }

    /**
     * Condition for AccountTest.await that holds once the activity has called finish, as the
     * screens do after a successful save or delete.
     */
    private static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    @Test
    public void aboutShowsTheConfigTextsAndOpensTheAgreement() throws Exception {
        // The slogan and about text come from configuration loaded asynchronously, so the test
        // waits for the slogan first.
        final AboutActivity activity = Robolectric.buildActivity(AboutActivity_.class).setup().get();
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return "买菜网络科技有限公司".equals(((TextView) activity.findViewById(R.id.txt_myinfo_about_slogan)).getText().toString());
            }
        });
        assertTrue(((TextView) activity.findViewById(R.id.about)).getText().toString().startsWith("买菜是"));
        activity.findViewById(R.id.ll_agreement).performClick();
        // The agreement opens only after its text has loaded, so the start is awaited rather than
        // read at once.
        Intent agreement = waitForStart(activity);
        assertEquals(LeaseProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("html").contains("同意本协议"));
    }

    /**
     * Polls with peek, which leaves the intent in the queue, and only then takes it with
     * getNextStartedActivity, which consumes it.
     */
    private static Intent waitForStart(final Activity activity) throws Exception {
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void helpCentreFromSettingsListsTopicsAndShowsTheirArticles() throws Exception {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity_.class).setup().get();
        ListView rows = setup.findViewById(R.id.lv_myinfo_body);
        // The help centre row is found as the last settings row, so rows added above it do not
        // move the test.
        int help = rows.getAdapter().getCount() - 1;
        assertEquals("帮助中心", ((MyInfoItem) rows.getAdapter().getItem(help)).getTitle());
        // SubmitTools lets only one tap a second through, and earlier taps may be recent.
        Thread.sleep(1001);
        rows.performItemClick(null, help, help);
        Intent centre = shadowOf(setup).getNextStartedActivity();
        assertEquals(HelperCenterActivity_.class.getName(), centre.getComponent().getClassName());
        // The started intent is used to build the help centre, so it receives the same extras the
        // settings screen set.
        final HelperCenterActivity activity = Robolectric.buildActivity(HelperCenterActivity_.class, centre).setup().get();
        final ListView list = activity.findViewById(R.id.lv_myinfo_body);
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        // The topic list is expected to hold two topics; the first one opens with id 1.
        assertEquals(2, list.getAdapter().getCount());
        Thread.sleep(1001);
        list.performItemClick(null, 0, 0);
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, topic.getIntExtra("id", 0));
        final ArticleWebActivity article = Robolectric.buildActivity(ArticleWebActivity_.class, topic).setup().get();
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                // The article is loaded into the WebView as HTML with a base URL, so the last such
                // load is checked for the article's text.
                ShadowWebView.LoadDataWithBaseURL html = shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
                return html != null && html.data.contains("提交订单");
            }
        });
    }

    @Test
    public void inviteShowsTheTaskAndSharesThroughTheBackend() throws Exception {
        CheckoutPayTest.login();
        final InviteActivity activity = Robolectric.buildActivity(InviteActivity_.class).setup().get();
        final TextView task = activity.findViewById(R.id.sub_title);
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return "邀请达1人，得5元；邀请人数无上限".equals(task.getText().toString());
            }
        });
        // Earlier toasts are cleared so the count below covers only the share tap.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_share).performClick();
        // 25 rounds of 20 ms with the main looper idled give the share call about half a second to
        // run; a failed share would show a toast in that time.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void cmsAndWebPagesOpenAsTheFloorsOpenThem() throws Exception {
        // Index 2 selects the CMS page whose title is "水果节", loaded asynchronously.
        Intent special = new Intent(app, UiPageActivity_.class).putExtra("index", 2L);
        final UiPageActivity page = Robolectric.buildActivity(UiPageActivity_.class, special).setup().get();
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return "水果节".equals(((TextView) page.findViewById(R.id.txtTitle)).getText().toString());
            }
        });
        Intent link = new Intent(app, WebActivity_.class).putExtra("url", "http://127.0.0.1/share/new").putExtra("title", "新人红包");
        WebActivity web = Robolectric.buildActivity(WebActivity_.class, link).setup().get();
        // A WebActivity started with a url extra loads that URL straight into its WebView.
        assertEquals("http://127.0.0.1/share/new", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void shareFailsWithoutAShareClientAndForAMissingStore() throws Exception {
        final List<Object> failed = new ArrayList<Object>();
        // Both callback kinds record their data, so failed counts every failure reported back to
        // the Weex side.
        JSCallback failure = new JSCallback() {
            public void invoke(Object data) {
                failed.add(data);
            }

            public void invokeAndKeepAlive(Object data) {
                failed.add(data);
            }
        };
        // A bare Activity is enough as the share host, since no share client is installed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> goods = new HashMap<String, String>();
        goods.put("type", "GOODS");
        goods.put("resId", "1001");
        // Sharing goods without a share client must report a failure through the callback once,
        // and without any toast.
        ShareHelper.getInstance().shareForWeex(activity, goods, null, failure);
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return failed.size() == 1;
            }
        });
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        Map<String, String> store = new HashMap<String, String>();
        store.put("type", "STORE");
        store.put("resId", "999");
        // A store id that does not exist fails as well, and this failure also shows "分享失败了!".
        ShareHelper.getInstance().shareForWeex(activity, store, null, failure);
        AccountTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return failed.size() == 2;
            }
        });
        assertEquals("分享失败了!", ShadowToast.getTextOfLatestToast());
    }
}
