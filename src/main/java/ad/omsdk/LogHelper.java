package ad.omsdk;

import app.logging.Logger2;

public abstract class LogHelper {
    /**
     * Logs everything in the builder, not just this text, so a reused builder repeats its earlier
     * entries.
     */
    public static void appendAndLog(StringBuilder stringBuilder, String prefix, String text) {
        stringBuilder.append(prefix);
        stringBuilder.append(text);
        Logger2.debug(stringBuilder.toString());
    }
}
