/*
 * Builds the user agent for a context: it asks WebView settings for the default agent, falls back
 * to the http.agent system property read once at class load, and strips every non-ASCII character
 * from the result.
 */
package app.common.util;

import android.content.Context;
import android.webkit.WebSettings;

import androidx.annotation.VisibleForTesting;

import java.text.Normalizer;

import org.jetbrains.annotations.NotNull;

import app.log.Logger2;

/**
 * This is a formatter of user agent information.
 *
 */
public final class UserAgentProvider implements NameFactory {

    public static final String TAG = UserAgentProvider.class.getSimpleName();

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {}

        @VisibleForTesting
        public final String getDEFAULT_USER_AGENT$nas_core_release() {
            return DEFAULT_USER_AGENT;
        }
    }

    public static final String DEFAULT_USER_AGENT;

    static {
        String userAgent;
        try {
            // The empty default and the catch both leave an empty string, so the fallback is never
            // null.
            userAgent = System.getProperty("http.agent", "");
        } catch (final Throwable t) {
            userAgent = "";
        }
        DEFAULT_USER_AGENT = userAgent;
    }

    public final String stripNonAscii(String str) {
        try {
            // NFD splits accented letters into a base letter plus combining marks, so the removal
            // keeps the base, e.g. "é" becomes "e".
            final String normalize = Normalizer.normalize(str, Normalizer.Form.NFD);
            return normalize.replaceAll("[^\\x00-\\x7F]", "");
        } catch (final Throwable t) {
            // On failure, such as null input, the string is returned unchanged.
            return str;
        }
    }

    @Override
    @NotNull
    public String create(@NotNull Context context) {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (final Throwable t) {
            final Logger2.Companion logger = Logger2.Companion;
            logger.w(TAG, "Failed to load user agent.");
            userAgent = DEFAULT_USER_AGENT;
        }
        return stripNonAscii(userAgent);
    }
}
