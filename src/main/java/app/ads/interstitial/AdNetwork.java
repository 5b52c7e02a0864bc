/*
 * Selects among three interstitial ad back ends behind the AdProvider interface. Each constant's
 * load passes the activity, placement id and listener to the matching helper's Companion.init. Its
 * show returns whatever that helper's showFullAd reports, so no load state is kept in the enum
 * itself. getAdName exposes the constant name, which the companion's getByName matches against
 * free text to turn a configured name back into a constant.
 */
package app.ads.interstitial;

import app.ads.mediation.AdProvider;
import app.ads.mediation.AdStateListener;

import android.app.Activity;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each constant overrides both load and show; the three differ only in which helper class receives
 * the call.
 */
public enum AdNetwork implements AdProvider {
    ADMANAGER {
        @Override
        public void load(@NotNull Activity activity, @NotNull AdvertisementPlacementId placementId, @NotNull AdStateListener listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placementId, "placementId");
            Intrinsics.checkNotNullParameter(listener, "listener");

            // Results of the load reach the caller through the listener passed here, not through a
            // return value.
            AdManagerInterstitial.Companion.init(activity, placementId, listener);
        }

        @Override
        public boolean show(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");

            // The activity is only null-checked here; showFullAd takes no arguments.
            return AdManagerInterstitial.Companion.showFullAd();
        }
    },
    IGAW {
        @Override
        public void load(@NotNull Activity activity, @NotNull AdvertisementPlacementId placementId, @NotNull AdStateListener listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placementId, "placementId");
            Intrinsics.checkNotNullParameter(listener, "listener");

            IgaWorksInterstitial.Companion.init(activity, placementId, listener);
        }

        @Override
        public boolean show(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");

            return IgaWorksInterstitial.Companion.showFullAd();
        }
    },
    MAX {
        @Override
        public void load(@NotNull Activity activity, @NotNull AdvertisementPlacementId placementId, @NotNull AdStateListener listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placementId, "placementId");
            Intrinsics.checkNotNullParameter(listener, "listener");

            InterstitialAds.Companion.init(activity, placementId, listener);
        }

        @Override
        public boolean show(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");

            return InterstitialAds.Companion.showFullAd();
        }
    };

    /**
     * Built once from values() during class initialization, so getEntries returns the same list on
     * every call, in declaration order: ADMANAGER, IGAW, MAX.
     */
    private static final EnumEntries<AdNetwork> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AdNetwork> getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getAdName() {
        // Returns the exact constant name, so getByName compares against upper-case names such as
        // "MAX".
        return this.name();
    }

    @NotNull
    public static final AdNetwork.AdNetworkCompanion Companion = new AdNetwork.AdNetworkCompanion(null);

    public static final class AdNetworkCompanion {

        public AdNetworkCompanion(DefaultConstructorMarker marker) {
        }

        @Nullable
        public final AdNetwork getByName(@NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "name");

            Iterator iterator = AdNetwork.getEntries().iterator();

            AdNetwork it;
            boolean matches;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                it = (AdNetwork) iterator.next();
                CharSequence rawName = name;
                String adName = it.getAdName();
                String trimmedName = StringsKt.trim(rawName).toString();

                matches = StringsKt.equals(adName, trimmedName, true);
            } while (!matches);

            return it;
        }
    }
}
