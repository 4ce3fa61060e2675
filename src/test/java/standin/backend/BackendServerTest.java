package standin.backend;

import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.FavoritesType;
import com.mivevan.jiannong.enums.OrderAction;
import com.mivevan.jiannong.enums.OrderStatus;
import com.mivevan.jiannong.enums.PaymentOrderStatus;
import com.mivevan.jiannong.service.client.ApiClientBuild;
import com.mivevan.jiannong.service.client.ApiClientConfig;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.account.AccountService;
import com.mivevan.jiannong.service.provide.account.evt.GetAccountEvt;
import com.mivevan.jiannong.service.provide.cart.CartService;
import com.mivevan.jiannong.service.provide.cart.evt.AddCartEvt;
import com.mivevan.jiannong.service.provide.cart.evt.CartComputeEvt;
import com.mivevan.jiannong.service.provide.cart.evt.DelCartEvt;
import com.mivevan.jiannong.service.provide.cart.evt.EditCartEvt;
import com.mivevan.jiannong.service.provide.cart.evt.MyCartEvt;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartComputeInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;
import com.mivevan.jiannong.service.provide.goods.GoodsService;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsByCustomEvt;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.interaction.InteractionService;
import com.mivevan.jiannong.service.provide.interaction.evt.GoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.QueryGoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.info.GoodsEvaluateInfo;
import com.mivevan.jiannong.service.provide.marketing.MarketingService;
import com.mivevan.jiannong.service.provide.marketing.evt.GrantVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryVoucherMemberEvt;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.AddFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.evt.AddReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.CheckupEvt;
import com.mivevan.jiannong.service.provide.member.evt.DelFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.evt.GetValidateCodeEvt;
import com.mivevan.jiannong.service.provide.member.evt.LoginEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.RegisterEvt;
import com.mivevan.jiannong.service.provide.member.evt.ResetPasswordEvt;
import com.mivevan.jiannong.service.provide.member.info.FavoritesInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.store.StoreService;
import com.mivevan.jiannong.service.provide.store.dto.StoreGoodsDTO;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreGoodsEvt;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.UploadImageEvt;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.CancelOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.CompleteOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.OrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.OrderPreviewEvt;
import com.mivevan.jiannong.service.provide.trade.evt.PaymentOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderGroupEvt;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderLogEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderLogInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderPreviewStatInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.StoreOrderPreviewInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's API client (on Android, hence Robolectric) against the backend stand-in, one member per test. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    private static BackendServer server;
    private static ApiClientBuild client;
    private static int phones;

    @BeforeClass
    public static void start() throws Exception {
        server = new BackendServer("stubs/backend/data.json", 0);
        ApiClientConfig config = new ApiClientConfig();
        config.setServerAddr(server.getBaseUrl() + "/api");
        config.setClientId("test");
        config.setClientSecret("secret");
        client = new ApiClientBuild(config);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static <T> T api(Class<T> service) {
        return client.getService(service);
    }

    private static String code(String phone) {
        GetValidateCodeEvt evt = new GetValidateCodeEvt();
        evt.setMobilePhone(phone);
        evt.setSendSm(true);
        assertTrue(api(MemberService.class).getValidateCode(evt).isSuccess());
        return server.smsCode(phone);
    }

    private static ServiceResp<MemberInfo> login(String phone, String password) {
        LoginEvt evt = new LoginEvt();
        evt.setMobilePhone(phone);
        evt.setPassword(password);
        return api(MemberService.class).login(evt);
    }

    /** Registers a new member and logs in; the client keeps the token. */
    private static MemberInfo member() {
        String phone = "1380000" + String.format("%04d", ++phones);
        RegisterEvt evt = new RegisterEvt();
        evt.setMobilePhone(phone);
        evt.setPassword("secret1");
        evt.setMobilePhoneCode(code(phone));
        assertTrue(api(MemberService.class).register(evt).isSuccess());
        return login(phone, "secret1").getData();
    }

    private static Long receive(MemberInfo m) {
        AddReceiveEvt evt = new AddReceiveEvt();
        evt.setMemberId(m.getId());
        evt.setContact("张三");
        evt.setMobPhone("13900000000");
        evt.setArea("110105");
        evt.setAddress("望京街1号");
        evt.setTheDefault(true);
        return api(MemberService.class).addReceive(evt).getData();
    }

    @Test
    public void registerLoginAndResetPassword() {
        String phone = "13700000001";
        CheckupEvt check = new CheckupEvt();
        check.setMobilePhone(phone);
        assertTrue(api(MemberService.class).checkup(check).isSuccess());
        RegisterEvt reg = new RegisterEvt();
        reg.setMobilePhone(phone);
        reg.setPassword("secret1");
        reg.setMobilePhoneCode("000000".equals(code(phone)) ? "111111" : "000000");
        assertFalse(api(MemberService.class).register(reg).isSuccess());
        reg.setMobilePhoneCode(code(phone));
        assertNotNull(api(MemberService.class).register(reg).getData());
        assertFalse(api(MemberService.class).checkup(check).isSuccess());

        assertFalse(login(phone, "wrong").isSuccess());
        ServiceResp<MemberInfo> ok = login(phone, "secret1");
        assertEquals(phone, ok.getData().getMobilePhone());
        assertEquals(ok.getData().getToken(), ApiClientBuild.getToken());
        assertEquals("朝阳区", ok.getData().getAreaInfo().getName());

        ResetPasswordEvt reset = new ResetPasswordEvt();
        reset.setMobilePhone(phone);
        reset.setPassword("secret2");
        reset.setCode(code(phone));
        assertTrue(api(MemberService.class).resetPassword(reset).isSuccess());
        assertFalse(login(phone, "secret1").isSuccess());
        assertTrue(login(phone, "secret2").isSuccess());
    }

    @Test
    public void searchGoodsAndStoresWithPaging() {
        QueryGoodsByCustomEvt search = new QueryGoodsByCustomEvt();
        search.setQueryKeyWord("苹果");
        List<GoodsInfo> found = api(GoodsService.class).queryGoodsByCustom(search).getData().getRecords();
        assertEquals(1, found.size());
        assertEquals("鲜果园", found.get(0).getStoreInfo().getName());

        QueryGoodsEvt page = new QueryGoodsEvt();
        page.setQuerySize(4);
        page.setQueryPage(5);
        ServiceQueryResp<GoodsInfo> last = api(GoodsService.class).queryGoods(page);
        assertEquals(2, last.getData().getRecords().size());
        assertEquals(18, (int) last.getData().getTotal());
        page.setQuerySize(-1);
        assertEquals(18, api(GoodsService.class).queryGoods(page).getData().getRecords().size());

        // class 2 takes in its sub classes; the sold-out spinach is left out
        QueryStoreGoodsEvt byClass = new QueryStoreGoodsEvt();
        byClass.setClassId("2");
        List<StoreGoodsDTO> stores = api(StoreService.class).getStoreAndGoodsListByGoodsCategory(byClass).getData().getRecords();
        assertEquals(1, stores.size());
        assertEquals(2, stores.get(0).getGoodsInfos().size());
    }

    @Test
    public void cartKeepsLinesPerMemberAndComputesTotals() {
        MemberInfo m = member();
        CartService cart = api(CartService.class);
        long[][] adds = {{1001, 2}, {2001, 1}, {1001, 1}};
        CartInfo line = null;
        for (long[] a : adds) {
            AddCartEvt add = new AddCartEvt();
            add.setBuyerId(m.getId());
            add.setGoodsId(a[0]);
            add.setGoodsNum((int) a[1]);
            CartInfo c = cart.addCart(add).getData();
            line = a[0] == 1001 ? c : line;
        }
        assertEquals(3, (int) line.getGoodsNum());
        MyCartEvt my = new MyCartEvt();
        my.setBuyerId(m.getId());
        List<StoreCartInfo> stores = cart.myCart(my).getData();
        assertEquals(2, stores.size());

        List<Long> ids = new ArrayList<>();
        stores.forEach(s -> ids.addAll(s.getCartIds()));
        CartComputeEvt compute = new CartComputeEvt();
        compute.setBuyerId(m.getId());
        compute.setIds(ids.toArray(new Long[0]));
        StoreCartComputeInfo totals = cart.cartCompute(compute).getData();
        assertEquals(2070, (int) totals.getStoreTotalGoodsPrice().get("1"));
        assertTrue(totals.getStoreStartPrice().get("1"));
        assertFalse(totals.getStoreStartPrice().get("2"));
        assertEquals(2420, (int) totals.getTotalPrice());

        EditCartEvt edit = new EditCartEvt();
        edit.setBuyerId(m.getId());
        edit.setId(line.getId());
        edit.setGoodsNum(8);
        assertEquals(8, (int) cart.editCart(edit).getData());
        totals = cart.cartCompute(compute).getData();
        assertEquals(500, (int) totals.getStoreMansongRule().get("1").getDiscount());
        assertEquals(5520 + 350 - 500, (int) totals.getTotalPrice());

        DelCartEvt del = new DelCartEvt();
        del.setBuyerId(m.getId());
        del.setIds(new Long[]{line.getId()});
        assertNotNull(cart.delCart(del).getData());
        assertEquals(1, cart.myCart(my).getData().size());
    }

    @Test
    public void orderPayCompleteAndEvaluate() {
        MemberInfo m = member();
        TradeService trade = api(TradeService.class);
        OrderPreviewEvt preview = new OrderPreviewEvt();
        preview.setBuyerId(m.getId());
        preview.setGoodsIds(new Long[]{1001L});
        preview.setGoodsNum(new Integer[]{8});
        preview.setBuyType(BuyType.NEXT_DAY);
        StoreOrderPreviewInfo store = trade.orderPreview(preview).getData().getStoreOrderPreviewInfos().get(0);
        assertEquals(500, (int) store.getPromotionAmount());
        assertEquals(0, (int) store.getShippingFee());
        assertEquals(5020, (int) store.getTotalAmount());

        OrderEvt order = new OrderEvt();
        order.setBuyerId(m.getId());
        order.setGoodsIds(new Long[]{1001L});
        order.setGoodsNum(new Integer[]{8});
        order.setRecieves(new Long[]{receive(m)});
        PaymentOrderInfo po = trade.order(order).getData();
        assertEquals(PaymentOrderStatus.UNPAID, po.getStatus());
        OrderInfo created = po.getOrderInfos().get(0);
        assertTrue(created.getReciverAreaInfo().endsWith("朝阳区"));

        CompleteOrderEvt complete = new CompleteOrderEvt();
        complete.setOrderId(created.getId());
        assertFalse(trade.completeOrder(complete).isSuccess());
        PaymentOrderEvt pay = new PaymentOrderEvt();
        pay.setPayOrderSn(po.getSn());
        pay.setUseBalance(10000);
        assertEquals(PaymentOrderStatus.PAID, trade.paymentOrder(pay).getData().getStatus());
        GetAccountEvt account = new GetAccountEvt();
        account.setId(m.getId());
        assertEquals(10000 - 5020, (int) api(AccountService.class).getAccount(account).getData().getAvailableMoney());

        QueryOrderGroupEvt paid = new QueryOrderGroupEvt();
        paid.setMemberId(m.getId());
        paid.setOrderStatus(OrderStatus.PAID);
        assertEquals(1, (int) trade.queryOrderGroup(paid).getData().getTotal());
        assertTrue(trade.completeOrder(complete).isSuccess());
        assertEquals(0, (int) trade.queryOrderGroup(paid).getData().getTotal());
        CancelOrderEvt cancel = new CancelOrderEvt();
        cancel.setOrderId(created.getId());
        assertFalse(trade.cancelOrder(cancel).isSuccess());
        QueryOrderLogEvt logs = new QueryOrderLogEvt();
        logs.setOrderId(created.getId());
        List<OrderAction> actions = new ArrayList<>();
        trade.queryOrderLog(logs).getData().getRecords().forEach(l -> actions.add(l.getAction()));
        assertArrayEquals(new OrderAction[]{OrderAction.CREATE, OrderAction.PAYMENT, OrderAction.COMPLETE}, actions.toArray());

        GoodsEvaluateEvt evaluate = new GoodsEvaluateEvt();
        evaluate.setOrderGoodsId(created.getOrderGoodsInfos().get(0).getId());
        evaluate.setScores(5);
        evaluate.setContent("很新鲜");
        assertTrue(api(InteractionService.class).goodsEvaluate(evaluate).isSuccess());
        assertFalse(api(InteractionService.class).goodsEvaluate(evaluate).isSuccess());
        QueryGoodsEvaluateEvt read = new QueryGoodsEvaluateEvt();
        read.setOrderGoodsId(evaluate.getOrderGoodsId());
        GoodsEvaluateInfo info = api(InteractionService.class).queryGoodsEvaluate(read).getOne();
        assertEquals("很新鲜", info.getContent());
    }

    @Test
    public void favouritesVouchersAndImagesAreKept() throws Exception {
        MemberInfo m = member();
        MemberService members = api(MemberService.class);
        AddFavoritesEvt fav = new AddFavoritesEvt();
        fav.setMemberId(m.getId());
        fav.setType(FavoritesType.GOODS);
        fav.setRefId(1003L);
        Long id = members.addFavorites(fav).getData();
        assertEquals(id, members.addFavorites(fav).getData());
        QueryFavoritesEvt favs = new QueryFavoritesEvt();
        favs.setMemberId(m.getId());
        FavoritesInfo f = members.queryFavorites(favs).getOne();
        assertEquals("进口香蕉 1kg", f.getGoodsInfo().getName());
        DelFavoritesEvt del = new DelFavoritesEvt();
        del.setMemberId(m.getId());
        del.setIds(new Long[]{id});
        assertTrue(members.delFavorites(del).isSuccess());
        assertFalse(members.queryFavorites(favs).isNotEmpty());

        GrantVoucherEvt grant = new GrantVoucherEvt();
        grant.setOwnerId(m.getId());
        grant.setVoucherId(1L);
        assertTrue(api(MarketingService.class).grantVoucher(grant).isSuccess());
        assertFalse(api(MarketingService.class).grantVoucher(grant).isSuccess());
        QueryVoucherMemberEvt mine = new QueryVoucherMemberEvt();
        mine.setOwnerId(m.getId());
        mine.setExped(false);
        VoucherMemberInfo v = api(MarketingService.class).queryVoucherMember(mine).getOne();
        assertEquals(500, (int) v.getPrice());

        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        UploadImageEvt upload = new UploadImageEvt();
        upload.setExtName("png");
        upload.setBase64Data(Base64.getEncoder().encodeToString(png));
        String url = api(SystemService.class).uploadImage(upload).getData();
        byte[] got = new byte[png.length];
        try (DataInputStream in = new DataInputStream(new URL(url).openStream())) {
            in.readFully(got);
            assertEquals(-1, in.read());
        }
        assertArrayEquals(png, got);
    }

    @Test
    public void memberCallsWithoutValidTokenAnswer99() {
        MemberInfo m = member();
        QueryReceiveEvt q = new QueryReceiveEvt();
        q.setMemberId(m.getId());
        assertTrue(api(MemberService.class).queryReceive(q).isSuccess());
        ApiClientBuild.setToken("unknown");
        assertEquals(99, (int) api(MemberService.class).queryReceive(q).getCode());
        AddCartEvt add = new AddCartEvt();
        add.setBuyerId(m.getId());
        add.setGoodsId(1001L);
        add.setGoodsNum(1);
        assertEquals(99, (int) api(CartService.class).addCart(add).getCode());
        // a device cart without a member still works
        add.setBuyerId(null);
        add.setCookies("device-1");
        assertTrue(api(CartService.class).addCart(add).isSuccess());
    }
}
