/*
 * Exercises ordering and payment screens against the StandIn backend. Members, addresses,
 * vouchers, carts and orders are set up directly through the app's own API client, and the screens
 * are then driven with Robolectric. The helpers api, login, addReceive, grant, reservationIntent,
 * payScreen and payOrder prepare or read backend state, while waitUntil, tap, all, next, answer
 * and chooseStoreCoupon move between screens and find views. One screen leads to the next when
 * next reads the intent an activity started and builds the target from it. Amounts travel in cents
 * in intents and backend data and appear in yuan on screen, so 4900 shows as ￥49.00.
 */
package com.mivevan.caiduoduo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalvivia.weex.plugin.pay.wxpay.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.util.AppConfig;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.PaymentMethod;
import com.mivevan.jiannong.enums.PaymentOrderType;
import com.mivevan.jiannong.service.client.ApiClientBuild;
import com.mivevan.jiannong.service.provide.cart.CartService;
import com.mivevan.jiannong.service.provide.cart.evt.AddCartEvt;
import com.mivevan.jiannong.service.provide.marketing.MarketingService;
import com.mivevan.jiannong.service.provide.marketing.evt.GrantVoucherEvt;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.AddReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.LoginEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.OrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.OrderPreviewEvt;
import com.mivevan.jiannong.service.provide.trade.evt.PaymentOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckoutPayTest {

    /**
     * Waits for app work a test started before the next test begins.
     */
    @After
    public void awaitAppTasks() throws Exception {
        StandIn.awaitAppTasks();
    }

    @Before
    public void setUp() throws Exception {
        // No logout is needed here, since every test calls login, which stores a new member in
        // LoginHelper.
        StandIn.pointApp(RuntimeEnvironment.getApplication());
    }

    static <T> T api(Class<T> c) {
        // Uses the app's own client, so these calls reach the same backend the screens use.
        return AppContext.getInstance().getApiClient().getService(c);
    }

    /**
     * Logs in through the API rather than the login screen. The member is stored in LoginHelper
     * for the screens, and its token is set on ApiClientBuild so later api calls are made with it.
     */
    static MemberInfo login() throws Exception {
        LoginEvt e = new LoginEvt();
        e.setMobilePhone(StandIn.newMember("secret1"));
        e.setPassword("secret1");
        MemberInfo m = api(MemberService.class).login(e).getData();
        LoginHelper.getInstance().setLoginUser(m, "secret1");
        ApiClientBuild.setToken(m.getToken());
        return m;
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds with a 50 ms sleep, about ten seconds, idling the main looper each
        // round so posted callbacks run. A final check after the loop fails with the timeout
        // message.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits past the app's one-second double-tap guard, then clicks. */
    static void tap(View v) throws InterruptedException {
        // The 1100 ms sleep keeps each click clear of the one-second guard measured from the
        // previous click.
        Thread.sleep(1100);
        // performClick returns false for a view with no click listener, so the assertion catches a
        // tap on the wrong view.
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the new address id. The street is the contact plus 路1号, so 李四 gives 李四路1号, which the
     * next-day order test later finds on each order.
     */
    static long addReceive(MemberInfo m, String contact, boolean theDefault) {
        AddReceiveEvt r = new AddReceiveEvt();
        r.setMemberId(m.getId());
        r.setContact(contact);
        r.setMobPhone("13800000000");
        r.setArea("110105");
        r.setAddress(contact + "路1号");
        r.setTheDefault(theDefault);
        return api(MemberService.class).addReceive(r).getData();
    }

    static void grant(long voucherId) {
        GrantVoucherEvt g = new GrantVoucherEvt();
        // Reads the owner from LoginHelper, so login must run first.
        g.setOwnerId(LoginHelper.getInstance().getLoginUser().getId());
        g.setVoucherId(voucherId);
        assertTrue(api(MarketingService.class).grantVoucher(g).isSuccess());
    }

    /** The order screen as the cart opens it: the preview request and its answer. */
    static Intent reservationIntent(MemberInfo m, Long[] goods, Integer[] nums) {
        // Builds the request the cart would send, asks the backend for its preview, and puts both
        // into the intent: the request object as an extra and the answer as Gson JSON.
        OrderPreviewEvt request = new OrderPreviewEvt();
        request.setBuyerId(m.getId());
        request.setGoodsIds(goods);
        request.setGoodsNum(nums);
        request.setGoodsSpecIds(new Long[0]);
        request.setFromStoreIds(new Long[0]);
        request.setBuyType(BuyType.NEXT_DAY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationOrderActivity_.class);
        intent.putExtra("preview_request", request);
        intent.putExtra("preview", new Gson().toJson(api(TradeService.class).orderPreview(request).getData()));
        return intent;
    }

    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        // A depth-first walk that collects every view with the id in layout order. Where a row
        // repeats per store, index 0 is the first store's row and index 1 the second's.
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent, so a second call sees the one after it. The intent's
        // target class must match before the activity is built.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Chooses the member's coupon of one store through the chooser the store's coupon row opens. */
    static void chooseStoreCoupon(Activity order, int store) throws InterruptedException {
        // Coupon rows share one id across the window, so the row is picked by store index.
        tap(all(order.getWindow().getDecorView(), com.mivevan.caiduoduo.R.id.coupon_info_view).get(store));
        SettlementMenuActivity_ menu = next(order, SettlementMenuActivity_.class);
        View list = menu.findViewById(com.mivevan.caiduoduo.R.id.lv_settlement_coupon_content);
        // The chooser fills its list after the screen is built, so the test waits for more than
        // one row before tapping the first.
        waitUntil(() -> ((android.support.v7.widget.RecyclerView) list).getChildCount() > 1);
        tap(((android.support.v7.widget.RecyclerView) list).getChildAt(0));
        // Choosing a coupon finishes the chooser. The caller checks the effect on the order screen
        // through the pay amount.
        waitUntil(menu::isFinishing);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void nextDayOrderSendsChosenAddressTimeRemarkAndEveryStoreCoupon() throws Exception {
        MemberInfo m = login();
        // 张三 is the default address, which the screen shows first; 李四's id is kept for choosing
        // later.
        addReceive(m, "张三", true);
        long chosen = addReceive(m, "李四", false);
        grant(1);
        // Goods 1001 and 2001, with counts 20 and 6, give two coupon rows on the screen and, after
        // submitting, two orders.
        ActivityController<ReservationOrderActivity_> c = Robolectric.buildActivity(ReservationOrderActivity_.class,
                reservationIntent(m, new Long[]{1001L, 2001L}, new Integer[]{20, 6})).setup();
        ReservationOrderActivity_ order = c.get();
        // Advances the looper clock 600 ms so delayed posts on the screen run before the address
        // is checked.
        shadowOf(order.getMainLooper()).idleFor(Duration.ofMillis(600));
        TextView name = (TextView) order.findViewById(com.mivevan.caiduoduo.R.id.tv_shopcart_name);
        waitUntil(() -> name.getText().toString().contains("张三"));

        chooseStoreCoupon(order, 0);
        TextView pay = (TextView) order.findViewById(com.mivevan.caiduoduo.R.id.tv_settlement_pay_money);
        // The first store's coupon brings the payable amount to ￥52.00 and shows -￥5.0 on that
        // store's row; the second store's coupon takes 3.00 more, to ￥49.00.
        waitUntil(() -> pay.getText().toString().equals("￥52.00"));
        assertEquals("-￥5.0", ((TextView) all(order.getWindow().getDecorView(), com.mivevan.caiduoduo.R.id.tv_coupon).get(0)).getText().toString());
        chooseStoreCoupon(order, 1);
        waitUntil(() -> pay.getText().toString().equals("￥49.00"));
        assertEquals("￥49.00", pay.getText().toString());
        tap(order.findViewById(com.mivevan.caiduoduo.R.id.delivery_time_view));
        // Confirming the time dialog keeps the slot it opens on, which every order later carries
        // as 08:00-10:00. The remark goes into the second store's remark field.
        ShadowDialog.getLatestDialog().findViewById(com.mivevan.caiduoduo.R.id.btnSubmit).performClick();
        ((TextView) all(order.getWindow().getDecorView(), com.mivevan.caiduoduo.R.id.edit_order_mark).get(1)).setText("放门口");

        // The address list is built directly with the chosen id. Clicking its second row changes
        // the name the order screen shows, with no result intent passed back.
        Intent addresses = new Intent(order, SettleAddressListActivity_.class).putExtra("currentAddressId", chosen);
        SettleAddressListActivity_ list = Robolectric.buildActivity(SettleAddressListActivity_.class, addresses).setup().get();
        android.widget.ListView lv = (android.widget.ListView) list.findViewById(com.mivevan.caiduoduo.R.id.listview);
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        shadowOf(lv).performItemClick(1);
        assertTrue(name.getText().toString().contains("李四"));

        // Submitting finishes the order screen and opens the pay screen with the total in cents,
        // 4900 for ￥49.00.
        tap(order.findViewById(com.mivevan.caiduoduo.R.id.tv_settlement_submit));
        waitUntil(order::isFinishing);
        OrderPayActivity_ payScreen = next(order, OrderPayActivity_.class);
        assertEquals(4900, payScreen.getIntent().getIntExtra("total_amount", 0));
        QueryOrderEvt q = new QueryOrderEvt();
        q.setBuyerId(m.getId());
        // Reads the orders back from the backend: one per store, each with the chosen address, a
        // coupon code and the picked time.
        List<OrderInfo> orders = api(TradeService.class).queryOrder(q).getData().getRecords();
        assertEquals(2, orders.size());
        for (OrderInfo o : orders) {
            assertEquals("李四路1号", o.getReciverAddress());
            assertTrue(o.getCouponCode() != null && !o.getCouponCode().isEmpty());
            assertEquals("08:00-10:00", o.getReciverTime());
        }
        // The remark was typed into the second store's field, so the second order carries it.
        assertEquals("放门口", orders.get(1).getMemo());
    }

    /** A next-day order of the member, its balance spent, opened for payment as the order list does. */
    static OrderPayActivity_ payScreen(MemberInfo m) throws Exception {
        OrderEvt o = new OrderEvt();
        o.setBuyerId(m.getId());
        o.setGoodsIds(new Long[]{3001L, 3002L});
        o.setGoodsNum(new Integer[]{2, 1});
        o.setRecieves(new Long[]{addReceive(m, "王五", true)});
        o.setPreRegcharge(true);
        // The order is placed through the API with a fresh default address. The intent's total is
        // the amount minus what was already paid, in cents, which the screen shows as 25.60.
        PaymentOrderInfo po = api(TradeService.class).order(o).getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity_.class)
                .putExtra("sn", po.getSn()).putExtra("total_amount", po.getAmount() - po.getPaidAmount())
                .putExtra("order_time", po.getAddTime().getTime()).putExtra("show_countdown", true);
        OrderPayActivity_ pay = Robolectric.buildActivity(OrderPayActivity_.class, intent).setup().get();
        assertEquals("25.60", ((TextView) pay.findViewById(com.mivevan.caiduoduo.R.id.total_price)).getText().toString());
        return pay;
    }

    static PaymentOrderInfo payOrder(Activity pay) {
        PaymentOrderEvt e = new PaymentOrderEvt();
        // Reads back the payment order with the screen's sn, to check what was settled.
        e.setPayOrderSn(pay.getIntent().getStringExtra("sn"));
        return api(TradeService.class).paymentOrder(e).getData();
    }

    static AlertDialog answer(Activity pay) throws InterruptedException {
        // Returns the latest alert dialog once it is showing.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void alipayUnpaidStaysThenPaidGoesToOrderList() throws Exception {
        OrderPayActivity_ pay = payScreen(login());
        // The first attempt uses PayTask's current test answer, the one the finally block
        // restores, and the screen reports it as a cancel dialog.
        tap(pay.findViewById(com.mivevan.caiduoduo.R.id.alipay_ly));
        tap(pay.findViewById(com.mivevan.caiduoduo.R.id.btn_pay));
        AlertDialog unpaid = answer(pay);
        assertEquals("您取消支付", shadowOf(unpaid).getMessage().toString());
        unpaid.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the cancel, the pay screen stays where it is.
        assertNull(shadowOf(pay).getNextStartedActivity());
        PaymentOrderInfo po = payOrder(pay); // the balance paid; the refused attempt settled nothing
        // Only the balance payment is recorded, and 2560 cents are still owed.
        assertEquals(PaymentMethod.PRE_DEPOSI, po.getPaymentInfoList().get(0).getPaymentMethod());
        assertEquals(1, po.getPaymentInfoList().size());
        assertEquals(2560, po.getAmount() - po.getPaidAmount());

        // A different test answer makes the next attempt succeed. The finally block puts the
        // earlier answer back so later tests see the same PayTask behaviour.
        PayTask.answerForTest("9000");
        try {
            // The reset makes answer wait for the new dialog instead of returning the cancel
            // dialog from the first attempt.
            ShadowAlertDialog.reset();
            tap(pay.findViewById(com.mivevan.caiduoduo.R.id.btn_pay));
            AlertDialog paid = answer(pay);
            assertEquals("支付成功", shadowOf(paid).getMessage().toString());
            paid.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Intent main = shadowOf(pay).getNextStartedActivity();
            assertEquals(MainTabActivity_.class.getName(), main.getComponent().getClassName());
            // The selectPage extra is the same one settleCart sets to 2 to open the cart.
            assertEquals(3, main.getIntExtra("selectPage", 0));
        } finally {
            PayTask.answerForTest("6001");
        }
    }

    @Test
    public void wechatResultReachesThePayScreen() throws Exception {
        OrderPayActivity_ pay = payScreen(login());
        tap(pay.findViewById(com.mivevan.caiduoduo.R.id.wechat_pay_ly));
        tap(pay.findViewById(com.mivevan.caiduoduo.R.id.btn_pay));
        waitUntil(() -> "wx-standin".equals(AppConfig.wxPayAppId(pay))); // the stand-in's WeChat order for the payment
        assertNull(shadowOf(pay).getNextStartedActivity());

        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The WeChat entry screen is built on its own and handed responses directly. A cancel
        // leaves the pay screen in place, while ERR_OK makes the pay screen start the main tabs,
        // so the result reaches it without an intent.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(pay).getNextStartedActivity());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        ShadowLooper.idleMainLooper();
        assertEquals(MainTabActivity_.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /** Two of the goods in the member's cart, settled from the cart tab. */
    static MainTabActivity_ settleCart(MemberInfo m, long goodsId) throws InterruptedException {
        AddCartEvt add = new AddCartEvt();
        add.setBuyerId(m.getId());
        add.setGoodsId(goodsId);
        // Two units, matching the cart count the test waits for below.
        add.setGoodsNum(2);
        assertTrue(api(CartService.class).addCart(add).isSuccess());
        SharePersistentUtils.saveString(RuntimeEnvironment.getApplication(), "k_location_store_id", "110105"); // area chosen
        MainTabActivity_ main = Robolectric.buildActivity(MainTabActivity_.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null); // the start offers the stand-in's newer version
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Sends selectPage 2 the way a running main screen receives it, which opens the cart tab.
        main.onNewIntent(new Intent().putExtra("selectPage", 2));
        // The count view can be missing until the cart tab is built, hence the null check before
        // reading it.
        waitUntil(() -> main.findViewById(com.mivevan.caiduoduo.R.id.tv_cart_bottom_num) != null
                && "2".equals(((TextView) main.findViewById(com.mivevan.caiduoduo.R.id.tv_cart_bottom_num)).getText().toString()));
        // Settling leads either to a dialog or to a started activity, and each caller waits for
        // the one it expects.
        tap(main.findViewById(com.mivevan.caiduoduo.R.id.tv_cart_bottom_goto_settlement));
        return main;
    }

    @Test
    public void arrearsHintOfTheCartRechargesWhatIsOwed() throws Exception {
        MemberInfo m = login();
        // A balance of -1250 cents is 12.50 owed. The hint shows that amount, and the recharge
        // order charges it.
        StandIn.setBalance(m.getMobilePhone(), -1250);
        MainTabActivity_ main = settleCart(m, 1001L);
        AlertDialog hint = answer(main);
        assertTrue(shadowOf(hint).getMessage().toString().contains("12.50"));
        // Confirming the hint opens the pay screen with the 1250 cents owed.
        hint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        OrderPayActivity_ pay = next(main, OrderPayActivity_.class);
        assertEquals(1250, pay.getIntent().getIntExtra("total_amount", 0));

        tap(pay.findViewById(com.mivevan.caiduoduo.R.id.alipay_ly));
        tap(pay.findViewById(com.mivevan.caiduoduo.R.id.btn_pay));
        // After a cancelled Alipay attempt, the recharge order holds its full 1250 with no payment
        // recorded.
        assertEquals("您取消支付", shadowOf(answer(pay)).getMessage().toString());
        PaymentOrderInfo po = payOrder(pay);
        assertEquals(PaymentOrderType.RECHARGE, po.getType());
        assertEquals(1250, po.getAmount().intValue());
        assertTrue(po.getPaymentInfoList().isEmpty());
    }

    static List<String> couponNames(Activity a) {
        List<String> names = new ArrayList<>();
        for (View v : all(a.getWindow().getDecorView(), com.mivevan.caiduoduo.R.id.tv_coupon_item_vender_name)) {
            // Hidden items from the other segment are skipped, so each segment's list is checked
            // on its own.
            if (v.isShown()) names.add(((TextView) v).getText().toString());
        }
        return names;
    }

    @Test
    public void myCouponsListPlatformAndStoreCouponsApart() throws Exception {
        login();
        // Vouchers 1 and 3 show up in different segments: the first list shows only the platform
        // coupon, and the second segment shows the store's.
        grant(1);
        grant(3);
        MyCouponActivity_ mine = Robolectric.buildActivity(MyCouponActivity_.class).setup().get();
        waitUntil(() -> couponNames(mine).size() == 1);
        assertEquals("[平台10元红包]", couponNames(mine).toString());
        assertEquals("￥10", ((TextView) all(mine.getWindow().getDecorView(), com.mivevan.caiduoduo.R.id.tv_coupon_item_quota_price).get(0)).getText().toString());
        ((ViewGroup) mine.findViewById(com.mivevan.caiduoduo.R.id.segmented2)).getChildAt(1).performClick();
        waitUntil(() -> couponNames(mine).contains("鲜果园"));
        assertEquals("[鲜果园]", couponNames(mine).toString());
    }

    @Test
    public void immediateOrderFromTheCartGoesToPay() throws Exception {
        MemberInfo m = login();
        addReceive(m, "赵六", true);
        // Goods 3001 leads from the cart to SettlementImmediateActivity_ instead of the next-day
        // screen.
        MainTabActivity_ main = settleCart(m, 3001L);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        SettlementImmediateActivity_ settle = next(main, SettlementImmediateActivity_.class);
        shadowOf(settle.getMainLooper()).idleFor(Duration.ofMillis(600));
        TextView name = (TextView) settle.findViewById(com.mivevan.caiduoduo.R.id.tv_shopcart_name);
        waitUntil(() -> name != null && name.getText().toString().contains("赵六"));
        tap(settle.findViewById(com.mivevan.caiduoduo.R.id.tv_settlement_submit));
        waitUntil(settle::isFinishing);
        OrderPayActivity_ pay = next(settle, OrderPayActivity_.class);
        // The pay screen gets 9980 cents, and the backend's order carries the default address.
        assertEquals(9980, pay.getIntent().getIntExtra("total_amount", 0));
        assertEquals("赵六路1号", payOrder(pay).getOrderInfos().get(0).getReciverAddress());
    }

    @Test
    public void nextDayOrderWithoutAddressAsksForOneAndOrdersNothing() throws Exception {
        MemberInfo m = login();
        ReservationOrderActivity_ order = Robolectric.buildActivity(ReservationOrderActivity_.class,
                reservationIntent(m, new Long[]{1001L}, new Integer[]{1})).setup().get();
        shadowOf(order.getMainLooper()).idleFor(Duration.ofMillis(600));
        // With no address, the submit is refused with a toast and a Weex page for the member's
        // address list opens instead.
        tap(order.findViewById(com.mivevan.caiduoduo.R.id.tv_settlement_submit));
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(order).getNextStartedActivity().getStringExtra("bundleUrl").contains("MemberReceiveListView.js"));
        QueryOrderEvt q = new QueryOrderEvt();
        q.setBuyerId(m.getId());
        // No order was created.
        assertTrue(api(TradeService.class).queryOrder(q).getData().getRecords().isEmpty());
    }
}
