/*
 * Appends a prefix and text to the caller's builder, then logs the builder's whole content.
 */
package ad.omsdk;

import app.logging.HtmlLogger;

public abstract class LogHelper {
    public static void appendAndLog(StringBuilder stringBuilder, String prefix, String text) {
        stringBuilder.append(prefix);
        stringBuilder.append(text);
        HtmlLogger.debug(stringBuilder.toString());
    }
}
