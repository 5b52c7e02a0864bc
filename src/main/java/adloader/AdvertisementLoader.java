package adloader;

import android.view.View;
import android.view.ViewGroup;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ad.AdLoaderListener;
import ads2.DefaultBanner;

/**
 * Puts the app's own default banner into a container, for the places where no network ad is
 * shown: a banner slot, or the end dialog.
 */
public enum AdvertisementLoader {
    Banner,
    End;

    @Nullable
    public View loadAdvertisement(@NotNull ViewGroup container) {
        return loadAdvertisement(container, this == End ? AdvertisementPlacementId.End : AdvertisementPlacementId.Unknown);
    }

    /**
     * The default banner loads at once; its view is added to the container and returned, or null
     * when it could not be made.
     */
    @Nullable
    public View loadAdvertisement(@NotNull ViewGroup container, @NotNull AdvertisementPlacementId placementId) {
        DefaultBanner banner = new DefaultBanner(placementId);
        banner.load(container.getContext(), new AdLoaderListener() {
            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onLoadError() {
            }

            @Override
            public void onImpression() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void setLayoutHeight(int heightDp) {
            }
        });
        View view = banner.getAdView();
        if (view != null) {
            container.addView(view);
        }
        return view;
    }
}
