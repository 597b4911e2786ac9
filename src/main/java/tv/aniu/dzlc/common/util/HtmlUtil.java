package tv.aniu.dzlc.common.util;

import android.text.Html;

/**
 * Html helpers.
 */
public final class HtmlUtil {

    private HtmlUtil() {
    }

    /** The plain text of an html fragment (tags dropped, entities decoded, ends trimmed). */
    public static String htmlToText(String html) {
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
