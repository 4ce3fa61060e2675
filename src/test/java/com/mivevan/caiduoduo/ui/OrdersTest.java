/*
 * Robolectric tests for the orders tab of MainTabActivity, its order actions and the order detail
 * screens. Orders are placed directly through TradeService with place, then the tests drive the
 * tab's pages, buttons, dialogs, the pay screen and the detail screen, and read the results back
 * through order and balance. setUp logs out any member, stores the location, builds the main
 * screen, declines the update dialog and logs in a new member, so every test starts with an empty
 * order history. Buttons are located by the OrderInfo or PaymentOrderInfo set as their tag, and
 * every tap waits a second for SubmitTools.
 */
package com.mivevan.caiduoduo.ui;

import static com.mivevan.caiduoduo.ui.AccountTest.await;
import static com.mivevan.caiduoduo.ui.AccountTest.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.OrderListRefresh;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.ui.fragment.OrderListFragment;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.client.ApiClientBuild;
import com.mivevan.jiannong.enums.OrderStatus;
import com.mivevan.jiannong.enums.PaymentOrderStatus;
import com.mivevan.jiannong.service.provide.account.AccountService;
import com.mivevan.jiannong.service.provide.account.evt.GetAccountEvt;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.AddReceiveEvt;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.OrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.PaymentOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.StandIn;

/** The orders tab, the order actions and the order detail screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class OrdersTest {
    /**
     * The main tab screen built in setUp; page, list and rows all reach the order pages through
     * it.
     */
    private MainTabActivity main;

    @After
    public void awaitAppTasks() throws Exception {
        // Waits for the app's background tasks so a test's late results cannot reach the next
        // test.
        StandIn.awaitAppTasks();
    }

    @Before
    public void setUp() throws Exception {
        StandIn.pointApp(RuntimeEnvironment.getApplication());
        LoginHelper.getInstance().exit();
        // The stored location "110105" is the same area code place uses for the delivery address.
        SharePersistentUtils.saveString(RuntimeEnvironment.getApplication(), "k_location_store_id", "110105");
        main = Robolectric.buildActivity(MainTabActivity_.class).setup().get();
        submitDialog(AlertDialog.BUTTON_NEGATIVE); // the stand-in offers a newer version: not now
        // A member made fresh for each test, so the orders tab starts empty.
        AccountTest.login(main, StandIn.newMember("secret1"), "secret1");
    }

    /** Places one order of one of these goods per flag, paid from the balance when the flag is true. */
    static List<OrderInfo> place(long goodsId, BuyType type, boolean... paid) {
        // Each call adds one new delivery address and uses it for all the orders it places.
        AddReceiveEvt r = new AddReceiveEvt();
        r.setContact("张三");
        r.setMobPhone("13900000000");
        r.setAddress("幸福路1号");
        r.setArea("110105");
        Long receive = AppContext.getInstance().getApiClient().getService(MemberService.class).addReceive(r).getData();
        List<OrderInfo> orders = new ArrayList<>();
        // One order per flag: place(1001L, NEXT_DAY, true, false) gives two orders of one unit
        // each, the first paying up to 5000 from the balance and the second nothing. No flags
        // still adds the address and returns an empty list.
        for (boolean p : paid) {
            OrderEvt o = new OrderEvt();
            o.setGoodsIds(new Long[]{goodsId});
            o.setBuyType(type);
            o.setGoodsNum(new Integer[]{1});
            o.setRecieves(new Long[]{receive});
            o.setUseBalance(p ? 5000 : 0);
            // Each order call returns its orders as a list; only the first, the single goods
            // ordered, is kept.
            orders.add(trade().order(o).getData().getOrderInfos().get(0));
        }
        return orders;
    }

    static TradeService trade() {
        return AppContext.getInstance().getApiClient().getService(TradeService.class);
    }

    /**
     * Reads the order's current state from the backend by id; the first record is the match.
     */
    static OrderInfo order(long id) {
        QueryOrderEvt q = new QueryOrderEvt();
        q.setId(id);
        return trade().queryOrder(q).getData().getRecords().get(0);
    }

    /**
     * Idling after the click runs whatever the click posted to the main thread.
     */
    static void tap(View v) throws InterruptedException {
        Thread.sleep(1000); // SubmitTools lets one tap a second through
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The shown views with this id, in the screen's order. */
    static List<View> shown(View root, int id) {
        // Walks the tree depth first in child order; a view that is not VISIBLE hides its whole
        // subtree, so hidden buttons are never returned.
        List<View> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shown(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    static boolean showsText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        // Only an exact match of the whole text counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The shown button with this id whose order (or payment order) carries this id or sn. */
    static View button(View root, int id, Object key) {
        // Order buttons are matched by order id and payment buttons by payment sn; with a boxed
        // key, equals also compares the type, so an id passed as an Integer matches nothing.
        for (View v : shown(root, id)) {
            Object tag = v.getTag();
            if (tag instanceof OrderInfo && key.equals(((OrderInfo) tag).getId())) return v;
            if (tag instanceof PaymentOrderInfo && key.equals(((PaymentOrderInfo) tag).getSn())) return v;
        }
        return null;
    }

    static View awaitButton(final View root, final int id, final Object key) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return button(root, id, key) != null;
            }
        });
        // Searches again after the wait, because rows may have been rebound between the poll and
        // this call.
        return button(root, id, key);
    }

    OrderListFragment page(int index) {
        // The orders tab is the fragment tagged "order"; its child fragments are the status pages
        // in pager order.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("order");
        return (OrderListFragment) tab.getChildFragmentManager().getFragments().get(index);
    }

    RecyclerView list(int index) {
        return ((PullToRefreshRecyclerView) page(index).getView().findViewById(R.id.product_recycler)).getRefreshableView();
    }

    int rows(int index) {
        RecyclerView rv = list(index);
        // Counts only order rows, without the wrapper's header and footer views.
        return ((HeaderAndFooterRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter().getItemCount();
    }

    void openOrdersTab() throws Exception {
        main.tabhost.setCurrentTabByTag("order");
        ShadowLooper.idleMainLooper();
    }

    void awaitRows(final int index, final int n) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return rows(index) == n;
            }
        });
    }

    @Test
    public void ordersTabShowsEmptyHintThenStatusCountsBadgesAndPages() throws Exception {
        openOrdersTab();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return showsText(page(0).getView(), "您还没有订单") && showsText(page(3).getView(), "暂无数据");
            }
        });
        // Twelve orders with only the first paid: 11 unpaid and 1 paid.
        boolean[] flags = new boolean[12];
        flags[0] = true;
        place(1001L, BuyType.NEXT_DAY, flags);
        // The tab is left and reopened and a refresh is posted before the new orders are expected.
        main.tabhost.setCurrentTab(0);
        openOrdersTab();
        EventBus.getDefault().post(new OrderListRefresh());
        // The first page shows 10 rows; scrolling to the end loads the remaining 2.
        awaitRows(0, 10);
        scrollToEnd(list(0));
        awaitRows(0, 12);
        final SlidingTabLayout tabs = (SlidingTabLayout) main.findViewById(R.id.tabs);
        // SlidingTabLayout keeps its badge counts in a private field, read here by reflection.
        final Field badges = SlidingTabLayout.class.getDeclaredField("messages");
        badges.setAccessible(true);
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                SparseIntArray b = (SparseIntArray) badges.get(tabs);
                return b.get(1) == 11 && b.get(2) == 1; // the paid one awaits packing
            }
        });
    }

    @Test
    public void refreshWhileTheNextPageLoadsShowsTheFirstPageAgain() throws Exception {
        // Twelve unpaid orders, enough for a second page.
        place(1001L, BuyType.NEXT_DAY, new boolean[12]);
        openOrdersTab();
        awaitRows(0, 10);
        final CountDownLatch hold = new CountDownLatch(1); // page 2 answers only after the scroll
        // This task blocks the serial AsyncTask executor, so the page-2 load queued by the scroll
        // cannot run until the latch opens.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
            }
        });
        scrollToEnd(list(0));
        hold.countDown();
        StandIn.awaitAppTasks(); // page 2 has answered; the screen has not seen it yet
        EventBus.getDefault().post(new OrderListRefresh());
        // Two rounds let both the stale page-2 answer and the refresh reach the screen in turn.
        for (int i = 0; i < 2; i++) {
            StandIn.awaitAppTasks();
            ShadowLooper.idleMainLooper();
        }
        // Only the first page may remain: a page-2 answer from before the refresh must not be
        // appended to it.
        assertEquals(10, rows(0));
    }

    /** Drags the list to its last row and lets go, as a user scrolls down. */
    static void scrollToEnd(RecyclerView rv) {
        // The list is moved to its last row and then dragged up by 100 px over a second, a real
        // scroll gesture for the load-more logic.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        float x = rv.getWidth() / 2f, y = rv.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 100, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for a showing dialog, then presses a button on it: for an AlertDialog the value is a
     * button constant such as BUTTON_NEGATIVE, otherwise a view id such as R.id.btnSubmit inside
     * the dialog.
     */
    static void submitDialog(final int button) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(button) : d.findViewById(button)).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Intent started(Activity from, Class<?> screen) {
        // Takes the next started intent off the queue, so each call checks a different start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void orderActionsFromTheListChangeTheOrders() throws Exception {
        // One unpaid GOODS order and one NEXT_DAY order paid from the balance, the latter shipped
        // before the tab opens.
        List<OrderInfo> orders = place(3001L, BuyType.GOODS, false);
        orders.addAll(place(1001L, BuyType.NEXT_DAY, true));
        OrderInfo unpaid = orders.get(0), paid = orders.get(1);
        StandIn.ship(paid.getId());
        openOrdersTab();
        awaitRows(0, 2);
        View list = page(0).getView();
        tap(button(list, R.id.btn_gotopay, unpaid.getPayOrderSn()));
        Intent pay = started(main, OrderPayActivity_.class);
        assertEquals(unpaid.getPayOrderSn(), pay.getStringExtra("sn"));
        // The pay screen receives the order's total as an int extra.
        assertEquals((int) unpaid.getTotalAmount(), pay.getIntExtra("total_amount", 0));

        tap(button(list, R.id.btn_cancel, unpaid.getPayOrderSn()));
        submitDialog(R.id.btnSubmit);
        awaitToast("取消订单成功");
        assertEquals(OrderStatus.CANCEL, order(unpaid.getId()).getStatus());
        // A cancellation from the list is stored with the reason "不想买了".
        assertEquals("不想买了", order(unpaid.getId()).getStatusRemark());

        // The delete button appears only after the list refreshes with the cancelled order, so it
        // is awaited.
        tap(awaitButton(list, R.id.btn_delete, unpaid.getId()));
        submitDialog(AlertDialog.BUTTON_POSITIVE);
        awaitToast("删除订单成功");
        awaitRows(0, 1);

        tap(button(list, R.id.btn_Shipped, paid.getId()));
        submitDialog(AlertDialog.BUTTON_POSITIVE);
        awaitToast("确认收货成功");
        assertEquals(OrderStatus.COMPLETED, order(paid.getId()).getStatus());
        // Confirming receipt completes the order and brings up an evaluate button, which opens the
        // goods list with evaluation allowed.
        tap(awaitButton(list, R.id.btn_gotoevaluate, paid.getId()));
        assertTrue(started(main, OrderGoodsListActivity_.class).getBooleanExtra("allow_evaluate", false));
    }

    @Test
    public void paidNextDayOrderAwaitsPackingAndIsCancelledFromThatTab() throws Exception {
        OrderInfo paid = place(1001L, BuyType.NEXT_DAY, true).get(0);
        openOrdersTab();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2); // 待配货
        // The paid order is listed on the packing page, and cancelling works from there too.
        tap(awaitButton(page(2).getView(), R.id.btn_cancel, paid.getPayOrderSn()));
        submitDialog(R.id.btnSubmit);
        awaitToast("取消订单成功");
        assertEquals(OrderStatus.CANCEL, order(paid.getId()).getStatus());
    }

    @Test
    public void unpaidNextDayOrderOffersCancelBesidePay() throws Exception {
        OrderInfo unpaid = place(1001L, BuyType.NEXT_DAY, false).get(0);
        openOrdersTab();
        awaitRows(0, 1);
        View list = page(0).getView();
        assertNotNull(button(list, R.id.btn_cancel, unpaid.getPayOrderSn()));
        tap(button(list, R.id.btn_gotopay, unpaid.getPayOrderSn()));
        Intent pay = started(main, OrderPayActivity_.class);
        assertEquals(unpaid.getPayOrderSn(), pay.getStringExtra("sn"));
        assertEquals((int) unpaid.getTotalAmount(), pay.getIntExtra("total_amount", 0));
    }

    static int balance() {
        GetAccountEvt a = new GetAccountEvt();
        a.setId(LoginHelper.getInstance().getLoginUser().getId());
        // The logged-in member's available money, read from AccountService.
        return AppContext.getInstance().getApiClient().getService(AccountService.class).getAccount(a).getData().getAvailableMoney();
    }

    @Test
    public void partlyPaidOrderIsCancelledFromTheListAndItsPaidPartGoesBack() throws Exception {
        int before = balance();
        OrderInfo o = place(3001L, BuyType.GOODS, false).get(0);
        PaymentOrderEvt p = new PaymentOrderEvt();
        p.setPayOrderSn(o.getPayOrderSn());
        p.setUseBalance(100); // less than the total
        // Paying 100, less than the total, leaves the payment order partly paid.
        assertEquals(PaymentOrderStatus.PARTIALPAYMENT, trade().paymentOrder(p).getData().getStatus());
        openOrdersTab();
        awaitRows(0, 1);
        tap(button(page(0).getView(), R.id.btn_cancel, o.getPayOrderSn()));
        submitDialog(R.id.btnSubmit);
        awaitToast("取消订单成功");
        assertEquals(OrderStatus.CANCEL, order(o.getId()).getStatus());
        assertEquals("不想买了", order(o.getId()).getStatusRemark());
        // The same payment request is sent again without a balance to read the payment order's
        // status after the cancel.
        p.setUseBalance(null);
        assertEquals(PaymentOrderStatus.CANCEL, trade().paymentOrder(p).getData().getStatus());
        // The 100 already paid is returned, so the balance matches its value before the order.
        assertEquals(before, balance());
    }

    @Test
    public void unpaidOrderShowsNoDeductionAfterARefusedAlipayAttempt() throws Exception {
        final OrderInfo unpaid = place(3001L, BuyType.GOODS, false).get(0);
        openOrdersTab();
        awaitRows(0, 1);
        final View list = page(0).getView();
        // The tag of the pay button is kept so the wait below can tell when the row has been bound
        // to freshly loaded data.
        final Object shownOrder = button(list, R.id.btn_gotopay, unpaid.getPayOrderSn()).getTag();
        tap(button(list, R.id.btn_gotopay, unpaid.getPayOrderSn()));
        Activity pay = Robolectric.buildActivity(OrderPayActivity_.class, started(main, OrderPayActivity_.class)).setup().get();
        tap(pay.findViewById(R.id.alipay_ly));
        tap(pay.findViewById(R.id.btn_pay));
        submitDialog(AlertDialog.BUTTON_POSITIVE); // 您取消支付
        EventBus.getDefault().post(new OrderListRefresh());
        await(new Callable<Boolean>() {
            public Boolean call() {
                View again = button(list, R.id.btn_gotopay, unpaid.getPayOrderSn());
                // A different tag object means the list reloaded after the refused payment.
                return again != null && again.getTag() != shownOrder;
            }
        });
        // After the reload, no deduction line is visible anywhere in the list.
        assertTrue(shown(list, R.id.deduction_layout).isEmpty());
    }

    /** Opens the order's detail from the orders tab and waits until it shows the order. */
    private Activity openDetail(OrderInfo o) throws Exception {
        openOrdersTab();
        awaitRows(0, 1);
        // The row root carries the order as its tag, so it is found by order id.
        tap(button(page(0).getView(), R.id.itemRoot, o.getId()));
        final Activity detail = Robolectric.buildActivity(OrderInfoDetailActivity_.class, started(main, OrderInfoDetailActivity_.class)).setup().get();
        final String sn = o.getOrderSn();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The detail has loaded once it shows the order's sn.
                return showsText(detail.getWindow().getDecorView(), sn);
            }
        });
        return detail;
    }

    @Test
    public void virtualOrderDetailShowsItsAmountsWithoutTheDeliveryFee() throws Exception {
        Activity detail = openDetail(place(3003L, BuyType.VIRTUAL, true).get(0));
        assertTrue(detail.findViewById(R.id.payprice).isShown());
        // A virtual order shows its price but no delivery fee line.
        assertFalse(showsText(detail.getWindow().getDecorView(), "配送费"));
    }

    @Test
    public void orderDetailShowsStatusLogGoodsTracingAndRefunds() throws Exception {
        OrderInfo paid = place(3002L, BuyType.GOODS, true).get(0);
        final Activity detail = openDetail(paid);
        tap(detail.findViewById(R.id.more_status));
        // The status log opens as its own screen, fed by the intent from the detail.
        final Activity log = Robolectric.buildActivity(OrderStatusListActivity_.class, started(detail, OrderStatusListActivity_.class)).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return showsText(log.getWindow().getDecorView(), "订单已支付");
            }
        });

        tap(detail.findViewById(R.id.btn_to_refund));
        submitDialog(R.id.btnSubmit);
        awaitToast("申请退款成功");
        // Applying for a refund moves the order to REFUND and closes the detail.
        assertEquals(OrderStatus.REFUND, order(paid.getId()).getStatus());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void orderDetailPulledAfterShippingNoLongerOffersARefund() throws Exception {
        OrderInfo paid = place(3002L, BuyType.GOODS, true).get(0);
        final Activity detail = openDetail(paid);
        assertTrue(detail.findViewById(R.id.btn_to_refund).isShown());
        // The order is shipped only after the detail shows it, so the screen holds stale data
        // until it is refreshed.
        StandIn.ship(paid.getId());
        View pull = detail.findViewById(R.id.pulltorefresh_scrollerview);
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        // The finger goes down at y = 10 and moves to 310, 610 and 910, a 900 px pull that
        // triggers a refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 3; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, 10 + 300 * i, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 910, 0));
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Once the refreshed order shows the complete button, the refund button must be
                // gone.
                return detail.findViewById(R.id.btn_complete).isShown();
            }
        });
        assertFalse(detail.findViewById(R.id.btn_to_refund).isShown());
    }

    @Test
    public void expiredTokenLogsInAgainSilently() throws Exception {
        // With a bad token the order load must still succeed, with no error shown to the user.
        ApiClientBuild.setToken("expired");
        openOrdersTab();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return showsText(page(0).getView(), "您还没有订单");
            }
        });
        // The silent login stored a new token in place of the bad one.
        assertNotEquals("expired", LoginHelper.getInstance().getLoginUser().getToken());
    }
}
