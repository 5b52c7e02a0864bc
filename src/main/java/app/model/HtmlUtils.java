/*
 * Helpers that render HTML text into styled spans and detect HTML strings.
 */
package app.model;

import android.text.Html;
import android.text.Spanned;

import app.util4.StringUtils;

public class HtmlUtils {

    public static Spanned fromHtml(String html) {
        // Html.fromHtml collapses raw newlines into spaces, so they become explicit breaks first.
        html = html.replace("\n", "<br>");
        return Html.fromHtml(html, 0);
    }

    public static boolean isHtml(String source) {
        return StringUtils.isHtml(source);
    }
}
