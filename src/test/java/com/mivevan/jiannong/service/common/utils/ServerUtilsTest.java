/*
 * Exercises the server-side helpers on small fixed inputs. One test exports an order list to an
 * XLS spreadsheet written into a mock HTTP response. One writes a PKCS12 file into the test
 * classpath and loads it with SSLContextUtil. One covers bean property copying, enum listings,
 * order status flags, number and Unicode helpers, and the password encoding of CheckPasswordEvt.
 */
package com.mivevan.jiannong.service.common.utils;

import com.mivevan.jiannong.common.utils.ExcelUtils;
import com.mivevan.jiannong.enums.OrderAction;
import com.mivevan.jiannong.enums.OrderStatus;
import com.mivevan.jiannong.service.provide.member.evt.CheckPasswordEvt;
import com.mivevan.jiannong.service.provide.member.evt.EditReceiveEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.ui.ExtendedModelMap;
import org.springframework.ui.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ServerUtilsTest {

    @Test
    public void exportWritesTheExportItemColumnsAsASpreadsheet() throws Exception {
        PaymentOrderInfo order = new PaymentOrderInfo();
        order.setSn("P1");
        // The amount 12345 is read back at column 1 as 123.45, so the export divides this value by
        // 100.
        order.setPaidAmount(12345);
        // The expected text below formats Date(0) with the same pattern in the default time zone,
        // so the check holds in any zone.
        order.setAddTime(new Date(0));
        MemberInfo member = new MemberInfo();
        member.setNickName("Li");
        order.setMemberInfo(member);
        MockHttpServletResponse response = new MockHttpServletResponse();

        // The map key selects the memberInfo property, and format receives that property's value
        // as param. Here it turns the MemberInfo into its nickname, which lands in column 7 under
        // 会员名.
        ExportUtils.export(response, Collections.singletonList(order),
                Collections.<String, ValFormat>singletonMap("memberInfo", new ValFormat() {
                    @Override
                    public String format(Object param, Object obj) {
                        return ((MemberInfo) param).getNickName();
                    }
                }), "订单.xls", "orders", ExcelUtils.ExcelType.XLS);

        // The Chinese file name is sent percent-encoded as UTF-8 bytes in the Content-disposition
        // header.
        assertEquals("attachment; filename=%E8%AE%A2%E5%8D%95.xls", response.getHeader("Content-disposition"));
        HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()));
        Row header = book.getSheet("orders").getRow(0);
        Row row = book.getSheet("orders").getRow(1);
        assertEquals("支付单号", header.getCell(0).getStringCellValue());
        assertEquals("P1", row.getCell(0).getStringCellValue());
        assertEquals(123.45, row.getCell(1).getNumericCellValue(), 0.001);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(0)), row.getCell(2).getStringCellValue());
        // Column 3 is none of the four properties set above; the export writes "---" there.
        assertEquals("---", row.getCell(3).getStringCellValue());
        assertEquals("会员名", header.getCell(7).getStringCellValue());
        assertEquals("Li", row.getCell(7).getStringCellValue());

        MockHttpServletResponse empty = new MockHttpServletResponse();
        // An empty list with a null format map writes no spreadsheet; the response body is the
        // plain message checked next.
        ExportUtils.export(empty, Collections.emptyList(), null, "x.xls", "x", ExcelUtils.ExcelType.XLS);
        assertEquals("暂无可导出的数据!", empty.getContentAsString());
    }

    @Test
    public void sslContextLoadsTheClasspathCertificate() throws Exception {
        // A fresh PKCS12 store with one secret-key entry is written as test_cert.p12 into the root
        // of the test classpath, where setPkcs12File finds it by name.
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setEntry("k", new KeyStore.SecretKeyEntry(new SecretKeySpec(new byte[16], "AES")), new KeyStore.PasswordProtection("pw".toCharArray()));
        File file = new File(new File(getClass().getResource("/").toURI()), "test_cert.p12");
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "pw".toCharArray());
        }
        SSLContextUtil util = new SSLContextUtil();
        util.setPkcs12File("test_cert.p12");
        util.setPassword("pw");
        assertNotNull(util.genSSLContext());

        util.setPkcs12File("missing.p12");
        // A file name not on the classpath makes genSSLContext return null instead of throwing.
        assertNull(util.genSSLContext());
    }

    @Test
    public void beanEnumOrderAndNumberHelpers() {
        MemberReceiveInfo info = new MemberReceiveInfo();
        info.setId(3L);
        info.setContact("Wang");
        info.setTheDefault(true);
        EditReceiveEvt evt = new EditReceiveEvt();
        try {
            // The target comes first and the source second: properties with matching names are
            // copied from info into evt. The checked exception is rethrown as AssertionError so
            // the test method declares none.
            BeanUntil.setValue(evt, info);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertEquals(Long.valueOf(3), evt.getId());
        assertEquals("Wang", evt.getContact());
        assertEquals(Boolean.TRUE, evt.getTheDefault());

        List<String[]> actions = EnumUtil.getEnumList(OrderAction.class);
        // Each entry is a String array of value, constant name and description; the first
        // constant, CREATE, has value "0".
        assertEquals(Arrays.asList("0", "CREATE", "创建订单"), Arrays.asList(actions.get(0)));
        assertEquals("收款", EnumUtil.getEnumDescByVal(OrderAction.class, OrderAction.PAYMENT));
        assertEquals("收款", OrderAction.PAYMENT.getDesc());
        assertTrue(EnumUtil.getEnumJson(OrderAction.class).contains("创建订单"));

        // The model gets one Boolean per status name. For SHIPPED, that name maps to true and
        // COMPLETED to false.
        Model model = OrderUtils.getStatus(OrderStatus.SHIPPED, false, new ExtendedModelMap());
        assertEquals(true, model.asMap().get("SHIPPED"));
        assertEquals(false, model.asMap().get("COMPLETED"));

        assertTrue(CurrentUtil.makeRandom(6).matches("\\d{6}"));
        // numberFormat parses into the requested wrapper type; text that does not parse, such as
        // "x", gives null.
        assertEquals(Long.valueOf(42), CurrentUtil.numberFormat("42", Long.class));
        assertNull(CurrentUtil.numberFormat("x", Integer.class));
        assertEquals("\\u7f51", CurrentUtil.toUnicodeString("网", "\\u", ""));

        CheckPasswordEvt password = new CheckPasswordEvt();
        password.setPassword("secret");
        // The getter returns text in the Base64 alphabet rather than "secret", so the setter
        // stores an encoded form.
        assertTrue(password.getPassword().matches("[A-Za-z0-9+/]+=*"));
    }
}
