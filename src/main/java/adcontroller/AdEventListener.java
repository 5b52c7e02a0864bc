/*
 * Callbacks for ad error, load, click and command events, the last carrying a Uri.
 */
package adcontroller;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface AdEventListener {
    void onAdError(@NotNull AdErrorCode adErrorCode);

    void onAdLoaded();

    void onAdClicked();

    void onAdCommanded(@NotNull Uri uri);
}
