/*
 * Builds a Spring context that holds two interface-typed proxies: the project's MemberService and
 * the LookupService declared below. It then checks the HTML that ApiDocUtils.buildHtml renders for
 * their methods, and the item models that ApiServiceModelMgr returns afterwards. SpringContextUtil
 * is registered with the beans, and the context is refreshed before buildHtml runs, so the
 * services exist when the page is built.
 */
package com.mivevan.jiannong.service.client.doc;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.common.utils.SpringContextUtil;
import com.mivevan.jiannong.service.client.doc.model.FieldModel;
import com.mivevan.jiannong.service.client.doc.model.ItemModel;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;

import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApiDocUtilsTest {

    /**
     * The bean behind the service proxy; its package places it among the services.
     */
    public static class MemberServiceBean {
    }

    @ApiService
    @Desc("会员查找")
    public interface LookupService {
        @ApiService
        @Desc("按ID查找")
        ServiceResp<MemberInfo> find(Long id);
    }

    @Test
    public void documentsTheServicesOfTheSpringContext() throws Exception {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.registerBean(SpringContextUtil.class);
        context.registerBean("memberService", MemberService.class, () -> {
            // The target class implements nothing; the proxy gets MemberService only through
            // addInterface, so the bean's type in the context is the interface alone.
            ProxyFactory factory = new ProxyFactory(new MemberServiceBean());
            factory.addInterface(MemberService.class);
            return (MemberService) factory.getProxy();
        });
        context.registerBean("lookupService", LookupService.class, () -> {
            ProxyFactory factory = new ProxyFactory(new MemberServiceBean());
            factory.addInterface(LookupService.class);
            return (LookupService) factory.getProxy();
        });
        // refresh instantiates every registered bean, SpringContextUtil included, so it has to run
        // after all registerBean calls and before buildHtml.
        context.refresh();

        String html = ApiDocUtils.buildHtml("http://127.0.0.1/api", true, "买家接口");

        assertTrue(html.contains("<title>买家接口</title>"));
        assertTrue(html.contains("var serverAddr = \"http://127.0.0.1/api\";"));
        assertTrue(html.contains("<a href=\"#MemberService_login\">"));
        assertTrue(html.contains("<form id=\"MemberService_login_form\" action=\"/MemberService/login\">"));
        assertTrue(html.contains("登录IP 【最大长度：20】")); // a field's @Size
        assertTrue(html.contains("<a href=\"#LookupService_find\">")); // a method taking a plain Long
        // Return parameters: a row for a field of login's MemberInfo and of queryReceive's paged records.
        String returnRow = "<td>%s</td>\n                <td align=\"center\">String</td>";
        // The id text id="MemberService_login_form" is 29 characters long, so searching for the
        // next _form" from loginDoc + 30 skips the login form's own id. The substring then ends at
        // the following form, and the token check only sees login's section.
        int loginDoc = html.indexOf("id=\"MemberService_login_form\"");
        assertTrue(html.substring(loginDoc, html.indexOf("_form\"", loginDoc + 30)).contains(String.format(returnRow, "token")));
        assertTrue(html.contains(String.format(returnRow, "buyerName")));

        // The loop keeps the last field named password; if there were none, password would stay
        // null and the next assertion would throw.
        ItemModel login = ApiServiceModelMgr.findItemModel("MemberService", "login");
        FieldModel password = null;
        for (FieldModel field : login.getEvtFields()) {
            if ("password".equals(field.getName())) {
                password = field;
            }
        }
        assertTrue(password.getNeedSign());
        assertEquals(Boolean.FALSE, password.getNullable());
        // For the paged queryReceive result, the item's data type is the record class
        // MemberReceiveInfo rather than the page wrapper.
        assertEquals(MemberReceiveInfo.class, ApiServiceModelMgr.findItemModel("MemberService", "queryReceive").getDataType());
    }
}
