package com.mivevan.caiduoduo.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTML pages for the web views.
 */
public class HtmlBuilder {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * Wraps a fragment of HTML in a whole page fitted to the phone's width.
     */
    public static String createHtml(String bodyHtml) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (bodyHtml == null ? "" : bodyHtml) + "</body></html>";
    }

    /**
     * The src of every img tag, in order.
     */
    public static List<String> getImgSrc(String html) {
        List<String> list = new ArrayList<>();
        if (html != null) {
            Matcher m = IMG_SRC.matcher(html);
            while (m.find()) {
                list.add(m.group(1));
            }
        }
        return list;
    }
}
