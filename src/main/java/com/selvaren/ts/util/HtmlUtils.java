/*
 * Wraps a fragment between a fixed HTML head and footer; the three alias methods all delegate to
 * formatHtml.
 */
package com.selvaren.ts.util;

/**
 * 把后台返回的富文本片段包成完整的 HTML 页面，供 WebView.loadDataWithBaseURL 使用：
 * 宽度随屏幕，图片不超出屏幕宽度。
 */
public class HtmlUtils {

    /**
     * The viewport fixes the scale at 1.0 and disables zoom. The style removes the body margin,
     * limits images to the page width and wraps long words.
     */
    private static final String HEAD = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
            + "<style>body{margin:0;padding:0;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>"
            + "</head><body>";
    private static final String FOOT = "</body></html>";

    /**
     * 格式化 HTML 内容，null 视为空内容
     */
    public static String formatHtml(String content) {
        // The content is inserted unchanged. For example, "<p>a</p>" becomes HEAD + "<p>a</p>" +
        // FOOT, and null gives a page with an empty body.
        return HEAD + (content == null ? "" : content) + FOOT;
    }

    // 以下为调用处使用的同义名称

    public static String toHtml(String content) {
        return formatHtml(content);
    }

    public static String buildHtml(String content) {
        return formatHtml(content);
    }

    public static String wrapHtml(String content) {
        return formatHtml(content);
    }
}
