/*
 * When automatic app-event logging is enabled, registers one FeatureManager check each for the
 * crash, error and ANR report features, each with its own VariantAdapter; with logging off,
 * nothing is registered.
 */
package crashreport;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import app.adapters.VariantAdapter;

import org.jetbrains.annotations.NotNull;

public final class CrashFeatureChecks {
    @NotNull
    public static final CrashFeatureChecks INSTANCE = new CrashFeatureChecks();

    public static final void start() {
        if (!FacebookSdk.getAutoLogAppEventsEnabled()) {
            return;
        }
        // The three checks run in this fixed order, each with a distinct VariantAdapter argument.
        FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, new VariantAdapter(9));
        FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, new VariantAdapter(10));
        FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, new VariantAdapter(11));
    }
}
