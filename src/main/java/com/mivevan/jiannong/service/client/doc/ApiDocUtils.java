/*
 * Renders an HTML API reference page from the service metadata held by ApiServiceModelMgr. A
 * static initializer loads template.html from the classpath into a cache, and buildHtml fills its
 * ${serverAddr}, ${nav}, ${body} and ${site_name} placeholders. The nav lists each API service's
 * methods as numbered anchor links. The body emits one divTemp section per method, with a test
 * form built from the input field metadata, JSON samples from SimpleTypeParser, a return-field
 * table and an optional note. The open flag chooses between ApiServiceModelMgr's two model lists;
 * nav and body each fetch the list separately.
 */
package com.mivevan.jiannong.service.client.doc;

import com.dalvivia.commons.util.SimpleTypeParser;
import com.mivevan.jiannong.service.client.doc.model.FieldModel;
import com.mivevan.jiannong.service.client.doc.model.ItemModel;
import com.mivevan.jiannong.service.client.doc.model.OptionItem;
import com.mivevan.jiannong.service.client.doc.model.ServiceModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiDocUtils {

    /**
     * Used both as the classpath file name and as the cache key.
     */
    public static final String TEMPLATE = "template.html";

    /**
     * Holds only the TEMPLATE entry; if loading failed it is absent and buildHtml throws
     * NullPointerException on body.replace.
     */
    private static Map<String, String> templateText = new HashMap<>();

    /**
     * Takes 18 arguments in order: anchor three times (span id, span name, select), path as
     * heading, description, login, SSL, HTTP method, anchor for the form id, path as form action,
     * input rows, anchor for each of the two buttons and the result pre, input sample,
     * return-params table, return sample, note.
     */
    private static String divTemp = "<div>\n" +
            "    <span id=\"%s\" name=\"%s\"></span>\n" +
            "    <h2 class=\"wiki_title\"><a select=\"%s\">%s</a></h2>\n" +
            "    <div>\n" +
            "        <h3>描述</h3>\n" +
            "        <p class=\"para\">%s</p>\n" +
            "        <h3>访问要求</h3>\n" +
            "        <span style=\"line-height:25px\">是否需要登录：<b>%s</b><br/>\n" +
            "        是否使用SSL：<b>%s</b><br/>\n" +
            "        HTTP请求方式：<b>%s</b></span><br/>\n" +
            "        <h3>输入参数</h3>\n" +
            "        <form id=\"%s_form\" action=\"%s\">\n" +
            "        <table>\n" +
            "            <tr>\n" +
            "                <th width=\"100\">名称</th>\n" +
            "                <th width=\"100\" align=\"center\">输入测试</th>\n" +
            "                <th width=\"50\" align=\"center\">类型</th>\n" +
            "                <th width=\"50\" align=\"center\">必须</th>\n" +
            "                <th width=\"60\" align=\"center\">须签名</th>\n" +
            "                <th>说明</th>\n" +
            "            </tr>\n" +
            "            %s\n" +
            "            <tr>\n" +
            "              <td colspan=\"6\">\t\t\n" +
            "                 <input type=\"button\" onclick=\"request('%s');\" value=\"调用接口(json)\"/>" +
            "                 <input type=\"button\" onclick=\"requestJSONP('%s');\" value=\"调用接口(JSONP)\"/><br>\n" +
            "                 <pre id=\"%s_json\" class=\"code\"></pre>\n" +
            "               </td>\n" +
            "           </tr>" +
            "        </table>\n" +
            "        </form>\n" +
            "        <h3>输入JSON示例</h3>\n" +
            "        <pre class=\"code\">%s</pre>\n" +
            "        %s\n" +
            "        <h3>返回JSON示例</h3>\n" +
            "        <pre class=\"code\">%s</pre>\n" +
            "        %s\n" +
            "    </div>\n" +
            "</div>\n";

    /**
     * Four-column table used by buildReturnParams, the last column holding each field's default.
     */
    private static String returnParamsTemp = "" +
            "        <h3>返回参数</h3>\n" +
            "        <table>\n" +
            "            <tr>\n" +
            "                <th width=\"100\">名称</th>\n" +
            "                <th width=\"50\" align=\"center\">类型</th>\n" +
            "                <th>说明</th>\n" +
            "                <th>默认返回</th>\n" +
            "            </tr>\n" +
            "            %s\n" +
            "        </table>\n"
            + "";

    private static String RETURN_PARAMS_TEMP = "" +
            "        <h3>返回参数</h3>\n" +
            "        <table>\n" +
            "            <tr>\n" +
            "                <th width=\"100\">名称</th>\n" +
            "                <th width=\"50\" align=\"center\">类型</th>\n" +
            "                <th>说明</th>\n" +
            "            </tr>\n" +
            "            %s\n" +
            "        </table>\n"
            + "";

    /**
     * Synchronized so concurrent reloads do not interleave; each line is re-terminated with \r\n,
     * including the last, and any failure is printed and swallowed, leaving the cache unchanged.
     */
    public static synchronized void loadTemplate() {
        try {
            String content = "";

            String className = ApiDocUtils.class.getName();

            // The template is loaded from this class's package on the classpath:
            // com/mivevan/jiannong/service/client/doc/template.html.
            String prefix = className.substring(0, className.lastIndexOf(".")).replace(".", "/");

            String path = prefix + "/" + TEMPLATE;

            InputStream is = getResourceAsStream(path);

            // The template file is decoded as UTF-8.
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            while (true) {

                String row = br.readLine();

                if (row == null) {
                    break;
                }
                content += (row + "\r\n");
            }
            br.close();

            templateText.put(TEMPLATE, content);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the given loader first, then the system class loader, and throws IOException rather
     * than returning null when neither finds the resource.
     */
    private static InputStream getResourceAsStream(ClassLoader loader, String resource) throws IOException {
        InputStream in = null;
        if (loader != null) {
            in = loader.getResourceAsStream(resource);
        }
        if (in == null) {
            in = ClassLoader.getSystemResourceAsStream(resource);
        }

        if (in == null) {
            throw new IOException("Could not find resource " + resource);
        }

        return in;
    }

    public static InputStream getResourceAsStream(String resource) throws IOException {
        // Uses the calling thread's context class loader; during static initialization that is
        // whichever thread first touches this class.
        return getResourceAsStream(Thread.currentThread().getContextClassLoader(), resource);
    }

    static {
        // Runs once, when the class is initialized, so buildHtml sees the template without an
        // explicit load call.
        loadTemplate();
    }

    /**
     * Only services whose isApiService is true appear; link targets are itemBean_method, the same
     * anchor buildBody puts on each section.
     */
    private static String buildNav(Boolean open) throws Exception {

        String nav = "";

        String temp = "        <li><a href=\"#%s\">%s</a></li>\r\n";

        List<ServiceModel> serviceModelList;

        // true selects getServiceModelListByApi; null and false both select getServiceModelList.
        if (open != null && open) {
            serviceModelList = ApiServiceModelMgr.getServiceModelListByApi();
        } else {
            serviceModelList = ApiServiceModelMgr.getServiceModelList();
        }

        for (ServiceModel sm : serviceModelList) {

            if (sm.isApiService()) {

                nav += "    <ul>\r\n";

                nav += ("        <li><b>" + sm.getDesc() + "</b></li>\r\n");

                int i = 1;

                for (ItemModel im : sm.getItems()) {
                    // Numbering restarts at 1 for each service, so a service's second item is
                    // labelled "2.<desc>".
                    nav += String.format(temp, im.getServiceBeanName() + "_" + im.getMethod(), (i + "." + im.getDesc()));
                    i++;
                }

                nav += ("    </ul>\r\n");

            }

        }
        return nav;
    }

    /**
     * 构建各接口的文档正文
     */
    private static String buildBody(Boolean open) throws Exception {

        String body = "";

        List<ServiceModel> serviceModelList;

        if (open != null && open) {
            serviceModelList = ApiServiceModelMgr.getServiceModelListByApi();
        } else {
            serviceModelList = ApiServiceModelMgr.getServiceModelList();
        }

        for (ServiceModel sm : serviceModelList) {

            if (sm.isApiService()) {

                for (ItemModel im : sm.getItems()) {

                    // The section path uses the service model's bean name, while the anchor uses
                    // the item's, matching the nav links.
                    String path = "/" + sm.getServiceBeanName() + "/" + im.getMethod();

                    String description;

                    // Falls back to the item name when the description is null or empty.
                    if (im.getDesc() != null && !im.getDesc().isEmpty()) {
                        description = im.getDesc();
                    } else {
                        description = im.getName();
                    }

                    String anchor = im.getServiceBeanName() + "_" + im.getMethod();

                    // These three are constants, so every section states login required yes, SSL
                    // no, HTTP POST.
                    String ssl = "false";

                    String method = "POST";

                    String auth = "true";

                    String evtSample = new SimpleTypeParser().parseParams(im.getMethodType()).toString();

                    String respSample = new SimpleTypeParser().parseReturnType(im.getMethodType()).toString();

                    // substring(5) drops the four-character ")]}'" prefix plus the one character
                    // after it, which in Gson's non-executable prefix is a newline.
                    if (evtSample.startsWith(")]}'")) {
                        evtSample = evtSample.substring(5);
                    }

                    if (respSample.startsWith(")]}'")) {
                        respSample = respSample.substring(5);
                    }


                    // buildParams iterates the list directly, so getEvtFields must not return
                    // null.
                    String params = buildParams(im.getEvtFields());

                    String returnParmas = buildReturnParams(im.getDataFields());

                    String note = buildNote(im.getNote());

                    body += String.format(
                            divTemp,
                            anchor,
                            anchor,
                            anchor,
                            path,
                            description,
                            "true".equals(auth) ? "是" : "否",
                            "true".equals(ssl) ? "是" : "否", method, anchor, path,
                            params, anchor, anchor,
                            anchor,
                            evtSample,
                            returnParmas,
                            respSample,
                            note
                    );
                }
            }
        }

        return body;
    }

    /**
     * Null or empty notes yield an empty string, so the note placeholder in divTemp renders
     * nothing.
     */
    private static String buildNote(String note) {
        if (note != null && !note.isEmpty()) {

            String template = "" +
                    "          <h3>注意</h3>\n" +
                    "                   <p class=\"para\" style=\"color:green;\">%s</p>\n";

            return String.format(template, note);
        }
        return "";
    }


    /**
     * Returns an empty string for a null or empty list, so no return-parameter table is shown; a
     * null default becomes an empty cell.
     */
    private static String buildReturnParams(List<FieldModel> fields) throws Exception {

        String html = "";

        if (fields != null && !fields.isEmpty()) {

            String params = "";

            String temp = "" +
                    "     <tr>\n" +
                    "                <td>%s</td>\n" +
                    "                <td align=\"center\">%s</td>\n" +
                    "                <td>%s</td>\n" +
                    "                <td>%s</td>\n" +
                    "            </tr>\r\n";

            for (FieldModel fm : fields) {
                params += String.format(temp, fm.getName(), fm.getFieldType().getSimpleName(), fm.getDesc(),
                        fm.getDef() == null ? "" : fm.getDef());
            }
            html = String.format(returnParamsTemp, params);
        }
        return html;
    }

    /**
     * Picks the form control for one field: a select for fields with options, a FALSE/TRUE select
     * for booleans, otherwise a text box prefilled with the default.
     */
    private static String buildInput(FieldModel fieldModel) {

        String input = "";

        // Boolean.valueOf on the string form is true only for "true", ignoring case; anything else
        // counts as required.
        Boolean nullable = Boolean.valueOf(fieldModel.getNullable().toString());

        String def = "";

        if (fieldModel.getDef() != null) {
            def = fieldModel.getDef();
        }

        String isArray = "";

        if (fieldModel.getFieldType().isArray()) {
            isArray = " data-array=\"true\" ";
        }

        String dataType = " data-type=\"" + fieldModel.getDataType() + "\"";

        String signStr = "";

        if (fieldModel.getNeedSign()) {
            signStr = " data-sign=\"true\" ";
        }

        if (fieldModel.getOptions() != null && fieldModel.getOptions().length > 0) {
            input = "<select class=\"formClass\" type=\"select\" name=\"" + fieldModel.getName() + "\" " + isArray + " " + dataType + " " + signStr + " >\n";
            // Optional fields get a blank first option so no value need be chosen.
            if (nullable) {
                input += "<option value=\"\">--选值--</option>\n";
            }
            for (OptionItem optionItem : fieldModel.getOptions()) {
                // The option whose value equals the field default is preselected; with no default,
                // def is empty and only an option with empty value would match.
                input += ("<option value=\"" + optionItem.getValue() + "\" " + (def.equals(optionItem.getValue()) ? "selected" : "") + " >" + optionItem.getName() + "</option>\n");
            }
            input += "</select>\n";
        } else if (fieldModel.isBoolean()) {

            input = "<select class=\"formClass\" type=\"select\" name=\"" + fieldModel.getName() + "\" " + isArray + " " + dataType + " " + signStr + " >\n";
            if (nullable) {
                input += "<option value=\"\">--选值--</option>\n";
            }
            // Booleans are submitted as 0 and 1, with a "false" or "true" default preselecting the
            // matching option.
            input += "<option value=\"0\" " + ("false".equals(def) ? "selected" : "") + ">FALSE</option>\n";
            input += "<option value=\"1\" " + ("true".equals(def) ? "selected" : "") + ">TRUE</option>\n";
            input += "</select>\n";
        } else {
            input += ("<input class=\"formClass\" type=\"text\" name=\"" + fieldModel.getName() + "\" value=\"" + def + "\" " + isArray + " " + dataType + " " + signStr + " /></td>\n");
        }
        return input;


    }

    /**
     * Builds one table row per input field: name with required star, input control, type, required
     * flag, needs-sign flag and description.
     */
    private static String buildParams(List<FieldModel> fields) throws Exception {

        String params = "";

        String temp = "" +
                "     <tr>\n" +
                "                <td>%s</td>\n" +
                "                <td>%s%s</td>\n" +
                "                <td align=\"center\">%s</td>\n" +
                "                <td align=\"center\">%s</td>\n" +
                "                <td align=\"center\">%s</td>\n" +
                "                <td>%s</td>\n" +
                "            </tr>\r\n";

        for (FieldModel fm : fields) {

            String name = fm.getName();

            String type = fm.getFieldType().getSimpleName();

            // getSimpleName is empty for anonymous classes; such fields are shown as String.
            if (type.isEmpty()) {
                type = "String";
            }

            Boolean nullable = Boolean.valueOf(fm.getNullable().toString());

            Boolean required = !nullable;

            // A length of -1 means no limit is shown; a length of 32 appends " 【最大长度：32】" to the
            // description.
            String description = new StringBuilder().append(fm.getDesc())
                    .append(fm.getLength() != -1 ? " 【最大长度：" + fm.getLength() + "】" : "")
                    .toString();

            // The star is always emitted, white for optional fields, so the name column stays
            // aligned.
            String requiredLabel = new StringBuilder("<span style=\"color: ").append(required ? "red" : "white").append(";\">*</span>").toString();

            String defaultVal = "";

            if (fm.getDef() != null) {
                defaultVal = fm.getDef();
            }

            if (fm.getFieldType().isArray()) {
            }


            String data_type = " data-type=\"" + fm.getDataType() + "\"";

            if (fm.getNeedSign()) {
            }

            //**获取表单构建完成对象
            String input = buildInput(fm);

            // Arguments follow the seven placeholders of temp: name, star, control, type,
            // required, needs-sign, description.
            params += (String.format(temp, name, requiredLabel, input, type, getRed(required), getRed(fm.getNeedSign()), description));
        }

        return params;
    }

    /**
     * Renders true in red and false as plain text; a null argument throws NullPointerException on
     * unboxing.
     */
    private static String getRed(Boolean b) {
        return b ? "<font color=\"red\">" + b.toString() + "</font>" : b.toString();
    }

    /**
     * A null serverAddr becomes "api"; siteName must be non-null because String.replace rejects a
     * null replacement, and each placeholder is replaced at every occurrence.
     */
    public static String buildHtml(String serverAddr, Boolean open, String siteName) throws Exception {
        String body = templateText.get(TEMPLATE);
        body = body.replace("${serverAddr}", (serverAddr == null ? "api" : serverAddr));
        body = body.replace("${nav}", buildNav(open));
        body = body.replace("${body}", buildBody(open));
        body = body.replace("${site_name}", siteName);
        return body;
    }


}
