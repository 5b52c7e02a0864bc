/*
 * Builds a weight-500, non-italic variant of a given typeface, and a new WebView TracingConfig
 * builder.
 */
package platform.compat;

import android.graphics.Typeface;
import android.webkit.TracingConfig;

public abstract class FontTracingHelper {

    public static Typeface createMediumTypeface(Typeface base) {
        return Typeface.create(base, 500, false);
    }

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }
}
