/*
 * Tests the store home, goods detail and cart tab screens against the StandIn backend, plus
 * CartHelper's quantity rule on its own. Screen tests log in through CheckoutPayTest and may seed
 * the cart through CartService. They then open an activity and poll with await until background
 * loads appear, tapping with click, which waits a second and idles the looper first. The @After
 * drain keeps the main looper running a little longer, so late callbacks and toasts land in the
 * test that caused them. step calls CartHelper.goodsPushPopCart once, and the Asked EventBus
 * subscriber records the first event it posts.
 */
package com.mivevan.caiduoduo.ui;

import com.mivevan.jiannong.service.provide.interaction.evt.QueryGoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.InteractionService;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.CartHelper;
import com.mivevan.caiduoduo.ui.fragment.HomeCategoryTest;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.provider.FavoritesDBUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.FavoritesType;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryGoodsInfo;
import com.mivevan.jiannong.service.client.ApiClientBuild;
import com.mivevan.jiannong.service.provide.cart.CartService;
import com.mivevan.jiannong.service.provide.cart.evt.AddCartEvt;
import com.mivevan.jiannong.service.provide.trade.evt.OrderPreviewEvt;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.LoginEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store home, goods detail and the cart, run from their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough to lay out every cart row
public class StoreGoodsCartTest {

    @Before
    public void setUp() throws Exception {
        // Every test points the app at the StandIn backend. Logging in is left to the tests that
        // need it.
        StandIn.pointApp(RuntimeEnvironment.getApplication());
    }

    /** Lets the last background calls and their toasts finish inside this test. */
    @After
    public void drain() throws Exception {
        // 40 rounds of a main-looper idle and a 25 ms real sleep give background calls about a
        // second of wall time to post back.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        StandIn.awaitAppTasks();
    }

    /** Polls the main looper until the condition holds (background calls run off the main thread). */
    static void await(Callable<Boolean> done) throws Exception {
        // Up to 200 tries, each idling the main looper by 50 ms and then sleeping 25 ms so
        // background threads can post. That is about 5 s of real sleep before giving up with
        // "timed out".
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** A user's tap; taps come a second apart, as the app's double-submit guard expects. */
    static void click(View view) {
        try {
            // Sleeps a real second and advances the main looper clock by a second, so no tap
            // follows the previous one within the guard's interval.
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view inside a list as a finger would, so the list's touch listeners see it. */
    static void tap(RecyclerView list, View view) {
        // Converts the view's bounds into the list's coordinates, so the DOWN and UP events land
        // on the view's centre and pass through the list's own touch handling.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, rect);
        long now = SystemClock.uptimeMillis();
        // UP comes 50 ms after DOWN at the same point, so the pair reads as a tap and not as a
        // drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
    }

    @Test
    public void storeHomeShowsStoreAddsToCartClaimsVoucherFollowsSwitchesCategorySharesAndGoesToCart() throws Exception {
        CheckoutPayTest.login();
        CheckoutPayTest.grant(1); // the first of the store's two vouchers
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity_.class).putExtra("store_id", 1L);
        final StoreHomeActivity_ a = Robolectric.buildActivity(StoreHomeActivity_.class, intent).setup().get();
        // The goods title gains its count once the first page of goods has loaded, which marks the
        // store home as ready.
        await(() -> text(a, R.id.tv_goods_second_title).startsWith("全部商品("));
        assertEquals("鲜果园", text(a, R.id.storename));
        assertEquals("免费配送 - 满20元起", text(a, R.id.tv_info_header_shipment));
        // Compared with the newest review read from the backend rather than with fixed text.
        assertEquals(newestReview(1L), text(a, R.id.store_comment_text)); // other tests may add reviews

        final RecyclerView goods = a.findViewById(R.id.lv_goods_second);
        // Adds the first goods row through its add button, which takes the bottom cart count to 1.
        tap(goods, goods.getChildAt(0).findViewById(R.id.iv_goods_add));
        await(() -> "1".equals(text(a, R.id.tv_cart_bottom_num)));

        final LinearLayout coupons = a.findViewById(R.id.rv_info_coupons_content);
        assertEquals("￥5", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupon_item_quota_price)).getText().toString());
        // Voucher 1 was granted before opening, so it reads as claimed. The second is still open
        // and is claimed by the tap below.
        assertEquals("已\n领\n取", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupon_get)).getText().toString());
        assertEquals("领取", ((TextView) coupons.getChildAt(1).findViewById(R.id.tv_coupon_get)).getText().toString());
        click(coupons.getChildAt(1));
        await(() -> ((TextView) coupons.getChildAt(1).findViewById(R.id.tv_coupon_get)).getText().toString().startsWith("已"));
        // The follower count is parsed from "N 人", so other tests' follows don't matter. Following
        // must add exactly one.
        int followers = Integer.parseInt(text(a, R.id.tv_info_header_follownum).replace(" 人", ""));
        click(a.findViewById(R.id.iv_store_concern));
        // A follow is stored locally as a store favourite. exists returns -1 while it is absent.
        await(() -> FavoritesDBUtils.exists(a, 1L, FavoritesType.STORE) != -1);
        assertEquals((followers + 1) + " 人", text(a, R.id.tv_info_header_follownum));

        ListView categories = a.findViewById(R.id.lv_goods_first);
        // Category position 2 has one goods item. The adapter count includes a footer row, hence
        // the minus 1 below.
        categories.performItemClick(null, 2, 0);
        await(() -> "进口水果(1)".equals(text(a, R.id.tv_goods_second_title)));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.lv_goods_second)).getAdapter().getItemCount() - 1);

        click(a.findViewById(R.id.img_menu_more)); // backend share info, then no share client installed
        drain();
        // Drained so that any toast from the share call has arrived before checking it is not the
        // failure text.
        assertNotEquals("分享失败了!", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_cart_bottom_goto_settlement));
        Intent cart = shadowOf(a).getNextStartedActivity(); // the newest
        assertEquals(MainTabActivity_.class.getName(), cart.getComponent().getClassName());
        assertEquals(2, cart.getIntExtra("selectPage", -1));
        // Area code saved before the main screen is built.
        SharePersistentUtils.saveString(RuntimeEnvironment.getApplication(), "k_location_store_id", "110105"); // area chosen
        final MainTabActivity_ main = Robolectric.buildActivity(MainTabActivity_.class).setup().get();
        // Delivers the cart Intent as a new intent, whose selectPage 2 switches the main screen to
        // the cart tab.
        main.onNewIntent(cart);
        await(() -> "1".equals(text(main, R.id.tv_cart_bottom_num)));
        assertEquals("满20元起送", text(main, R.id.order_not_num)); // 6.90 of the store's 20
    }

    @Test
    public void miniCartClearedOnStoreHomeStaysEmpty() throws Exception {
        CheckoutPayTest.login();
        // Seeded through the service, so the cart already holds one line when the store home
        // opens.
        addToCart(1001L, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity_.class).putExtra("store_id", 1L);
        final StoreHomeActivity_ a = Robolectric.buildActivity(StoreHomeActivity_.class, intent).setup().get();
        await(() -> "1".equals(text(a, R.id.tv_cart_bottom_num)));
        click(a.findViewById(R.id.view_cart_bottom_content)); // opens the mini cart
        click(a.findViewById(R.id.tv_shopcart_clear));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "购物车是空的".equals(text(a, R.id.tv_cart_bottom_shipment)));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_cart_content)).getAdapter().getItemCount());
        // performClick returns false when no click listener is set, so this shows that the cleared
        // bar no longer opens anything.
        assertFalse(a.findViewById(R.id.view_cart_bottom_content).performClick()); // nothing left to open
    }

    @Test
    public void storeHomeAsksTheNextPageOfGoodsWhenTheListIsScrolledToItsEnd() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity_.class).putExtra("store_id", 1L);
        final StoreHomeActivity_ a = Robolectric.buildActivity(StoreHomeActivity_.class, intent).setup().get();
        final RecyclerView goods = a.findViewById(R.id.lv_goods_second);
        // Pages hold 10 goods plus a footer row, and store 1 has 12 goods in all.
        await(() -> goods.getAdapter().getItemCount() - 1 == 10); // page 1, less the footer
        assertEquals("全部商品(12)", text(a, R.id.tv_goods_second_title));
        // Scrolling to the end asks for page 2, which holds the last 2 goods. Scrolling again at
        // the end shows the no-more text next to the last goods.
        OrdersTest.scrollToEnd(goods);
        await(() -> goods.getAdapter().getItemCount() - 1 == 12);
        OrdersTest.scrollToEnd(goods);
        List<String> shown = HomeCategoryTest.texts(a);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("蓝莓 125g", "去看看其它分类吧")));
    }

    static Intent lastStarted(Activity a) {
        Intent last = null;
        // Drains every started Intent and keeps the newest. Returns null when nothing was started.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) last = i;
        return last;
    }

    @Test
    public void goodsDetailShowsGoodsAddsToCartFavouritesAndGoesToStore() throws Exception {
        CheckoutPayTest.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity_.class)
                .putExtra("good_id", 1003L).putExtra("store_id", 1L).putExtra("distri_store_id", (Long) null);
        final CommodityDetailActivity_ a = Robolectric.buildActivity(CommodityDetailActivity_.class, intent).setup().get();
        // The review text only arrives after the detail loads, so waiting on it waits for the
        // whole page.
        await(() -> "熟度刚好".equals(text(a, R.id.store_comment_text))); // latest review
        assertEquals("进口香蕉 1kg", text(a, R.id.commodity_detail_name));
        assertEquals("12.90", text(a, R.id.commodity_detail_price));
        assertEquals("限购10", text(a, R.id.commodity_restriction));
        assertEquals("加入购物车", text(a, R.id.tv_cart_bottom_goto_settlement));

        click(a.findViewById(R.id.tv_cart_bottom_goto_settlement));
        // After the first add, the bottom button becomes a link to the cart, and the + control
        // then adds a second unit.
        await(() -> "去购物车".equals(text(a, R.id.tv_cart_bottom_goto_settlement)));
        click(a.findViewById(R.id.btn_commodity_cart_icon_add));
        await(() -> text(a, R.id.txt_commodity_cart_counts).startsWith("2"));

        // Two taps on collect: the first saves the goods favourite and the second removes it. -1
        // means it is not saved.
        click(a.findViewById(R.id.tv_collect));
        await(() -> FavoritesDBUtils.exists(a, 1003L, FavoritesType.GOODS) != -1);
        click(a.findViewById(R.id.tv_collect));
        await(() -> FavoritesDBUtils.exists(a, 1003L, FavoritesType.GOODS) == -1);

        click(a.findViewById(R.id.linear_morecomment));
        // Built from the last Intent the detail started. The list must hold exactly one review.
        final Activity reviews = Robolectric.buildActivity(GoodEvaluateListActivity_.class, lastStarted(a)).setup().get();
        await(() -> views(reviews.getWindow().getDecorView(), R.id.comment_text).size() == 1);
        assertEquals("熟度刚好", text(reviews, R.id.comment_text));

        click(a.findViewById(R.id.tv_store));
        Intent store = lastStarted(a);
        assertEquals(StoreHomeActivity_.class.getName(), store.getComponent().getClassName());
        assertEquals(1L, store.getLongExtra("store_id", -1));
    }

    /** A fresh member's cart tab with 1001 x3, 1003 x3 (store 1) and 3001 x1 (store 3). */
    static MainTabActivity_ openCart() throws Exception {
        // With 1001 at 6.90 and 1003 at 12.90, store 1 holds 3 × 6.90 + 3 × 12.90 = 20.70 + 38.70
        // = 59.40. Store 3 holds 49.90.
        CheckoutPayTest.login();
        addToCart(1001L, 3);
        addToCart(1003L, 3);
        addToCart(3001L, 1);
        SharePersistentUtils.saveString(RuntimeEnvironment.getApplication(), "k_location_store_id", "110105"); // area chosen
        MainTabActivity_ main = Robolectric.buildActivity(MainTabActivity_.class).setup().get();
        // selectPage 2 switches the main screen to the cart tab.
        main.onNewIntent(new Intent().putExtra("selectPage", 2));
        return main;
    }

    @Test
    public void cartTabComputesStoresChangesQuantityDeletesAStoresLastLineAndSettles() throws Exception {
        final MainTabActivity_ main = openCart();
        await(() -> "7".equals(text(main, R.id.tv_cart_bottom_num)));
        // store 1: 59.40 reaches 满50减5; store 3: 49.90
        assertEquals("￥104.30", text(main, R.id.tv_cart_bottom_pay));
        // Store 1's 59.40 passes 50, so 5 is taken off: 59.40 - 5 + 49.90 = 104.30 to pay, and
        // store 1's amount is 54.40.
        assertEquals("-￥5.00", text(main, R.id.mansong_price));
        assertEquals("￥54.40", text(main, R.id.amount_price));

        // In drawing order the third minus control belongs to the 3001 line at 1. Decreasing it
        // deletes the line and with it store 3, leaving 54.40.
        click(views(main.getWindow().getDecorView(), R.id.iv_shopcart_body_decrease).get(2));
        await(() -> "6".equals(text(main, R.id.tv_cart_bottom_num)));
        assertEquals(1, views(main.getWindow().getDecorView(), R.id.tv_store_name).size());
        assertEquals("￥54.40", text(main, R.id.tv_cart_bottom_pay));

        // The first plus raises 1001 to 4: 4 × 6.90 + 38.70 = 66.30, less 5 gives 61.30.
        click(views(main.getWindow().getDecorView(), R.id.iv_shopcart_body_add).get(0));
        await(() -> "7".equals(text(main, R.id.tv_cart_bottom_num)));
        assertEquals("￥61.30", text(main, R.id.tv_cart_bottom_pay));

        click(main.findViewById(R.id.tv_cart_bottom_goto_settlement));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ReservationOrderActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goodsDetailBuysVirtualGoodsNowAndShares() throws Exception {
        CheckoutPayTest.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity_.class)
                .putExtra("good_id", 3003L).putExtra("store_id", 3L).putExtra("distri_store_id", (Long) null);
        final CommodityDetailActivity_ a = Robolectric.buildActivity(CommodityDetailActivity_.class, intent).setup().get();
        // Goods 3003 is virtual, and its detail offers the buy-now button checked below.
        await(() -> "储值卡 50元".equals(text(a, R.id.commodity_detail_name)));
        click(a.findViewById(R.id.btn_top_bar_right));
        drain();
        assertNotEquals("分享失败了!", ShadowToast.getTextOfLatestToast());

        assertTrue(a.findViewById(R.id.tv_cart_bottom_goto_immediate).isShown());
        click(a.findViewById(R.id.tv_cart_bottom_goto_immediate));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent settle = shadowOf(a).getNextStartedActivity();
        assertEquals(SettlementImmediateActivity_.class.getName(), settle.getComponent().getClassName());
        // The buy-now request travels whole in the Intent: one unit of 3003 with the virtual buy
        // type.
        OrderPreviewEvt preview = (OrderPreviewEvt) settle.getSerializableExtra("preview_request");
        assertEquals(3003L, (long) preview.getGoodsIds()[0]);
        assertEquals(1, (int) preview.getGoodsNum()[0]);
        assertEquals(BuyType.VIRTUAL, preview.getBuyType());
    }

    @Test
    public void cartSelectionOfLinesAndStoresDrivesTheTotal() throws Exception {
        final MainTabActivity_ main = openCart();
        await(() -> "￥104.30".equals(text(main, R.id.tv_cart_bottom_pay)));
        View root = main.getWindow().getDecorView();
        // Unselecting 1001 × 3 (20.70) takes off the discount, so the total is 38.70 + 49.90 =
        // 88.60.
        click(views(root, R.id.ll_shopcart_body_left).get(0)); // store 1 falls to 38.70, below 满50减5
        await(() -> "￥88.60".equals(text(main, R.id.tv_cart_bottom_pay)));
        click(views(root, R.id.iv_storecart_all_select).get(1)); // store 3 off
        await(() -> "￥38.70".equals(text(main, R.id.tv_cart_bottom_pay)));
        // Selecting the whole of store 1 again restores 59.40 - 5 = 54.40.
        click(views(root, R.id.iv_storecart_all_select).get(0)); // store 1 whole again
        await(() -> "￥54.40".equals(text(main, R.id.tv_cart_bottom_pay)));
    }

    /** What one tap on + or - asks for: the count sent, "del" or "none" at the limit. */
    static String step(int min, int max, int multiple, int inCart, boolean add) {
        // The listener is registered only around this one call, so it records just the events
        // posted during the call. get(0) fails if none were posted.
        Asked listener = new Asked();
        GoodsInfo goods = new GoodsInfo();
        goods.setId(1001L);
        goods.setMinNum(min);
        goods.setMaxNum(max);
        goods.setBuyMultiple(multiple);
        StoreCategoryGoodsInfo row = new StoreCategoryGoodsInfo();
        row.setGoods(goods);
        CartInfo line = null;
        // A cart line is built only when inCart > 0. With 0 the goods count as not in the cart.
        if (inCart > 0) {
            line = new CartInfo();
            line.setId(-5L);
            line.setGoodsNum(inCart);
        }
        EventBus.getDefault().register(listener);
        try {
            CartHelper.getInstance().goodsPushPopCart(RuntimeEnvironment.getApplication(), 1L, row, line, add);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        return listener.asked.get(0);
    }

    public static class Asked {
        final List<String> asked = new ArrayList<>();

        @Subscribe
        public void on(CartHelper.GoodsPushPopCartEvent e) {
            // A BEGIN event records the count it asks for. Any other state is recorded as "none".
            asked.add(e.state == CartHelper.ProcessState.BEGIN ? String.valueOf(e.goodNum) : "none");
        }

        @Subscribe
        public void on(CartHelper.GoodsDelCartGoodEvent e) {
            asked.add("del");
        }
    }

    @Test
    public void cartQuantityStaysWithinMinimumStepAndMaximum() {
        // With min 3, step 2 and max 10: an empty cart asks for the minimum 3, 7 goes to 9, and
        // from 9 a step of 2 would pass 10 so nothing is asked.
        assertEquals("3", step(3, 10, 2, 0, true));
        assertEquals("9", step(3, 10, 2, 7, true));
        assertEquals("none", step(3, 10, 2, 9, true));
        // 8 + 3 passes 10, and a max of 2 is below a first step of 3, so neither add is asked. 7 +
        // 3 lands exactly on 10, so that add is asked.
        assertEquals("none", step(1, 10, 3, 8, true));
        assertEquals("none", step(1, 2, 3, 0, true));
        assertEquals("10", step(1, 10, 3, 7, true));
        // Min and max both 0 with step 1 still ask for 1.
        assertEquals("1", step(0, 0, 1, 0, true));
        // Removing from 5 asks for 3. From 4 the result would fall below the min 3, and from 1 it
        // would reach 0, so both delete the line.
        assertEquals("3", step(3, 10, 2, 5, false));
        assertEquals("del", step(3, 10, 2, 4, false));
        assertEquals("del", step(1, 10, 1, 1, false));
    }

    /** The views with this id under root, in drawing order. */
    static List<View> views(View root, int id) {
        // Depth first, parent before children. isShown checks ancestors, so nothing under a hidden
        // parent is kept.
        List<View> out = new ArrayList<>();
        if (root.getId() == id && root.isShown()) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    static void addToCart(long goodsId, int num) throws Exception {
        AddCartEvt evt = new AddCartEvt();
        evt.setBuyerId(LoginHelper.getInstance().getLoginUser().getId());
        evt.setGoodsId(goodsId);
        evt.setGoodsNum(num);
        // Adds through CartService for the logged-in member's id, bypassing the screens, so a
        // login must come first.
        assertTrue(AppContext.getInstance().getApiClient().getService(CartService.class).addCart(evt).isSuccess());
    }

    /** The content of the store's newest review in the stand-in. */
    private static String newestReview(long storeId) {
        // Asks for one review of the store, ordered by id descending, which is the newest; getOne
        // takes that one.
        QueryGoodsEvaluateEvt q = new QueryGoodsEvaluateEvt();
        q.setStoreId(storeId);
        q.setQuerySize(1);
        q.setOrderBy(new String[]{"id"});
        q.setOrderType(new String[]{"desc"});
        return AppContext.getInstance().getApiClient().getService(InteractionService.class).queryGoodsEvaluate(q).getOne().getContent();
    }
}
