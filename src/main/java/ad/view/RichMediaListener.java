/*
 * Defines callbacks for a rich-media ad: successful load, errors that carry an optional fetch
 * result, asset clicks with trackers and asset IDs, privacy clicks and muting by ID.
 */
package ad.view;

import ad.adapter.NativeSimpleAd;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.NonProgressEventTracker;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RichMediaListener {
    void onLoadSucceeded();
    void onError(@NotNull GfpError error, NativeSimpleAd.@Nullable RichMediaFetchResult result);
    void onAssetClicked();
    void onAssetClicked(@NotNull List<NonProgressEventTracker> trackers, @NotNull String... assetID);

    void onPrivacyClicked();

    void onAdMuted(@NotNull String id);
}
