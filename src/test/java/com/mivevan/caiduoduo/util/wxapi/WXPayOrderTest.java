/*
 * Tests WXPayOrder.getWXPayOrderInfo end to end. A LocalServer serves a canned unified-order
 * reply, which the API client fetches through ThirdService. The resulting UnifiedOrderInfo is
 * turned into a PayReq, whose fields are checked one by one. The second test shows that without
 * appPayParams no field is copied, appId included.
 */
package com.mivevan.caiduoduo.util.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivevan.caiduoduo.LocalServer;
import com.mivevan.jiannong.service.client.ApiClientBuild;
import com.mivevan.jiannong.service.client.ApiClientConfig;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.third.ThirdService;
import com.mivevan.jiannong.service.provide.third.evt.WxUnifiedOrderEvt;
import com.mivevan.jiannong.service.provide.third.info.UnifiedOrderInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayOrderTest {

    @Test
    public void payRequestIsBuiltFromTheUnifiedOrder() throws Exception {
        // appId, mchId and prepayId are top-level fields of data, while the nonce, timestamp and
        // sign sit under appPayParams.
        String reply = "{\"code\":0,\"data\":{\"appId\":\"wxapp\",\"mchId\":\"m100\",\"prepayId\":\"wx201\","
                + "\"appPayParams\":{\"noncestr\":\"n5\",\"timestamp\":\"1700000000\",\"sign\":\"ABC\"}}}";
        // The base address ends in /api, so the call path is /api/ThirdService/wxUnifiedOrder, the
        // key the server answers. Try-with-resources stops the server after the test.
        try (LocalServer server = new LocalServer(Collections.singletonMap("/api/ThirdService/wxUnifiedOrder", LocalServer.utf8(reply)))) {
            ApiClientConfig config = new ApiClientConfig();
            config.setServerAddr(server.url("/api"));
            ServiceResp<UnifiedOrderInfo> resp = new ApiClientBuild(config).getService(ThirdService.class).wxUnifiedOrder(new WxUnifiedOrderEvt());
            assertTrue(resp.isSuccess());

            // mchId goes to partnerId. packageValue is the fixed "Sign=WXPay", which does not come
            // from the reply.
            PayReq req = WXPayOrder.getWXPayOrderInfo(resp.getData());
            assertEquals("wxapp", req.appId);
            assertEquals("m100", req.partnerId);
            assertEquals("wx201", req.prepayId);
            assertEquals("n5", req.nonceStr);
            assertEquals("1700000000", req.timeStamp);
            assertEquals("ABC", req.sign);
            assertEquals("Sign=WXPay", req.packageValue);
        }
    }

    @Test
    public void orderWithoutAppPayParamsGivesAnEmptyRequest() {
        UnifiedOrderInfo info = new UnifiedOrderInfo();
        info.setAppId("wxapp");
        // appId is set on the info but is not copied while appPayParams is absent.
        assertNull(WXPayOrder.getWXPayOrderInfo(info).appId);
    }
}
