/*
 * Lists nine provider configuration classes by fully qualified name and exposes them as names, as
 * a set, or as an array. The nested Companion builds the set from values(), and the static
 * getClassNames delegates to the one shared Companion instance.
 */
package ad.provider;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public enum ProviderConfiguration {
    FAN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.FanProviderConfiguration"), // fan configuration
    DFP_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.DfpProviderConfiguration"), // dfp configuration
    IMA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.ImaProviderConfiguration"), // ima configuration
    INMOBI_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.InMobiProviderConfiguration"), // inmobi configuration
    NDA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.NdaProviderConfiguration"), // nda banner configuration
    NDA_VIDEO_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.NdaVideoProviderConfiguration"), // nda video configuration
    UNITY_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.UnityProviderConfiguration"),// unity configuration
    APPLOVIN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.AppLovinProviderConfiguration"),// applovin configuration
    VUNGLE_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.VungleProviderConfiguration");// vungle configuration

    @NotNull
    public final String className;

    /**
     * Enum.valueOf throws IllegalArgumentException for anything that is not a constant name, e.g.
     * "FAN" rather than "FAN_PROVIDER_CONFIGURATION".
     */
    public static ProviderConfiguration fromName(String providerName) {
        return Enum.valueOf(ProviderConfiguration.class, providerName);
    }

    @NotNull
    public static final Set<String> getClassNames() {
        final Companion companion = ProviderConfiguration.Companion;
        return companion.getClassNames();
    }

    @NotNull
    public final String getClassName() {
        return this.className;
    }

    ProviderConfiguration(String className) {
        this.className = className;
    }

    public static final class Companion {
        /**
         * @description return class name set.
         * @return Set<String>
         */
        @NotNull
        public final Set<String> getClassNames() {
            final ProviderConfiguration[] values = ProviderConfiguration.values();
            // Presized to the number of constants, nine, so the list does not need to grow.
            ArrayList<String> classNames = new ArrayList<>(values.length);

            for (ProviderConfiguration configuration : values) {
                classNames.add(configuration.getClassName());
            }

            // Kotlin's toSet collapses duplicates and keeps first-seen order; all nine names
            // differ, so the set has nine entries.
            return CollectionsKt.toSet(classNames);
        }
    }

    /**
     * @description return ProviderConfiguration value
     * @return ProviderConfiguration
     */
    public static final ProviderConfiguration[] getAllConfigurations() {
        // Builds a new array on each call, in declaration order, so callers may change it; it is
        // listed by hand, so a new constant appears here only if it is added here too.
        return new ProviderConfiguration[]{FAN_PROVIDER_CONFIGURATION, DFP_PROVIDER_CONFIGURATION,
                IMA_PROVIDER_CONFIGURATION, INMOBI_PROVIDER_CONFIGURATION, NDA_PROVIDER_CONFIGURATION, NDA_VIDEO_PROVIDER_CONFIGURATION
                , UNITY_PROVIDER_CONFIGURATION, APPLOVIN_PROVIDER_CONFIGURATION, VUNGLE_PROVIDER_CONFIGURATION};
    }

    /**
     * Declared after the constants, so it is initialised only once all constants exist.
     */
    @NotNull
    public static final Companion Companion = new Companion();
}
