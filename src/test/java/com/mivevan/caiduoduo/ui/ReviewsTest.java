/*
 * Drives the review flow under Robolectric against the StandIn backend. Before each test a newly
 * created member is logged in. A helper then places, ships and completes an order for goods 1001
 * and opens that order's goods list from the order detail screen. One test follows the tracing
 * screen to its report photo and delivery map. The other writes a review, adds two generated
 * photos through the image chooser, and then finds the review on the read-back screen and on the
 * goods and store review lists. Each screen is built from the Intent the previous one started, so
 * the order of taps matters.
 */
package com.mivevan.caiduoduo.ui;

import static com.mivevan.caiduoduo.ui.AccountTest.await;
import static com.mivevan.caiduoduo.ui.AccountTest.awaitToast;
import static com.mivevan.caiduoduo.ui.OrdersTest.showsText;
import static com.mivevan.caiduoduo.ui.OrdersTest.started;
import static com.mivevan.caiduoduo.ui.OrdersTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvivia.weex.plugin.ui.AtlasShowActivity;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.provide.trade.evt.CompleteOrderEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** Writing a review with photos, reading it back, and the goods and store review lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class ReviewsTest {
    /**
     * Setup activity that the login in setUp runs from.
     */
    private Activity from;

    @After
    public void awaitAppTasks() throws Exception {
        // Runs after every test, so the app tasks a test started finish before the next test's
        // setup.
        StandIn.awaitAppTasks();
    }

    @Before
    public void setUp() throws Exception {
        // Points the application at the StandIn backend before the logout and login below call it.
        StandIn.pointApp(RuntimeEnvironment.getApplication());
        // Clears any login left over from an earlier test, so the login below starts from a
        // logged-out state.
        LoginHelper.getInstance().exit();
        // Granted up front, so screens that use the camera or storage run without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        from = Robolectric.buildActivity(SetupActivity_.class).setup().get();
        // Logs in a newly created member with password secret1, so each test's order and review
        // belong to a member with no history.
        AccountTest.login(from, StandIn.newMember("secret1"), "secret1");
    }

    /**
     * Writes a 40x30 PNG filled with one ARGB colour into the cache dir and returns its path,
     * giving the image chooser real files to pick. Calling it again with the same name overwrites
     * the file.
     */
    static String photo(String name, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Polls through AccountTest.await until the view is VISIBLE, then returns it so a call can be
     * wrapped as tap(awaitShown(button)). This covers buttons that only appear after a background
     * load.
     */
    static View awaitShown(final View v) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return v.getVisibility() == View.VISIBLE;
            }
        });
        return v;
    }

    /**
     * Root of the activity's window, the tree that showsText and OrdersTest.shown search.
     */
    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The goods list of a completed order of one apple, opened from the order detail. */
    static Activity completedOrderGoods() throws Exception {
        // Ships and then completes the order, so it is in the completed state on which the
        // detail's evaluate button is awaited.
        OrderInfo order = OrdersTest.place(1001L, BuyType.NEXT_DAY, true).get(0);
        StandIn.ship(order.getId());
        CompleteOrderEvt done = new CompleteOrderEvt();
        done.setOrderId(order.getId());
        OrdersTest.trade().completeOrder(done);
        // Reloads the order so the detail screen gets the id of the order as it stands after
        // completion.
        order = OrdersTest.order(order.getId());

        // the goods list as the order detail opens it
        Activity detail = Robolectric.buildActivity(OrderInfoDetailActivity_.class,
                new Intent().putExtra("order_id", (long) order.getId()).putExtra("modify_time", 0L)).setup().get();
        // The evaluate tap starts the goods list, and started() hands back that Intent so the list
        // can be built from it.
        tap(awaitShown(((OrderInfoDetailActivity) detail).btnEvaluate));
        return Robolectric.buildActivity(OrderGoodsListActivity_.class, started(detail, OrderGoodsListActivity_.class)).setup().get();
    }

    @Test
    public void goodsTracingShowsStepsReportPhotosAndDeliveryMap() throws Exception {
        Activity goods = completedOrderGoods();
        tap(goods.findViewById(R.id.btn_seeTracing));
        final Activity tracing = Robolectric.buildActivity(GoodTracingListActivity_.class, started(goods, GoodTracingListActivity_.class)).setup().get();
        // Both tracing step names come from the backend, so the test waits until both are
        // rendered.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return showsText(decor(tracing), "产地采摘") && showsText(decor(tracing), "冷链运输");
            }
        });
        List<View> buttons = OrdersTest.shown(decor(tracing), R.id.btn);
        tap(buttons.get(0));
        // The first button opens the photo atlas. Dropping the http scheme and host keeps the
        // check independent of the server address the image URL carries.
        assertEquals("/img/report1001.png", started(tracing, AtlasShowActivity.class).getStringArrayListExtra("atlas").get(0).replaceFirst("^http://[^/]+", ""));
        tap(buttons.get(1));
        Activity map = Robolectric.buildActivity(TracingActivity_.class, started(tracing, TracingActivity_.class)).setup().get();
        assertEquals("跟踪配送", ((TextView) map.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void reviewWithPhotosIsSavedReadBackAndListed() throws Exception {
        final Activity goods = completedOrderGoods();
        tap(goods.findViewById(R.id.btn_gotoevaluate));
        final Activity write = Robolectric.buildActivity(GoodEvaluateActivity_.class, started(goods, GoodEvaluateActivity_.class)).setup().get();

        ((TextView) write.findViewById(R.id.commodity_evaluate_text)).setText("好吃");
        // 好吃 is 2 characters, so submitting must be refused with the at-least-5-characters toast.
        tap(write.findViewById(R.id.menu_text));
        awaitToast("评价内容不少于5个字");

        final GridView grid = (GridView) write.findViewById(R.id.sv);
        // A click on grid position 0 opens the chooser, which must be asked to allow at most 5
        // photos.
        grid.performItemClick(null, 0, 0);
        Intent pick = started(write, MutilImageChooserActivity.class);
        assertEquals(5, pick.getIntExtra("max_select", 0));
        MutilImageChooserActivity chooser = Robolectric.buildActivity(MutilImageChooserActivity.class, pick).setup().get();
        chooser.onImageSelected(photo("a.png", 0xffff0000));
        chooser.onImageSelected(photo("b.png", 0xff00ff00));
        chooser.findViewById(R.id.menu_text).performClick();
        // Hands the chooser's result back to the review screen, because the two activities were
        // built separately.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // Two chosen photos plus one extra grid cell give a count of 3.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter().getCount() == 3;
            }
        });

        ((TextView) write.findViewById(R.id.commodity_evaluate_text)).setText("苹果很甜，很新鲜");
        // The new text has 8 characters, so it passes the length check and the review with both
        // photos is sent.
        tap(write.findViewById(R.id.menu_text));
        awaitToast("提交成功");
        // A successful submit finishes the writing screen.
        assertTrue(write.isFinishing());
        // The goods list's see-review button opens the same review activity, now showing the saved
        // review.
        tap(awaitShown(goods.findViewById(R.id.btn_seeEvaluate)));
        final Activity read = Robolectric.buildActivity(GoodEvaluateActivity_.class, started(goods, GoodEvaluateActivity_.class)).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // When reading back, the grid holds exactly the 2 saved photos and no extra cell.
                return showsText(decor(read), "苹果很甜，很新鲜") && ((GridView) read.findViewById(R.id.sv)).getAdapter().getCount() == 2;
            }
        });

        // The review must also reach the list for goods 1001 and the list for store 1, each opened
        // directly from its extras.
        final Activity goodsReviews = Robolectric.buildActivity(GoodEvaluateListActivity_.class, new Intent()
                .putExtra("good_id", 1001L).putExtra("good_name", "红富士苹果 500g")).setup().get();
        final Activity storeReviews = Robolectric.buildActivity(StoreEvaluateListActivity_.class, new Intent()
                .putExtra("store_id", 1L).putExtra("store_name", "鲜果园")).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return showsText(decor(goodsReviews), "苹果很甜，很新鲜") && showsText(decor(storeReviews), "苹果很甜，很新鲜");
            }
        });
    }
}
